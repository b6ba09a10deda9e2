/*
 * Drives a form that collects age, height, weight, gestational age, effacement, dilation and six
 * dropdown choices, stores each accepted value in a VBAC2ViewModel and shows its probability as a
 * percentage. Each text field is checked twice: a TextWatcher validates every keystroke, sets the
 * error text and may close the keyboard, and a focus-lost handler re-parses the final text. Both
 * kinds of handler first clear the view model field and blank the result to N/A, then call
 * calculate() and show probability only when it returns true. Dropdowns store the chosen position
 * as an index. Height and weight can be switched between metric and imperial units when the
 * language resource is "en"; the choice is saved in shared preferences and read back in onCreate
 * before saved values are put back into the fields, and a native ad banner is loaded unless a
 * promotion preference disables ads.
 */
package com.Melvovan.ObstetricCalculator.obstetricCalcs

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.Melvovan.ObstetricCalculator.InfoActivity
import com.Melvovan.ObstetricCalculator.MainActivity
import com.Melvovan.ObstetricCalculator.R
import com.Melvovan.ObstetricCalculator.databinding.ActivityVbac2Binding
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import com.yandex.mobile.ads.nativeads.template.NativeBannerView

class VBAC2Activity : AppCompatActivity() {

    /**
     * Inflated in onCreate before any listener is attached, so every handler below can reach the
     * widgets through it.
     */
    private lateinit var binding: ActivityVbac2Binding
    /**
     * Obtained from ViewModelProvider, so the entered values and unit flags it holds outlive a
     * configuration change and are written back into the form by preloadValsFromViewModel.
     */
    private lateinit var viewModel: VBAC2ViewModel

    /**
     * Read from the R.string.lang resource; only the value "en" enables the unit toggle buttons
     * and the stored unit preferences.
     */
    private lateinit var lang: String
    /**
     * Holds the chosen height and weight units under the keys vbac2HeightUnits and
     * vbac2WeightUnits.
     */
    private var sharedPref: SharedPreferences? = null
    /**
     * App-wide preference file; loadAds skips loading when its adsDisabled entry is the text
     * "true".
     */
    private var sharedPrefPromo: SharedPreferences? = null

    // dropdown options
    private lateinit var races: Array<String>
    /**
     * Each label array is in the same order as the index branches in preloadValsFromViewModel,
     * because a dropdown position is stored as-is; reordering only one side would show the wrong
     * label after a restore.
     */
    private lateinit var historyVariants: Array<String>
    private lateinit var indicationVariants: Array<String>
    private lateinit var hypertensionVariants: Array<String>
    private lateinit var stationVariants: Array<String>
    private lateinit var inductionVariants: Array<String>

    private var racesArrayAdapter: ArrayAdapter<String>? = null
    private var historyArrayAdapter: ArrayAdapter<String>? = null
    private var indicationArrayAdapter: ArrayAdapter<String>? = null
    private var hypertensionArrayAdapter: ArrayAdapter<String>? = null
    private var stationArrayAdapter: ArrayAdapter<String>? = null
    private var inductionArrayAdapter: ArrayAdapter<String>? = null

    /**
     * Kept as a field so onDestroy can detach its listener; it stays null when ads are disabled or
     * the promotion preferences are missing.
     */
    private var nativeAdLoader: NativeAdLoader? = null

    /**
     * Set to true around setText calls made by the unit toggles so that the height and weight
     * watchers skip validation; the age, gestational age, effacement and dilation watchers do not
     * check it.
     */
    private var silentEdit = false
    private var keyboardOn = false


    /**
     * The banner starts hidden and becomes visible only from onAdLoaded, so a failed or skipped
     * load leaves no empty space in the layout.
     */
    private fun loadAds() {
        val nativeBanner = binding.vbac2NativePh
        nativeBanner.visibility = View.GONE
        if (sharedPrefPromo != null) {
            // A stored "true" returns before any loader is created, so nativeAdLoader stays null
            // and onDestroy has nothing to detach.
            if (sharedPrefPromo!!.getString("adsDisabled", "false") == "true") {
                return
            }

            nativeAdLoader = NativeAdLoader(this)


            val template = NativeBannerView(this)

            // The listener writes into the binding; onDestroy removes it so that a load finishing
            // after destruction no longer reaches it.
            nativeAdLoader?.setNativeAdLoadListener(object : NativeAdLoadListener {
                override fun onAdLoaded(nativeAd: NativeAd) {
                    nativeBanner.setAd(nativeAd)
                    nativeBanner.visibility = View.VISIBLE
                }

                // A failed load is ignored and the banner keeps the GONE state set at the start of
                // this method.
                override fun onAdFailedToLoad(error: AdRequestError) {}
            })

            // The ad unit id is taken from a constant on MainActivity.
            val adRequestConfiguration = NativeAdRequestConfiguration.Builder(MainActivity.YANDEX_AD_UNIT_ID).build()
            nativeAdLoader?.loadAd(adRequestConfiguration)
        }
    }


//  ---------------   Keyboard     ----------------       //

    private fun hideKeyboard(v: View) {
        // Hides the soft keyboard bound to the given view's window; the watchers call it once a
        // complete value has been typed.
        val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)
    }



//  ----------------   On clicks handlers     -----------------       //

    private fun onBackClicked(v: View) {
        onBackPressed()
    }


    private fun onInfoClicked(v: View) {
        val intent = Intent(this, InfoActivity::class.java)
        intent.putExtra("tag", "vbac2")
        startActivity(intent)
    }


    /**
     * Flips height between cm and inches. The labels are changed first for the new units, a stored
     * positive height is converted and written back to the field, and then the unit flag is
     * flipped and saved. For example, 170 cm becomes 170 / 2.54 = 66.929..., shown as 66.9;
     * toggling back multiplies the unrounded 66.929... by 2.54 and shows 170.
     */
    private fun onHeightUnitsToggled(v: View) {
        // The branch is chosen by the units still in effect, so "cm" here means the field is about
        // to show inches.
        if (viewModel.vbac2HeightUnits == "cm") {
            binding.vbac2HeightInputLayout.hint = resources.getString(R.string.obstcalc_text_h2)
            binding.vbac2HeightInchesCmBtn.text = "to cm"

        } else {
            binding.vbac2HeightInputLayout.hint = resources.getString(R.string.activity_vbac_2_hint_height)
            binding.vbac2HeightInchesCmBtn.text = "to inches"
        }

        // A height of 0.0 means no valid value is stored, so in that case only the labels and the
        // unit flag change.
        if (viewModel.height > 0.0) {
            if (viewModel.vbac2HeightUnits == "cm") {
                viewModel.height = viewModel.height / 2.54
                // Without silentEdit the watcher would check 66.9 against the cm range 119..191,
                // because the unit flag is flipped only further down; it would then mark an error
                // and zero the height.
                silentEdit = true
                binding.vbac2HeightInputField.setText("%.1f".format(viewModel.height).replace(',', '.'))
                silentEdit = false


            } else {
                viewModel.height = viewModel.height * 2.54
                silentEdit = true
                // Centimetres are shown as a whole number; for example, a typed 66.9 in gives
                // 169.926, shown as 170, while the view model keeps 169.926.
                binding.vbac2HeightInputField.setText("%.0f".format(viewModel.height))
                silentEdit = false
            }

        }
        // here we change the value stored in memory
        if (viewModel.vbac2HeightUnits == "cm") {
            viewModel.vbac2HeightUnits = "in"
        } else {
            viewModel.vbac2HeightUnits = "cm"
        }

        // here we update sharedPrefs
        if (sharedPref != null) {
            val editor = sharedPref!!.edit()
            editor.putString("vbac2HeightUnits", viewModel.vbac2HeightUnits)
            editor.apply()
        }
    }


    /**
     * Follows the same sequence as the height toggle, using 2.205 pounds per kilogram. For
     * example, 80 kg becomes 176.4 lb, shown as 176.4, and 176.4 lb divided by 2.205 gives 80,
     * shown as 80.
     */
    private fun onWeightUnitsToggled(v: View) {
        if (viewModel.vbac2WeightUnits == "kg") {
            binding.vbac2WeightInputLayout.hint = resources.getString(R.string.obstcalc_text_w2)
            binding.vbac2WeightLbsKgBtn.text = "to kg"

        } else {
            binding.vbac2WeightInputLayout.hint = resources.getString(R.string.obstcalc_text_w)
            binding.vbac2WeightLbsKgBtn.text = "to lbs"
        }

        // A weight of 0.0 means no accepted value, so in that case only the labels and the unit
        // flag change.
        if (viewModel.weight > 0.0) {
            if (viewModel.vbac2WeightUnits == "kg") {
                viewModel.weight = viewModel.weight * 2.205
                silentEdit = true
                binding.vbac2WeightInputField.setText("%.1f".format(viewModel.weight).replace(',', '.'))
                silentEdit = false

            } else {
                viewModel.weight = viewModel.weight / 2.205
                silentEdit = true
                // Kilograms are shown without decimals, while the view model keeps the unrounded
                // quotient.
                binding.vbac2WeightInputField.setText("%.0f".format(viewModel.weight))
                silentEdit = false
            }
        }
        if (viewModel.vbac2WeightUnits == "kg") {
            viewModel.vbac2WeightUnits = "lb"
        } else {
            viewModel.vbac2WeightUnits = "kg"
        }

        // here we update sharedPrefs
        if (sharedPref != null) {
            val editor = sharedPref!!.edit()
            editor.putString("vbac2WeightUnits", viewModel.vbac2WeightUnits)
            editor.apply()
        }
    }






//  -----------------   Handlers for Focus lost/gained    -----------------       //

    private fun showBanners() {

    }


    private fun hideBanners() {

    }


    /**
     * On focus loss, age is re-derived from the final text instead of relying on the watcher. Age
     * is zeroed, set again only for an integer in 15..50, and the result is recomputed; no error
     * text is set here, because that stays with the watcher.
     */
    private fun onAgeFocusChanged(triggeredView: View, hasFocus: Boolean) {
        keyboardOn = hasFocus
        if (!hasFocus) {
            showBanners()
            // The result is blanked before recalculating, so a calculate() that returns false
            // leaves N/A rather than a stale percentage.
            resetResultToNA()
            // Zero is the unset marker for age, which matches the > 0 test in
            // preloadValsFromViewModel.
            viewModel.age = 0
            if (!(binding.vbac2AgeInputField.text == null) && !(binding.vbac2AgeInputField.text!!.isEmpty())){
                //text is not empty or null
                val ageVal = binding.vbac2AgeInputField.text.toString().toIntOrNull()
                if (ageVal != null) { // text contains a ok number

                    // An out-of-range value such as 14 or 51 leaves age at 0, the same as an empty
                    // field.
                    if (ageVal in 15..50)                 {
                        viewModel.age = ageVal
                    }
                }
            }
            // now we calculate result
            if (viewModel.calculate()) {
                // result ok
                setResultsToValue()
            }
        } else {
            // Gaining focus only calls hideBanners; validation waits for the watcher or for the
            // next focus loss.
            hideBanners()
        }
    }

    /**
     * Follows the same flow as the age handler, but the accepted height range depends on the
     * current unit flag.
     */
    private fun onHeightFocusChanged(triggeredView: View, hasFocus: Boolean) {
        keyboardOn = hasFocus
        if (!hasFocus) {
            showBanners()
            resetResultToNA()
            viewModel.height = 0.0
            if (!(binding.vbac2HeightInputField.text == null) && !(binding.vbac2HeightInputField.text!!.isEmpty())) {
                //text is not empty or null
                val heightVal = binding.vbac2HeightInputField.text.toString().toDoubleOrNull()
                // The range check is kept in cm. 119..191 cm times 0.3937 gives about 46.9..75.2
                // when the units are inches, so the typed number is compared in the units shown.
                val _unitsConv = if (viewModel.vbac2HeightUnits == "in") 0.39370078740157477 else
                    1.0
                if (heightVal != null && (heightVal >= 119 * _unitsConv && heightVal <= 191 * _unitsConv)) {
                    // The typed number is stored as-is in the units shown; no conversion to cm
                    // happens here.
                    viewModel.height = heightVal
                }
            }
            // now we calculate result
            if (viewModel.calculate()) {
                // result ok
                setResultsToValue()
            }
        } else {
            hideBanners()
        }
    }

    /**
     * Follows the same flow for weight; as with height, the number is stored in the units
     * currently shown.
     */
    private fun onWeightFocusChanged(triggeredView: View, hasFocus: Boolean) {
        keyboardOn = hasFocus
        if (!hasFocus) {
            showBanners()
            resetResultToNA()
            // Weight is zeroed first, so an emptied or invalid field removes the previous value
            // from the calculation.
            viewModel.weight = 0.0
            if (!(binding.vbac2WeightInputField.text == null) && !(binding.vbac2WeightInputField.text!!.isEmpty())) {
                //text is not empty or null
                val weightVal = binding.vbac2WeightInputField.text.toString().toDoubleOrNull()
                // 34..206 kg times 2.205 gives about 75.0..454.2 when the units are pounds.
                val _unitsConv = if (viewModel.vbac2WeightUnits == "lb") 2.205 else
                    1.0
                if (weightVal != null && (weightVal >= 34 * _unitsConv && weightVal <= 206 * _unitsConv)) {
                    viewModel.weight = weightVal
                } // if it is null, can skip it: not a number to show an error
            }
            // now we calculate result
            if (viewModel.calculate()) {
                // result ok
                setResultsToValue()
            }
        } else {
            hideBanners()
        }
    }

    /**
     * Follows the same flow for gestational age, accepting whole numbers 37..42 and using 0 as the
     * unset marker.
     */
    private fun onGestageFocusChanged(triggeredView: View, hasFocus: Boolean) {
        keyboardOn = hasFocus
        if (!hasFocus) {
            showBanners()
            resetResultToNA()
            viewModel.gestAge = 0
            if (!(binding.vbac2GestageInputField.text == null) && !(binding.vbac2GestageInputField.text!!.isEmpty())){
                //text is not empty or null
                val gestageVal = binding.vbac2GestageInputField.text.toString().toIntOrNull()
                if (gestageVal != null) { // text contains a ok number

                    if (gestageVal in 37..42)                 {
                        viewModel.gestAge = gestageVal
                    }
                }
            }
            // now we calculate result
            if (viewModel.calculate()) {
                // result ok
                setResultsToValue()
            }
        } else {
            hideBanners()
        }
    }

    /**
     * Follows the same flow for effacement, accepting whole numbers 0..100.
     */
    private fun onEffacementFocusChanged(triggeredView: View, hasFocus: Boolean) {
        keyboardOn = hasFocus
        if (!hasFocus) {
            showBanners()
            resetResultToNA()
            // The field is marked unset with -1 rather than 0 because 0 % is a valid entry;
            // preloadValsFromViewModel tests >= 0 to match.
            viewModel.effacement = -1
            if (!(binding.vbac2EffacementInputField.text == null) && !(binding.vbac2EffacementInputField.text!!.isEmpty())){
                //text is not empty or null
                val effacementVal = binding.vbac2EffacementInputField.text.toString().toIntOrNull()
                if (effacementVal != null) { // text contains an ok number

                    if (effacementVal in 0..100) {
                        viewModel.effacement = effacementVal
                    }
                }
            }
            // now we calculate result
            if (viewModel.calculate()) {
                // result ok
                setResultsToValue()
            }
        } else {
            hideBanners()
        }
    }

    /**
     * Follows the same flow for dilation, accepting 0..20 with -1 as the unset marker; an entry of
     * 21 or 4.5 leaves it at -1, since toIntOrNull rejects decimals.
     */
    private fun onDilationFocusChanged(triggeredView: View, hasFocus: Boolean) {
        keyboardOn = hasFocus
        if (!hasFocus) {
            showBanners()
            resetResultToNA()
            viewModel.dilation = -1
            if (!(binding.vbac2DilationInputField.text == null) && !(binding.vbac2DilationInputField.text!!.isEmpty())){
                //text is not empty or null
                val dilationVal = binding.vbac2DilationInputField.text.toString().toIntOrNull()
                if (dilationVal != null) { // text contains an ok number

                    if (dilationVal in 0..20)                 {
                        viewModel.dilation = dilationVal
                    }
                }
            }
            // now we calculate result
            if (viewModel.calculate()) {
                // result ok
                setResultsToValue()
            }
        } else {
            hideBanners()
        }
    }



    //  ----------------   Handlers for dropdowns     -----------------       //

    private fun onRaceFocusChanged(triggeredView: View, hasFocus: Boolean) {
        keyboardOn = hasFocus
        if (!hasFocus) {
            showBanners()
        } else {
            hideBanners()
        }
    }

    private fun onHistoryFocusChanged(triggeredView: View, hasFocus: Boolean) {
        keyboardOn = hasFocus
        if (!hasFocus) {
            showBanners()
        } else {
            hideBanners()
        }
    }

    private fun onIndicationFocusChanged(triggeredView: View, hasFocus: Boolean) {
        keyboardOn = hasFocus
        if (!hasFocus) {
            showBanners()
        } else {
            hideBanners()
        }
    }

    private fun onInductionFocusChanged(triggeredView: View, hasFocus: Boolean) {
        keyboardOn = hasFocus
        if (!hasFocus) {
            showBanners()
        } else {
            hideBanners()
        }
    }
    private fun onStationFocusChanged(triggeredView: View, hasFocus: Boolean) {
        keyboardOn = hasFocus
        if (!hasFocus) {
            showBanners()
        } else {
            hideBanners()
        }
    }
    private fun onHypertensionFocusChanged(triggeredView: View, hasFocus: Boolean) {
        keyboardOn = hasFocus
        if (!hasFocus) {
            showBanners()
        } else {
            hideBanners()
        }
    }


    /**
     * Stores the clicked position as the hypertension index (0 or 1, in hypertensionVariants
     * order), then clears focus so the dropdown's focus handler runs. The result is blanked first
     * and shown again only if calculate() succeeds.
     */
    private fun onHypertensionSelected(parent: AdapterView<*>, view: View, position: Int, id: Long){
        resetResultToNA()
        viewModel.hypertension = position
        binding.vbac2HypertensionDropdown.clearFocus()

        if (viewModel.calculate()) {   // result ok
            setResultsToValue()
        }
    }

    /**
     * The induction index follows the inductionVariants order, 0 or 1.
     */
    private fun onInductionSelected(parent: AdapterView<*>, view: View, position: Int, id: Long){
        resetResultToNA()
        viewModel.induction = position
        binding.vbac2InductionDropdown.clearFocus()

        if (viewModel.calculate()) {   // result ok
            setResultsToValue()
        }
    }

    /**
     * The station index follows stationVariants: 0 is floating and 1..11 map to -5..+5 cm, so
     * position 6 is station 0.
     */
    private fun onStationSelected(parent: AdapterView<*>, view: View, position: Int, id: Long){
        resetResultToNA()
        viewModel.station = position
        binding.vbac2StationDropdown.clearFocus()

        if (viewModel.calculate()) {   // result ok
            setResultsToValue()
        }
    }

    /**
     * Indication index 0 is the "other" label and 1 is the "arrest" label, in indicationVariants
     * order.
     */
    private fun onIndicationSelected(parent: AdapterView<*>, view: View, position: Int, id: Long){
        resetResultToNA()
        viewModel.indication = position
        binding.vbac2IndicationDropdown.clearFocus()

        if (viewModel.calculate()) {   // result ok
            setResultsToValue()
        }
    }

    /**
     * The history index 0..2 follows the historyVariants order.
     */
    private fun onHistorySelected(parent: AdapterView<*>, view: View, position: Int, id: Long){
        resetResultToNA()
        viewModel.obHistory = position
        binding.vbac2HistoryDropdown.clearFocus()

        if (viewModel.calculate()) {   // result ok
            setResultsToValue()
        }
    }

    /**
     * The race index 0..2 follows the order of the races array, which preloadValsFromViewModel
     * mirrors.
     */
    private fun onRaceSelected(parent: AdapterView<*>, view: View, position: Int, id: Long){
        resetResultToNA()
        viewModel.race = position
        binding.vbac2RaceDropdown.clearFocus()

        if (viewModel.calculate()) {   // result ok
            setResultsToValue()
        }
    }


    //  ---------------------------     Outputting the result(s)         --------------------------------      //


    private fun setResultsToValue(){
        // Formats the view model probability with one decimal, so 73.46 becomes "73.5", and
        // replaces a locale comma so a comma-decimal locale still shows a dot.
        val probInitial = "%.1f".format(viewModel.probability)
            .replace(',', '.')
        binding.vbac2Result.text = probInitial+'%'

    }

    private fun resetResultToNA (){
        // Shown after any input change or failed validation, until calculate() next returns true.
        binding.vbac2Result.text = resources.getString(R.string.obstcalc_NA)

    }
    //  ---------------------------     UI from saved state(s)         --------------------------------      //

    private fun preloadValsFromViewModel() {

        // Writes back every value the view model still holds, skipping unset markers (0 for age,
        // height, weight and gestational age, -1 for effacement and dilation). This runs in
        // onCreate before the text watchers are attached, so these setText calls trigger no
        // validation or reset.
        if (viewModel.age > 0) {
            binding.vbac2AgeInputField.setText(viewModel.age.toString())
        }

        if (viewModel.height > 0.0) {
            // Height is written with toString, so a value converted by the toggle appears with all
            // its digits rather than the one decimal the toggle showed.
            binding.vbac2HeightInputField.setText(viewModel.height.toString())
        }

        // Only the inch case relabels the field and button here; for cm the labels are left as
        // inflated.
        if (lang == "en") {
            if (viewModel.vbac2HeightUnits == "in") {
                binding.vbac2HeightInputLayout.hint = resources.getString(R.string.obstcalc_text_h2)
                binding.vbac2HeightInchesCmBtn.text = "to cm"

            }
        }

        if (viewModel.weight > 0.0) {
            binding.vbac2WeightInputField.setText(viewModel.weight.toString())
        }
        if (lang == "en") {
            if (viewModel.vbac2WeightUnits == "lb") {
                binding.vbac2WeightInputLayout.hint = resources.getString(R.string.obstcalc_text_w2)
                binding.vbac2WeightLbsKgBtn.text = "to kg"

            }
        }

        // The index branches must match the order of the label arrays built in onCreate; an index
        // outside the branches leaves the dropdown text untouched.
        when (viewModel.race) {
            0 -> binding.vbac2RaceDropdown.setText(resources.getString(R.string.activity_vbac1_white_and_other))
            1 -> binding.vbac2RaceDropdown.setText(resources.getString(R.string.activity_vbac1_hispanic))
            2 -> binding.vbac2RaceDropdown.setText(resources.getString(R.string.activity_vbac1_afroamerican))
        }

        when (viewModel.obHistory) {
            0 -> binding.vbac2HistoryDropdown.setText(resources.getString(R.string.activity_vbac2_obhistory_variant1))
            1 -> binding.vbac2HistoryDropdown.setText(resources.getString(R.string.activity_vbac2_obhistory_variant2))
            2 -> binding.vbac2HistoryDropdown.setText(resources.getString(R.string.activity_vbac2_obhistory_variant3))
        }

        when (viewModel.indication) {
            0 -> binding.vbac2IndicationDropdown.setText(resources.getString(R.string.activity_vbac1_other))
            1 -> binding.vbac2IndicationDropdown.setText(resources.getString(R.string.activity_vbac1_arrest))
        }

        if (viewModel.gestAge > 0) {
            binding.vbac2GestageInputField.setText(viewModel.gestAge.toString())
        }

        when (viewModel.hypertension) {
            0 -> binding.vbac2HypertensionDropdown.setText(resources.getString(R.string.activity_vbac2_hyp_variant1))
            1 -> binding.vbac2HypertensionDropdown.setText(resources.getString(R.string.activity_vbac2_hyp_variant2))
        }

        if (viewModel.effacement >= 0) {
            binding.vbac2EffacementInputField.setText(viewModel.effacement.toString())
        }

        if (viewModel.dilation >= 0) {
            binding.vbac2DilationInputField.setText(viewModel.dilation.toString())
        }

        // Station labels are rebuilt the same way as stationVariants; for example, index 7 gives
        // "+1 " followed by the cm label.
        val _head_station_text = resources.getString(R.string.label_cm)
        when (viewModel.station) {
            0 -> binding.vbac2StationDropdown.setText(resources.getString(R.string.activity_vbac2_floating))
            1 -> binding.vbac2StationDropdown.setText("-5 $_head_station_text")
            2 -> binding.vbac2StationDropdown.setText("-4 $_head_station_text")
            3 -> binding.vbac2StationDropdown.setText("-3 $_head_station_text")
            4 -> binding.vbac2StationDropdown.setText("-2 $_head_station_text")
            5 -> binding.vbac2StationDropdown.setText("-1 $_head_station_text")
            6 -> binding.vbac2StationDropdown.setText("0 $_head_station_text")
            7 -> binding.vbac2StationDropdown.setText("+1 $_head_station_text")
            8 -> binding.vbac2StationDropdown.setText("+2 $_head_station_text")
            9 -> binding.vbac2StationDropdown.setText("+3 $_head_station_text")
            10 -> binding.vbac2StationDropdown.setText("+4 $_head_station_text")
            11 -> binding.vbac2StationDropdown.setText("+5 $_head_station_text")
        }

        when (viewModel.induction) {
            0 -> binding.vbac2InductionDropdown.setText(resources.getString(R.string.activity_vbac2_induction_variant1))
            1 -> binding.vbac2InductionDropdown.setText(resources.getString(R.string.activity_vbac2_induction_variant2))
        }
    }



    //  -----------------------    Lifecycle onCreate/onDestroy     ------------------------------        //

    override fun onDestroy() {
        // Detaching the listener first stops a load that completes later from writing into this
        // activity's views.
        nativeAdLoader?.setNativeAdLoadListener(null)
        nativeAdLoader = null
        super.onDestroy()
    }

    /**
     * Order matters here. Units are read from preferences and saved values are put back before any
     * watcher is attached, so restoring does not trigger validation; listeners and adapters come
     * next, then ads, and age takes focus last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVbac2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[VBAC2ViewModel::class.java]

        // lang must be set before the unit and preload steps, which branch on it.
        lang = resources.getString(R.string.lang)
        // Private preference file for this calculator, kept apart from the app-wide file that is
        // read for the ads flag.
        sharedPref = this.getSharedPreferences("vbac2Prefs", Context.MODE_PRIVATE)
        sharedPrefPromo = this.getSharedPreferences("com.Melvovan.ObstetricCalculator", Context.MODE_PRIVATE)

        // assign click listeners to onbuttons
        binding.vbac2BackBtn.setOnClickListener{ v-> onBackClicked(v) }
        binding.vbac2InfoBtn.setOnClickListener{ v-> onInfoClicked(v) }

        // Outside "en" the toggle buttons are hidden and the unit preferences are not read, so the
        // view model keeps its own unit values.
        if (lang != "en") {
            binding.vbac2HeightInchesCmBtn.visibility = View.GONE
            binding.vbac2WeightLbsKgBtn.visibility = View.GONE

        } else { // lang == eng
            if (sharedPref != null) {
                // getString with a non-null default returns that default when the key is missing,
                // which is what the !! relies on.
                viewModel.vbac2HeightUnits = sharedPref!!.getString("vbac2HeightUnits", "cm")!!
                viewModel.vbac2WeightUnits = sharedPref!!.getString("vbac2WeightUnits", "kg")!!
            }
        }

        // --------------    init for dropdowns
        races = arrayOf(
            resources.getString(R.string.activity_vbac1_white_and_other),
            resources.getString(R.string.activity_vbac1_hispanic),
            resources.getString(R.string.activity_vbac1_afroamerican),
        )
        historyVariants = arrayOf(
            resources.getString(R.string.activity_vbac2_obhistory_variant1),
            resources.getString(R.string.activity_vbac2_obhistory_variant2),
            resources.getString(R.string.activity_vbac2_obhistory_variant3),
        )
        indicationVariants = arrayOf(
            resources.getString(R.string.activity_vbac1_other),
            resources.getString(R.string.activity_vbac1_arrest),
        )
        hypertensionVariants = arrayOf(
            resources.getString(R.string.activity_vbac2_hyp_variant1),
            resources.getString(R.string.activity_vbac2_hyp_variant2),
        )
        // Index 0 is floating and indices 1..11 are -5..+5 cm in steps of 1;
        // preloadValsFromViewModel repeats this mapping.
        stationVariants = (arrayOf(
            resources.getString(R.string.activity_vbac2_floating),
            "-5 " + resources.getString(R.string.label_cm),
            "-4 " + resources.getString(R.string.label_cm),
            "-3 " + resources.getString(R.string.label_cm),
            "-2 " + resources.getString(R.string.label_cm),
            "-1 " + resources.getString(R.string.label_cm),
            "0 " + resources.getString(R.string.label_cm),
            "+1 " + resources.getString(R.string.label_cm),
            "+2 " + resources.getString(R.string.label_cm),
            "+3 " + resources.getString(R.string.label_cm),
            "+4 " + resources.getString(R.string.label_cm),
            "+5 " + resources.getString(R.string.label_cm),
        ))

        inductionVariants = arrayOf(
            resources.getString(R.string.activity_vbac2_induction_variant1),
            resources.getString(R.string.activity_vbac2_induction_variant2),
        )
        // preload of values that could be in memory, from last restart or just previous run
        preloadValsFromViewModel()





        //          ------------   Age block

        binding.vbac2AgeInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // Each keystroke resets age and the result, then accepts only an integer in 15..50. A
            // valid entry clears the error, hides the keyboard and drops focus, which runs
            // onAgeFocusChanged and recalculates once more; an invalid entry sets the error and
            // returns before calculate(), so the result stays N/A. Typing 2 then 5 shows an error
            // after the 2 and accepts 25.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                resetResultToNA()
                viewModel.age = 0

                if (s.isNotEmpty()){ // con't parse null or empty! In that case, clean all prev results and errors!

                    val ageInt = s.toString().toIntOrNull()
                    if (ageInt!= null && ageInt in 15..50) {
                        viewModel.age = ageInt
                        binding.vbac2AgeInputLayout.error=null

                        hideKeyboard(binding.vbac2AgeInputField)
                        binding.vbac2AgeInputField.clearFocus()

                    } else {
                        binding.vbac2AgeInputLayout.error =resources.getString(R.string.error_age)
                        return
                    }
                } else {
                    // Clearing the field removes the error and still recalculates, with age at 0.
                    binding.vbac2AgeInputLayout.error=null
                }


                //viewModel values in good ranges!
                if (viewModel.calculate()) {   // result ok
                    setResultsToValue()
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.vbac2AgeInputField.setOnFocusChangeListener { v, hasFocus -> onAgeFocusChanged(v, hasFocus) }

        //          ------------   Height block

        binding.vbac2HeightInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Skipped while a unit toggle rewrites the text, so the converted value is not
                // checked against the old unit flag.
                if (!silentEdit) {
                    resetResultToNA()
                    viewModel.height = 0.0

                    if (s.isNotEmpty()){ // con't parse null or empty! In that case, clean all prev results and errors!

                        val heightDouble = s.toString().toDoubleOrNull()
                        val _unitsConv = if (viewModel.vbac2HeightUnits == "in") 0.39370078740157477 else 1.0 // '=' 1.0/cm_to_inch multiplier
                        // For example, 160 passes in cm but fails in inches, where the upper bound
                        // is 191 × 0.3937.
                        if (heightDouble!= null && (heightDouble >= 119*_unitsConv  && heightDouble <= 191*_unitsConv) ) {
                            viewModel.height = heightDouble
                            binding.vbac2HeightInputLayout.error=null

                            if (lang == "en") {
                                // The toggle button is hidden while the text is invalid and shown
                                // again for a valid or empty field, and only when the language is
                                // "en".
                                if (binding.vbac2HeightInchesCmBtn.visibility == View.GONE) {
                                    binding.vbac2HeightInchesCmBtn.visibility = View.VISIBLE
                                }
                            }

                        } else {
                            binding.vbac2HeightInputLayout.error=resources.getString(R.string.error_age)
                            if (lang == "en") {
                                if (binding.vbac2HeightInchesCmBtn.visibility == View.VISIBLE) {
                                    binding.vbac2HeightInchesCmBtn.visibility = View.GONE
                                }
                            }
                            return
                        }
                    } else {
                        binding.vbac2HeightInputLayout.error=null
                        if (lang == "en") {
                            if (binding.vbac2HeightInchesCmBtn.visibility == View.GONE) {
                                binding.vbac2HeightInchesCmBtn.visibility = View.VISIBLE
                            }
                        }
                    }



                    if (viewModel.calculate()) {   // result ok
                        setResultsToValue()
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        binding.vbac2HeightInputField.setOnFocusChangeListener{ v, hasFocus -> onHeightFocusChanged(v, hasFocus) }
        binding.vbac2HeightInchesCmBtn.setOnClickListener{v -> onHeightUnitsToggled(v)}


        //          ------------   Weight block

        binding.vbac2WeightInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // Runs the same checks as height, with pounds multiplied by 2.205; in lb the lowest
            // accepted whole number is 75, since 34 × 2.205 = 74.97.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!silentEdit) {
                    resetResultToNA()
                    viewModel.weight = 0.0

                    if (s.isNotEmpty()){ // con't parse null or empty! In that case, clean all prev results and errors!

                        val weightDouble = s.toString().toDoubleOrNull()
                        val _unitsConv = if (viewModel.vbac2WeightUnits == "lb") 2.205 else 1.0

                        if (weightDouble!=null &&  (weightDouble >= 34*_unitsConv  && weightDouble <= 206*_unitsConv) ) {
                            viewModel.weight = weightDouble
                            binding.vbac2WeightInputLayout.error=null

                            if (lang == "en") {
                                if (binding.vbac2WeightLbsKgBtn.visibility == View.GONE) {
                                    binding.vbac2WeightLbsKgBtn.visibility = View.VISIBLE
                                }
                            }

                        } else {
                            binding.vbac2WeightInputLayout.error=resources.getString(R.string.error_age)
                            if (lang == "en") {
                                if (binding.vbac2WeightLbsKgBtn.visibility == View.VISIBLE) {
                                    binding.vbac2WeightLbsKgBtn.visibility = View.GONE
                                }
                            }
                            return
                        }
                    } else {
                        binding.vbac2WeightInputLayout.error=null
                        if (lang == "en") {
                            if (binding.vbac2WeightLbsKgBtn.visibility == View.GONE) {
                                binding.vbac2WeightLbsKgBtn.visibility = View.VISIBLE
                            }
                        }
                    }


                    if (viewModel.calculate()) {   // result ok
                        setResultsToValue()
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.vbac2WeightInputField.setOnFocusChangeListener{ v, hasFocus -> onWeightFocusChanged(v, hasFocus) }
        binding.vbac2WeightLbsKgBtn.setOnClickListener{ v -> onWeightUnitsToggled(v)}


        // -----------  Race block

        racesArrayAdapter = ArrayAdapter(this, R.layout.pref_spinner_item, races)
        // Each dropdown is a text field backed by an adapter of labels; the item-click position,
        // not the label text, is what reaches the view model.
        binding.vbac2RaceDropdown.setAdapter(racesArrayAdapter)
        binding.vbac2RaceDropdown.setOnItemClickListener { parent, view, position, id ->
            onRaceSelected(parent, view, position, id)
        }
        binding.vbac2RaceDropdown.setOnFocusChangeListener { v, hasFocus -> onRaceFocusChanged(v, hasFocus) }

        // -----------  History block
        historyArrayAdapter = ArrayAdapter(this, R.layout.pref_spinner_item, historyVariants)
        binding.vbac2HistoryDropdown.setAdapter(historyArrayAdapter)
        binding.vbac2HistoryDropdown.setOnItemClickListener { parent, view, position, id ->
            onHistorySelected(parent, view, position, id)
        }
        binding.vbac2HistoryDropdown.setOnFocusChangeListener { v, hasFocus -> onHistoryFocusChanged(v, hasFocus) }


        // -----------  Indication block
        indicationArrayAdapter = ArrayAdapter(this, R.layout.pref_spinner_item, indicationVariants)
        binding.vbac2IndicationDropdown.setAdapter(indicationArrayAdapter)
        binding.vbac2IndicationDropdown.setOnItemClickListener { parent, view, position, id ->
            onIndicationSelected(parent, view, position, id)
        }
        binding.vbac2IndicationDropdown.setOnFocusChangeListener { v, hasFocus -> onIndicationFocusChanged(v, hasFocus) }

        //          ------------   Gestational age block

        binding.vbac2GestageInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // Gestational age follows the age watcher pattern with the range 37..42; a first digit
            // such as 3 or 4 shows an error until the second digit arrives.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                resetResultToNA()
                viewModel.gestAge = 0

                if (s.isNotEmpty()){ // con't parse null or empty! In that case, clean all prev results and errors!

                    val gestageInt = s.toString().toIntOrNull()
                    if (gestageInt!= null && gestageInt in 37..42) {
                        viewModel.gestAge = gestageInt
                        binding.vbac2GestageInputLayout.error=null

                        hideKeyboard(binding.vbac2GestageInputField)
                        binding.vbac2GestageInputField.clearFocus()

                    } else {
                        binding.vbac2GestageInputLayout.error =resources.getString(R.string.error_age)
                        return
                    }
                } else {
                    binding.vbac2GestageInputLayout.error=null
                }

                //viewModel values in good ranges!
                if (viewModel.calculate()) {   // result ok
                    setResultsToValue()
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        binding.vbac2GestageInputField.setOnFocusChangeListener { v, hasFocus -> onGestageFocusChanged(v, hasFocus) }


        // -----------  PIH block
        hypertensionArrayAdapter = ArrayAdapter(this, R.layout.pref_spinner_item, hypertensionVariants)
        binding.vbac2HypertensionDropdown.setAdapter(hypertensionArrayAdapter)
        binding.vbac2HypertensionDropdown.setOnItemClickListener { parent, view, position, id ->
            onHypertensionSelected(parent, view, position, id)
        }
        binding.vbac2HypertensionDropdown.setOnFocusChangeListener { v, hasFocus ->
            onHypertensionFocusChanged(v, hasFocus)
        }

        //          ------------   Effacement% block

        binding.vbac2EffacementInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // Effacement accepts 0..100 on each keystroke but closes the keyboard only above 10,
            // so short entries stay editable. Typing 1, 10, 100 keeps focus until 100, and 5 stays
            // focused while 50 closes it.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                resetResultToNA()
                viewModel.effacement = -1

                if (s.isNotEmpty()){ // con't parse null or empty! In that case, clean all prev results and errors!

                    val effacementInt = s.toString().toIntOrNull()
                    if (effacementInt!= null && effacementInt in 0..100) {
                        viewModel.effacement = effacementInt
                        binding.vbac2EffacementInputLayout.error=null

                        if (effacementInt > 10){
                            hideKeyboard(binding.vbac2EffacementInputField)
                            binding.vbac2EffacementInputField.clearFocus()
                        }

                    } else {
                        binding.vbac2EffacementInputLayout.error =resources.getString(R.string.error_age)
                        return
                    }
                } else {
                    binding.vbac2EffacementInputLayout.error=null
                }

                //viewModel values in good ranges!
                if (viewModel.calculate()) {   // result ok
                    setResultsToValue()
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        binding.vbac2EffacementInputField.setOnFocusChangeListener { v, hasFocus -> onEffacementFocusChanged(v, hasFocus) }


        //          ------------   Dilation block

        binding.vbac2DilationInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // Dilation closes the keyboard above 1, so 0 and 1 leave focus in place and let 10..20
            // be typed, while 2..9 close it at once; 21 or more sets the error.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                resetResultToNA()
                viewModel.dilation = -1

                if (s.isNotEmpty()){ // con't parse null or empty! In that case, clean all prev results and errors!

                    val dilationInt = s.toString().toIntOrNull()
                    if (dilationInt!= null && dilationInt in 0..20) {
                        viewModel.dilation = dilationInt
                        binding.vbac2DilationInputLayout.error=null

                        if (dilationInt > 1){
                            hideKeyboard(binding.vbac2DilationInputField)
                            binding.vbac2DilationInputField.clearFocus()
                        }
                    } else {
                        binding.vbac2DilationInputLayout.error =resources.getString(R.string.error_age)
                        return
                    }
                } else {
                    binding.vbac2DilationInputLayout.error=null
                }

                //viewModel values in good ranges!
                if (viewModel.calculate()) {   // result ok
                    setResultsToValue()
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        binding.vbac2DilationInputField.setOnFocusChangeListener { v, hasFocus -> onDilationFocusChanged(v, hasFocus) }

        // -----------  Station block
        stationArrayAdapter = ArrayAdapter(this, R.layout.pref_spinner_item, stationVariants)
        binding.vbac2StationDropdown.setAdapter(stationArrayAdapter)
        binding.vbac2StationDropdown.setOnItemClickListener { parent, view, position, id ->
            onStationSelected(parent, view, position, id)
        }
        binding.vbac2StationDropdown.setOnFocusChangeListener { v, hasFocus -> onStationFocusChanged(v, hasFocus) }



        // -----------  Cervical Induction block
        inductionArrayAdapter = ArrayAdapter(this, R.layout.pref_spinner_item, inductionVariants)
        binding.vbac2InductionDropdown.setAdapter(inductionArrayAdapter)
        binding.vbac2InductionDropdown.setOnItemClickListener { parent, view, position, id ->
            onInductionSelected(parent, view, position, id)
        }
        binding.vbac2InductionDropdown.setOnFocusChangeListener { v, hasFocus -> onInductionFocusChanged(v, hasFocus) }


        //------------------------------------------------------
        loadAds()

        // ---- set focus to age input
        binding.vbac2AgeInputField.requestFocus()

    }


    // this is how we detect that user touched outside edit text and thus remove keyboard
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Only a finger lift is examined. If it lands outside the focused EditText's visible
        // rectangle, focus is cleared and the keyboard is hidden; clearing focus fires that
        // field's focus-lost handler, which revalidates and recalculates.
        if (event?.action == MotionEvent.ACTION_UP) {
            val v: View? = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    v.clearFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        // The event is always passed on, so the touched view still receives it; for example, a tap
        // on another field moves focus there.
        return super.dispatchTouchEvent(event)
    }
}
