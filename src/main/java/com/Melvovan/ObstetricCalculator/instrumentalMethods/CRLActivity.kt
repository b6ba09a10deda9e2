/*
 * Turns a length typed in millimetres into six gestational-age results, shown as weeks and days.
 * Each text change stores the value in CRLViewModel.mmInput, and so does each loss of focus. If
 * calculate() returns true, setResultsToValue formats each result with
 * LmpViewModel.gaStringBuilder. Tapping outside the field, or pressing Done or Enter, clears focus
 * and hides the keyboard. A native ad is loaded into a placeholder unless shared preferences
 * disable ads, and its listener is detached in onDestroy. The listener classes reach the private
 * handlers through the companion functions.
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
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.Melvovan.ObstetricCalculator.InfoActivity
import com.Melvovan.ObstetricCalculator.MainActivity
import com.Melvovan.ObstetricCalculator.R
import com.Melvovan.ObstetricCalculator.calendarMethods.LmpViewModel
import com.Melvovan.ObstetricCalculator.databinding.ActivityCrlBinding
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import com.yandex.mobile.ads.nativeads.template.NativeBannerView

class CRLActivity : AppCompatActivity() {

    private lateinit var viewModel: CRLViewModel
    lateinit var lang: String
    private lateinit var binding: ActivityCrlBinding
    private var silentEdit = false
    /**
     * Set to the field's focus state on every focus change.
     */
    private var keyboardOn = false

    private var nativeAdLoader: NativeAdLoader? = null

    /**
     * Preferences file read by loadAds for the "adsDisabled" flag; it stays null until onCreate
     * assigns it.
     */
    private var sharedPrefPromo: SharedPreferences? = null

    // Banner hide-show
    private fun hideBanners() {
    }

    private fun showBanners() {
    }

    //Hide keyboard
    private fun hideKeyboard(current: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(current.windowToken, 0)
    }


    // On "info" button click
    private fun openInfo(view: View) {
        val intent = Intent(this, InfoActivity::class.java)
        intent.putExtra("tag", "crl")
        startActivity(intent)
    }


    // On input focus changed
    private fun onFocusChange(view: View, hasFocus: Boolean) {
        // The field's text is checked again here because losing focus also re-runs the
        // calculation, not just editing.
        keyboardOn = hasFocus
        if (!hasFocus) {
            showBanners()
            resetResultToNA()
            // Cleared first, so text that is empty, not a number, or outside 0 < x <= 350 leaves
            // mmInput at 0. For example, "400" is rejected and "12.5" gives 12.5.
            viewModel.mmInput = 0.0f
            if (!binding.crlMmInputField.text.isNullOrEmpty()) {
                val inputCm =
                    binding.crlMmInputField.text.toString().toFloatOrNull()
                if (inputCm != null && inputCm > 0 && inputCm <= 350) {
                    viewModel.mmInput = inputCm
                }
            }
            // The result labels were reset to N/A above, so they keep N/A unless calculate()
            // reports success.
            if (viewModel.calculate())
                setResultsToValue()
        }
        else {
            hideBanners()
        }
    }

    private fun goBack(view: View) {
        onBackPressed()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The model is scoped to this activity's ViewModelStore, so mmInput survives configuration
        // changes such as rotation.
        viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[CRLViewModel::class]

        // Put BINDING!
        binding = ActivityCrlBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set language
        lang = resources.getString(R.string.lang)

        sharedPrefPromo = this.getSharedPreferences("com.Melvovan.ObstetricCalculator", Context.MODE_PRIVATE)

        // Restores a previous value into the field. The text watcher is not attached yet, so this
        // setText does not start a calculation.
        if (viewModel.mmInput > 0.0f) {
            binding.crlMmInputField.setText(viewModel.mmInput.toString())
        }

        binding.crlBackBtn.setOnClickListener(CRLClickListener(this, 0))
        binding.crlInfoBtn.setOnClickListener(CRLClickListener(this, 1))

        // Listeners for the CRL input field
        binding.crlMmInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reset results
                resetResultToNA()
                viewModel.mmInput = 0.0f
                // An empty field clears the error and still calls calculate() with mmInput 0. An
                // invalid value shows the error and returns early, so the results stay N/A.
                if (s!!.isNotEmpty()) {
                    val input =
                        s.toString().toFloatOrNull()
                    // Same accepted range as onFocusChange: more than 0 and at most 350.
                    if (input != null && input > 0 && input <= 350) {
                        viewModel.mmInput = input
                        binding.crlMmInputLayout.error = null
                    }
                    else {
                        binding.crlMmInputLayout.error = resources.getString(R.string.checkBiometry)
                        return
                    }
                } else {
                    binding.crlMmInputLayout.error = null
                }
                if (viewModel.calculate())
                    setResultsToValue()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.crlMmInputField.onFocusChangeListener = ViewFocusDispatcher(this, 0)

        // && binds tighter than ||, so this fires on IME_ACTION_DONE, or on a non-null event that
        // is an Enter key-down.
        binding.crlMmInputField.setOnEditorActionListener { v, actionId, event ->
            if ((actionId == EditorInfo.IME_ACTION_DONE) || (event != null)
                && (event.action == KeyEvent.ACTION_DOWN)
                && (event.keyCode == KeyEvent.KEYCODE_ENTER)
            ) {

                //On Done or Enter hide the keyboard and drop the focus
                hideKeyboard(v)
                // Clearing focus leads to the focus-lost path, which recalculates from the current
                // text.
                v.clearFocus()
                true
                /*Return true if you have consumed the
                action else false.*/
            } else false

        }

        // Load Native ADS
        loadAds()

        // Set focus on the 1st input field
        binding.crlMmInputField.requestFocus()
    }

    /**
     * Every result label is set to N/A before each new input is handled, so no stale value is left
     * when a formula later skips an update.
     */
    private fun resetResultToNA() {
        binding.crlMclennanResult.text = resources.getString(R.string.resultNA)
        binding.crlRobinsonResult.text = resources.getString(R.string.resultNA)
        binding.crlSahotaResult.text = resources.getString(R.string.resultNA)
        binding.crlVerburgResult.text = resources.getString(R.string.resultNA)
        binding.crlHadlockResult.text = resources.getString(R.string.resultNA)
        binding.crlIntergrowthResult.text = resources.getString(R.string.resultNA)
    }

    // Set results to value (when CRL is entered)
    private fun setResultsToValue() {

        binding.crlMclennanResult.text = LmpViewModel.gaStringBuilder(
            viewModel.mcLennanWeeks,
            viewModel.mcLennanDays,
            lang
        )

        if (viewModel.mmInput >= 5.0f) {
            binding.crlRobinsonResult.text = LmpViewModel.gaStringBuilder(
                viewModel.robinsonWeeks,
                viewModel.robinsonDays,
                lang
            )
        } else {
            binding.crlRobinsonResult.text = resources.getString(R.string.resultNA)
        }

        if (viewModel.mmInput >= 4.0f) {
            binding.crlSahotaResult.text = LmpViewModel.gaStringBuilder(
                viewModel.sahotaWeeks,
                viewModel.sahotaDays,
                lang
            )
        } else {
            binding.crlSahotaResult.text = resources.getString(R.string.resultNA)
        }

        if (viewModel.mmInput >= 5.0f) {
            binding.crlVerburgResult.text = LmpViewModel.gaStringBuilder(
                viewModel.verburgWeeks,
                viewModel.verburgDays,
                lang
            )
        } else {
            binding.crlVerburgResult.text = resources.getString(R.string.resultNA)
        }

        if (viewModel.mmInput >= 2.0f) {
            binding.crlHadlockResult.text = LmpViewModel.gaStringBuilder(
                viewModel.hadlockWeeks,
                viewModel.hadlockDays,
                lang
            )
        } else {
            binding.crlHadlockResult.text = resources.getString(R.string.resultNA)
        }

        if (viewModel.mmInput >= 15.0f) {
            binding.crlIntergrowthResult.text = LmpViewModel.gaStringBuilder(
                viewModel.intergrowthWeeks,
                viewModel.intergrowthDays,
                lang
            )
        } else {
            binding.crlIntergrowthResult.text = resources.getString(R.string.resultNA)
        }
    }



    public override fun onDestroy() {
        // The listener is detached before the loader reference is dropped, so a late load result
        // does not touch this activity's views after destruction.
        nativeAdLoader?.setNativeAdLoadListener(null)
        nativeAdLoader = null
        super.onDestroy()
    }

    /**
     * Only finger-up events are checked. The touch's raw coordinates are compared with the focused
     * EditText's global visible rectangle, and a touch outside it clears focus and hides the
     * keyboard.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && event.action == MotionEvent.ACTION_UP) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    v.clearFocus()
                    hideKeyboard(v)
                }
            }
        }
        // The event is always passed on, so the touch still reaches its target view.
        return super.dispatchTouchEvent(event)
    }

    // Load Native ADS
    private fun loadAds() {
        val nativeBannerLayout = binding.crlNativePh
        // The placeholder is hidden first and only becomes visible in onAdLoaded. A failed or
        // skipped load therefore leaves it GONE.
        nativeBannerLayout.visibility = View.GONE

        val p = sharedPrefPromo?: return

        // The flag is stored as a string, so only the exact value "true" disables ads; a missing
        // key reads as "false".
        if (p.getString("adsDisabled", "false") == "true")
            return

        nativeAdLoader = NativeAdLoader(this)
        val nativeBannerView = NativeBannerView(this)

        nativeAdLoader?.setNativeAdLoadListener(object : NativeAdLoadListener {
            override fun onAdLoaded(nativeAd: NativeAd) {
                nativeBannerView.setAd(nativeAd)
                // Old contents are removed so a repeated load does not stack banners.
                nativeBannerLayout.removeAllViews()
                nativeBannerLayout.addView(nativeBannerView)
                val params = nativeBannerLayout.layoutParams as ViewGroup.MarginLayoutParams
                // setMargins takes pixels, so these margins are not scaled for screen density.
                params.setMargins(0, 12, 0, 48)
                nativeBannerLayout.layoutParams = params
                nativeBannerLayout.visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(error: AdRequestError) {
                // A failure is only logged; nothing is retried and the placeholder stays hidden.
                Log.d("YANDEX_NATIVE", "Native failed!")
            }
        })

        nativeAdLoader?.loadAd(
            NativeAdRequestConfiguration
            .Builder(MainActivity.YANDEX_AD_UNIT_ID)
            .build())

    }

    // The listener classes call the handlers above through these, with the activity first.
    companion object {
        @JvmStatic
        fun goBack(activity: CRLActivity, view: View) = activity.goBack(view)

        @JvmStatic
        fun openInfo(activity: CRLActivity, view: View) = activity.openInfo(view)

        @JvmStatic
        fun onFocusChange(activity: CRLActivity, view: View, hasFocus: Boolean) =
            activity.onFocusChange(view, hasFocus)
    }
}
