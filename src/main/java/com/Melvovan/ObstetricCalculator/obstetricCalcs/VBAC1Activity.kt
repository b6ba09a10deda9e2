/*
 * Drives a form that collects age, height, weight and four dropdown choices, stores each accepted
 * value in VBAC1ViewModel, and shows the probability from viewModel.calculate() as a percentage.
 * Every input path follows the same order: reset the result to the not-available text, zero the
 * matching field, parse and range-check the new value, store it only if valid, then call
 * calculate() and show the probability only when it returns true. On the English build, height and
 * weight can be switched between metric and imperial units; the choice is saved to
 * SharedPreferences and the typed number is converted in place. A native ad is loaded into a
 * placeholder unless the promo preferences turn ads off.
 */
package com.Melvovan.ObstetricCalculator.obstetricCalcs

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.Melvovan.ObstetricCalculator.InfoActivity
import com.Melvovan.ObstetricCalculator.MainActivity
import com.Melvovan.ObstetricCalculator.R
import com.Melvovan.ObstetricCalculator.databinding.ActivityVbac1Binding
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import com.yandex.mobile.ads.nativeads.template.NativeBannerView

@Suppress("DEPRECATION")
class VBAC1Activity : AppCompatActivity() {

    private lateinit var binding: ActivityVbac1Binding
    private lateinit var viewModel: VBAC1ViewModel
    /**
     * Holds the R.string.lang resource value; only "en" shows the unit toggle buttons, reads saved
     * units and applies the imperial hints.
     */
    private lateinit var lang: String

    private var sharedPref: SharedPreferences? = null // size settings
    private var sharedPrefPromo: SharedPreferences? = null // promo (ads on/off)
    private var nativeAdLoader: NativeAdLoader? = null
    /**
     * True only around programmatic setText calls in the unit toggles. While it is true, the
     * height and weight TextWatchers return at once, so the converted, unrounded value in the view
     * model is not overwritten by re-parsing the rounded text.
     */
    private var silentEdit = false

    /**
     * Written by every focus handler from hasFocus and read right away to choose between
     * showBanners and hideBanners and to decide whether to revalidate.
     */
    private var keyboardOn: Boolean = false
    private fun hideBanners() {}
    private fun showBanners() {}
    /**
     * Hides the placeholder first, so it stays hidden whenever ads are skipped or fail to load.
     */
    private fun loadAds() {
        val phB = binding.vbac1NativePh
        phB.visibility = View.GONE
        if (sharedPrefPromo == null) return
        // The flag is stored as a string, not a boolean, so only the exact text "true" skips the
        // ad.
        val adsDisabled = sharedPrefPromo!!.getString("adsDisabled", "false")
        if (adsDisabled == "true") return
        nativeAdLoader = NativeAdLoader(this)
        val bannerView = NativeBannerView(this)
        // The placeholder becomes visible only in onAdLoaded; a failed load is only logged.
        nativeAdLoader?.setNativeAdLoadListener(object : NativeAdLoadListener {
            override fun onAdFailedToLoad(error: AdRequestError) {
                Log.d("YANDEX_NATIVE", "Native failed!")
            }
            override fun onAdLoaded(nativeAd: NativeAd) {
                Log.d("YANDEX_NATIVE", "Native loaded!")
                bannerView.setAd(nativeAd)
                phB.removeAllViews()
                phB.addView(bannerView)
                val lp = phB.layoutParams as ViewGroup.MarginLayoutParams
                // setMargins takes pixels, so these gaps do not scale with screen density.
                lp.setMargins(0, 12, 0, 48)
                phB.layoutParams = lp
                phB.visibility = View.VISIBLE
            }
        })
        val configurationB = NativeAdRequestConfiguration.Builder(MainActivity.YANDEX_AD_UNIT_ID).build()
        // The loader is kept in a field so that onDestroy can detach this listener.
        val loader = nativeAdLoader ?: return
        loader.loadAd(configurationB)
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun onInfoClicked(view: View) {
        val mainInfoActivityIntent = Intent(this@VBAC1Activity, InfoActivity::class.java).apply{
            putExtra("tag","vbac1")
        }
        // This activity is not finished, so going back from InfoActivity returns here with the
        // inputs kept.
        startActivity(mainInfoActivityIntent)
    }

    /**
     * Dropdown labels are built from resources in onCreate. A label's position in its array is
     * what the item handlers map to view model codes, so the array order must match their when
     * branches.
     */
    private lateinit var races: Array<String>
    private lateinit var vagbirths: Array<String>
    private lateinit var vagBirthsAfterCs: Array<String>
    private lateinit var indications: Array<String>
    private var racesArrayAdapter: ArrayAdapter<String>? = null
    private var vagbirthsArrayAdapter: ArrayAdapter<String>? = null
    private var vagbirthsAfterCsArrayAdapter: ArrayAdapter<String>? = null
    private var indicationsAdapter: ArrayAdapter<String>? = null

    /**
     * Toggles the weight unit in four steps that all test the old unit: swap the hint and button
     * label, convert any stored weight, flip vbac1WeightUnits, then persist it. Flipping the
     * variable must stay after the conversion. Example: 80 kg becomes 176.4 and shows "176.4";
     * switching back gives 176.4 / 2.205 = 80, shown as "80".
     */
    private fun onWeightUnitsClicked(view: View) {
        if(viewModel.vbac1WeightUnits == "kg") {
            binding.vbac1WeightInputLayout.hint = resources.getString(R.string.units_lbs)
            binding.vbac1WeightLbsKgBtn.text = "to kg"
        } else {
            binding.vbac1WeightInputLayout.hint = resources.getString(R.string.units_kg)
            binding.vbac1WeightLbsKgBtn.text = "to lbs"
        }

        // переключить вес на 2,205
        if(viewModel.weight > 0.0) {
            if(viewModel.vbac1WeightUnits == "kg"){
                viewModel.weight *= 2.205
                silentEdit = true
                binding.vbac1WeightInputField.setText("%.1f".format(viewModel.weight).replace(',', '.'))
                silentEdit = false
            } else {
                viewModel.weight /= 2.205
                silentEdit = true
                // Kilograms are shown with no decimals, so there is no separator to replace.
                binding.vbac1WeightInputField.setText("%.0f".format(viewModel.weight))
                silentEdit = false
            }
        }

        // переключить переменную
        if(viewModel.vbac1WeightUnits == "kg")
            viewModel.vbac1WeightUnits = "lb"
        else
            viewModel.vbac1WeightUnits = "kg"

        // записать в SharedPreferences
        sharedPref?.let {
            val editor = it.edit()
            editor.putString("vbac1WeightUnits", viewModel.vbac1WeightUnits)
            editor.apply()
        }
    }

    /**
     * Maps the position to two flags in the order of the races array. Position 0 clears both, 1
     * sets african and 2 sets hispanic, so at most one flag is 1. Clearing focus afterwards runs
     * onRaceFocusChanged if the dropdown had focus.
     */
    private fun onRaceItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        resetResultToNA()
        when (position) {
            0 -> {
                viewModel.african = 0
                viewModel.hispanic = 0
            }
            1 -> {
                viewModel.african = 1
                viewModel.hispanic = 0
            }
            2 -> {
                viewModel.african = 0
                viewModel.hispanic = 1
            }
        }
        binding.vbac1RaceDropdown.clearFocus()
        if(viewModel.calculate()) {
            setResultsToValue()
        }
    }

    /**
     * Like the other dropdown focus handlers, this only tracks keyboardOn and toggles the banners;
     * dropdown values change through item clicks, so there is nothing to revalidate here.
     */
    private fun onRaceFocusChanged(view: View, hasFocus: Boolean){
        keyboardOn = hasFocus
        if(!keyboardOn){
            showBanners()
        } else {
            hideBanners()
        }
    }

    /**
     * Position 0 is the "0" label and 1 the "1 or more" label; the view model stores a 0/1 flag,
     * not a count.
     */
    private fun onVagBirthsItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        resetResultToNA()
        when (position) {
            0 -> viewModel.vagBirths = 0
            1 -> viewModel.vagBirths = 1
        }
        binding.vbac1VagbirthsDropdown.clearFocus()
        if(viewModel.calculate()) {
            setResultsToValue()
        }
    }

    private fun onVagBirthsFocusChanged(view: View, hasFocus: Boolean){
        keyboardOn = hasFocus
        if(!keyboardOn){
            showBanners()
        } else {
            hideBanners()
        }
    }

    /**
     * Uses the same 0/1 mapping as the vaginal-births dropdown, stored in its own field.
     */
    private fun onVagBirthsAfterCsItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        resetResultToNA()
        when (position) {
            0 -> viewModel.vagBirthsAfterCs = 0
            1 -> viewModel.vagBirthsAfterCs = 1
        }
        binding.vbac1VagbirthsafterCSDropdown.clearFocus()
        if(viewModel.calculate()) {
            setResultsToValue()
        }
    }

    private fun onVagBirthsAfterCsFocusChanged(view: View, hasFocus: Boolean){
        keyboardOn = hasFocus
        if(!keyboardOn){
            showBanners()
        } else {
            hideBanners()
        }
    }

    /**
     * Position 0 is the other-indication label and 1 the arrest label, matching the order of the
     * indications array.
     */
    private fun onIndicationItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        resetResultToNA()
        when (position) {
            0 -> viewModel.indication = 0
            1 -> viewModel.indication = 1
        }
        binding.vbac1IndicationDropdown.clearFocus()
        if(viewModel.calculate()) {
            setResultsToValue()
        }
    }

    private fun onIndicationFocusChanged(view: View, hasFocus: Boolean){
        keyboardOn = hasFocus
        if(!keyboardOn){
            showBanners()
        } else {
            hideBanners()
        }
    }

    /**
     * When focus is lost, the age text is parsed again. Any value that is not an integer in 15..50
     * leaves age at 0, so the result stays at the not-available text. The bounds must match those
     * in the age TextWatcher.
     */
    private fun onAgeFocusChanged(view: View, hasFocus: Boolean){
        keyboardOn = hasFocus
        if(!keyboardOn){
            showBanners()
        } else {
            hideBanners()
        }

        if(!keyboardOn) {
            resetResultToNA()
            viewModel.age = 0
            if (!binding.vbac1AgeInputField.text.isNullOrEmpty()) {
                val age = binding.vbac1AgeInputField.text.toString().toIntOrNull()
                if (age != null) {
                    if (age >= 15 && age <= 50) {
                        viewModel.age = age
                    }
                }
            }
            if(viewModel.calculate()) {
                setResultsToValue()
            }
        }
    }

    /**
     * Revalidates on blur with the same bounds as the height TextWatcher; an invalid entry leaves
     * height at 0.
     */
    private fun onHeightFocusChanged(view: View, hasFocus: Boolean){
        keyboardOn = hasFocus
        if(!keyboardOn){
            showBanners()
        } else {
            hideBanners()
        }

        if(!keyboardOn) {
            resetResultToNA()
            viewModel.height = 0.0
            if (!binding.vbac1HeightInputField.text.isNullOrEmpty()) {
                val height = binding.vbac1HeightInputField.text.toString().toDoubleOrNull()
                // The multiplicator is 1/2.54, so the 137..203 cm bounds become about 53.9..79.9
                // inches.
                val multiplicator = if (viewModel.vbac1HeightUnits == "in") 0.39370078740157477 else 1.0 // если inches
                if (height != null && height >= 137 * multiplicator && height <= 203 * multiplicator) {
                    viewModel.height = height
                }
            }
            if(viewModel.calculate()) {
                setResultsToValue()
            }
        }
    }

    /**
     * Revalidates on blur with the same kg or lb bounds as the weight TextWatcher; an invalid
     * entry leaves weight at 0.
     */
    private fun onWeightFocusChanged(view: View, hasFocus: Boolean){
        keyboardOn = hasFocus
        if(!keyboardOn){
            showBanners()
        } else {
            hideBanners()
        }

        if(!keyboardOn) {
            resetResultToNA()
            viewModel.weight = 0.0
            if (!binding.vbac1WeightInputField.text.isNullOrEmpty()) {
                val weight = binding.vbac1WeightInputField.text.toString().toDoubleOrNull()
                // Pound bounds are the kg bounds times 2.205: 36..140 kg becomes about 79.4..308.7
                // lb.
                val multiplicator = if (viewModel.vbac1WeightUnits == "lb") 2.205 else 1.0 // если lb
                if (weight != null && weight >= 36 * multiplicator && weight <= 140 * multiplicator) {
                    viewModel.weight = weight
                }
            }
            if(viewModel.calculate()) {
                setResultsToValue()
            }
        }
    }

    /**
     * Works like onWeightUnitsClicked for height. Switching cm to inches divides by 2.54 and shows
     * one decimal; inches to cm multiplies and shows none. Example: 170 cm becomes 66.93, shown as
     * "66.9"; switching back gives 170, shown as "170".
     */
    private fun onHeightUnitsClicked(view: View) {
        if(viewModel.vbac1HeightUnits == "cm") {
            binding.vbac1HeightInputLayout.hint = resources.getString(R.string.units_inches)
            binding.vbac1HeightInchesCmBtn.text = "to cm"
        } else {
            binding.vbac1HeightInputLayout.hint = resources.getString(R.string.units_cm)
            binding.vbac1HeightInchesCmBtn.text = "to inches"
        }

        // переключить рост на 2,54
        if(viewModel.height > 0.0) {
            if(viewModel.vbac1HeightUnits == "cm"){
                viewModel.height /= 2.54
                silentEdit = true
                binding.vbac1HeightInputField.setText("%.1f".format(viewModel.height).replace(',', '.'))
                silentEdit = false
            } else {
                viewModel.height *= 2.54
                silentEdit = true
                binding.vbac1HeightInputField.setText("%.0f".format(viewModel.height))
                silentEdit = false
            }
        }

        // переключить переменную
        if(viewModel.vbac1HeightUnits == "cm")
            viewModel.vbac1HeightUnits = "in"
        else
            viewModel.vbac1HeightUnits = "cm"

        // записать в SharedPreferences
        sharedPref?.let {
            val editor = it.edit()
            editor.putString("vbac1HeightUnits", viewModel.vbac1HeightUnits)
            editor.apply()
        }
    }

    /**
     * Copies the view model's values back into the widgets, for example when the activity is
     * recreated but the view model survives. onCreate runs this before attaching the TextWatchers,
     * so these setText calls do not reset values or show errors. A zero value or flag means unset,
     * and the widget keeps its layout default.
     */
    private fun preloadValsFromViewModel() {
        if(viewModel.age > 0) {
            binding.vbac1AgeInputField.setText(viewModel.age.toString())
        }

        if(viewModel.height > 0.0) {
            binding.vbac1HeightInputField.setText(viewModel.height.toString())
        }
        // Imperial hints and labels are applied only on the English build, the only one where the
        // toggle buttons are shown.
        if (lang == "en") { // "en"
            if (viewModel.vbac1HeightUnits == "in") {
                binding.vbac1HeightInputLayout.hint = resources.getString(R.string.units_inches)
                binding.vbac1HeightInchesCmBtn.text = "to cm"
            }
        }

        if(viewModel.weight > 0.0) {
            binding.vbac1WeightInputField.setText(viewModel.weight.toString())
        }
        if(lang == "en") { // "en"
            if (viewModel.vbac1WeightUnits == "lb") {
                binding.vbac1WeightInputLayout.hint = resources.getString(R.string.units_lbs)
                binding.vbac1WeightLbsKgBtn.text = "to kg"
            }
        }

        // Only a flag equal to 1 changes a dropdown's text; a 0 flag leaves the layout's text as
        // it is.
        if(viewModel.african == 1) {
            binding.vbac1RaceDropdown.setText(resources.getString(R.string.activity_vbac1_afroamerican))
        }
        if(viewModel.hispanic == 1) {
            binding.vbac1RaceDropdown.setText(resources.getString(R.string.activity_vbac1_hispanic))
        }

        if(viewModel.vagBirths == 1) {
            binding.vbac1VagbirthsDropdown.setText(resources.getString(R.string.activity_vbac1_1_or_more))
        }

        if(viewModel.vagBirthsAfterCs == 1) {
            binding.vbac1VagbirthsafterCSDropdown.setText(resources.getString(R.string.activity_vbac1_1_or_more))
        }

        if(viewModel.indication == 1) {
            binding.vbac1IndicationDropdown.setText(resources.getString(R.string.activity_vbac1_arrest))
        }
    }

    /**
     * Each input handler calls this first, so the previous probability is cleared before the new
     * input is checked.
     */
    private fun resetResultToNA() {
        val textToShow = resources.getString(R.string.mother_na)
        binding.vbac1Result.setText(textToShow)
    }

    /**
     * Shows one decimal and a percent sign, with any comma separator turned into a dot; for
     * example, 72.34 shows as "72.3%".
     */
    private fun setResultsToValue(){
        val textToShow = "%.1f%%".format(viewModel.probability).replace(',','.')
        binding.vbac1Result.setText(textToShow)
    }

    /**
     * When a finger lifts outside the on-screen rectangle of the focused EditText, clears its
     * focus and hides the keyboard. Clearing focus fires that field's focus listener with hasFocus
     * false, which revalidates it. The event is always passed on to super, so the tap still
     * reaches its target.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_UP) {
            val v = currentFocus
            if (v is EditText) { // если фокус на EditText
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v.clearFocus()
                    // скрыть клавиатуру
                    val imm: InputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }

        return super.dispatchTouchEvent( ev )
    }

    /**
     * The age TextWatcher calls this to close the keyboard as soon as a valid age is typed.
     */
    private fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Setup order matters: binding and view model first, then preferences and units, then preload
     * before any listener exists, then the listeners, an initial calculation, ads, and finally
     * focus on the age field.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVbac1Binding.inflate(layoutInflater)
        setContentView(binding.root)

        // The view model is scoped to this activity and outlives its recreation, which
        // preloadValsFromViewModel relies on.
        viewModel = ViewModelProvider(this).get(VBAC1ViewModel::class.java)
        lang = resources.getString(R.string.lang)
        sharedPref = getSharedPreferences("vbac1Prefs", Context.MODE_PRIVATE)
        sharedPrefPromo = getSharedPreferences("com.Melvovan.ObstetricCalculator", Context.MODE_PRIVATE)

        races = arrayOf(resources.getString(R.string.activity_vbac1_white_and_other), resources.getString(R.string.activity_vbac1_afroamerican), resources.getString(R.string.activity_vbac1_hispanic))
        vagbirths = arrayOf("0", resources.getString(R.string.activity_vbac1_1_or_more))
        vagBirthsAfterCs = arrayOf("0", resources.getString(R.string.activity_vbac1_1_or_more))
        indications = arrayOf(resources.getString(R.string.activity_vbac1_other), resources.getString(R.string.activity_vbac1_arrest))

        // Non-English builds hide both unit buttons and do not read the saved units, so the view
        // model's own unit values are used.
        if(lang != "en"){
            binding.vbac1HeightInchesCmBtn.visibility = View.GONE
            binding.vbac1WeightLbsKgBtn.visibility = View.GONE
        } else {
            sharedPref?.let {
                // The defaults are "cm" and "kg" when nothing has been saved; the cast is there
                // because getString returns a nullable String.
                viewModel.vbac1HeightUnits = it.getString("vbac1HeightUnits", "cm") as String
                viewModel.vbac1WeightUnits = it.getString("vbac1WeightUnits", "kg") as String
            }
        }

        binding.vbac1BackBtn.setOnClickListener { onBackClicked(it) }
        binding.vbac1InfoBtn.setOnClickListener { onInfoClicked(it) }

        preloadValsFromViewModel()

        binding.vbac1AgeInputField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // A valid age hides the keyboard and clears focus at once. Typing "35" therefore first
            // shows the range error for "3", then accepts 35 and triggers onAgeFocusChanged with
            // hasFocus false.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                resetResultToNA()
                viewModel.age = 0
                if(s!!.isNotEmpty()) {
                    val age = s.toString().toIntOrNull()
                    // передан целый возраст в допустимых пределах
                    if (age == null || age < 15 || age > 50) {
                        binding.vbac1AgeInputLayout.error =
                            resources.getString(R.string.input_val_out_of_range)
                        // Returning here skips calculate, so while age is 0 the result stays at
                        // the not-available text.
                        return
                    }
                    viewModel.age = age
                    binding.vbac1AgeInputLayout.error = null
                    hideKeyboard(binding.vbac1AgeInputField)
                    binding.vbac1AgeInputField.clearFocus()
                } else {
                    binding.vbac1AgeInputLayout.error = null
                }
                if(viewModel.calculate()) {
                    setResultsToValue()
                }
            }
        })

        binding.vbac1AgeInputField.setOnFocusChangeListener { view, hasFocus -> onAgeFocusChanged(view, hasFocus) }

        binding.vbac1HeightInputField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Ignores text that onHeightUnitsClicked sets in code.
                if(silentEdit)
                    return
                resetResultToNA()
                viewModel.height = 0.0
                if(s!!.isNotEmpty()) {
                    val height = s.toString().toDoubleOrNull()
                    val multiplicator = if (viewModel.vbac1HeightUnits == "in") 0.39370078740157477 else 1.0 // если inches
                    // Example in inches: 66 passes the 53.9..79.9 check and is stored as typed, in
                    // inches; 50 gets the range error.
                    if (height != null && height >= 137*multiplicator && height <= 203*multiplicator) {
                        viewModel.height = height
                        binding.vbac1HeightInputLayout.error = null
                        if(lang == "en") {
                            // While the text is out of range, the unit button is hidden so the
                            // units cannot be switched on an invalid value. It reappears once the
                            // value is valid or the field is empty.
                            if (binding.vbac1HeightInchesCmBtn.visibility == View.GONE)
                                binding.vbac1HeightInchesCmBtn.visibility = View.VISIBLE
                        }
                    } else {
                        binding.vbac1HeightInputLayout.error =
                            resources.getString(R.string.input_val_out_of_range)
                        if(lang == "en") {
                            if (binding.vbac1HeightInchesCmBtn.visibility == View.VISIBLE)
                                binding.vbac1HeightInchesCmBtn.visibility = View.GONE
                        }
                        return
                    }
                } else {
                    // An empty field is not an error; height stays 0 and calculate still runs.
                    binding.vbac1HeightInputLayout.error = null
                    if(lang == "en") {
                        if (binding.vbac1HeightInchesCmBtn.visibility == View.GONE)
                            binding.vbac1HeightInchesCmBtn.visibility = View.VISIBLE
                    }
                }
                if(viewModel.calculate()) {
                    setResultsToValue()
                }
            }
        })

        binding.vbac1HeightInputField.setOnFocusChangeListener { view, hasFocus -> onHeightFocusChanged(view, hasFocus) }

        binding.vbac1HeightInchesCmBtn.setOnClickListener { onHeightUnitsClicked(it) }

        binding.vbac1WeightInputField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Ignores text that onWeightUnitsClicked sets in code.
                if(silentEdit)
                    return
                resetResultToNA()
                viewModel.weight = 0.0
                if(s!!.isNotEmpty()) {
                    val weight = s.toString().toDoubleOrNull()
                    val multiplicator = if (viewModel.vbac1WeightUnits == "lb") 2.205 else 1.0 // если lb
                    // Example in pounds: 150 is within about 79.4..308.7 and is stored as typed,
                    // in pounds.
                    if (weight != null && weight >= 36*multiplicator && weight <= 140*multiplicator) {
                        viewModel.weight = weight
                        binding.vbac1WeightInputLayout.error = null
                        if(lang == "en") {
                            if (binding.vbac1WeightLbsKgBtn.visibility == View.GONE)
                                binding.vbac1WeightLbsKgBtn.visibility = View.VISIBLE
                        }
                    } else {
                        binding.vbac1WeightInputLayout.error =
                            resources.getString(R.string.input_val_out_of_range)
                        if(lang == "en") {
                            // The lb/kg button follows the same rule as the height button and is
                            // hidden while the weight is invalid.
                            if (binding.vbac1WeightLbsKgBtn.visibility == View.VISIBLE)
                                binding.vbac1WeightLbsKgBtn.visibility = View.GONE
                        }
                        return
                    }
                } else {
                    binding.vbac1WeightInputLayout.error = null
                    if(lang == "en") {
                        if (binding.vbac1WeightLbsKgBtn.visibility == View.GONE)
                            binding.vbac1WeightLbsKgBtn.visibility = View.VISIBLE
                    }
                }
                if(viewModel.calculate()) {
                    setResultsToValue()
                }
            }
        })

        binding.vbac1WeightInputField.setOnFocusChangeListener { view, hasFocus -> onWeightFocusChanged(view, hasFocus) }

        binding.vbac1WeightLbsKgBtn.setOnClickListener { onWeightUnitsClicked(it) }

        // Each dropdown shows its array through an adapter; item clicks and focus changes are
        // routed to the handlers above.
        racesArrayAdapter = ArrayAdapter(this, R.layout.dropdown_item, races)
        binding.vbac1RaceDropdown.setAdapter(racesArrayAdapter)
        binding.vbac1RaceDropdown.setOnItemClickListener{ parent, view, position, id -> onRaceItemSelected(parent, view, position, id)}
        binding.vbac1RaceDropdown.setOnFocusChangeListener { view, hasFocus -> onRaceFocusChanged(view, hasFocus) }

        vagbirthsArrayAdapter = ArrayAdapter(this, R.layout.dropdown_item, vagbirths)
        binding.vbac1VagbirthsDropdown.setAdapter(vagbirthsArrayAdapter)
        binding.vbac1VagbirthsDropdown.setOnItemClickListener{ parent, view, position, id -> onVagBirthsItemSelected(parent, view, position, id)}
        binding.vbac1VagbirthsDropdown.setOnFocusChangeListener { view, hasFocus -> onVagBirthsFocusChanged(view, hasFocus) }

        vagbirthsAfterCsArrayAdapter = ArrayAdapter(this, R.layout.dropdown_item, vagBirthsAfterCs)
        binding.vbac1VagbirthsafterCSDropdown.setAdapter(vagbirthsAfterCsArrayAdapter)
        binding.vbac1VagbirthsafterCSDropdown.setOnItemClickListener{ parent, view, position, id -> onVagBirthsAfterCsItemSelected(parent, view, position, id)}
        binding.vbac1VagbirthsafterCSDropdown.setOnFocusChangeListener { view, hasFocus -> onVagBirthsAfterCsFocusChanged(view, hasFocus) }

        indicationsAdapter = ArrayAdapter(this, R.layout.dropdown_item, indications)
        binding.vbac1IndicationDropdown.setAdapter(indicationsAdapter)
        binding.vbac1IndicationDropdown.setOnItemClickListener{ parent, view, position, id -> onIndicationItemSelected(parent, view, position, id)}
        binding.vbac1IndicationDropdown.setOnFocusChangeListener { view, hasFocus -> onIndicationFocusChanged(view, hasFocus) }

        // Shows a result at once if the restored values already let calculate succeed.
        if(viewModel.calculate()){
            setResultsToValue()
        }

        loadAds()
        // Focus on age is requested last, after all listeners exist, so onAgeFocusChanged receives
        // the focus gain.
        binding.vbac1AgeInputField.requestFocus()
    }

    override fun onDestroy() {
        // Detaching the listener keeps a late ad callback from touching this activity's views
        // after it is destroyed.
        nativeAdLoader?.setNativeAdLoadListener(null)
        nativeAdLoader = null
        super.onDestroy()
    }

}
