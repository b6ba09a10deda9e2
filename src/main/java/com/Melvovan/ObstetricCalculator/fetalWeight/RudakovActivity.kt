/*
 * Estimates a value from two typed measurements (length and width) and two radio choices, and
 * shows viewModel.weightResult with gSign in one result field. Each edit goes the same way: the
 * handler updates a RudakovViewModel field, calls viewModel.calculate(), and writes the result
 * only when that returns true. Text edits and focus loss first show N/A, so a rejected value never
 * leaves an old result on screen. Programmatic text writes during cm/inch conversion set
 * silentEdit so the watchers skip them. Unit choices persist in shared preferences, and a native
 * ad loads into a placeholder unless promo preferences disable ads.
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
import com.Melvovan.ObstetricCalculator.databinding.ActivityRudakovBinding
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import com.yandex.mobile.ads.nativeads.template.NativeBannerView
import java.util.Locale

/**
 * Values that must survive recreation, such as rotation, live in viewModel, because
 * ViewModelProvider returns the same instance across configuration changes. Fields declared here
 * belong to this activity instance only.
 */
class RudakovActivity: AppCompatActivity() {
    private var keyboardOn = false
    /**
     * Read from the R.string.lang resource and copied into viewModel; only the value "en" shows
     * the cm/inch toggle buttons and reads stored units.
     */
    lateinit var lang: String
    private lateinit var viewModel: RudakovViewModel
    private lateinit var binding: ActivityRudakovBinding
    /**
     * Each programmatic write sets it to true and back to false right afterwards; if it stayed
     * true, every later keystroke would be ignored.
     */
    private var silentEdit = false // To prevent the text watcher from firing and resetting values

    /**
     * Holds the stored unit strings under "rudakovLengthUnits" and "rudakovWidthUnits"; both
     * preference fields are nullable, so each use goes through a null-safe call.
     */
    private var sharedPref: SharedPreferences? = null
    /**
     * Read only in loadAds, for the "adsDisabled" key.
     */
    private var sharedPrefPromo: SharedPreferences? = null

    /**
     * Kept as a field so onDestroy can detach its listener.
     */
    private var nativeAdLoader: NativeAdLoader? = null

    /**
     * A finger lifted outside the focused EditText clears its focus and hides the keyboard, which
     * lets the field's focus listener run its focus-loss path. The event always reaches super, so
     * the tapped view still gets it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_UP) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                // getGlobalVisibleRect gives screen coordinates, the same space as rawX and rawY.
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v.clearFocus()
                    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRudakovBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // Because the instance may come back from before a rotation, the length > 0 and width > 0
        // checks below can restore values typed earlier.
        viewModel = ViewModelProvider(this)[RudakovViewModel::class.java]
        lang = resources.getString(R.string.lang)
        viewModel.lang = lang
        sharedPref = this.getSharedPreferences("rudakovPrefs", Context.MODE_PRIVATE)
        sharedPrefPromo = this.getSharedPreferences("com.Melvovan.ObstetricCalculator", Context.MODE_PRIVATE)

        if (lang != "en") {
            binding.rudakovLengthInchesCmBtn.visibility = View.GONE
            binding.rudakovWidthInchesCmBtn.visibility = View.GONE
        } else {
            // The "cm" default covers a missing key, so the !! below never sees null.
            sharedPref?.let { sharedPref ->
                viewModel.apply {
                    rudakovLengthUnits = sharedPref.getString("rudakovLengthUnits", "cm")!!
                    rudakovWidthUnits = sharedPref.getString("rudakovWidthUnits", "cm")!!
                }
            }
        }

        // The fields are filled before the text watchers are attached further down, so restoring a
        // value does not reset viewModel.length to 0 or show N/A.
        if (viewModel.length > 0) binding.rudakovLengthInputField.setText("${viewModel.length}")
        if (lang == "en") { // For english locales, inches are available
            // Only the "in" state needs changes here: the hint and the button label switch to
            // match the stored unit.
            if (viewModel.rudakovLengthUnits == "in") {
                binding.rudakovLengthInputLayout.hint = resources.getString(R.string.common_inches)
                binding.rudakovLengthInchesCmBtn.text = "to cm"
            }
        }
        if (viewModel.width > 0) binding.rudakovWidthInputField.setText("${viewModel.width}")
        if (lang == "en") { // For english locales, inches are available
            if (viewModel.rudakovWidthUnits == "in") {
                binding.rudakovWidthInputLayout.hint = resources.getString(R.string.common_inches)
                binding.rudakovWidthInchesCmBtn.text = "to cm"
            }
        }
        // ga 0 checks the "< 38" radio; any other value checks the "> 38" radio.
        if (viewModel.ga == 0) {
            binding.rudakovLess38Radio.isChecked = true
            binding.rudakovMore38Radio.isChecked = false
        } else {
            binding.rudakovLess38Radio.isChecked = false
            binding.rudakovMore38Radio.isChecked = true
        }
        // parity 0 checks nulliparous; any other value checks multiparous.
        if (viewModel.parity == 0) {
            binding.rudakovNulliparousRadio.isChecked = true
            binding.rudakovMultiparousRadio.isChecked = false
        } else {
            binding.rudakovNulliparousRadio.isChecked = false
            binding.rudakovMultiparousRadio.isChecked = true
        }

        binding.rudakovBackBtn.setOnClickListener(RudakovClickListener(this, 0))
        binding.rudakovInfoBtn.setOnClickListener(RudakovClickListener(this, 1))
        binding.rudakovLengthInputField.onFocusChangeListener = RudakovFocusListener(this, 0)
        binding.rudakovLengthInchesCmBtn.setOnClickListener(RudakovClickListener(this, 2))
        binding.rudakovWidthInputField.onFocusChangeListener = RudakovFocusListener(this, 1)
        binding.rudakovWidthInchesCmBtn.setOnClickListener(RudakovClickListener(this, 3))
        binding.rudakovLess38Radio.setOnClickListener(RudakovClickListener(this, 4))
        binding.rudakovMore38Radio.setOnClickListener(RudakovClickListener(this, 5))
        binding.rudakovNulliparousRadio.setOnClickListener(RudakovClickListener(this, 6))
        binding.rudakovMultiparousRadio.setOnClickListener(RudakovClickListener(this, 7))

        binding.rudakovLengthInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(editable: Editable?) {}
            // Every user edit first shows N/A and sets length to 0, so a result appears again only
            // if the new text passes the checks and calculate returns true. For example, "12.5" in
            // cm stores 12.5, "150" in cm shows the error, and "40" in inches is 101.6 cm and is
            // also rejected.
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                if (!silentEdit) {
                    resetResultToNA()
                    viewModel.length = 0.0 // Dummy value so if the user backspaces and there is no other change, it is still recalculated
                    // Empty text clears the error and leaves length at 0; calculate still runs
                    // below.
                    if (charSequence!!.isNotEmpty()) {
                        val length = charSequence.toString().toDoubleOrNull()
                        // Negated comparisons so that NaN also fails. Infinity fails the upper
                        // bound. Only values up to 100 cm (39.37 in) are accepted.
                        if (length == null || !(length > 0) || !(inCm(length, viewModel.rudakovLengthUnits) <= 100)) {
                            binding.rudakovLengthInputLayout.error = resources.getString(R.string.input_invalid_number)
                            // Returning skips calculate, so the result stays N/A and length stays
                            // 0 until valid text arrives.
                            return
                        }
                        else {
                            viewModel.length = length
                            binding.rudakovLengthInputLayout.error = null
                        }
                    } else {
                        binding.rudakovLengthInputLayout.error = null
                    }
                    // When calculate returns false, the N/A set above stays on screen.
                    if (viewModel.calculate()) setResultsToValue()
                }
            }
        })

        binding.rudakovWidthInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(editable: Editable?) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                if (!silentEdit) {
                    resetResultToNA()
                    viewModel.width = 0.0 // Dummy value so if the user backspaces and there is no other change, it is still recalculated
                    if (charSequence!!.isNotEmpty()) {
                        val width = charSequence.toString().toDoubleOrNull()
                        // Same checks as the length watcher, against the width's own unit.
                        if (width == null || !(width > 0) || !(inCm(width, viewModel.rudakovWidthUnits) <= 100)) {
                            binding.rudakovWidthInputLayout.error = resources.getString(R.string.input_invalid_number)
                            return
                        }
                        else {
                            viewModel.width = width
                            binding.rudakovWidthInputLayout.error = null
                        }
                    } else {
                        binding.rudakovWidthInputLayout.error = null
                    }
                    if (viewModel.calculate()) setResultsToValue()
                }
            }
        })

        // Shows a result at once when restored values are already enough for calculate.
        if (viewModel.calculate()) setResultsToValue()
        loadAds()

        binding.rudakovLengthInputField.requestFocus()
    }

    // Click and focus handlers; the listener classes call them with the activity first.
    companion object {
        @JvmStatic
        fun onBackClick(activity: RudakovActivity, view: View) = with(activity) {
            onBackPressed()
        }

        @JvmStatic
        fun onInfoClick(activity: RudakovActivity, view: View) = with(activity) {
            val intent = Intent(this, InfoActivity::class.java)
            intent.putExtra("tag", "rudakov")
            this.startActivity(intent)
        }

        // On focus loss the text is re-read and kept only if it lies in (0, 100] cm. The error
        // message from the watcher is left as it is.
        @JvmStatic
        fun onLengthFocusChanged(activity: RudakovActivity, view: View, keyboardOn: Boolean) = with(activity) {
            // The flag comes from the focus listener: false takes the focus-loss path, true only
            // calls hideBanners.
            this.keyboardOn = keyboardOn
            if (!keyboardOn) {
                // Keyboard changed to hidden
                showBanners()
                resetResultToNA()
                // Resetting and then re-reading means calculate runs on every focus loss, even
                // when the text did not change.
                viewModel.length = 0.0 // Dummy value so if the user backspaces and there is no other change, it is still recalculated

                // Save if there is a valid value
                if (!binding.rudakovLengthInputField.text.isNullOrEmpty()) {
                    val length = binding.rudakovLengthInputField.text.toString().toDoubleOrNull()
                    if (length != null && length > 0 && inCm(length, viewModel.rudakovLengthUnits) <= 100) {
                        viewModel.length = length
                    }
                }
                if (viewModel.calculate()) setResultsToValue()
            } else hideBanners()
        }
        /**
         * The hint and the label change first, based on the unit still in force. Then the number
         * converts using that old unit, and only after that does the unit flip, so the order of
         * these steps matters.
         */
        @JvmStatic
        fun onLengthUnitsClick(activity: RudakovActivity, view: View) = with(activity) {
            if (viewModel.rudakovLengthUnits == "cm") {
                binding.rudakovLengthInputLayout.hint = resources.getString(R.string.common_inches)
                binding.rudakovLengthInchesCmBtn.text = "to cm"
            } else {
                binding.rudakovLengthInputLayout.hint = resources.getString(R.string.common_cm)
                binding.rudakovLengthInchesCmBtn.text = "to inches"
            }
            // Convert length if needed
            if (viewModel.length > 0) {
                if (viewModel.rudakovLengthUnits == "cm") {
                    // For example, 30 cm becomes 11.811… in and shows "11.8", while viewModel
                    // keeps the unrounded value; converting back gives 30.0 cm, shown as "30".
                    viewModel.length /= 2.54
                    silentEdit = true // Prevent text watcher from firing, resetting vals
                    binding.rudakovLengthInputField.text = Editable.Factory.getInstance().newEditable("%.1f".format(Locale.US, viewModel.length))
                    silentEdit = false
                } else {
                    viewModel.length *= 2.54
                    silentEdit = true // Prevent text watcher from firing, resetting vals
                    binding.rudakovLengthInputField.text = Editable.Factory.getInstance().newEditable("%.0f".format(Locale.US, viewModel.length))
                    silentEdit = false
                }
            }
            // The flip comes after the conversion because both branches above test the old unit.
            if (viewModel.rudakovLengthUnits == "cm") viewModel.rudakovLengthUnits = "in" else viewModel.rudakovLengthUnits = "cm"
            // Also save on shared prefs
            sharedPref?.let { sharedPref ->
                with (sharedPref.edit()) {
                    putString("rudakovLengthUnits", viewModel.rudakovLengthUnits)
                    apply()
                }
            }
        }

        @JvmStatic
        fun onWidthFocusChanged(activity: RudakovActivity, view: View, keyboardOn: Boolean) = with(activity) {
            this.keyboardOn = keyboardOn
            if (!keyboardOn) {
                // Keyboard changed to hidden
                showBanners()
                resetResultToNA()
                viewModel.width = 0.0 // Dummy value so if the user backspaces and there is no other change, it is still recalculated

                // Save if there is a valid value
                if (!binding.rudakovWidthInputField.text.isNullOrEmpty()) {
                    val width = binding.rudakovWidthInputField.text.toString().toDoubleOrNull()
                    if (width != null && width > 0 && inCm(width, viewModel.rudakovWidthUnits) <= 100) {
                        viewModel.width = width
                    }
                }
                if (viewModel.calculate()) setResultsToValue()
            } else hideBanners()
        }
        @JvmStatic
        fun onWidthUnitsClick(activity: RudakovActivity, view: View) = with(activity) {
            if (viewModel.rudakovWidthUnits == "cm") {
                binding.rudakovWidthInputLayout.hint = resources.getString(R.string.common_inches)
                binding.rudakovWidthInchesCmBtn.text = "to cm"
            } else {
                binding.rudakovWidthInputLayout.hint = resources.getString(R.string.common_cm)
                binding.rudakovWidthInchesCmBtn.text = "to inches"
            }
            // Convert width if needed
            if (viewModel.width > 0) {
                if (viewModel.rudakovWidthUnits == "cm") {
                    viewModel.width /= 2.54
                    silentEdit = true // Prevent text watcher from firing, resetting vals
                    binding.rudakovWidthInputField.text = Editable.Factory.getInstance().newEditable("%.1f".format(Locale.US, viewModel.width))
                    silentEdit = false
                } else {
                    viewModel.width *= 2.54
                    silentEdit = true // Prevent text watcher from firing, resetting vals
                    binding.rudakovWidthInputField.text = Editable.Factory.getInstance().newEditable("%.0f".format(Locale.US, viewModel.width))
                    silentEdit = false
                }
            }
            if (viewModel.rudakovWidthUnits == "cm") viewModel.rudakovWidthUnits = "in" else viewModel.rudakovWidthUnits = "cm"
            // Also save on shared prefs
            sharedPref?.let { sharedPref ->
                with (sharedPref.edit()) {
                    putString("rudakovWidthUnits", viewModel.rudakovWidthUnits)
                    apply()
                }
            }
        }
        @JvmStatic
        fun onLess38Click(activity: RudakovActivity, view: View) = with(activity) {
            Log.i("Rudakov", "< 38 clicked")
            // Only 0 and 1 are written to ga, matching the two radio branches in onCreate.
            viewModel.ga = 0
            if (viewModel.calculate()) setResultsToValue()
        }
        @JvmStatic
        fun onMore38Click(activity: RudakovActivity, view: View) = with(activity) {
            Log.i("Rudakov", "> 38 clicked")
            viewModel.ga = 1
            if (viewModel.calculate()) setResultsToValue()
        }
        @JvmStatic
        fun onNulliparousClick(activity: RudakovActivity, view: View) = with(activity) {
            // Only 0 and 1 are written to parity, matching onCreate's check of 0 versus any other
            // value.
            viewModel.parity = 0
            if (viewModel.calculate()) setResultsToValue()
        }
        @JvmStatic
        fun onMultiparousClick(activity: RudakovActivity, view: View) = with(activity) {
            viewModel.parity = 1
            if (viewModel.calculate()) setResultsToValue()
        }
    }

    private fun hideKeyboard(v: View) {
        val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)
    }

    private fun showBanners() {
    }

    private fun hideBanners() {
    }

    /**
     * The placeholder is hidden first, so it takes no space unless an ad actually loads. Loading
     * stops early when the promo preferences are null or "adsDisabled" holds the string "true".
     */
    private fun loadAds() {
        // Init native ad
        binding.rudakovNativePh.visibility = View.GONE
        val sharedPrefPromo = sharedPrefPromo ?: return
        if (sharedPrefPromo.getString("adsDisabled", "false") == "true") {
            return
        }
        nativeAdLoader = NativeAdLoader(this)
        val nativeBannerView = NativeBannerView(this)

        // Setting an ad load listener.
        nativeAdLoader?.setNativeAdLoadListener(object : NativeAdLoadListener {
            override fun onAdLoaded(nativeAd: NativeAd) {
                // The ad was loaded successfully, show it in the placeholder
                Log.d("YANDEX_NATIVE", "Native loaded!")
                nativeBannerView.setAd(nativeAd)
                // Clearing the placeholder makes the banner its only child.
                binding.rudakovNativePh.removeAllViews()
                binding.rudakovNativePh.addView(nativeBannerView)

                // Add margins
                val params = binding.rudakovNativePh.layoutParams as ViewGroup.MarginLayoutParams
                // setMargins takes pixels, so this top gap varies in dp with screen density.
                params.setMargins(0, 48, 0, 0)
                binding.rudakovNativePh.layoutParams = params

                binding.rudakovNativePh.visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(error: AdRequestError) {
                // On failure the placeholder stays GONE; nothing else changes.
                Log.d("YANDEX_NATIVE", "Native failed!")
            }
        })

        // Create an ad request configuration with the ad unit ID.
        val requestConfiguration = NativeAdRequestConfiguration.Builder(MainActivity.YANDEX_AD_UNIT_ID).build()
        nativeAdLoader?.loadAd(requestConfiguration)
    }

    override fun onDestroy() {
        // Detaching the listener stops a load that finishes late from writing into this destroyed
        // activity's binding.
        nativeAdLoader?.setNativeAdLoadListener(null)
        nativeAdLoader = null
        super.onDestroy()
    }

    /** A field's value in cm, whichever unit the field is in, as calculate compares it. */
    private fun inCm(value: Double, units: String) = if (units == "in") value * 2.54 else value

    private fun resetResultToNA() {
        // Shows the common_na string in place of a result.
        binding.rudakovEfwResultSSS.text = resources.getString(R.string.common_na)
    }

    private fun setResultsToValue() {
        // Called only after calculate has returned true, so weightResult is current for the
        // inputs.
        binding.rudakovEfwResultSSS.text = "${viewModel.weightResult} ${viewModel.gSign}"
    }
}
