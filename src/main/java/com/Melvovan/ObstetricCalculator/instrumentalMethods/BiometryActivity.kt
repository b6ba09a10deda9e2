/*
 * Turns four fetal measurements (BPD, HC, AC, FL) typed into text fields into a gestational-age
 * label, and shows a native ad under the form. Each field has a text watcher that validates on
 * every keystroke and a focus handler in the companion object that re-reads the field when focus
 * leaves it. Both paths write the accepted number, or 0, into the shared BiometryViewModel. They
 * ask calculate() for a result and show weeks and days only when it returns true; otherwise the
 * label stays at the not-available text. The ViewModel outlives configuration changes, so onCreate
 * copies its stored values back into the fields before attaching the watchers.
 */
package com.Melvovan.ObstetricCalculator.instrumentalMethods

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
import com.Melvovan.ObstetricCalculator.calendarMethods.LmpViewModel
import com.Melvovan.ObstetricCalculator.databinding.ActivityBiometryBinding
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import com.yandex.mobile.ads.nativeads.template.NativeBannerView

class BiometryActivity : AppCompatActivity() {
    private lateinit var binding: ActivityBiometryBinding
    private lateinit var viewModel: BiometryViewModel
    /**
     * Read only by loadAds, to check the "adsDisabled" flag; it stays null until onCreate assigns
     * it.
     */
    private var sharedPrefPromo: SharedPreferences? = null
    /**
     * Kept so onDestroy can detach the load listener; null when ads are disabled.
     */
    private var nativeAdLoader: NativeAdLoader? = null

    /**
     * Set by every focus handler to the field's new focus state; it decides whether a handler
     * re-reads the field (false) or returns after the hideBanners call (true).
     */
    private var keyboardOn: Boolean = false
    /**
     * Language code from resources, passed to the weeks-and-days formatter; it must be set in
     * onCreate before any result is shown.
     */
    lateinit var lang: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBiometryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Obtained through the activity's ViewModelStore, so after a rotation the same instance
        // comes back with the values already entered.
        viewModel = ViewModelProvider(
            viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras
        )[BiometryViewModel::class.java]

        lang = this@BiometryActivity.resources.getString(R.string.lang)
        sharedPrefPromo = this@BiometryActivity.getSharedPreferences(
            "com.Melvovan.ObstetricCalculator", Context.MODE_PRIVATE
        )

        // These setText calls run before any watcher is attached, so they fire no validation and
        // no calculate(); the explicit calculate() after all listeners are set covers the restored
        // values. Zero means unset, so fields with 0 stay empty.
        if (viewModel.bpd > 0) binding.fetometryBpdInputField.setText(viewModel.bpd.toString())
        if (viewModel.hc > 0) binding.fetometryHcInputField.setText(viewModel.hc.toString())
        if (viewModel.ac > 0) binding.fetometryAcInputField.setText(viewModel.ac.toString())
        if (viewModel.fl > 0) binding.fetometryFlInputField.setText(viewModel.fl.toString())

        // The second argument tells the button listeners apart: 0 for back, 1 for info.
        binding.fetometryBackBtn.setOnClickListener(BiometryClickListener(this, 0))
        binding.fetometryInfoBtn.setOnClickListener(BiometryClickListener(this, 1))

        binding.fetometryBpdInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int, before: Int, count: Int
            ) {
                // The result is cleared first and the stored value zeroed, so a rejected or erased
                // entry never leaves an old number or result on screen.
                resetResultToNA()
                viewModel.bpd = 0f

                if (s.isNotEmpty()) {
                    val bpd = s.toString().toFloatOrNull()
                    // Accepts 0 < value <= 500. For example "520" or "0" sets the error message
                    // and returns before calculate(), so bpd stays 0 and the label stays
                    // not-available, while "47" is stored as 47.0 and clears the error.
                    if (bpd != null && bpd > 0 && bpd <= 500) {
                        viewModel.bpd = bpd
                        binding.fetometryBpdInputLayout.error = null
                    } else {
                        binding.fetometryBpdInputLayout.error =
                            resources.getString(R.string.mm_input_error)
                        return
                    }
                } else binding.fetometryBpdInputLayout.error = null

                // The result text is replaced only when calculate() reports success; a false
                // result leaves the not-available label set above.
                if (viewModel.calculate()) setResultsToValue()
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // Index 0 for BPD; 1, 2 and 3 are used for HC, AC and FL below.
        binding.fetometryBpdInputField.onFocusChangeListener = BiometryFocusListener(this, 0)

        binding.fetometryHcInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int, before: Int, count: Int
            ) {
                // Same steps as the BPD watcher: clear the result, zero hc, accept only 0 < hc <=
                // 500, and on a bad value show the error and skip calculate().
                resetResultToNA()
                viewModel.hc = 0f

                if (s.isNotEmpty()) {
                    val hc = s.toString().toFloatOrNull()
                    if (hc != null && hc > 0 && hc <= 500) {
                        viewModel.hc = hc
                        binding.fetometryHcInputLayout.error = null
                    } else {
                        binding.fetometryHcInputLayout.error =
                            resources.getString(R.string.mm_input_error)
                        return
                    }
                } else binding.fetometryHcInputLayout.error = null

                if (viewModel.calculate()) setResultsToValue()
            }

            override fun afterTextChanged(s: Editable) {}
        })

        binding.fetometryHcInputField.onFocusChangeListener = BiometryFocusListener(this, 1)

        binding.fetometryAcInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int, before: Int, count: Int
            ) {
                // Same steps for AC; "600" shows the error message, keeps ac at 0 and leaves the
                // result not-available.
                resetResultToNA()
                viewModel.ac = 0f

                if (s.isNotEmpty()) {
                    val ac = s.toString().toFloatOrNull()
                    if (ac != null && ac > 0 && ac <= 500) {
                        viewModel.ac = ac
                        binding.fetometryAcInputLayout.error = null
                    } else {
                        binding.fetometryAcInputLayout.error =
                            resources.getString(R.string.mm_input_error)
                        return
                    }
                } else binding.fetometryAcInputLayout.error = null

                if (viewModel.calculate()) setResultsToValue()
            }

            override fun afterTextChanged(s: Editable) {}
        })

        binding.fetometryAcInputField.onFocusChangeListener = BiometryFocusListener(this, 2)

        binding.fetometryFlInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int, before: Int, count: Int
            ) {
                // Same steps for FL; an empty field clears the error and still calls calculate()
                // with fl at 0.
                resetResultToNA()
                viewModel.fl = 0f

                if (s.isNotEmpty()) {
                    val fl = s.toString().toFloatOrNull()
                    if (fl != null && fl > 0 && fl <= 500) {
                        viewModel.fl = fl
                        binding.fetometryFlInputLayout.error = null
                    } else {
                        binding.fetometryFlInputLayout.error =
                            resources.getString(R.string.mm_input_error)
                        return
                    }
                } else binding.fetometryFlInputLayout.error = null

                if (viewModel.calculate()) setResultsToValue()
            }

            override fun afterTextChanged(s: Editable) {}
        })

        binding.fetometryFlInputField.onFocusChangeListener = BiometryFocusListener(this, 3)

        // Needed for values restored from the ViewModel, because no watcher ran for them.
        if (viewModel.calculate()) setResultsToValue()

        loadAds()
        // Focus starts in the BPD field.
        binding.fetometryBpdInputField.requestFocus()
    }

    /**
     * On a finger lift outside the focused EditText's visible screen rectangle, the field loses
     * focus and the soft keyboard is hidden. Clearing focus fires that field's focus-change
     * listener. The event is still passed on to super, so the tap reaches its target as usual.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                // rawX and rawY are screen coordinates, which match the global rectangle filled in
                // by getGlobalVisibleRect.
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    v.clearFocus()
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    private fun hideKeyboard(myView: View) {
        val imm = myView.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(myView.windowToken, 0)
    }

    private fun hideBanners() {
    }

    private fun showBanners() {
    }

    private fun loadAds() {
        val nativePh = binding.fetometryNativePh
        // The placeholder stays hidden unless an ad actually loads, so a failed or skipped load
        // leaves no empty space.
        nativePh.visibility = View.GONE

        // A missing "adsDisabled" key counts as "false", so ads are loaded unless the stored value
        // is exactly "true".
        if (sharedPrefPromo != null && sharedPrefPromo!!.getString("adsDisabled", "false") != "true") {
            nativeAdLoader = NativeAdLoader(this)
            val nativeBannerView = NativeBannerView(this)

            nativeAdLoader?.setNativeAdLoadListener(object : NativeAdLoadListener {
                override fun onAdFailedToLoad(error: AdRequestError) {
                    Log.d("YANDEX_NATIVE", "Native failed!")
                }

                override fun onAdLoaded(nativeAd: NativeAd) {
                    Log.d("YANDEX_NATIVE", "Native loaded!")
                    nativeBannerView.setAd(nativeAd)

                    // Any earlier banner is removed before the new one is added, so the
                    // placeholder holds at most one banner view.
                    nativePh.removeAllViews()
                    nativePh.addView(nativeBannerView)
                    val lp = nativePh.layoutParams as ViewGroup.MarginLayoutParams
                    // setMargins takes pixels, so these margins do not scale with screen density.
                    lp.setMargins(0, 12, 0, 48)
                    nativePh.layoutParams = lp
                    nativePh.visibility = View.VISIBLE
                }
            })

            val adRequestConfig =
                NativeAdRequestConfiguration.Builder(MainActivity.YANDEX_AD_UNIT_ID).build()

            nativeAdLoader?.loadAd(adRequestConfig)
        }
    }

    private fun resetResultToNA() {
        binding.fetometryGaResult.text = resources.getString(R.string.na_label)
    }

    /**
     * Reads the weeks and days computed by the last successful calculate(); callers run this only
     * after calculate() returns true.
     */
    private fun setResultsToValue() {
        binding.fetometryGaResult.text = LmpViewModel.gaStringBuilder(
            viewModel.weeksResult, viewModel.daysResult, lang
        )
    }

    override fun onDestroy() {
        // The listener is detached so a load that finishes after destruction no longer reaches
        // this activity's views.
        nativeAdLoader?.setNativeAdLoadListener(null)
        nativeAdLoader = null
        super.onDestroy()
    }

    // Click and focus handlers for the buttons and input fields
    companion object BiometryClickManager {
        /**
         * Companion members can reach the activity's private fields and methods, which lets these
         * handlers work on the passed activity directly.
         */
        @JvmStatic
        fun onBackClicked(activity: BiometryActivity, view: View) {
            activity.onBackPressed()
        }

        @JvmStatic
        fun onInfoClicked(activity: BiometryActivity, view: View) {
            val intent = Intent(activity, InfoActivity::class.java)
            // The "biometry" tag tells InfoActivity which section's information to show.
            intent.putExtra("tag", "biometry")
            activity.startActivity(intent)
        }

        @JvmStatic
        fun onBpdFocusChanged(activity: BiometryActivity, view: View, hasFocus: Boolean) {
            // On focus loss the field is checked again with the same 0 to 500 range as the
            // watcher. Unlike the watcher, it sets no error message: an invalid value just leaves
            // bpd at 0 and the result not-available.
            activity.keyboardOn = hasFocus

            if (!activity.keyboardOn) {
                activity.showBanners()
                activity.resetResultToNA()
                activity.viewModel.bpd = 0f

                if (!activity.binding.fetometryBpdInputField.text.isNullOrEmpty()) {
                    val bpd = activity.binding.fetometryBpdInputField.text.toString().toFloatOrNull()
                    if (bpd != null && bpd > 0 && bpd <= 500) {
                        activity.viewModel.bpd = bpd
                    }
                }

                // After a valid re-read, for example "47" with the other fields valid, this shows
                // the result again if calculate() succeeds; gaining focus does none of this and
                // only calls hideBanners.
                if (activity.viewModel.calculate()) activity.setResultsToValue()
            } else activity.hideBanners()
        }

        @JvmStatic
        fun onHcFocusChanged(activity: BiometryActivity, view: View, hasFocus: Boolean) {
            // Same handling as for BPD, applied to the HC field and viewModel.hc.
            activity.keyboardOn = hasFocus

            if (!activity.keyboardOn) {
                activity.showBanners()
                activity.resetResultToNA()
                activity.viewModel.hc = 0f

                if (!activity.binding.fetometryHcInputField.text.isNullOrEmpty()) {
                    val hc = activity.binding.fetometryHcInputField.text.toString().toFloatOrNull()
                    if (hc != null && hc > 0 && hc <= 500) {
                        activity.viewModel.hc = hc
                    }
                }

                if (activity.viewModel.calculate()) activity.setResultsToValue()
            } else activity.hideBanners()
        }

        @JvmStatic
        fun onAcFocusChanged(activity: BiometryActivity, view: View, hasFocus: Boolean) {
            // Same handling for AC: on focus loss, text that is not a number or is out of range
            // leaves ac at 0 without an error message.
            activity.keyboardOn = hasFocus

            if (!activity.keyboardOn) {
                activity.showBanners()
                activity.resetResultToNA()
                activity.viewModel.ac = 0f

                if (!activity.binding.fetometryAcInputField.text.isNullOrEmpty()) {
                    val ac = activity.binding.fetometryAcInputField.text.toString().toFloatOrNull()
                    if (ac != null && ac > 0 && ac <= 500) {
                        activity.viewModel.ac = ac
                    }
                }

                if (activity.viewModel.calculate()) activity.setResultsToValue()
            } else activity.hideBanners()
        }

        @JvmStatic
        fun onFlFocusChanged(activity: BiometryActivity, view: View, hasFocus: Boolean) {
            // Same handling for FL, the last of the four fields; the result is recalculated from
            // all four stored values.
            activity.keyboardOn = hasFocus

            if (!activity.keyboardOn) {
                activity.showBanners()
                activity.resetResultToNA()
                activity.viewModel.fl = 0f

                if (!activity.binding.fetometryFlInputField.text.isNullOrEmpty()) {
                    val fl = activity.binding.fetometryFlInputField.text.toString().toFloatOrNull()
                    if (fl != null && fl > 0 && fl <= 500) {
                        activity.viewModel.fl = fl
                    }
                }

                if (activity.viewModel.calculate()) activity.setResultsToValue()
            } else activity.hideBanners()
        }
    }
}
