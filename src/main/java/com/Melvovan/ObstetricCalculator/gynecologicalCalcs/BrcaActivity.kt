/*
 * Runs a form screen that gathers ages, counts, race and yes/no/unknown answers, stores each
 * accepted value in BrcaViewModel and shows two formatted percentage results whenever
 * viewModel.calculate() returns true. Every input path follows one pattern: reset both results to
 * N/A, zero or overwrite the matching view-model field, validate, then call calculate and render
 * on success. Text fields validate on each keystroke through TextWatchers and again on focus loss
 * through the companion handlers; dropdowns store the picked list position as an integer code. The
 * view model is the shared state; onCreate restores the form from it before any watcher is
 * attached, and separately loads one native ad banner unless disabled in shared preferences.
 */
package com.Melvovan.ObstetricCalculator.gynecologicalCalcs

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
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
import com.Melvovan.ObstetricCalculator.databinding.ActivityBrcaBinding
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import com.yandex.mobile.ads.nativeads.template.NativeBannerView
import helpers.RangeMessages

public class BrcaActivity : AppCompatActivity() {
    private lateinit var binding: ActivityBrcaBinding
    private lateinit var viewModel: BrcaViewModel
    /**
     * Item positions are the integer codes kept in the view model (raceGlobal 0..5) and matched in
     * preloadValsFromViewModel and onRaceSelected, so the order of this array and those when
     * branches must stay in step.
     */
    private lateinit var races: Array<String>
    /**
     * Ordered no, yes, so usBorn 0 means no and 1 means yes, the reverse of the yes-first order
     * used by the four later yes/no/unknown lists.
     */
    private lateinit var usbornVariants: Array<String>
    private lateinit var ethnicityVariants: Array<String>
    private lateinit var biopsiesVariants: Array<String>
    private lateinit var atypicalVariants: Array<String>
    private lateinit var livebirthVariants: Array<String>
    private lateinit var relativesVariants: Array<String>
    /**
     * Each adapter wraps the matching string array with the menu_item row layout; the dropdown
     * reports the clicked row's position, which becomes the stored code.
     */
    private lateinit var racesArrayAdapter: ArrayAdapter<String>
    private lateinit var usbornArrayAdapter: ArrayAdapter<String>
    private lateinit var ethnicityArrayAdapter: ArrayAdapter<String>
    private lateinit var biopsiesArrayAdapter: ArrayAdapter<String>
    private lateinit var atypicalArrayAdapter: ArrayAdapter<String>
    private lateinit var livebirthArrayAdapter: ArrayAdapter<String>
    private lateinit var relativesArrayAdapter: ArrayAdapter<String>
    private lateinit var lang: String
    /**
     * Created in loadAds only after the preference check passes, so it stays null when ads are
     * disabled; the ?. calls in loadAds and onDestroy depend on that.
     */
    private var nativeAdLoader: NativeAdLoader? = null
    /**
     * Opened in onCreate before loadAds runs; loadAds reads the "adsDisabled" string from it.
     */
    private var sharedPrefPromo: SharedPreferences?= null
    /**
     * Set to the focus flag by every companion focus handler, so it is true while the last
     * reported view gained focus and false after it lost it.
     */
    private var keyboardOn = false


    /**
     * Rebuilds the form from the view model, which outlives activity recreation, so a rotated
     * screen keeps its answers. onCreate calls this after hiding all optional rows and before
     * attaching the TextWatchers, so the setText calls here neither reset view-model values nor
     * trigger validation and focus changes. Codes outside the listed branches match nothing and
     * leave the dropdown text as the layout gives it.
     */
    private fun preloadValsFromViewModel(){
        // Zero is the marker for "no accepted value" throughout the watchers and focus handlers,
        // so only positive values are written back into the fields.
        if(viewModel.age > 0){
            binding.brcaAgeInputField.setText(viewModel.age.toString())
        }
        // Codes follow the races array: 2 also reopens the US-born row and 3 the ethnicity row,
        // the same rows onRaceSelected shows for those positions.
        when (viewModel.raceGlobal){
            0 -> RangeMessages.setDropdownText(this, R.string.activity_brca_white, binding.brcaRaceDropdown)
            1 -> RangeMessages.setDropdownText(this, R.string.activity_vbac1_afroamerican, binding.brcaRaceDropdown)
            2 -> {
                RangeMessages.setDropdownText(this, R.string.activity_vbac1_hispanic, binding.brcaRaceDropdown)
                showUsBornDropDown()
            }
            3 -> {
                RangeMessages.setDropdownText(this, R.string.activity_brca_asian, binding.brcaRaceDropdown)
                showEthnicityDropDown()
            }
            4 -> RangeMessages.setDropdownText(this, R.string.activity_brca_nativeamerican, binding.brcaRaceDropdown)
            5 -> RangeMessages.setDropdownText(this, R.string.activity_brca_unknown, binding.brcaRaceDropdown)
        }

        // Restored whatever the race is; the row itself stays hidden unless the race branch above
        // showed it.
        when (viewModel.usBorn){
            0 -> RangeMessages.setDropdownText(this, R.string.activity_brca_no, binding.brcaUsaDropdown)
            1 -> RangeMessages.setDropdownText(this, R.string.activity_brca_yes, binding.brcaUsaDropdown)
        }

        when (viewModel.ethnicity){
            0 -> RangeMessages.setDropdownText(this, R.string.activity_brca_chinese, binding.brcaEthnicityDropdown)
            1 -> RangeMessages.setDropdownText(this, R.string.activity_brca_filipino, binding.brcaEthnicityDropdown)
            2 -> RangeMessages.setDropdownText(this, R.string.activity_brca_hawaiian, binding.brcaEthnicityDropdown)
            3 -> RangeMessages.setDropdownText(this, R.string.activity_brca_pacific, binding.brcaEthnicityDropdown)
            4 -> RangeMessages.setDropdownText(this, R.string.activity_brca_japanese, binding.brcaEthnicityDropdown)
            5 -> RangeMessages.setDropdownText(this, R.string.activity_brca_other_asian, binding.brcaEthnicityDropdown)
        }
        // Code 0 is the first biopsiesVariants entry, yes, which is the only answer that brings
        // back both the biopsy count field and the atypical dropdown, as onBiopsiesSelected does.
        when (viewModel.biopsiesAsk){
            0 -> {
                RangeMessages.setDropdownText(this, R.string.activity_brca_yes, binding.brcaBiopsiesDdDropdown)
                showBiopsiesNoInputField()
                showAtypicalDropDown()
            }
            1 -> RangeMessages.setDropdownText(this, R.string.activity_brca_no, binding.brcaBiopsiesDdDropdown)
            2 -> RangeMessages.setDropdownText(this, R.string.activity_brca_unknown, binding.brcaBiopsiesDdDropdown)
        }
        if(viewModel.biopsiesNo > 0){
            binding.brcaBiopsiesIfInputField.setText(viewModel.biopsiesNo.toString())
        }

        when (viewModel.hyperplasia){
            0 -> RangeMessages.setDropdownText(this, R.string.activity_brca_yes, binding.brcaAtypicalDropdown)
            1 -> RangeMessages.setDropdownText(this, R.string.activity_brca_no, binding.brcaAtypicalDropdown)
            2 -> RangeMessages.setDropdownText(this, R.string.activity_brca_unknown, binding.brcaAtypicalDropdown)
        }
        if(viewModel.menarcheAge > 0){
            binding.brcaMenarcheInputField.setText(viewModel.menarcheAge.toString())
        }
        // As with biopsies, only code 0 (yes) reopens the dependent age-at-first-birth row.
        when (viewModel.liveBirthAsk){
            0 -> {
                RangeMessages.setDropdownText(this, R.string.activity_brca_yes, binding.brcaLivebirthDdDropdown)
                showLivebirthIf()
            }
            1 -> RangeMessages.setDropdownText(this, R.string.activity_brca_no, binding.brcaLivebirthDdDropdown)
            2 -> RangeMessages.setDropdownText(this, R.string.activity_brca_unknown, binding.brcaLivebirthDdDropdown)
        }
        if(viewModel.liveBirthAge > 0){
            binding.brcaLivebirthIfInputField.setText(viewModel.liveBirthAge.toString())
        }
        // Only code 0 (yes) reopens the relatives count row.
        when (viewModel.relativesAsk){
            0 -> {
                RangeMessages.setDropdownText(this, R.string.activity_brca_yes, binding.brcaRelativesDdDropdown)
                showRelativesIf()
            }
            1 -> RangeMessages.setDropdownText(this, R.string.activity_brca_no, binding.brcaRelativesDdDropdown)
            2 -> RangeMessages.setDropdownText(this, R.string.activity_brca_unknown, binding.brcaRelativesDdDropdown)
        }
        if(viewModel.relativesNo > 0){
            binding.brcaRelativesIfInputField.setText(viewModel.relativesNo.toString())
        }
    }

    /**
     * Takes the window token from the given view, so the field passed in must be attached to the
     * window for the keyboard to close.
     */
    private fun hideKeyboard(view: View) {
        val imm: InputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Each hide/show pair toggles a label and its input layout together; GONE removes both from
     * layout so the form closes up around the skipped question, while VISIBLE restores them.
     */
    private fun hideAtypicalDropDown() {
        binding.brcaAtypicalLabel.visibility = View.GONE
        binding.brcaAtypicalInputLayout.visibility = View.GONE
    }

    private fun hideBiopsiesNoInputField() {
        binding.brcaBiopsiesNoLabel.visibility = View.GONE
        binding.brcaBiopsiesIfInputLayout.visibility = View.GONE
    }

    private fun showAtypicalDropDown() {
        binding.brcaAtypicalLabel.visibility = View.VISIBLE
        binding.brcaAtypicalInputLayout.visibility = View.VISIBLE
    }

    private fun showBiopsiesNoInputField() {
        binding.brcaBiopsiesNoLabel.visibility = View.VISIBLE
        binding.brcaBiopsiesIfInputLayout.visibility = View.VISIBLE
    }

    private fun hideLivebirthIf() {
        binding.brcaLivebirthAgeLabel.visibility = View.GONE
        binding.brcaLivebirthIfInputLayout.visibility = View.GONE
    }

    private fun showLivebirthIf() {
        binding.brcaLivebirthAgeLabel.visibility = View.VISIBLE
        binding.brcaLivebirthIfInputLayout.visibility = View.VISIBLE
    }

    private fun hideRelativesIf() {
        binding.brcaRelativesLabel.visibility = View.GONE
        binding.brcaRelativesIfInputLayout.visibility = View.GONE
    }

    private fun showRelativesIf() {
        binding.brcaRelativesLabel.visibility = View.VISIBLE
        binding.brcaRelativesIfInputLayout.visibility = View.VISIBLE
    }

    /**
     * Toggled from onRaceSelected and preloadValsFromViewModel; the US-born and ethnicity rows are
     * never both shown by those paths.
     */
    private fun hideUsBornDropDown() {
        binding.brcaUsbornLabel.visibility = View.GONE
        binding.brcaUsaInputLayout.visibility = View.GONE
    }

    private fun showUsBornDropDown() {
        binding.brcaUsbornLabel.visibility = View.VISIBLE
        binding.brcaUsaInputLayout.visibility = View.VISIBLE
    }

    private fun hideEthnicityDropDown() {
        binding.brcaEthnicityLabel.visibility = View.GONE
        binding.brcaEthnicityInputLayout.visibility = View.GONE
    }

    private fun showEthnicityDropDown() {
        binding.brcaEthnicityLabel.visibility = View.VISIBLE
        binding.brcaEthnicityInputLayout.visibility = View.VISIBLE
    }

    /**
     * Renders risk1Result and risk3Result as bold main lines, each followed by a smaller gray line
     * with the average label and risk2Result or risk4Result. Called only after calculate returns
     * true, so it reads values that calculate has just produced.
     */
    private fun setResultsToValue() {
        // String.format uses the default locale, which may give a comma decimal separator; the
        // replace calls below turn it into a dot. Example: 1.234 becomes "1.2", or "1,2" under a
        // comma locale, and then "1.2" in both cases, shown as "1.2%".
        val fiveLowRisk: String = String.format("%.1f",viewModel.risk1Result)
        val fiveHiRisk: String= String.format("%.1f",viewModel.risk2Result)
        val ltLowRisk: String= String.format("%.1f",viewModel.risk3Result)
        val ltHiRisk: String= String.format("%.1f",viewModel.risk4Result)
        val avgRisk: String = resources.getString(R.string.activity_brca_avg)

        val sb5 = SpannableStringBuilder()
        val fiveBold: StyleSpan = StyleSpan(Typeface.BOLD)
        val fiveSmall: RelativeSizeSpan = RelativeSizeSpan(0.7f)
        val fiveAvg: ForegroundColorSpan = ForegroundColorSpan(resources.getColor(R.color.gray))

        val fiveAvgRiskStart: Int
        // Start offset captured before appending, so the bold span below covers exactly the first
        // value, its percent sign and the newline.
        val fiveRiskStart: Int = sb5.length
        sb5.append(fiveLowRisk.replace(',','.') + "%\n")
        sb5.setSpan(fiveBold, fiveRiskStart, sb5.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)


        // The second segment begins right after the newline, so both the gray color span and the
        // 0.7 size span cover only the average line, e.g. the text reads "1.2%" then a smaller
        // gray "<avg label> 0.9%".
        fiveAvgRiskStart = sb5.length
        sb5.append(avgRisk + " " + fiveHiRisk.replace(',','.') + "%")
        sb5.setSpan(fiveAvg,fiveAvgRiskStart,sb5.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // only the average line is shown smaller
        sb5.setSpan(fiveSmall, fiveAvgRiskStart, sb5.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)



        // Same layout as sb5 for the lifetime pair; new span objects are created because a span
        // instance set on one builder is not shared with another.
        val sbL = SpannableStringBuilder()
        val ltBold: StyleSpan = StyleSpan(Typeface.BOLD)
        val ltSmall: RelativeSizeSpan = RelativeSizeSpan(0.7f)
        val ltAvg: ForegroundColorSpan = ForegroundColorSpan(resources.getColor(R.color.gray))
        val ltRiskStart: Int = sbL.length
        sbL.append(ltLowRisk.replace(',','.') + "%\n")
        sbL.setSpan(ltBold, ltRiskStart, sbL.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        val ltaRiskStart: Int = sbL.length
        sbL.append(avgRisk + " " + ltHiRisk.replace(',','.') + "%")
        sbL.setSpan(ltAvg,ltaRiskStart, sbL.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        sbL.setSpan(ltSmall, ltaRiskStart, sbL.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)


        // Both result views get spannable text, so the bold, gray and size styling survives into
        // display.
        binding.brca5yrResult.setText(sb5)
        binding.brcaLifetimeResult.setText(sbL)
    }

    /**
     * Every handler calls this before touching the view model, so when calculate then returns
     * false the screen shows N/A instead of a figure built from earlier inputs.
     */
    private fun resetResultToNA(){
        binding.brca5yrResult.setText(resources.getString(R.string.prelabor_n_a))
        binding.brcaLifetimeResult.setText(resources.getString(R.string.prelabor_n_a))
    }

    //ad methods

    private fun showBanners(){
    }
    private fun hideBanners(){
    }
    /**
     * The placeholder starts hidden and stays hidden on every early return and on load failure; it
     * becomes visible only inside onAdLoaded.
     */
    private fun loadAds(){
        val brcaNativePh = binding.brcaNativePh
        brcaNativePh.visibility = View.GONE

        // A missing preference value defaults to "false", and toString on a null result gives
        // "null", so only the exact stored string "true" skips loading.
        if(sharedPrefPromo == null){
            return
        }else{
            val adsDisabled = sharedPrefPromo!!.getString("adsDisabled", "false")
            if(adsDisabled.toString() == "true"){ return }
        }
        // The loader and the banner view are built per call; the listener below captures the
        // banner view and the placeholder.
        nativeAdLoader = NativeAdLoader(this)

        val nativeBannerView = NativeBannerView(this)

        nativeAdLoader?.setNativeAdLoadListener(object : NativeAdLoadListener {
            override fun onAdFailedToLoad(error: AdRequestError) {
                brcaNativePh.visibility = View.GONE
            }

            // The ad is bound to the banner view first, then the placeholder is shown and receives
            // the banner as a child, so the banner appears already filled.
            override fun onAdLoaded(nativeAd: NativeAd) {
                nativeBannerView.setAd(nativeAd)
                brcaNativePh.visibility = View.VISIBLE
                brcaNativePh.addView(nativeBannerView)
            }
        })

        // The ad unit id comes from MainActivity, so this screen requests the same unit as that
        // screen.
        val adRequestConfiguration = NativeAdRequestConfiguration.Builder(MainActivity.YANDEX_AD_UNIT_ID).build()

        nativeAdLoader?.loadAd(adRequestConfiguration)
    }

    /**
     * Lets a tap outside the focused text field dismiss it: on finger lift, if the touch lies
     * outside the field's on-screen rectangle, focus is cleared and the keyboard hidden. The event
     * is always passed on to super, so the touched view still gets it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if(ev!=null){
            if (ev.action == MotionEvent.ACTION_UP) {
                // Dropdown fields are also EditText subclasses in the Material layouts this screen
                // uses, so they take this path too when focused.
                var v = currentFocus
                if (v is EditText) {
                    val outRect = Rect()
                    v.getGlobalVisibleRect(outRect)
                    // getGlobalVisibleRect fills screen coordinates, so it is compared with rawX
                    // and rawY, which are screen coordinates as well, not the view-local x and y.
                    if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                        // Clearing focus makes the field's focus listener run, so the companion
                        // focus handler re-reads and re-validates the typed value at this point.
                        v.clearFocus()
                        val imm =
                            getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(v.windowToken, 0)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The listener is detached before the loader reference is dropped, so a load finishing after
     * destruction does not add the banner to this activity's views.
     */
    override fun onDestroy() {
        nativeAdLoader?.setNativeAdLoadListener(null)
        nativeAdLoader = null
        super.onDestroy()
    }

    /**
     * Order matters: the binding must exist before any view access, the view model before
     * preloadValsFromViewModel, the shared preferences before loadAds, and the preload before the
     * TextWatchers are attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBrcaBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //lateinit vals definitions
        viewModel = ViewModelProvider(this).get(BrcaViewModel::class.java)
        lang = resources.getString(R.string.lang)
        // Private app-wide preference file; loadAds reads the ad switch from it.
        sharedPrefPromo = this.getSharedPreferences(
            "com.Melvovan.ObstetricCalculator", Context.MODE_PRIVATE)

        //Menu button event listeners
        binding.brcaBackBtn.setOnClickListener(BrcaClickListener(this, 1))
        binding.brcaInfoBtn.setOnClickListener(BrcaClickListener(this, 0))
        // Label order defines the race codes 0..5 used across this class.
        races = arrayOf(
            getResources().getString(R.string.activity_brca_white),
            getResources().getString(R.string.activity_vbac1_afroamerican),
            getResources().getString(R.string.activity_vbac1_hispanic),
            getResources().getString(R.string.activity_brca_asian),
            getResources().getString(R.string.activity_brca_nativeamerican),
            getResources().getString(R.string.activity_brca_unknown)
        )

        usbornVariants = arrayOf(
            getResources().getString(R.string.activity_brca_no),
            getResources().getString(R.string.activity_brca_yes)
        )
        ethnicityVariants = arrayOf(
            getResources().getString(R.string.activity_brca_chinese),
            getResources().getString(R.string.activity_brca_filipino),
            getResources().getString(R.string.activity_brca_hawaiian),
            getResources().getString(R.string.activity_brca_pacific),
            getResources().getString(R.string.activity_brca_japanese),
            getResources().getString(R.string.activity_brca_other_asian)
        )
        // The four yes/no/unknown lists share the order yes, no, unknown, so for each of them 0 is
        // yes, 1 is no and 2 is unknown.
        biopsiesVariants = arrayOf(
            getResources().getString(R.string.activity_brca_yes),
            getResources().getString(R.string.activity_brca_no),
            getResources().getString(R.string.activity_brca_unknown)
        )
        atypicalVariants = arrayOf(
            getResources().getString(R.string.activity_brca_yes),
            getResources().getString(R.string.activity_brca_no),
            getResources().getString(R.string.activity_brca_unknown)
        )
        livebirthVariants = arrayOf(
            getResources().getString(R.string.activity_brca_yes),
            getResources().getString(R.string.activity_brca_no),
            getResources().getString(R.string.activity_brca_unknown)
        )
        relativesVariants = arrayOf(
            getResources().getString(R.string.activity_brca_yes),
            getResources().getString(R.string.activity_brca_no),
            getResources().getString(R.string.activity_brca_unknown)
        )

        // Every optional row starts hidden; the preload below reshows only those that the restored
        // answers call for.
        hideUsBornDropDown()
        hideEthnicityDropDown()
        hideBiopsiesNoInputField()
        hideAtypicalDropDown()
        hideLivebirthIf()
        hideRelativesIf()
        preloadValsFromViewModel()

        // Runs on every keystroke. Age is first reset to 0 and the result to N/A, so a partial or
        // invalid entry never leaves a stale value. Only 20..85 is stored. Non-numeric or
        // Int-overflowing text makes toInt throw, which is mapped to null and shown as an error.
        // Example: typing "8" shows the error, and "85" is then accepted, which clears focus and
        // hides the keyboard.
        binding.brcaAgeInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                resetResultToNA()
                viewModel.age = 0
                if (s!!.isNotEmpty()) {
                    val inAge = try {
                        s.toString().toInt()
                    } catch (e: Exception) {
                        null
                    }
                    if (inAge == null || inAge < 20 || inAge > 85) {
                        binding.brcaAgeInputLayout.error = resources.getString(R.string.aloha_error)
                        return
                    } else {
                        viewModel.age= inAge
                        binding.brcaAgeInputLayout.error = null
                        binding.brcaAgeInputField.clearFocus()
                        hideKeyboard(binding.brcaAgeInputField)
                    }
                } else {
                    binding.brcaAgeInputLayout.error = null
                }
                if (viewModel.calculate()) {
                    setResultsToValue()
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // When focus is lost, the text is re-read through RangeMessages.getIntValue and the same
        // 20..85 range is applied. Out-of-range text leaves age at 0 without setting the error.
        // Gaining focus calls hideBanners instead.
        binding.brcaAgeInputField.onFocusChangeListener = BrcaFocusListener(this, 3)


        // Each dropdown gets an item-click listener and a focus listener with its own index; the
        // listener classes route those indexes to the companion handlers.
        racesArrayAdapter = ArrayAdapter(this, R.layout.menu_item, races)
        binding.brcaRaceDropdown.setAdapter(racesArrayAdapter)
        binding.brcaRaceDropdown.onItemClickListener = BrcaItemClickListener(this, 1)
        binding.brcaRaceDropdown.onFocusChangeListener = BrcaFocusListener(this, 5)
        usbornArrayAdapter = ArrayAdapter(this, R.layout.menu_item, usbornVariants)
        binding.brcaUsaDropdown.setAdapter(usbornArrayAdapter)
        binding.brcaUsaDropdown.onItemClickListener = BrcaItemClickListener(this, 2)
        binding.brcaUsaDropdown.onFocusChangeListener = BrcaFocusListener(this, 4)

        ethnicityArrayAdapter = ArrayAdapter(this, R.layout.menu_item, ethnicityVariants)
        binding.brcaEthnicityDropdown.setAdapter(ethnicityArrayAdapter)
        binding.brcaEthnicityDropdown.onItemClickListener = BrcaItemClickListener(this, 3)
        binding.brcaEthnicityDropdown.onFocusChangeListener = BrcaFocusListener(this, 7)
        biopsiesArrayAdapter = ArrayAdapter(this, R.layout.menu_item, biopsiesVariants)
        binding.brcaBiopsiesDdDropdown.setAdapter(biopsiesArrayAdapter)
        binding.brcaBiopsiesDdDropdown.onItemClickListener = BrcaItemClickListener(this, 4)
        binding.brcaBiopsiesDdDropdown.onFocusChangeListener = BrcaFocusListener(this, 6)
        // Same pattern as the age watcher: reset result and value, validate on each keystroke,
        // store only an accepted count, then try calculate.
        binding.brcaBiopsiesIfInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                resetResultToNA()
                viewModel.biopsiesNo = 0
                if (s!!.isNotEmpty()) {
                    val biopsiesNo = try {
                        s.toString().toInt()
                    } catch (e: Exception) {
                        null
                    }
                    // Accepts 1..20 biopsies. Zero, negatives, non-numbers and overflow all show
                    // the error and keep biopsiesNo at 0. 1 and 2 keep focus so a second digit
                    // can follow.
                    if (biopsiesNo == null || biopsiesNo < 1 || biopsiesNo > 20) {
                        binding.brcaBiopsiesIfInputLayout.error = resources.getString(R.string.aloha_error)
                        return
                    } else {
                        viewModel.biopsiesNo = biopsiesNo
                        binding.brcaBiopsiesIfInputLayout.error = null
                        if (biopsiesNo > 2) {
                            binding.brcaBiopsiesIfInputField.clearFocus()
                            hideKeyboard(binding.brcaBiopsiesIfInputField)
                        }
                    }
                } else {
                    binding.brcaBiopsiesIfInputLayout.error = null
                }
                if (viewModel.calculate()) {
                    setResultsToValue()
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.brcaBiopsiesIfInputField.onFocusChangeListener = BrcaFocusListener(this, 8)
        atypicalArrayAdapter = ArrayAdapter(this, R.layout.menu_item, atypicalVariants)
        binding.brcaAtypicalDropdown.setAdapter(atypicalArrayAdapter)
        binding.brcaAtypicalDropdown.onItemClickListener = BrcaItemClickListener(this, 5)
        binding.brcaAtypicalDropdown.onFocusChangeListener = BrcaFocusListener(this, 11)
        // Accepts menarche ages 7..20 and closes the keyboard on any accepted value. Because one
        // digit from 7 to 9 is already valid, typing "9" is taken at once; typing "12" first shows
        // the error for "1" and then accepts "12".
        binding.brcaMenarcheInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                resetResultToNA()
                viewModel.menarcheAge = 0
                if (s!!.isNotEmpty()) {
                    val menarcheAge = try {
                        s.toString().toInt()
                    } catch (e: Exception) {
                        null
                    }
                    // The focus handler onMenarcheFocusChanged applies the same 7..20 bounds, so
                    // both checks must be changed together.
                    if (menarcheAge == null || menarcheAge < 7 || menarcheAge > 20) {
                        binding.brcaMenarcheInputLayout.error = resources.getString(R.string.aloha_error)
                        return
                    } else {
                        viewModel.menarcheAge = menarcheAge
                        binding.brcaMenarcheInputLayout.error = null
                        binding.brcaMenarcheInputField.clearFocus()
                        hideKeyboard(binding.brcaMenarcheInputField)
                    }
                } else {
                    binding.brcaMenarcheInputLayout.error = null
                }
                if (viewModel.calculate()) {
                    setResultsToValue()
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.brcaMenarcheInputField.onFocusChangeListener = BrcaFocusListener(this, 10)

        livebirthArrayAdapter = ArrayAdapter(this, R.layout.menu_item, livebirthVariants)
        binding.brcaLivebirthDdDropdown.setAdapter(livebirthArrayAdapter)
        binding.brcaLivebirthDdDropdown.onItemClickListener = BrcaItemClickListener(this, 6)
        binding.brcaLivebirthDdDropdown.onFocusChangeListener = BrcaFocusListener(this, 9)
        // The accepted range depends on the current viewModel.menarcheAge and viewModel.age, not
        // on fixed numbers. With menarche 12 and age 40, typing "2" errors and "25" is accepted;
        // with age still 0, any positive entry errors.
        binding.brcaLivebirthIfInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                resetResultToNA()
                viewModel.liveBirthAge = 0
                if (s!!.isNotEmpty()) {
                    // Bounds are read at each keystroke, so changing menarche or age afterwards
                    // does not re-check a value already stored here until this field changes or
                    // loses focus.
                    val liveBirthAge = try {
                        s.toString().toInt()
                    } catch (e: Exception) {
                        null
                    }
                    // first birth must fall between menarche age and current age
                    if (liveBirthAge == null || liveBirthAge < viewModel.menarcheAge || liveBirthAge > viewModel.age) {
                        binding.brcaLivebirthIfInputLayout.error = resources.getString(R.string.aloha_error)
                        return
                    } else {
                        viewModel.liveBirthAge = liveBirthAge
                        binding.brcaLivebirthIfInputLayout.error = null
                        binding.brcaLivebirthIfInputField.clearFocus()
                        hideKeyboard(binding.brcaLivebirthIfInputField)
                    }
                } else {
                    binding.brcaLivebirthIfInputLayout.error = null
                }
                if (viewModel.calculate()) {
                    setResultsToValue()
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.brcaLivebirthIfInputField.onFocusChangeListener = BrcaFocusListener(this, 0)
        relativesArrayAdapter = ArrayAdapter(this, R.layout.menu_item, relativesVariants)
        binding.brcaRelativesDdDropdown.setAdapter(relativesArrayAdapter)
        binding.brcaRelativesDdDropdown.onItemClickListener = BrcaItemClickListener(this, 0)
        binding.brcaRelativesDdDropdown.onFocusChangeListener = BrcaFocusListener(this, 1)
        // Accepts 1..9 relatives, so a single digit always decides the result: "3" is stored and
        // focus leaves the field at once, while "0" or any second digit gives the error and keeps
        // the value at 0.
        binding.brcaRelativesIfInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                resetResultToNA()
                viewModel.relativesNo = 0
                if (s!!.isNotEmpty()) {
                    val relativesNo = try {
                        s.toString().toInt()
                    } catch (e: Exception) {
                        null
                    }
                    if (relativesNo == null || relativesNo <= 0 || relativesNo >= 10) {
                        binding.brcaRelativesIfInputLayout.error = resources.getString(R.string.aloha_error)
                        return
                    } else {
                        viewModel.relativesNo = relativesNo
                        binding.brcaRelativesIfInputLayout.error = null
                        binding.brcaRelativesIfInputField.clearFocus()
                        hideKeyboard(binding.brcaRelativesIfInputField)
                    }
                } else {
                    binding.brcaRelativesIfInputLayout.error = null
                }
                if (viewModel.calculate()) {
                    setResultsToValue()
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.brcaRelativesIfInputField.onFocusChangeListener = BrcaFocusListener(this, 2)
        // Ads load after the form is built, since loadAds needs the binding and the preferences
        // opened above.
        loadAds()
        // Focus starts on the age field; the focus handlers then treat it as the active input.
        binding.brcaAgeInputField.requestFocus()
    }


    /**
     * Handlers the listener classes (BrcaClickListener, BrcaFocusListener, BrcaItemClickListener)
     * call by index; onCreate registers them.
     */
    companion object {
        /**
         * Back button: delegates to the activity's normal back handling.
         */
        @JvmStatic
        fun onBackClicked(activity: BrcaActivity, view: View) {
            with(activity) {
                onBackPressed()
            }
        }

        /**
         * Info button: opens InfoActivity with the extra "tag" set to "brca" so the info screen
         * receives which calculator it was opened from.
         */
        @JvmStatic
        fun onInfoClicked(activity: BrcaActivity, view: View) {
            with(activity) {
                //intent to info activity
                val intent = Intent(this, InfoActivity::class.java)
                intent.putExtra("tag", "brca")
                startActivity(intent)
            }
        }

        /**
         * Focus handler for the age field. On losing focus it re-derives age from the field text
         * with the same 20..85 bounds as the watcher, then recalculates; if the text is empty or
         * out of range age stays 0 and results stay N/A.
         */
        @JvmStatic
        fun onAgeFocusChanged(activity: BrcaActivity, view: View, b: Boolean) {
            with(activity) {
                keyboardOn = b
                if (b == false) {
                    showBanners()
                    resetResultToNA()
                    viewModel.age= 0
                    val inAge = binding.brcaAgeInputField.text
                    if (!inAge.isNullOrEmpty()) {
                        val age = RangeMessages.getIntValue(binding.brcaAgeInputField)
                        if (age != null && age >= 20 && age  <= 85) {
                            viewModel.age = age
                        }
                    }
                    if (viewModel.calculate()) {
                        setResultsToValue()
                    }
                } else {
                    hideBanners()
                }
            }
        }

        /**
         * Stores the clicked position as the race code and shows the dependent row: 2 shows the
         * US-born question, 3 the ethnicity question, and every other position hides both. Values
         * already stored in usBorn or ethnicity are not changed here.
         */
        @JvmStatic
        fun onRaceSelected(activity: BrcaActivity, parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            with(activity) {
                resetResultToNA()
                viewModel.raceGlobal = position
                // Clearing focus fires onRaceFocusChanged with false before the recalculation
                // below.
                binding.brcaRaceDropdown.clearFocus()
                when (position) {
                    2 -> {
                        hideEthnicityDropDown()
                        showUsBornDropDown()
                    }
                    3 -> {
                        showEthnicityDropDown()
                        hideUsBornDropDown()
                    }
                    else -> {
                        hideEthnicityDropDown()
                        hideUsBornDropDown()
                    }
                }
                if (viewModel.calculate()) {
                    setResultsToValue()
                }
            }
        }

        /**
         * Focus handlers for dropdowns only update keyboardOn and call showBanners or hideBanners;
         * they change no view-model value.
         */
        @JvmStatic
        fun onRaceFocusChanged(activity: BrcaActivity, view: View, b: Boolean) {
            with(activity) {
                keyboardOn = b
                if (b == false) {
                    showBanners()
                } else {
                    hideBanners()
                }
            }
        }

        /**
         * Stores the position directly as usBorn, so with the no, yes order 0 is no and 1 is yes.
         */
        @JvmStatic
        fun onUsBornSelected(activity: BrcaActivity, parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            with(activity) {
                resetResultToNA()
                viewModel.usBorn = position
                binding.brcaUsaDropdown.clearFocus()
                if (viewModel.calculate()) {
                    setResultsToValue()
                }
            }
        }

        @JvmStatic
        fun onUsBornFocusChanged(activity: BrcaActivity, view: View, b: Boolean) {
            with(activity) {
                keyboardOn = b
                if (b == false) {
                    showBanners()
                } else {
                    hideBanners()
                }
            }
        }

        /**
         * Stores the position as the ethnicity code following the ethnicityVariants order, 0..5.
         */
        @JvmStatic
        fun onEthnicitySelected(activity: BrcaActivity, parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            with(activity) {
                resetResultToNA()
                viewModel.ethnicity = position
                binding.brcaEthnicityDropdown.clearFocus()
                if (viewModel.calculate()) {
                    setResultsToValue()
                }
            }
        }

        @JvmStatic
        fun onEthnicityFocusChanged(activity: BrcaActivity, view: View, b: Boolean) {
            with(activity) {
                keyboardOn = b
                if (b == false) {
                    showBanners()
                } else {
                    hideBanners()
                }
            }
        }

        /**
         * Position 0 (yes) opens the biopsy count field and atypical question together; no or
         * unknown hides both rows, without clearing biopsiesNo or hyperplasia.
         */
        @JvmStatic
        fun onBiopsiesSelected(activity: BrcaActivity, parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            with(activity) {
                resetResultToNA()
                viewModel.biopsiesAsk = position
                binding.brcaBiopsiesDdDropdown.clearFocus()
                if (position == 0) {
                    showBiopsiesNoInputField()
                    showAtypicalDropDown()
                } else {
                    hideBiopsiesNoInputField()
                    hideAtypicalDropDown()
                }
                if (viewModel.calculate()) {
                    setResultsToValue()
                }
            }
        }

        @JvmStatic
        fun onBiopsiesFocusChanged(activity: BrcaActivity, view: View, b: Boolean) {
            with(activity) {
                keyboardOn = b
                if (b == false) {
                    showBanners()
                } else {
                    hideBanners()
                }
            }
        }

        /**
         * Re-validates the biopsy count on focus loss with the same 1..20 bounds as the watcher;
         * an empty, out-of-range or unreadable entry leaves biopsiesNo at 0 and sets no error.
         */
        @JvmStatic
        fun onBiopsiesIfFocusChanged(activity: BrcaActivity, view: View, b: Boolean) {
            with(activity) {
                keyboardOn = b
                if (b == false) {
                    showBanners()
                    resetResultToNA()
                    viewModel.biopsiesNo = 0
                    val inBiopsies = binding.brcaBiopsiesIfInputField.text
                    if (!inBiopsies.isNullOrEmpty()) {
                        val biopsiesNo = RangeMessages.getIntValue(binding.brcaBiopsiesIfInputField)
                        if (biopsiesNo != null && biopsiesNo >= 1 && biopsiesNo <= 20) {
                            viewModel.biopsiesNo = biopsiesNo
                        }
                    }
                    if (viewModel.calculate()) {
                        setResultsToValue()
                    }
                } else {
                    hideBanners()
                }
            }
        }

        /**
         * Stores the position as hyperplasia using the yes, no, unknown order, so 0 is yes.
         */
        @JvmStatic
        fun onAtypicalSelected(activity: BrcaActivity, parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            with(activity) {
                resetResultToNA()
                viewModel.hyperplasia = position
                binding.brcaAtypicalDropdown.clearFocus()
                if (viewModel.calculate()) {
                    setResultsToValue()
                }
            }
        }

        @JvmStatic
        fun onAtypicalFocusChanged(activity: BrcaActivity, view: View, b: Boolean) {
            with(activity) {
                keyboardOn = b
                if (b == false) {
                    showBanners()
                } else {
                    hideBanners()
                }
            }
        }

        /**
         * Focus-loss pass for menarche age, using the watcher's 7..20 bounds; unlike the watcher
         * it never sets an error, it only decides whether the value is kept.
         */
        @JvmStatic
        fun onMenarcheFocusChanged(activity: BrcaActivity, view: View, b: Boolean) {
            with(activity) {
                keyboardOn = b
                if (b == false) {
                    showBanners()
                    resetResultToNA()
                    viewModel.menarcheAge = 0
                    val inMenarche = binding.brcaMenarcheInputField.text
                    if (!inMenarche.isNullOrEmpty()) {
                        val menarcheAge = RangeMessages.getIntValue(binding.brcaMenarcheInputField)
                        if (menarcheAge != null && menarcheAge >= 7 && menarcheAge <= 20) {
                            viewModel.menarcheAge = menarcheAge
                        }
                    }
                    if (viewModel.calculate()) {
                        setResultsToValue()
                    }
                } else {
                    hideBanners()
                }
            }
        }

        /**
         * Position 0 (yes) opens the first-birth age row; no or unknown hides it without clearing
         * liveBirthAge.
         */
        @JvmStatic
        fun onLiveBirthSelected(activity: BrcaActivity, parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            with(activity) {
                resetResultToNA()
                viewModel.liveBirthAsk = position
                binding.brcaLivebirthDdDropdown.clearFocus()
                if (position == 0) {
                    showLivebirthIf()
                } else {
                    hideLivebirthIf()
                }
                if (viewModel.calculate()) {
                    setResultsToValue()
                }
            }
        }

        @JvmStatic
        fun onLiveBirthDropdownFocusChanged(activity: BrcaActivity, view: View, b: Boolean) {
            with(activity) {
                keyboardOn = b
                if (b == false) {
                    showBanners()
                } else {
                    hideBanners()
                }
            }
        }

        /**
         * Re-checks first-birth age against the current menarche age and age when focus leaves the
         * field. Example: menarche 12, age 40 and text "45" leave liveBirthAge at 0; text "30" is
         * stored.
         */
        @JvmStatic
        fun onLiveBirthIfFocusChanged(activity: BrcaActivity, view: View, b: Boolean) {
            with(activity) {
                keyboardOn = b
                if (b == false) {
                    showBanners()
                    resetResultToNA()
                    viewModel.liveBirthAge = 0
                    val inLiveBirth = binding.brcaLivebirthIfInputField.text
                    if (!inLiveBirth.isNullOrEmpty()) {
                        val liveBirthAge = RangeMessages.getIntValue(binding.brcaLivebirthIfInputField)
                        if (liveBirthAge != null && liveBirthAge >= viewModel.menarcheAge && liveBirthAge <= viewModel.age) {
                            viewModel.liveBirthAge = liveBirthAge
                        }
                    }
                    if (viewModel.calculate()) {
                        setResultsToValue()
                    }
                } else {
                    hideBanners()
                }
            }
        }

        /**
         * Position 0 (yes) opens the relatives count row; no or unknown hides it.
         */
        @JvmStatic
        fun onRelativesSelected(activity: BrcaActivity, parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            with(activity) {
                resetResultToNA()
                viewModel.relativesAsk = position
                binding.brcaRelativesDdDropdown.clearFocus()
                if (position == 0) {
                    showRelativesIf()
                } else {
                    hideRelativesIf()
                }
                if (viewModel.calculate()) {
                    setResultsToValue()
                }
            }
        }

        @JvmStatic
        fun onRelativesFocusChanged(activity: BrcaActivity, view: View, b: Boolean) {
            with(activity) {
                keyboardOn = b
                if (b == false) {
                    showBanners()
                } else {
                    hideBanners()
                }
            }
        }

        /**
         * Focus-loss pass for the relatives count; keeps only 1..9, the same strict bounds (> 0, <
         * 10) as the watcher, otherwise relativesNo stays 0.
         */
        @JvmStatic
        fun onRelativesIfFocusChanged(activity: BrcaActivity, view: View, b: Boolean) {
            with(activity) {
                keyboardOn = b
                if (b == false) {
                    showBanners()
                    resetResultToNA()
                    viewModel.relativesNo = 0
                    val inRelatives = binding.brcaRelativesIfInputField.text
                    if (!inRelatives.isNullOrEmpty()) {
                        val relativesNo = RangeMessages.getIntValue(binding.brcaRelativesIfInputField)
                        if (relativesNo != null && relativesNo > 0 && relativesNo < 10) {
                            viewModel.relativesNo = relativesNo
                        }
                    }
                    if (viewModel.calculate()) {
                        setResultsToValue()
                    }
                } else {
                    hideBanners()
                }
            }
        }
    }
}
