/*
 * An Android screen that collects age, earlier screening history, an HPV result with optional
 * genotyping (types 16, 18 and others) and a Pap cytology category. It shows two risk percentages
 * and a management recommendation. Every input change follows the same path: blank the results to
 * N/A, write the raw value or dropdown position into CinViewModel, call calculate(), and copy
 * risk1, risk2 and management to the screen only when calculate() returns true. Listener objects
 * built with an index reach the private handlers through the companion's static forwarders. Saved
 * answers are restored from the view model before any listener is attached, and a native ad is
 * loaded into a placeholder unless preferences turn ads off.
 */
package com.Melvovan.ObstetricCalculator.gynecologicalCalcs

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

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity

import com.Melvovan.ObstetricCalculator.InfoActivity
import com.Melvovan.ObstetricCalculator.MainActivity
import com.Melvovan.ObstetricCalculator.R
import com.Melvovan.ObstetricCalculator.databinding.ActivityCinBinding
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import com.yandex.mobile.ads.nativeads.template.NativeBannerView

class CinActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCinBinding
    /**
     * Obtained through viewModels(), so it outlives configuration changes such as rotation; the
     * new activity reads the earlier answers back in preloadValuesFromViewModel.
     */
    private val viewModel: CinViewModel by viewModels()

    /**
     * Each adapter backs one dropdown. The position a user picks is stored unchanged in the
     * matching view model field, so the adapter's array order decides what each stored number
     * means.
     */
    private lateinit var historyArrayAdapter: ArrayAdapter<String>
    private lateinit var genotypeArrayAdapter: ArrayAdapter<String>
    private lateinit var hpvArrayAdapter: ArrayAdapter<String>
    private lateinit var hpv16ArrayAdapter: ArrayAdapter<String>
    private lateinit var hpv18ArrayAdapter: ArrayAdapter<String>
    private lateinit var hpvOtherArrayAdapter: ArrayAdapter<String>
    private lateinit var papArrayAdapter: ArrayAdapter<String>

    /**
     * Set to the new focus state by every focus handler; true while an input holds focus.
     */
    private var keyboardOn = false

    /**
     * Built in onCreate from string resources. Indices are meaningful: preloadValuesFromViewModel
     * and calculate() both depend on each text keeping its position.
     */
    private lateinit var historyVariants: Array<String>
    private lateinit var hpvVariants: Array<String>
    private lateinit var hpv16Variants: Array<String>
    private lateinit var hpv18Variants: Array<String>
    private lateinit var hpvOtherVariants: Array<String>
    private lateinit var papVariants: Array<String>
    private lateinit var genotypeVariants: Array<String>

    private lateinit var lang: String

    /**
     * Opened in onCreate; loadAds reads its "adsDisabled" entry.
     */
    private var sharedPrefPromo: SharedPreferences? = null
    /**
     * Kept as a field so onDestroy can detach the load listener and drop the loader.
     */
    private var nativeAdLoader: NativeAdLoader? = null

    /**
     * When a finger lifts outside the focused EditText, focus is cleared and the soft keyboard
     * hidden. Clearing focus on the age field fires onAgeFocusChanged(false), which recalculates.
     * The event is always passed on to super, so the tap still reaches whatever it landed on.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_UP) {
            val v = currentFocus
            if (v is EditText) {
                // Compared with rawX/rawY, which are not relative to the view the event is being
                // dispatched to.
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v.clearFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The order matters. Variant arrays exist before preload runs, the conditional dropdowns are
     * hidden before preload may show them again, and preload runs before the TextWatcher and
     * adapters are attached. So restoring the saved age does not pass through the watcher, and
     * restored dropdown text is set while no adapter is present to filter against it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ActivityCinBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        lang = resources.getString(R.string.lang)
        // Private preferences file shared by name; only the "adsDisabled" key is read here.
        sharedPrefPromo = getSharedPreferences("com.Melvovan.ObstetricCalculator", MODE_PRIVATE)

        // Each listener gets this activity and an integer index that selects which companion
        // forwarder it calls. The indices given here must stay in step with those listener
        // classes.
        binding.cinBackBtn.setOnClickListener(CinClickListener(this, 0))
        binding.cinInfoBtn.setOnClickListener(CinClickListener(this, 1))

        // Six entries, so viewModel.history ranges from 0 to 5; preloadValuesFromViewModel repeats
        // these same strings in the same order.
        historyVariants = arrayOf(
            resources.getString(R.string.activity_vbac2_hyp_variant1),
            resources.getString(R.string.activity_cin_hpv_neg),
            resources.getString(R.string.activity_cin_hpv_pap_neg),
            resources.getString(R.string.activity_cin_hpv_pos_pap_neg),
            resources.getString(R.string.activity_cin_hpv_neg_pap_lsil),
            resources.getString(R.string.activity_cin_hpv_neg_ascus),
        )

        // Position 0 is negative and 1 is positive; onHpvSelected and preload treat 0 as "hide all
        // genotype fields".
        hpvVariants = arrayOf(
            resources.getString(R.string.label_negative),
            resources.getString(R.string.label_positive)
        )

        // Position 0 ("yes") makes the HPV16/18/other dropdowns appear; 1 hides them.
        genotypeVariants = arrayOf(
            resources.getString(R.string.activity_brca_yes),
            resources.getString(R.string.activity_brca_no)
        )

        // Order is reversed compared with hpvVariants. Here 0 is positive and 1 is negative, which
        // also holds for the HPV18 and other-type arrays.
        hpv16Variants = arrayOf(
            resources.getString(R.string.label_positive),
            resources.getString(R.string.label_negative)
        )

        hpv18Variants = arrayOf(
            resources.getString(R.string.label_positive),
            resources.getString(R.string.label_negative)
        )

        hpvOtherVariants = arrayOf(
            resources.getString(R.string.label_positive),
            resources.getString(R.string.label_negative)
        )

        // Positions 0 to 5 run from NILM to HSIL. Position 4 (AGC) adds an extra warning line in
        // setResultsToValue, so inserting an entry before AGC would move that warning to a
        // different category.
        papVariants = arrayOf(
            resources.getString(R.string.activity_cin_nilm),
            "ASC-US",
            "LSIL",
            "ASC-H",
            "AGC",
            "HSIL"
        )

        // The follow-up dropdowns start hidden. Preload shows them again only when the saved
        // answers call for it.
        hideGenotypeDropDown()
        hideHpv16DropDown()
        hideHpv18DropDown()
        hideHpvOtherDropDown()

        preloadValuesFromViewModel()

        // Runs on every keystroke. Results are blanked and age reset to 0 before validation, so an
        // invalid or partial entry never leaves an older result showing.
        binding.cinAgeInputField.addTextChangedListener(
            object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    resetResultToNA()
                    viewModel.age = 0
                    if (s.isNotEmpty()) {
                        val age = s.toString().toIntOrNull()
                        // Accepted range is 25 to 65 inclusive. For "3" the value 3 < 25 sets the
                        // error and returns early, so calculate() is skipped and the fields stay
                        // N/A. For "30" the value is stored and the field loses focus. Because an
                        // in-range two-digit value is accepted at once, a third digit needs the
                        // field to be refocused.
                        if (age == null || age < 25 || age > 65) {
                            binding.cinAgeInputLayout.error =
                                resources.getString(R.string.warning_no_value)
                            return
                        } else {
                            viewModel.age = age
                            binding.cinAgeInputLayout.error = null
                            // Clearing focus fires onAgeFocusChanged(false), which reads the same
                            // text again and recalculates a second time with the same result.
                            binding.cinAgeInputField.clearFocus()
                            hideKeyboard(binding.cinAgeInputField)
                        }
                    } else {
                        // An emptied field is not an error; age stays 0 and calculate() still runs
                        // with it.
                        binding.cinAgeInputLayout.error = null
                    }
                    // A false return means calculate() produced nothing to show, and the N/A text
                    // set above stays.
                    if (viewModel.calculate()) {
                        setResultsToValue()
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun afterTextChanged(s: Editable) {

                }
            }
        )

        // The focus and item listeners below use separate index sequences: focus indices 0 to 7
        // start with age, item indices 0 to 6 start with history.
        binding.cinAgeInputField.onFocusChangeListener = CinFocusListener(this, 0)

        // Every item listener receives the adapter position, and the matching handler stores that
        // position directly in the view model.
        this.historyArrayAdapter = ArrayAdapter(this, R.layout.dropdown_item, historyVariants)
        binding.cinHistoryDropdown.setAdapter(this.historyArrayAdapter)
        binding.cinHistoryDropdown.onItemClickListener = CinItemClickListener(this, 0)
        binding.cinHistoryDropdown.onFocusChangeListener = CinFocusListener(this, 1)

        this.hpvArrayAdapter = ArrayAdapter(this, R.layout.dropdown_item, hpvVariants)
        binding.cinHpvDropdown.setAdapter(this.hpvArrayAdapter)
        binding.cinHpvDropdown.onItemClickListener = CinItemClickListener(this, 1)
        binding.cinHpvDropdown.onFocusChangeListener = CinFocusListener(this, 2)

        this.genotypeArrayAdapter = ArrayAdapter(this, R.layout.dropdown_item, genotypeVariants)
        binding.cinGenotypeDropdown.setAdapter(this.genotypeArrayAdapter)
        binding.cinGenotypeDropdown.onItemClickListener = CinItemClickListener(this, 2)
        binding.cinGenotypeDropdown.onFocusChangeListener = CinFocusListener(this, 3)

        this.hpv16ArrayAdapter = ArrayAdapter(this, R.layout.dropdown_item, hpv16Variants)
        binding.cinHpv16Dropdown.setAdapter(this.hpv16ArrayAdapter)
        binding.cinHpv16Dropdown.onItemClickListener = CinItemClickListener(this, 3)
        binding.cinHpv16Dropdown.onFocusChangeListener = CinFocusListener(this, 4)

        this.hpv18ArrayAdapter = ArrayAdapter(this, R.layout.dropdown_item, hpv18Variants)
        binding.cinHpv18Dropdown.setAdapter(this.hpv18ArrayAdapter)
        binding.cinHpv18Dropdown.onItemClickListener = CinItemClickListener(this, 4)
        binding.cinHpv18Dropdown.onFocusChangeListener = CinFocusListener(this, 5)

        this.hpvOtherArrayAdapter = ArrayAdapter(this, R.layout.dropdown_item, hpvOtherVariants)
        binding.cinHpvothersDdDropdown.setAdapter(this.hpvOtherArrayAdapter)
        binding.cinHpvothersDdDropdown.onItemClickListener = CinItemClickListener(this, 5)
        binding.cinHpvothersDdDropdown.onFocusChangeListener = CinFocusListener(this, 6)

        this.papArrayAdapter = ArrayAdapter(this, R.layout.dropdown_item, papVariants)
        binding.cinPapDdDropdown.setAdapter(this.papArrayAdapter)
        binding.cinPapDdDropdown.onItemClickListener = CinItemClickListener(this, 6)
        binding.cinPapDdDropdown.onFocusChangeListener = CinFocusListener(this, 7)

        // Loaded after the layout is set, because the listener writes into binding.cinNativePh.
        loadAds()

        // Focusing the age field first also runs onAgeFocusChanged(true), setting keyboardOn.
        binding.cinAgeInputField.requestFocus()
    }

    /**
     * The placeholder is hidden first and becomes visible only in onAdLoaded. Ads are requested
     * unless the stored "adsDisabled" string is exactly "true"; a missing key defaults to "false"
     * and still loads.
     */
    private fun loadAds() {
        val promoPlaceholder = binding.cinNativePh
        promoPlaceholder.visibility = View.GONE

        if (sharedPrefPromo != null && !(sharedPrefPromo?.getString("adsDisabled", "false") == "true")) {
            nativeAdLoader = NativeAdLoader(this)
            val nativeBannerView = NativeBannerView(this)
            nativeAdLoader?.setNativeAdLoadListener(object : NativeAdLoadListener {
                override fun onAdLoaded(nativeAd: NativeAd) {
                    Log.d("YANDEX_NATIVE", "Native loaded!")
                    nativeBannerView.setAd(nativeAd)
                    // Clears any earlier banner so that a repeated load shows only one.
                    promoPlaceholder.removeAllViews()
                    promoPlaceholder.addView(nativeBannerView)
                    val adsMarginLayout = promoPlaceholder.layoutParams as ViewGroup.MarginLayoutParams
                    // setMargins takes pixels, so these gaps change in physical size with screen
                    // density.
                    adsMarginLayout.setMargins(0, 12, 0, 48)
                    promoPlaceholder.layoutParams = adsMarginLayout
                    promoPlaceholder.visibility = View.VISIBLE
                }

                // A failed load is only logged; the placeholder stays GONE and takes no space.
                override fun onAdFailedToLoad(error: AdRequestError) {
                    Log.d("YANDEX_NATIVE", "Native failed!")
                }

            })
            val adRequestConfiguration =
                NativeAdRequestConfiguration.Builder(MainActivity.YANDEX_AD_UNIT_ID).build()
            nativeAdLoader?.loadAd(adRequestConfiguration)
        }
    }

    /**
     * The listener is removed before super.onDestroy so that a late load result cannot write into
     * the views of a destroyed activity.
     */
    override fun onDestroy() {
        nativeAdLoader?.setNativeAdLoadListener(null)
        nativeAdLoader = null
        super.onDestroy()
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    /**
     * Opens InfoActivity with the string "cin" under the extra key "tag".
     */
    private fun onInfoClicked(view: View) {
        val intent = Intent(this, InfoActivity::class.java)
        intent.putExtra("tag", "cin")
        startActivity(intent)
    }

    /**
     * Label and input layout are always toggled together. GONE, unlike INVISIBLE, also removes the
     * space they take in the layout.
     */
    private fun showGenotypeDropDown() {
        binding.cinGenotypeLabel.visibility = View.VISIBLE
        binding.cinGenotypeInputLayout.visibility = View.VISIBLE
    }

    private fun hideGenotypeDropDown() {
        binding.cinGenotypeLabel.visibility = View.GONE
        binding.cinGenotypeInputLayout.visibility = View.GONE
    }

    private fun showHpv16DropDown() {
        binding.cinHpv16Label.visibility = View.VISIBLE
        binding.cinHpv16InputLayout.visibility = View.VISIBLE
    }

    private fun hideHpv16DropDown() {
        binding.cinHpv16Label.visibility = View.GONE
        binding.cinHpv16InputLayout.visibility = View.GONE
    }

    private fun showHpv18DropDown() {
        binding.cinHpv18Label.visibility = View.VISIBLE
        binding.cinHpv18InputLayout.visibility = View.VISIBLE
    }

    private fun hideHpv18DropDown() {
        binding.cinHpv18Label.visibility = View.GONE
        binding.cinHpv18InputLayout.visibility = View.GONE
    }

    private fun showHpvOtherDropDown() {
        binding.cinHpvothersLabel.visibility = View.VISIBLE
        binding.cinHpvothersInputLayout.visibility = View.VISIBLE
    }

    private fun hideHpvOtherDropDown() {
        binding.cinHpvothersLabel.visibility = View.GONE
        binding.cinHpvothersInputLayout.visibility = View.GONE
    }

    /**
     * The same pattern used by every selection handler: blank results, store position, clear
     * focus, recalculate. Clearing focus runs the history focus handler with hasFocus false.
     */
    private fun onHistorySelected(adapterView: AdapterView<*>, view: View, position: Int, id: Long) {
        this.resetResultToNA()
        viewModel.history = position
        binding.cinHistoryDropdown.clearFocus()
        if (viewModel.calculate()) {
            this.setResultsToValue()
        }
    }

    /**
     * Handles only the focus side of age entry. On losing focus it re-reads the text and stores it
     * only when it parses and lies in 25..65; otherwise age stays 0. The error text is set only by
     * the TextWatcher. Gaining focus only calls hideBanners.
     */
    private fun onAgeFocusChanged(v: View, hasFocus: Boolean) {
        keyboardOn = hasFocus
        if (!hasFocus) {
            showBanners()
            this.resetResultToNA()
            viewModel.age = 0
            if (binding.cinAgeInputField.text?.isNotEmpty() == true) {
                val age = binding.cinAgeInputField.text.toString().toIntOrNull()
                if (age != null && age in 25..65) {
                    viewModel.age = age
                }
            }
            if (viewModel.calculate()) {
                this.setResultsToValue()
            }
        } else {
            hideBanners()
        }
    }

    /**
     * The dropdown focus handlers from here on only record the focus state and call showBanners or
     * hideBanners; they do not recalculate.
     */
    private fun onHistoryFocusChanged(v: View, hasFocus: Boolean) {
        this.keyboardOn = hasFocus
        if (!hasFocus) {
            this.showBanners()
        } else {
            this.hideBanners()
        }
    }

    /**
     * A negative answer (0) hides the genotype and type dropdowns but leaves genotype, hpv16,
     * hpv18 and hpvOther in the view model. Those answers come back into view if HPV is set to
     * positive again. A positive answer shows the genotype dropdown, and the type dropdowns only
     * when the stored genotype is 0. For example, positive HPV with genotype 1 shows only the
     * genotype field.
     */
    private fun onHpvSelected(adapterView: AdapterView<*>, view: View, position: Int, id: Long) {
        this.resetResultToNA()
        viewModel.hpv = position
        binding.cinHpvDropdown.clearFocus()
        if (viewModel.hpv == 0) {
            this.hideGenotypeDropDown()
            this.hideHpv16DropDown()
            this.hideHpv18DropDown()
            this.hideHpvOtherDropDown()
        } else {
            this.showGenotypeDropDown()
            if (viewModel.genotype == 0) {
                this.showHpv16DropDown()
                this.showHpv18DropDown()
                this.showHpvOtherDropDown()
            }
        }
        if (viewModel.calculate()) {
            this.setResultsToValue()
        }
    }

    private fun onHpvFocusChanged(v: View, hasFocus: Boolean) {
        this.keyboardOn = hasFocus
        if (!hasFocus) {
            this.showBanners()
        } else {
            this.hideBanners()
        }
    }

    private fun onPapFocusChanged(v: View, hasFocus: Boolean) {
        this.keyboardOn = hasFocus
        if (!hasFocus) {
            this.showBanners()
        } else {
            this.hideBanners()
        }
    }

    private fun onGenotypeFocusChanged(v: View, hasFocus: Boolean) {
        this.keyboardOn = hasFocus
        if (!hasFocus) {
            this.showBanners()
        } else {
            this.hideBanners()
        }
    }

    private fun onHpv16FocusChanged(v: View, hasFocus: Boolean) {
        this.keyboardOn = hasFocus
        if (!hasFocus) {
            this.showBanners()
        } else {
            this.hideBanners()
        }
    }

    private fun onHpv18FocusChanged(v: View, hasFocus: Boolean) {
        this.keyboardOn = hasFocus
        if (!hasFocus) {
            this.showBanners()
        } else {
            this.hideBanners()
        }
    }

    private fun onHpvOtherFocusChanged(v: View, hasFocus: Boolean) {
        this.keyboardOn = hasFocus
        if (!hasFocus) {
            this.showBanners()
        } else {
            this.hideBanners()
        }
    }

    /**
     * Stores the Pap position; position 4 later adds the AGC warning to the recommendation.
     */
    private fun onPapSelected(adapterView: AdapterView<*>, view: View, position: Int, id: Long) {
        this.resetResultToNA()
        viewModel.pap = position
        binding.cinPapDdDropdown.clearFocus()
        if (viewModel.calculate()) {
            this.setResultsToValue()
        }
    }

    /**
     * Does not check the HPV answer itself. Its dropdown is visible only while HPV is positive, so
     * the type dropdowns can appear only in that state.
     */
    private fun onGenotypeSelected(adapterView: AdapterView<*>, view: View, position: Int, id: Long) {
        this.resetResultToNA()
        viewModel.genotype = position
        binding.cinGenotypeDropdown.clearFocus()
        if (viewModel.genotype == 0) {
            this.showHpv16DropDown()
            this.showHpv18DropDown()
            this.showHpvOtherDropDown()
        } else {
            this.hideHpv16DropDown()
            this.hideHpv18DropDown()
            this.hideHpvOtherDropDown()
        }
        if (viewModel.calculate()) {
            this.setResultsToValue()
        }
    }

    /**
     * HPV16 position 0 means positive, following the order of hpv16Variants.
     */
    private fun onHpv16Selected(adapterView: AdapterView<*>, view: View, position: Int, id: Long) {
        this.resetResultToNA()
        viewModel.hpv16 = position
        binding.cinHpv16Dropdown.clearFocus()
        if (viewModel.calculate()) {
            this.setResultsToValue()
        }
    }

    private fun onHpv18Selected(adapterView: AdapterView<*>, view: View, position: Int, id: Long) {
        this.resetResultToNA()
        viewModel.hpv18 = position
        binding.cinHpv18Dropdown.clearFocus()
        if (viewModel.calculate()) {
            this.setResultsToValue()
        }
    }

    private fun onHpvOtherSelected(adapterView: AdapterView<*>, view: View, position: Int, id: Long) {
        this.resetResultToNA()
        viewModel.hpvOther = position
        binding.cinHpvothersDdDropdown.clearFocus()
        if (viewModel.calculate()) {
            this.setResultsToValue()
        }
    }

    /**
     * Called first in every input handler so that no result from an earlier set of answers stays
     * on screen when calculate() returns false.
     */
    fun resetResultToNA() {
        binding.cinCurrentResult.text = resources.getString(R.string.label_na)
        binding.cinFiveyrsResult.text = resources.getString(R.string.label_na)
        binding.cinRecommendations.text = resources.getString(R.string.label_na)
    }

    /**
     * Called only after calculate() returns true. Each risk is shown with one decimal place, or
     * N/A when null. String.format uses the default locale, so the comma is swapped for a dot:
     * 12.34 formats as "12,3" in a comma locale and ends as "12.3%".
     */
    fun setResultsToValue() {
        if (viewModel.risk1 != null) {
            binding.cinCurrentResult.text = "${String.format("%.1f", viewModel.risk1).replace(',', '.')}%"
        } else {
            binding.cinCurrentResult.text = resources.getString(R.string.label_na)
        }

        if (viewModel.risk2 != null) {
            binding.cinFiveyrsResult.text = "${String.format("%.1f", viewModel.risk2).replace(',', '.')}%"
        } else {
            binding.cinFiveyrsResult.text = resources.getString(R.string.label_na)
        }

        // Each Management value maps to one string resource. Management.None shows N/A, and any
        // other value falls to the empty string.
        var result = when(viewModel.management) {
            Management.None -> resources.getString(R.string.label_na)
            Management.FiveYearFollowUp -> resources.getString(R.string.activity_cin_management1)
            Management.ThreeYearFollowUp ->resources.getString(R.string.activity_cin_management2)
            Management.OneYearFollowUp -> resources.getString(R.string.activity_cin_management3)
            Management.Colposcopy -> resources.getString(R.string.activity_cin_management4)
            Management.ColposcopyTreatment -> resources.getString(R.string.activity_cin_management5)
            Management.Treatment -> resources.getString(R.string.activity_cin_management6)
            else -> ""
        }
        // Position 4 is "AGC" in papVariants. The warning goes on a new line after " ±", so the
        // display reads as the recommendation possibly with the warning.
        if (viewModel.pap == 4) {
            result = "$result \u00b1\n${resources.getString(R.string.activity_brca_warning2)}"
        }
        binding.cinRecommendations.text = result
    }

    /**
     * Writes the stored answers back into the fields and shows the dropdowns they call for. Age is
     * written only when above 0, because 0 means "no valid age". A stored value with no matching
     * case leaves its field empty.
     */
    private fun preloadValuesFromViewModel() {
        if (viewModel.age > 0) {
            binding.cinAgeInputField.setText(viewModel.age.toString())
        }
        // Each index maps to the text at the same position in the matching variants array from
        // onCreate. Keep both in the same order.
        when (viewModel.history) {
            0 -> {
                binding.cinHistoryDropdown.setText(resources.getString(R.string.activity_vbac2_hyp_variant1))
            }

            1 -> {
                binding.cinHistoryDropdown.setText(resources.getString(R.string.activity_cin_hpv_neg))
            }

            2 -> {
                binding.cinHistoryDropdown.setText(resources.getString(R.string.activity_cin_hpv_pap_neg))
            }

            3 -> {
                binding.cinHistoryDropdown.setText(resources.getString(R.string.activity_cin_hpv_pos_pap_neg))
            }

            4 -> {
                binding.cinHistoryDropdown.setText(resources.getString(R.string.activity_cin_hpv_neg_pap_lsil))
            }

            5 -> {
                binding.cinHistoryDropdown.setText(resources.getString(R.string.activity_cin_hpv_neg_ascus))
            }
        }
        when (viewModel.hpv) {
            0 -> {
                binding.cinHpvDropdown.setText(resources.getString(R.string.label_negative))
            }

            // A positive HPV answer shows the genotype dropdown, as onHpvSelected does, and the type
            // dropdowns only when HPV is positive.
            1 -> {
                binding.cinHpvDropdown.setText(resources.getString(R.string.label_positive))
                showGenotypeDropDown()
            }
        }
        // The yes/no text for genotype is restored whatever the HPV answer is; the field only
        // becomes visible if the HPV branch above showed it.
        when (viewModel.genotype) {
            0 -> {
                binding.cinGenotypeDropdown.setText(resources.getString(R.string.activity_brca_yes))
                if (viewModel.hpv == 1) {
                    showHpv16DropDown()
                    showHpv18DropDown()
                    showHpvOtherDropDown()
                }
            }

            1 -> {
                binding.cinGenotypeDropdown.setText(resources.getString(R.string.activity_brca_no))
            }
        }
        // The HPV16, HPV18 and other-type blocks share the reversed order: 0 restores "positive",
        // 1 "negative".
        when (viewModel.hpv16) {
            0 -> {
                binding.cinHpv16Dropdown.setText(resources.getString(R.string.label_positive))
            }

            1 -> {
                binding.cinHpv16Dropdown.setText(resources.getString(R.string.label_negative))
            }
        }
        when (viewModel.hpv18) {
            0 -> {
                binding.cinHpv18Dropdown.setText(resources.getString(R.string.label_positive))
            }

            1 -> {
                binding.cinHpv18Dropdown.setText(resources.getString(R.string.label_negative))
            }
        }
        when (viewModel.hpvOther) {
            0 -> {
                binding.cinHpvothersDdDropdown.setText(resources.getString(R.string.label_positive))
            }

            1 -> {
                binding.cinHpvothersDdDropdown.setText(resources.getString(R.string.label_negative))
            }
        }
        // The literal strings must match the papVariants entries exactly so the restored text
        // looks the same as a fresh selection.
        when (viewModel.pap) {
            0 -> {
                binding.cinPapDdDropdown.setText(resources.getString(R.string.activity_cin_nilm))
            }

            1 -> {
                binding.cinPapDdDropdown.setText("ASC-US")
            }

            2 -> {
                binding.cinPapDdDropdown.setText("LSIL")
            }

            3 -> {
                binding.cinPapDdDropdown.setText("ASC-H")
            }

            4 -> {
                binding.cinPapDdDropdown.setText("AGC")
            }

            5 -> {
                binding.cinPapDdDropdown.setText("HSIL")
            }
        }
    }

    /**
     * Uses the window token of the given view. The keyboard is closed for that window even when
     * the view has already lost focus.
     */
    private fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Its body is empty; every focus handler calls it when an input loses focus.
     */
    private fun showBanners() {
    }

    /**
     * Its body is empty; every focus handler calls it when an input gains focus.
     */
    private fun hideBanners() {
    }

    /**
     * Called by CinClickListener, CinFocusListener and CinItemClickListener by index; each hands on
     * to the handler onCreate registers that listener for.
     */
    companion object {
        @JvmStatic
        fun onBackClicked(activity: CinActivity, view: View) = activity.onBackClicked(view)

        @JvmStatic
        fun onInfoClicked(activity: CinActivity, view: View) = activity.onInfoClicked(view)

        @JvmStatic
        fun onAgeFocusChanged(activity: CinActivity, view: View, hasFocus: Boolean) =
            activity.onAgeFocusChanged(view, hasFocus)

        @JvmStatic
        fun onHistoryFocusChanged(activity: CinActivity, view: View, hasFocus: Boolean) =
            activity.onHistoryFocusChanged(view, hasFocus)

        @JvmStatic
        fun onHpvFocusChanged(activity: CinActivity, view: View, hasFocus: Boolean) =
            activity.onHpvFocusChanged(view, hasFocus)

        @JvmStatic
        fun onGenotypeFocusChanged(activity: CinActivity, view: View, hasFocus: Boolean) =
            activity.onGenotypeFocusChanged(view, hasFocus)

        @JvmStatic
        fun onHpv16FocusChanged(activity: CinActivity, view: View, hasFocus: Boolean) =
            activity.onHpv16FocusChanged(view, hasFocus)

        @JvmStatic
        fun onHpv18FocusChanged(activity: CinActivity, view: View, hasFocus: Boolean) =
            activity.onHpv18FocusChanged(view, hasFocus)

        @JvmStatic
        fun onHpvOtherFocusChanged(activity: CinActivity, view: View, hasFocus: Boolean) =
            activity.onHpvOtherFocusChanged(view, hasFocus)

        @JvmStatic
        fun onPapFocusChanged(activity: CinActivity, view: View, hasFocus: Boolean) =
            activity.onPapFocusChanged(view, hasFocus)

        /**
         * The selection forwarders pass the adapter position on unchanged; its meaning comes from
         * the variant array behind that dropdown.
         */
        @JvmStatic
        fun onHistorySelected(activity: CinActivity, adapterView: AdapterView<*>, view: View, position: Int, id: Long) =
            activity.onHistorySelected(adapterView, view, position, id)

        @JvmStatic
        fun onHpvSelected(activity: CinActivity, adapterView: AdapterView<*>, view: View, position: Int, id: Long) =
            activity.onHpvSelected(adapterView, view, position, id)

        @JvmStatic
        fun onGenotypeSelected(activity: CinActivity, adapterView: AdapterView<*>, view: View, position: Int, id: Long) =
            activity.onGenotypeSelected(adapterView, view, position, id)

        @JvmStatic
        fun onHpv16Selected(activity: CinActivity, adapterView: AdapterView<*>, view: View, position: Int, id: Long) =
            activity.onHpv16Selected(adapterView, view, position, id)

        @JvmStatic
        fun onHpv18Selected(activity: CinActivity, adapterView: AdapterView<*>, view: View, position: Int, id: Long) =
            activity.onHpv18Selected(adapterView, view, position, id)

        @JvmStatic
        fun onHpvOtherSelected(activity: CinActivity, adapterView: AdapterView<*>, view: View, position: Int, id: Long) =
            activity.onHpvOtherSelected(adapterView, view, position, id)

        @JvmStatic
        fun onPapSelected(activity: CinActivity, adapterView: AdapterView<*>, view: View, position: Int, id: Long) =
            activity.onPapSelected(adapterView, view, position, id)
    }
}
