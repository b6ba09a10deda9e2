/*
 * Collects four measurements (ac, fh, height, weight), stores them in EFWByMotherViewModel and
 * shows the BMI, five weight results and their mean that the view model computes. Each input field
 * has a TextWatcher that clears the results, parses and range-checks the text, writes the value
 * (0.0 meaning unset) into the view model, calls calculate() and, on true, fills the result views.
 * Unit toggle buttons, shown only when the lang resource is "en", convert the stored value,
 * rewrite the field while silentEdit is true so the watchers stay out, flip the unit string and
 * save it to the "efwMatPrefs" preferences. The companion functions are entered from the click and
 * focus listener classes. A native ad is requested unless the promo preferences say ads are
 * disabled.
 */
package com.Melvovan.ObstetricCalculator.fetalWeight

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
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.Melvovan.ObstetricCalculator.InfoActivity
import com.Melvovan.ObstetricCalculator.MainActivity
import com.Melvovan.ObstetricCalculator.R
import com.Melvovan.ObstetricCalculator.databinding.ActivityEfwByMotherBinding
import kotlin.math.roundToInt
import java.util.Locale
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import com.yandex.mobile.ads.nativeads.template.NativeBannerView

/**
 * Inputs, unit choices and results live in the view model rather than here, so onCreate rebuilds
 * every field and label from it each time the activity is created.
 */
class EFWByMotherActivity : AppCompatActivity() {

    /**
     * Obtained through ViewModelProvider, so it outlives recreation such as rotation, which is
     * what lets onCreate restore earlier input.
     */
    private lateinit var viewModel: EFWByMotherViewModel
    private lateinit var binding: ActivityEfwByMotherBinding

    /**
     * Read from the R.string.lang resource; only the value "en" reads saved units and keeps the
     * unit toggle buttons visible.
     */
    lateinit var lang: String

    /**
     * Written by every focus handler, so it holds the focus state from whichever input field
     * changed focus most recently.
     */
    private var keyboardOn = false
    /**
     * True only around the setText calls in the unit toggles, where the view model already holds
     * the converted value; the watchers test it and skip clearing, reparsing and recalculating.
     */
    private var silentEdit = false
    /**
     * The "efwMatPrefs" file, holding the four unit strings under the keys efwAcUnits, efwFhUnits,
     * efwHeightUnits and efwWeightUnits.
     */
    private var sharedPref: SharedPreferences? = null
    /**
     * Read only for the "adsDisabled" flag, which is kept as the string "true" rather than a
     * boolean.
     */
    private var sharedPrefPromo: SharedPreferences? = null
    /**
     * Kept as a field so onDestroy can detach its listener.
     */
    private var nativeAdLoader: NativeAdLoader? = null


    private fun hideKeyboard(v: View) {
        val imm =
            v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)
    }

    /**
     * When a finger lifts outside the bounds of the focused EditText, focus is cleared and the
     * keyboard hidden. Clearing focus fires that field's focus-change listener with false, which
     * leads to a recalculation from the field text.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_UP) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                // Fills outRect with the field's visible area; the raw touch point is tested
                // against it, so a tap inside the field keeps focus.
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v.clearFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        // The event is always passed on, so buttons and fields still get the same tap.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The placeholder is hidden first and becomes visible only in onAdLoaded, so with ads
     * disabled, a null preferences object or a failed load it stays gone.
     */
    private fun loadAds() {
        binding.efwByMotherNativePh.visibility = View.GONE
        if (sharedPrefPromo != null) {
            // Returning here means no loader is created and onDestroy finds nativeAdLoader null.
            if (sharedPrefPromo!!.getString("adsDisabled", "false") == "true") return
            nativeAdLoader = NativeAdLoader(this);
            val nativeBannerView = NativeBannerView(this)

            nativeAdLoader?.setNativeAdLoadListener(object : NativeAdLoadListener {
                override fun onAdLoaded(nativeAd: NativeAd) {
                    Log.d("YANDEX_NATIVE", "Native loaded!")
                    nativeBannerView.setAd(nativeAd)
                    binding.efwByMotherNativePh.removeAllViews()
                    binding.efwByMotherNativePh.addView(nativeBannerView)
                    val params =
                        binding.efwByMotherNativePh.layoutParams as ViewGroup.MarginLayoutParams
                    // setMargins takes pixels, so these are 12 px above and 48 px below, not dp.
                    params.setMargins(0, 12, 0, 48)
                    binding.efwByMotherNativePh.layoutParams = params
                    binding.efwByMotherNativePh.visibility = View.VISIBLE
                }

                // Only logged; the placeholder keeps the GONE state set at the start of loadAds.
                override fun onAdFailedToLoad(error: AdRequestError) {
                    Log.d("YANDEX_NATIVE", "Native failed!")
                }
            })

            // The ad unit id is shared with MainActivity.
            val adRequestConfiguration = NativeAdRequestConfiguration.Builder(MainActivity.YANDEX_AD_UNIT_ID).build()
            nativeAdLoader?.loadAd(adRequestConfiguration)
        }
    }

    /**
     * Called before every recalculation, so results from earlier input never stay on screen when
     * the new input leaves a value unset or calculate() returns false.
     */
    private fun resetResultToNA() {
        binding.efwByMotherBmiResult.text = resources.getString(R.string.efwByMotherTextPlaceholder)
        binding.efwByMotherLankovicResult.text = resources.getString(R.string.efwByMotherTextPlaceholder)
        binding.efwByMotherJordaniaResult.text = resources.getString(R.string.efwByMotherTextPlaceholder)
        binding.efwByMotherJakubovaResult.text = resources.getString(R.string.efwByMotherTextPlaceholder)
        binding.efwByMotherStrojkovaResult.text = resources.getString(R.string.efwByMotherTextPlaceholder)
        binding.efwByMotherBublicenkoResult.text = resources.getString(R.string.efwByMotherTextPlaceholder)
        binding.efwByMotherMeanResult.text = resources.getString(R.string.efwByMotherTextPlaceholder)
    }

    /**
     * Writes a view only when its value is above 0; the others keep the placeholder, so this must
     * follow resetResultToNA. The BMI is formatted with the default locale, and any comma is
     * swapped for a dot, e.g. "24,6" becomes "24.6". Weights are rounded to whole numbers with
     * roundToInt, which rounds halves up, e.g. 3249.5 becomes 3250.
     */
    private fun setResultsToValue() {
        if (viewModel.bmi > 0) {
            binding.efwByMotherBmiResult.text = "${String.format("%.1f", viewModel.bmi).replace(',', '.')} ${viewModel.getKgmSign()}"
        }
        if (viewModel.lancovicWeight > 0) {
            binding.efwByMotherLankovicResult.text = "${viewModel.lancovicWeight.roundToInt()} ${viewModel.getGSign()}"
        }
        if (viewModel.jordaniaWeight > 0) {
            binding.efwByMotherJordaniaResult.text = "${viewModel.jordaniaWeight.roundToInt()} ${viewModel.getGSign()}"
        }
        if (viewModel.jacubovaWeight > 0) {
            binding.efwByMotherJakubovaResult.text = "${viewModel.jacubovaWeight.roundToInt()} ${viewModel.getGSign()}"
        }
        if (viewModel.stroikovaWeight > 0) {
            binding.efwByMotherStrojkovaResult.text = "${viewModel.stroikovaWeight.roundToInt()} ${viewModel.getGSign()}"
        }
        if (viewModel.bublicenkoWeight > 0) {
            binding.efwByMotherBublicenkoResult.text = "${viewModel.bublicenkoWeight.roundToInt()} ${viewModel.getGSign()}"
        }
        if (viewModel.meanWeight > 0) {
            binding.efwByMotherMeanResult.text = "${viewModel.meanWeight.roundToInt()} ${viewModel.getGSign()}"

        }
    }

    /**
     * The order matters. The view model and units are set up before the fields are filled so hints
     * match the stored units. The fields are filled before any TextWatcher is attached, so
     * restoring text does not clear the results. One calculate() call then runs at the end.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = ActivityEfwByMotherBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel = ViewModelProvider(this)[EFWByMotherViewModel::class.java]

        lang = resources.getString(R.string.lang)
        sharedPref = this.getSharedPreferences("efwMatPrefs", Context.MODE_PRIVATE)
        sharedPrefPromo = this.getSharedPreferences("com.Melvovan.ObstetricCalculator", Context.MODE_PRIVATE)

        viewModel.lang = lang

        // Outside "en" the toggles are hidden and saved units are never read, so the view model
        // keeps whatever units it starts with.
        if (lang != "en") {
            binding.efwByMotherAcInchesCmBtn.visibility = View.GONE
            binding.efwByMotherFhInchesCmBtn.visibility = View.GONE
            binding.efwByMotherHeightInchesCmBtn.visibility = View.GONE
            binding.efwByMotherWeightLbsKgBtn.visibility = View.GONE
        }

        if (lang == "en") {
            if(sharedPref != null) {
                // getString returns the given default when the key is absent; the !! relies on
                // that non-null default.
                viewModel.efwAcUnits = sharedPref!!.getString("efwAcUnits", "cm")!!
                viewModel.efwFhUnits = sharedPref!!.getString("efwFhUnits", "cm")!!
                viewModel.efwHeightUnits = sharedPref!!.getString("efwHeightUnits", "cm")!!
                viewModel.efwWeightUnits = sharedPref!!.getString("efwWeightUnits", "kg")!!
            }
        }

        // 0.0 marks an unset value, so the field stays empty then; otherwise Double.toString is
        // used, e.g. 32.0 shows as "32.0".
        if(viewModel.ac > 0) {
            binding.efwByMotherAcInputField.setText(viewModel.ac.toString())
        }
        if (lang == "en") {
            // The hint names the unit the field is in, while the button text names the unit it
            // will convert to.
            if (viewModel.efwAcUnits == "in") {
                binding.efwByMotherAcInputLayout.hint = resources.getString(R.string.fwByMotherInchesHint)
                binding.efwByMotherAcInchesCmBtn.text = "to cm"
            }
        }
        if(viewModel.fh > 0) {
            binding.efwByMotherFhInputField.setText(viewModel.fh.toString())
        }
        if (lang == "en") {
            if (viewModel.efwFhUnits == "in") {
                binding.efwByMotherFhInputLayout.hint = resources.getString(R.string.fwByMotherInchesHint)
                binding.efwByMotherFhInchesCmBtn.text = "to cm"
            }
        }
        if(viewModel.height > 0) {
            binding.efwByMotherHeightInputField.setText(viewModel.height.toString())
        }
        if (lang == "en") {
            if (viewModel.efwHeightUnits == "in") {
                binding.efwByMotherHeightInputLayout.hint = resources.getString(R.string.fwByMotherInchesHint)
                binding.efwByMotherHeightInchesCmBtn.text = "to cm"
            }
        }
        if(viewModel.weight > 0) {
            binding.efwByMotherWeightInputField.setText(viewModel.weight.toString())
        }
        if (lang == "en") {
            if (viewModel.efwWeightUnits == "lb") {
                binding.efwByMotherWeightInputLayout.hint = resources.getString(R.string.fwByMotherPoundsHint)
                binding.efwByMotherWeightLbsKgBtn.text = "to kg"
            }
        }

        // Listeners
        binding.efwByMotherBackBtn.setOnClickListener(EFWByMotherClickListener(this, 1))
        binding.efwByMotherInfoBtn.setOnClickListener(EFWByMotherClickListener(this, 2))
        binding.efwByMotherAcInputField.onFocusChangeListener = EFWByMotherFocusListener(this, 0)
        binding.efwByMotherAcInchesCmBtn.setOnClickListener(EFWByMotherClickListener(this, 3))
        binding.efwByMotherFhInputField.onFocusChangeListener = EFWByMotherFocusListener(this, 1)
        binding.efwByMotherFhInchesCmBtn.setOnClickListener(EFWByMotherClickListener(this, 4))
        binding.efwByMotherHeightInputField.onFocusChangeListener = EFWByMotherFocusListener(this, 2)
        binding.efwByMotherHeightInchesCmBtn.setOnClickListener(EFWByMotherClickListener(this, 5))
        binding.efwByMotherWeightInputField.onFocusChangeListener = EFWByMotherFocusListener(this, 3)
        binding.efwByMotherWeightLbsKgBtn.setOnClickListener(EFWByMotherClickListener(this, 0))

        // Every keystroke clears the results and resets ac to 0.0 before parsing. Empty text
        // clears the error and still recalculates with ac unset. Text that does not parse or lies
        // outside (0, 500] shows the error and returns, so no results appear. For example, "." and
        // "500.1" are rejected, and "500" is accepted.
        binding.efwByMotherAcInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(!silentEdit) {
                    resetResultToNA()
                    viewModel.ac = 0.0
                    if (s!!.isNotEmpty()) {
                        val value = s.toString().toDoubleOrNull()
                        // The same (0, 500] range applies whatever unit is selected, and the other
                        // three fields use it too.
                        if (value != null && value > 0 && value <= 500) {
                            viewModel.ac = value
                            binding.efwByMotherAcInputLayout.error = null
                        } else {
                            binding.efwByMotherAcInputLayout.error = resources.getString(R.string.twin_to_twin_input_error)
                            // Leaving before calculate() means the results stay as the
                            // placeholders set by resetResultToNA.
                            return
                        }
                    } else {
                        binding.efwByMotherAcInputLayout.error = null
                    }
                    // calculate() returns a Boolean; the result views are filled only when it is
                    // true.
                    if (viewModel.calculate() !== false) {
                        setResultsToValue()
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // We do nothing here, so we overwriting for simplicity
            }
        })
        // Same flow as the ac watcher, writing viewModel.fh and setting the error on the fh
        // layout.
        binding.efwByMotherFhInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(!silentEdit) {
                    resetResultToNA()
                    viewModel.fh = 0.0
                    if (s!!.isNotEmpty()) {
                        val value = s.toString().toDoubleOrNull()
                        if (value != null && value > 0 && value <= 500) {
                            viewModel.fh = value
                            binding.efwByMotherFhInputLayout.error = null
                        } else {
                            binding.efwByMotherFhInputLayout.error = resources.getString(R.string.twin_to_twin_input_error)
                            return
                        }
                    } else {
                        binding.efwByMotherFhInputLayout.error = null
                    }
                    if (viewModel.calculate() !== false) {
                        setResultsToValue()
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // We do nothing here, so we overwriting for simplicity
            }
        })
        // Same flow as the ac watcher, writing viewModel.height.
        binding.efwByMotherHeightInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(!silentEdit) {
                    resetResultToNA()
                    viewModel.height = 0.0
                    if (s!!.isNotEmpty()) {
                        val value = s.toString().toDoubleOrNull()
                        if (value != null && value > 0 && value <= 500) {
                            viewModel.height = value
                            binding.efwByMotherHeightInputLayout.error = null
                        } else {
                            binding.efwByMotherHeightInputLayout.error = resources.getString(R.string.twin_to_twin_input_error)
                            return
                        }
                    } else {
                        binding.efwByMotherHeightInputLayout.error = null
                    }
                    if (viewModel.calculate() !== false) {
                        setResultsToValue()
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // We do nothing here, so we overwriting for simplicity
            }
        })
        // Same flow as the ac watcher, writing viewModel.weight, with the same 500 upper bound.
        binding.efwByMotherWeightInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(!silentEdit) {
                    resetResultToNA()
                    viewModel.weight = 0.0
                    if (s!!.isNotEmpty()) {
                        val value = s.toString().toDoubleOrNull()
                        if (value != null && value > 0 && value <= 500) {
                            viewModel.weight = value
                            binding.efwByMotherWeightInputLayout.error = null
                        } else {
                            binding.efwByMotherWeightInputLayout.error = resources.getString(R.string.twin_to_twin_input_error)
                            return
                        }
                    } else {
                        binding.efwByMotherWeightInputLayout.error = null
                    }
                    if (viewModel.calculate() !== false) {
                        setResultsToValue()
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // We do nothing here, so we overwriting for simplicity
            }
        })

        // Needed because the restored text was set before the watchers existed, so nothing has
        // calculated yet in this activity instance.
        if (viewModel.calculate()) {
            setResultsToValue()
        }

        // Runs after binding is set, since loadAds touches the ad placeholder view.
        loadAds()

        // The AC field takes focus on start. Its watcher recalculates on every keystroke.
        binding.efwByMotherAcInputField.requestFocus()

    }

    // Click and focus handlers; the listener classes call them with the activity first.
    companion object {
        @JvmStatic
        fun onBackClick(activity: EFWByMotherActivity, view: View) = with(activity) {
            // Same as the system back action, which normally finishes this activity.
            onBackPressed()
        }

        @JvmStatic
        fun onInfoClick(activity: EFWByMotherActivity, view: View) = with(activity) {
            // Opens InfoActivity with the extra "tag" set to "efwbymother".
            val i = Intent(this, InfoActivity::class.java)
            i.putExtra("tag", "efwbymother")
            this.startActivity(i)
        }

        // The last parameter is the field's focus state and is stored in keyboardOn. On focus
        // loss the text is parsed again with the same range. Out-of-range text leaves the value 0
        // here without touching the error shown.
        @JvmStatic
        fun onAcFocusChange(activity: EFWByMotherActivity, v: View, isKeyboardOn: Boolean) = with(activity) {
            keyboardOn = isKeyboardOn
            if (!keyboardOn) {
                // Focus loss repeats the watcher's work from the current text, so the results
                // match the field even after silent edits.
                showBanners()
                resetResultToNA()
                viewModel.ac = 0.0
                if (binding.efwByMotherAcInputField.text?.isNotEmpty() == true) {
                    val value = binding.efwByMotherAcInputField.text.toString().toDoubleOrNull()
                    if (value != null && value > 0 && value <= 500) {
                        viewModel.ac = value
                    }
                }
                if (viewModel.calculate() !== false) {
                    setResultsToValue()
                }
            } else {
                // Gaining focus only calls hideBanners; no value or result changes.
                hideBanners()
            }
        }
        /**
         * The hint and button text are chosen from the unit before the toggle. Converting cm to
         * inches divides by 2.54 and shows one decimal: 90 cm becomes 35.43, shown as "35.4".
         * Converting back multiplies and shows no decimals: 35.43 becomes 90.0, shown as "90". The
         * view model keeps the unrounded value even though the field shows a rounded one.
         */
        @JvmStatic
        fun onAcUnitsClick(activity: EFWByMotherActivity, view: View) = with(activity) {
            if (viewModel.efwAcUnits == "cm") {
                binding.efwByMotherAcInputLayout.hint = resources.getString(R.string.fwByMotherInchesHint)
                binding.efwByMotherAcInchesCmBtn.text = "to cm"
            } else {
                binding.efwByMotherAcInputLayout.hint = resources.getString(R.string.fwByMotherCmHint)
                binding.efwByMotherAcInchesCmBtn.text = "to inches"
            }
            // An unset value (0.0) is not converted, and any text in the field, valid or not, is
            // left as it is.
            if (viewModel.ac > 0.0) {
                if (viewModel.efwAcUnits == "cm") {
                    viewModel.ac /= 2.54
                    silentEdit = true
                    binding.efwByMotherAcInputField.setText(
                        String.format(
                            Locale.US, "%.1f",
                            viewModel.ac
                        )
                    )
                    silentEdit = false
                } else {
                    viewModel.ac *= 2.54
                    silentEdit = true
                    binding.efwByMotherAcInputField.setText(
                        String.format(
                            Locale.US, "%.0f",
                            viewModel.ac
                        )
                    )
                    silentEdit = false
                }
            }
            // The flip comes after the conversion because both conversion branches test the old
            // unit.
            if (viewModel.efwAcUnits == "cm") viewModel.efwAcUnits =
                    "in" else viewModel.efwAcUnits = "cm"
            if (sharedPref != null) {
                val editor = sharedPref!!.edit()
                editor.putString("efwAcUnits", viewModel.efwAcUnits)
                // apply() writes to disk in the background; the new unit is already in the view
                // model for this session.
                editor.apply()
            }
        }
        /**
         * Same as onAcFocusChange, for the fh field and viewModel.fh.
         */
        @JvmStatic
        fun onFhFocusChange(activity: EFWByMotherActivity, v: View, isKeyboardOn: Boolean) = with(activity) {
            keyboardOn = isKeyboardOn
            if (!keyboardOn) {
                showBanners()
                resetResultToNA()
                viewModel.fh = 0.0
                if (binding.efwByMotherFhInputField.text?.isNotEmpty() == true) {
                    val value = binding.efwByMotherFhInputField.text.toString().toDoubleOrNull()
                    if (value != null && value > 0 && value <= 500) {
                        viewModel.fh = value
                    }
                }
                if (viewModel.calculate() !== false) {
                    setResultsToValue()
                }
            } else {
                hideBanners()
            }
        }
        @JvmStatic
        fun onFhUnitsClick(activity: EFWByMotherActivity, view: View) = with(activity) {
            if (viewModel.efwFhUnits == "cm") {
                binding.efwByMotherFhInputLayout.hint = resources.getString(R.string.fwByMotherInchesHint)
                binding.efwByMotherFhInchesCmBtn.text = "to cm"
            } else {
                binding.efwByMotherFhInputLayout.hint = resources.getString(R.string.fwByMotherCmHint)
                binding.efwByMotherFhInchesCmBtn.text = "to inches"
            }
            if (viewModel.fh > 0.0) {
                if (viewModel.efwFhUnits == "cm") {
                    viewModel.fh /= 2.54
                    silentEdit = true
                    binding.efwByMotherFhInputField.setText(
                        String.format(
                            Locale.US, "%.1f",
                            viewModel.fh
                        )
                    )
                    silentEdit = false
                } else {
                    viewModel.fh *= 2.54
                    silentEdit = true
                    binding.efwByMotherFhInputField.setText(
                        String.format(
                            Locale.US, "%.0f",
                            viewModel.fh
                        )
                    )
                    silentEdit = false
                }
            }
            if (viewModel.efwFhUnits == "cm") viewModel.efwFhUnits =
                    "in" else viewModel.efwFhUnits = "cm"
            if (sharedPref != null) {
                val editor = sharedPref!!.edit()
                editor.putString("efwFhUnits", viewModel.efwFhUnits)
                editor.apply()
            }
        }
        /**
         * Same as onAcFocusChange, for the height field and viewModel.height.
         */
        @JvmStatic
        fun onHeightFocusChange(activity: EFWByMotherActivity, v: View, isKeyboardOn: Boolean) = with(activity) {
            keyboardOn = isKeyboardOn
            if (!keyboardOn) {
                showBanners()
                resetResultToNA()
                viewModel.height = 0.0
                if (binding.efwByMotherHeightInputField.text?.isNotEmpty() == true) {
                    val value = binding.efwByMotherHeightInputField.text.toString().toDoubleOrNull()
                    if (value != null && value > 0 && value <= 500) {
                        viewModel.height = value
                    }
                }
                if (viewModel.calculate() !== false) {
                    setResultsToValue()
                }
            } else {
                hideBanners()
            }
        }
        @JvmStatic
        fun onHeightUnitsClick(activity: EFWByMotherActivity, view: View) = with(activity) {
            if (viewModel.efwHeightUnits == "cm") {
                binding.efwByMotherHeightInputLayout.hint = resources.getString(R.string.fwByMotherInchesHint)
                binding.efwByMotherHeightInchesCmBtn.text = "to cm"
            } else {
                binding.efwByMotherHeightInputLayout.hint = resources.getString(R.string.fwByMotherCmHint)
                binding.efwByMotherHeightInchesCmBtn.text = "to inches"
            }
            if (viewModel.height > 0.0) {
                if (viewModel.efwHeightUnits == "cm") {
                    viewModel.height /= 2.54
                    silentEdit = true
                    binding.efwByMotherHeightInputField.setText(
                        String.format(
                            Locale.US, "%.1f",
                            viewModel.height
                        )
                    )
                    silentEdit = false
                } else {
                    viewModel.height *= 2.54
                    silentEdit = true
                    binding.efwByMotherHeightInputField.setText(
                        String.format(
                            Locale.US, "%.0f",
                            viewModel.height
                        )
                    )
                    silentEdit = false
                }
            }
            if (viewModel.efwHeightUnits == "cm") viewModel.efwHeightUnits =
                    "in" else viewModel.efwHeightUnits = "cm"
            if (sharedPref != null) {
                val editor = sharedPref!!.edit()
                editor.putString("efwHeightUnits", viewModel.efwHeightUnits)
                editor.apply()
            }
        }
        /**
         * Same as onAcFocusChange, for the weight field and viewModel.weight.
         */
        @JvmStatic
        fun onWeightFocusChange(activity: EFWByMotherActivity, v: View, isKeyboardOn: Boolean) = with(activity) {
            keyboardOn = isKeyboardOn
            if (!keyboardOn) {
                showBanners()
                resetResultToNA()
                viewModel.weight = 0.0
                if (binding.efwByMotherWeightInputField.text?.isNotEmpty() == true) {
                    val value = binding.efwByMotherWeightInputField.text.toString().toDoubleOrNull()
                    if (value != null && value > 0 && value <= 500) {
                        viewModel.weight = value
                    }
                }
                if (viewModel.calculate() !== false) {
                    setResultsToValue()
                }
            } else {
                hideBanners()
            }
        }
        @JvmStatic
        fun onWeightUnitsClick(activity: EFWByMotherActivity, view: View) = with(activity) {
            if (viewModel.efwWeightUnits == "kg") {
                binding.efwByMotherWeightInputLayout.hint =
                    resources.getString(R.string.fwByMotherPoundsHint)
                binding.efwByMotherWeightLbsKgBtn.text = "to kg"
            } else {
                binding.efwByMotherWeightInputLayout.hint =
                    resources.getString(R.string.fwByMotherKgHint)
                binding.efwByMotherWeightLbsKgBtn.text = "to lbs"
            }
            if (viewModel.weight > 0.0) {
                if (viewModel.efwWeightUnits == "kg") {
                    viewModel.weight *= 2.205
                    silentEdit = true
                    binding.efwByMotherWeightInputField.setText(
                        String.format(
                            Locale.US, "%.1f",
                            viewModel.weight
                        )
                    )
                    silentEdit = false
                } else {
                    viewModel.weight /= 2.205
                    silentEdit = true
                    binding.efwByMotherWeightInputField.setText(
                        String.format(
                            Locale.US, "%.0f",
                            viewModel.weight
                        )
                    )
                    silentEdit = false
                }
            }
            // As with the other toggles, the unit flips only after the conversion branch has read
            // the old unit.
            if (viewModel.efwWeightUnits == "kg") viewModel.efwWeightUnits =
                    "lb" else viewModel.efwWeightUnits = "kg"
            if (sharedPref != null) {
                val editor = sharedPref!!.edit()
                editor.putString("efwWeightUnits", viewModel.efwWeightUnits)
                editor.apply()
            }
        }
    }

    /**
     * With the listener detached and the loader dropped, an ad result that arrives late no longer
     * reaches this activity's views.
     */
    override fun onDestroy() {
        nativeAdLoader?.setNativeAdLoadListener(null)
        nativeAdLoader = null
        super.onDestroy()
    }

    private fun showBanners() {
    }

    private fun hideBanners() {
    }
}
