/*
 * Drives a fetal growth screen: it reads gestational age (weeks, days), the HC, AC and FL
 * measurements and the Utpilt, Utpirt, Umb, McaPi and McaPsv values from text fields, stores them
 * in FetalgrowthViewModel, and shows the estimates and percentiles the view model computes. Each
 * field's TextWatcher resets the outputs that depend on it, zeroes its view model value,
 * range-checks the parsed text and writes it back. It then calls the matching calculate method,
 * and only when that returns true does a set…ResultsToValue method format the result. Changing
 * weeks or days blanks every result and reruns all calculations through recalcEverything. The
 * companion focus handlers repeat the same parsing when focus changes, dispatchTouchEvent clears
 * focus on taps outside a field, and loadAds fills a native banner unless a stored flag disables
 * ads.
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
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.Melvovan.ObstetricCalculator.InfoActivity
import com.Melvovan.ObstetricCalculator.MainActivity
import com.Melvovan.ObstetricCalculator.R
import com.Melvovan.ObstetricCalculator.databinding.ActivityFetalgrowthBinding
import kotlin.math.roundToInt
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdEventListener
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import com.yandex.mobile.ads.nativeads.template.NativeBannerView

import java.util.Locale

/**
 * onCreate must run before any handler, because binding and viewModel are lateinit and every
 * handler uses both.
 */
class FetalgrowthActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun onBackButtonClick(activity: FetalgrowthActivity, view: View): Unit {
            // Going through the dispatcher lets any registered OnBackPressedCallback run first;
            // with none registered the activity finishes as on a system back press.
            activity.onBackPressedDispatcher.onBackPressed()
        }

        @JvmStatic
        fun onInfoButtonClick(activity: FetalgrowthActivity, view: View): Unit {
            val intent = Intent(activity, InfoActivity::class.java)
            // Identifies this screen to the started InfoActivity by the string "fetalgrowth" under
            // the extra key "tag".
            intent.putExtra("tag", "fetalgrowth")
            activity.startActivity(intent)
        }

        @JvmStatic
        fun onWeeksFocusChange(activity: FetalgrowthActivity, view: View, hasFocus: Boolean) {
            // Each focus handler first records the new focus state in keyboardOn.
            activity.keyboardOn = hasFocus

            // Work happens only on focus loss. Entering the field changes nothing, while leaving
            // it re-reads the text even if the TextWatcher already parsed it.
            if (!hasFocus) {
                // Everything is blanked first because weeks feed every calculation that
                // recalcEverything reruns below.
                activity.resetEverything()

                activity.viewModel.weeks = 0

                if (!activity.binding.fetalgrowthWeeksInputField.text.isNullOrEmpty()) {
                    // Text that is not an integer, for example "1.5", returns here after the
                    // reset. All results then stay blank and weeks stays 0 with no recalculation.
                    val value = activity.binding.fetalgrowthWeeksInputField.text.toString().toIntOrNull() ?: return
                    // A number outside 0 to 50, for example 60, leaves weeks at 0 but still falls
                    // through to recalcEverything.
                    if (value in 0..50) {
                        activity.viewModel.weeks = value
                    }
                }

                activity.recalcEverything()
            }
        }

        @JvmStatic
        fun onDaysFocusChange(activity: FetalgrowthActivity, view: View, hasFocus: Boolean) {
            activity.keyboardOn = hasFocus

            if (!hasFocus) {
                // Only the EFW outputs are blanked here, yet recalcEverything below redraws every
                // result whose calculation succeeds.
                activity.resetEFWResultToNA()

                activity.viewModel.days = 0

                if (!activity.binding.fetalgrowthDaysInputField.text.isNullOrEmpty()) {
                    val value = activity.binding.fetalgrowthDaysInputField.text.toString().toIntOrNull() ?: return
                    // Days must be 0 to 6; for example 7 is ignored and days stays 0 for the
                    // recalculation.
                    if (value in 0..6) {
                        activity.viewModel.days = value
                    }
                }

                activity.recalcEverything()
            }
        }

        @JvmStatic
        fun onHcFocusChange(activity: FetalgrowthActivity, view: View, hasFocus: Boolean) {
            activity.keyboardOn = hasFocus

            // Unlike the weeks and days handlers, the HC, AC and FL handlers reparse and
            // recalculate on both gaining and losing focus.
            if (hasFocus) {
                // When HC gains focus while days is empty, "0" is written into the days field.
                // That setText fires the days TextWatcher, which stores days 0, requests focus for
                // the HC field and recalculates everything.
                if (activity.binding.fetalgrowthDaysInputField.text.isNullOrEmpty()) {
                    activity.binding.fetalgrowthDaysInputField.setText("0")
                }
            }

            // HC feeds both the EFW estimates and its own percentile, so both outputs are blanked
            // before reparsing.
            activity.resetEFWResultToNA()
            activity.resetHcPercResultToNA()

            activity.viewModel.hc = 0.0

            if (!activity.binding.fetalgrowthHcInputField.text.isNullOrEmpty()) {
                val value = activity.binding.fetalgrowthHcInputField.text.toString().toDoubleOrNull()
                // HC must be above 0 and at most 500. Inputs of 0, negatives, 600 or unparsable
                // text leave hc at 0.0.
                if (value != null && value > 0 && value <= 500) {
                    activity.viewModel.hc = value
                }
            }
            // The calculate methods return a Boolean, and results are drawn only on true;
            // otherwise the blank state from the reset above remains.
            if (activity.viewModel.calculateEFWs()) {
                activity.setEFWResultsToValue()
            }
            if (activity.viewModel.calculateHc()) {
                activity.setHcPercResultsToValue()
            }
        }

        @JvmStatic
        fun onAcFocusChange(activity: FetalgrowthActivity, view: View, hasFocus: Boolean) {
            activity.keyboardOn = hasFocus

            // Same steps as the HC handler applied to AC, except that nothing is written into the
            // days field.
            activity.resetEFWResultToNA()
            activity.resetAcPercResultToNA()

            activity.viewModel.ac = 0.0

            if (!activity.binding.fetalgrowthAcInputField.text.isNullOrEmpty()) {
                val value = activity.binding.fetalgrowthAcInputField.text.toString().toDoubleOrNull()
                if (value != null && value > 0 && value <= 500) {
                    activity.viewModel.ac = value
                }
            }
            if (activity.viewModel.calculateEFWs()) {
                activity.setEFWResultsToValue()
            }
            if (activity.viewModel.calculateAc()) {
                activity.setAcPercResultsToValue()
            }
        }

        @JvmStatic
        fun onFlFocusChange(activity: FetalgrowthActivity, view: View, hasFocus: Boolean) {
            activity.keyboardOn = hasFocus

            // FL mirrors AC: it blanks the EFW lines and the FL percentile, accepts 0 < fl ≤ 500,
            // then redraws whichever of the two calculations succeeds.
            activity.resetEFWResultToNA()
            activity.resetFlPercResultToNA()

            activity.viewModel.fl = 0.0

            if (!activity.binding.fetalgrowthFlInputField.text.isNullOrEmpty()) {
                val value = activity.binding.fetalgrowthFlInputField.text.toString().toDoubleOrNull()
                if (value != null && value > 0 && value <= 500) {
                    activity.viewModel.fl = value
                }
            }
            if (activity.viewModel.calculateEFWs()) {
                activity.setEFWResultsToValue()
            }
            if (activity.viewModel.calculateFl()) {
                activity.setFlPercResultsToValue()
            }
        }

        @JvmStatic
        fun onUtpiltFocusChange(activity: FetalgrowthActivity, view: View, hasFocus: Boolean) {
            activity.keyboardOn = hasFocus

            // Utpilt feeds its own percentile and the average, so both are blanked. The left and
            // right handlers each recompute the average.
            activity.resetUtpiltResultToNA()
            activity.resetUtpiAvgResultToNA()

            activity.viewModel.utpilt = 0.0

            if (!activity.binding.fetalgrowthUtpiltInputField.text.isNullOrEmpty()) {
                val value = activity.binding.fetalgrowthUtpiltInputField.text.toString().toDoubleOrNull()
                // The index fields accept values above 0 and at most 3; for example 3.2 leaves
                // utpilt at 0.0.
                if (value != null && value > 0 && value <= 3) {
                    activity.viewModel.utpilt = value
                }
            }
            if (activity.viewModel.calculateUtpiLt()) {
                activity.setUtpiltResultsToValue()
            }
            if (activity.viewModel.calculateUtpiAvg()) {
                activity.setUtpiAvgResultsToValue()
            }
        }

        @JvmStatic
        fun onUtpirtFocusChange(activity: FetalgrowthActivity, view: View, hasFocus: Boolean) {
            activity.keyboardOn = hasFocus

            activity.resetUtpirtResultToNA()
            activity.resetUtpiAvgResultToNA()

            // Right-side counterpart of the Utpilt handler, with the same 0 < value ≤ 3 range. The
            // average is redrawn from whatever left and right values the view model holds.
            activity.viewModel.utpirt = 0.0

            if (!activity.binding.fetalgrowthUtpirtInputField.text.isNullOrEmpty()) {
                val value = activity.binding.fetalgrowthUtpirtInputField.text.toString().toDoubleOrNull()
                if (value != null && value > 0 && value <= 3) {
                    activity.viewModel.utpirt = value
                }
            }
            if (activity.viewModel.calculateUtpirt()) {
                activity.setUtpirtResultsToValue()
            }
            if (activity.viewModel.calculateUtpiAvg()) {
                activity.setUtpiAvgResultsToValue()
            }
        }

        @JvmStatic
        fun onUmbFocusChange(activity: FetalgrowthActivity, view: View, hasFocus: Boolean) {
            activity.keyboardOn = hasFocus

            // Umb and McaPi both feed CPR, so both handlers blank the CPR text and recompute it
            // after their own result.
            activity.resetUmbResultToNA()
            activity.resetCprResultToNA()

            activity.viewModel.umb = 0.0
            // cpr is zeroed in the view model as well as on screen, so setCprResultsToValue falls
            // back to N/A if calculateCpr succeeds but leaves it at 0.
            activity.viewModel.cpr = 0.0

            if (!activity.binding.fetalgrowthUmbInputField.text.isNullOrEmpty()) {
                val value = activity.binding.fetalgrowthUmbInputField.text.toString().toDoubleOrNull()
                if (value != null && value > 0 && value <= 3) {
                    activity.viewModel.umb = value
                }
            }
            if (activity.viewModel.calculateUmb()) {
                activity.setUmbResultsToValue()
            }
            if (activity.viewModel.calculateCpr()) {
                activity.setCprResultsToValue()
            }
        }

        @JvmStatic
        fun onMcaPiFocusChange(activity: FetalgrowthActivity, view: View, hasFocus: Boolean) {
            activity.keyboardOn = hasFocus

            activity.resetMcaPIResultToNA()
            activity.resetCprResultToNA()

            activity.viewModel.mcaPi = 0.0
            activity.viewModel.cpr = 0.0

            if (!activity.binding.fetalgrowthMcapiInputField.text.isNullOrEmpty()) {
                val value = activity.binding.fetalgrowthMcapiInputField.text.toString().toDoubleOrNull()
                // McaPi uses the same 0 < value ≤ 3 range as Umb.
                if (value != null && value > 0 && value <= 3) {
                    activity.viewModel.mcaPi = value
                }
            }
            if (activity.viewModel.calculateMcaPI()) {
                activity.setMcaPIResultsToValue()
            }
            if (activity.viewModel.calculateCpr()) {
                activity.setCprResultsToValue()
            }
        }

        @JvmStatic
        fun onMcaPsvFocusChange(activity: FetalgrowthActivity, view: View, hasFocus: Boolean) {
            activity.keyboardOn = hasFocus

            // This reset blanks both the MCA PSV percentile and the anemia text, because
            // setMcaPsvResultsToValue fills the two together.
            activity.resetMcaPsvResultToNA()
            activity.viewModel.mcaPsv = 0.0

            if (!activity.binding.fetalgrowthMcapsvInputField.text.isNullOrEmpty()) {
                val value = activity.binding.fetalgrowthMcapsvInputField.text.toString().toDoubleOrNull()
                // MCA PSV has its own upper bound of 100 instead of the 3 used by the index
                // fields.
                if (value != null && value > 0 && value <= 100) {
                    activity.viewModel.mcaPsv = value
                }
            }
            if (activity.viewModel.calculatePsv()) {
                activity.setMcaPsvResultsToValue()
            }
        }
    }

    /**
     * Generated view binding for the layout, set in onCreate. Reading it earlier throws because it
     * is lateinit.
     */
    private lateinit var binding: ActivityFetalgrowthBinding
    /**
     * Obtained through ViewModelProvider, so the entered values outlive configuration changes such
     * as rotation. Every handler reads and writes inputs and results through it.
     */
    private lateinit var viewModel: FetalgrowthViewModel
    /**
     * Filled in onCreate from the R.string.lang resource, so it follows the resources chosen for
     * the device locale.
     */
    lateinit var lang: String
    /**
     * Null until onCreate opens the preferences; loadAds treats null as a reason not to load ads.
     */
    private var sharedPrefPromo: SharedPreferences? = null
    /**
     * Holds the focus state passed to the most recent companion focus handler.
     */
    private var keyboardOn: Boolean = false
    /**
     * Kept so onDestroy can detach the load listener. It stays null when loadAds returns before
     * creating the loader.
     */
    private var nativeAdLoader: NativeAdLoader? = null

    /**
     * Shows one decimal when the hundredths digit is zero, otherwise two. For example, 2.0 gives
     * "2.0", 1.20 gives "1.2", and 1.04 gives "1.04".
     */
    private fun customFormat(value: Double): String {
        // Multiplying by 100 and rounding tests the hundredths digit after rounding to two
        // decimals. For example 0.996 gives 100, and 100 % 10 == 0, so "%.1f" yields "1.0".
        // Locale.US keeps a dot as the decimal separator on any device locale.
        return if ((value * 100).roundToInt() % 10 == 0)
            String.format(Locale.US, "%.1f", value)
        else
            String.format(Locale.US, "%.2f", value)
    }

    private fun hideKeyboard(view: View): Unit {
        // Uses the view's window token, so the view must be attached to a window for the hide
        // request to apply.
        val inputManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun loadAds() {

        // The placeholder is hidden first so it stays GONE on every early return and on a failed
        // load; only LoadAdsListener.onAdLoaded makes it visible.
        val fetalgrowthNativePh = binding.fetalgrowthNativePh.also { it.visibility = View.GONE }

        // Проверка shared prefs, надо ли отключать рекламу
        if (sharedPrefPromo != null) {
            // The flag is stored as a string, and ads are skipped only for the exact value "true".
            // A missing key reads as "false".
            val adsDisabled: String = sharedPrefPromo!!.getString("adsDisabled", "false").toString()
            if(adsDisabled == "true") return
        } else {
            return
        }

        // Яндекс реклама ===================================================================================

        // Creating a Loader
        nativeAdLoader = NativeAdLoader(this).apply {
            // The listener receives a new NativeBannerView built on this activity, plus the
            // placeholder; the banner joins the placeholder only once an ad arrives.
            setNativeAdLoadListener(LoadAdsListener(NativeBannerView(this@FetalgrowthActivity), fetalgrowthNativePh))
        }

        // Creating a Configuration
        val adRequestConfiguration = NativeAdRequestConfiguration.Builder(MainActivity.YANDEX_AD_UNIT_ID)
            .build()
        // Ad loading
        nativeAdLoader?.loadAd(adRequestConfiguration)

    }

    /**
     * The CPR, EFW and average outputs show the n_a string when blank, whereas the percentile
     * buttons are emptied and hidden.
     */
    private fun resetCprResultToNA() {
        binding.fetalgrowthCprResult.text = resources.getString(R.string.n_a)
    }

    private fun resetEFWResultToNA() {
        binding.fetalgrowthEfw1Result.text = resources.getString(R.string.n_a)
        binding.fetalgrowthEfw2Result.text = resources.getString(R.string.n_a)
    }

    private fun resetHcPercResultToNA() {
        // Clearing the text and setting GONE means the button takes no layout space until a
        // set…ResultsToValue method shows it again.
        binding.fetalgrowthHcPercBtn.text = ""
        binding.fetalgrowthHcPercBtn.visibility = View.GONE
    }

    private fun resetAcPercResultToNA() {
        binding.fetalgrowthAcPercBtn.text = ""
        binding.fetalgrowthAcPercBtn.visibility = View.GONE
    }

    private fun resetFlPercResultToNA() {
        binding.fetalgrowthFlPercBtn.text = ""
        binding.fetalgrowthFlPercBtn.visibility = View.GONE
    }

    private fun resetUtpiltResultToNA() {
        binding.fetalgrowthUtpiltPiBtn.text = ""
        binding.fetalgrowthUtpiltPiBtn.visibility = View.GONE
    }

    private fun resetUtpirtResultToNA() {
        binding.fetalgrowthUtpirtPiBtn.text = ""
        binding.fetalgrowthUtpirtPiBtn.visibility = View.GONE
    }

    private fun resetUtpiAvgResultToNA() {
        binding.fetalgrowthUtavgResult.text = resources.getString(R.string.n_a)
    }

    private fun resetUmbResultToNA() {
        binding.fetalgrowthUmbPiBtn.text = ""
        binding.fetalgrowthUmbPiBtn.visibility = View.GONE
    }

    private fun resetMcaPIResultToNA() {
        binding.fetalgrowthMcapiBtn.text = ""
        binding.fetalgrowthMcapiBtn.visibility = View.GONE
    }

    private fun resetMcaPsvResultToNA() {
        binding.fetalgrowthMcapsvBtn.text = ""
        binding.fetalgrowthMcapsvBtn.visibility = View.GONE
        // The Hb text is blanked here too, because it is derived from the same MCA PSV calculation
        // in setMcaPsvResultsToValue.
        binding.fetalgrowthHbResult.text = resources.getString(R.string.n_a)
    }

    private fun setEFWResultsToValue() {
        val gramsString = resources.getString(R.string.label_gsign)
        // A non-positive Hadlock estimate falls back to N/A even though calculateEFWs returned
        // true.
        if (viewModel.efwHadlock > 0) {
            val hadlockValueString: String = viewModel.efwHadlock.toString()
            // percHadlock is scaled by 100 for display. For example 0.237 becomes 23.7 and shows
            // as "24", 0.995 (99.5) shows ">99", and 0.004 (0.4) shows "<1".
            val hadlockRounded = viewModel.percHadlock * 100.0

            val hadlockPercString = if (hadlockRounded > 99) {
                ">99"
            } else if (hadlockRounded < 1) {
                "<1"
            } else {
                hadlockRounded.roundToInt().toString()
            }
            // The three arguments fill the format placeholders of
            // R.string.advanced_calculating_words_and_days in order: estimate, grams label,
            // percentile text.
            binding.fetalgrowthEfw1Result.text = resources.getString(R.string.advanced_calculating_words_and_days, hadlockValueString, gramsString, hadlockPercString)
        } else {
            binding.fetalgrowthEfw1Result.text = resources.getString(R.string.n_a)
        }

        // The Intergrowth line is judged on its own, so one estimate can show while the other
        // reads N/A.
        if (viewModel.efwIntergrowth > 0) {
            val intergrowthValueString: String = viewModel.efwIntergrowth.toString()
            val intergrowthRounded = viewModel.percIntergrowth * 100.0
            val intergrowthPercString = if (intergrowthRounded > 99) {
                ">99"
            } else if (intergrowthRounded < 1) {
                "<1"
            } else {
                intergrowthRounded.roundToInt().toString()
            }
            binding.fetalgrowthEfw2Result.text = resources.getString(R.string.advanced_calculating_words_and_days, intergrowthValueString, gramsString, intergrowthPercString)
        } else{
            binding.fetalgrowthEfw2Result.text = resources.getString(R.string.n_a)
        }
    }

    private fun setHcPercResultsToValue() {
        val percRounded = viewModel.hcPerc * 100.0
        // Logs the scaled HC percentile under the "EFW" tag.
        Log.i("EFW", "HC $percRounded")
        val percString = if (percRounded > 99) {
            ">99"
        } else if (percRounded < 1) {
            "<1"
        } else {
            percRounded.roundToInt().toString()
        }
        // The percentile is wrapped in brackets, for example "[24]", and the button is made
        // visible.
        binding.fetalgrowthHcPercBtn.text = "[$percString]"
        binding.fetalgrowthHcPercBtn.visibility = View.VISIBLE
    }

    private fun setAcPercResultsToValue() {
        val percRounded = viewModel.acPerc * 100.0
        val percString = if (percRounded > 99) {
            ">99"
        } else if (percRounded < 1) {
            "<1"
        } else {
            percRounded.roundToInt().toString()
        }
        binding.fetalgrowthAcPercBtn.text = "[$percString]"
        binding.fetalgrowthAcPercBtn.visibility = View.VISIBLE
    }

    private fun setFlPercResultsToValue() {
        val percRounded = viewModel.flPerc * 100.0
        val percString = if (percRounded > 99) {
            ">99"
        } else if (percRounded < 1) {
            "<1"
        } else {
            percRounded.roundToInt().toString()
        }
        binding.fetalgrowthFlPercBtn.text = "[$percString]"
        binding.fetalgrowthFlPercBtn.visibility = View.VISIBLE
    }

    private fun setUtpiltResultsToValue() {
        // The Utpilt and Utpirt percentiles use the same ×100 scaling and the same strict >99 and
        // <1 bounds as the HC, AC and FL ones.
        val percRounded = viewModel.utpiLtPerc * 100.0
        val percString = if (percRounded > 99) {
            ">99"
        } else if (percRounded < 1) {
            "<1"
        } else {
            percRounded.roundToInt().toString()
        }
        binding.fetalgrowthUtpiltPiBtn.text = "[$percString]"
        binding.fetalgrowthUtpiltPiBtn.visibility = View.VISIBLE
    }

    private fun setUtpirtResultsToValue() {
        val percRounded = viewModel.utpirtPerc * 100.0
        val percString = if (percRounded > 99) {
            ">99"
        } else if (percRounded < 1) {
            "<1"
        } else {
            percRounded.roundToInt().toString()
        }
        binding.fetalgrowthUtpirtPiBtn.text = "[$percString]"
        binding.fetalgrowthUtpirtPiBtn.visibility = View.VISIBLE
    }

    private fun setUtpiAvgResultsToValue() {
        // Without a positive average the text falls back to N/A and no percentile is shown.
        if (viewModel.utpiAvg > 0) {
            val avgString: String = customFormat(viewModel.utpiAvg)
            val avgRounded = viewModel.utpiAvgPerc * 100.0
            val avgPercString = if (avgRounded > 99) {
                ">99"
            } else if (avgRounded < 1) {
                "<1"
            } else {
                avgRounded.roundToInt().toString()
            }

            // For example, utpiAvg 1.25 and utpiAvgPerc 0.4 give "1.25 [40]".
            binding.fetalgrowthUtavgResult.text = "$avgString [$avgPercString]"
        }
        else{
            binding.fetalgrowthUtavgResult.text = resources.getString(R.string.n_a)
        }
    }

    private fun setUmbResultsToValue() {
        // umbPerc is used as is, without ×100 scaling, and the bounds include their endpoints. So
        // 99 shows ">99", 1 shows "<1", and 57.4 shows "57".
        val percRounded = viewModel.umbPerc
        val percString = if (percRounded >= 99) {
            ">99"
        } else if (percRounded <= 1) {
            "<1"
        } else {
            percRounded.roundToInt().toString()
        }
        binding.fetalgrowthUmbPiBtn.text = "[$percString]"
        binding.fetalgrowthUmbPiBtn.visibility = View.VISIBLE
    }

    private fun setMcaPIResultsToValue() {
        // mcaPiPerc is also used unscaled, but with strict bounds, so exactly 99 shows "99".
        val percRounded = viewModel.mcaPiPerc
        val percString = if (percRounded > 99) {
            ">99"
        } else if (percRounded < 1) {
            "<1"
        } else {
            percRounded.roundToInt().toString()
        }
        binding.fetalgrowthMcapiBtn.text = "[$percString]"
        binding.fetalgrowthMcapiBtn.visibility = View.VISIBLE
    }

    private fun setMcaPsvResultsToValue() {
        // Like umbPerc, mcaPsvPerc is unscaled and its bounds include 99 and 1.
        val percRounded = viewModel.mcaPsvPerc
        val percString = if (percRounded >= 99) {
            ">99"
        } else if (percRounded <= 1) {
            "<1"
        } else {
            percRounded.roundToInt().toString()
        }
        binding.fetalgrowthMcapsvBtn.text = "[$percString]"
        binding.fetalgrowthMcapsvBtn.visibility = View.VISIBLE

        // Math.round returns a Long, so dividing by 100.0 yields a Double rounded to two decimals.
        // For example 1.4962 becomes 149.62, rounds to 150, and gives 1.5.
        val hb =  Math.round(viewModel.mcaPsvMom * 100) / 100.0
        // The bands apply to the rounded value: below 1.29 none, 1.29 up to 1.5 mild, 1.5 up to
        // 1.55 moderate, 1.55 and above severe. The 1.5 above lands in moderate and shows as "[1.5
        // MoM]".
        val degree = if (hb >= 1.29 && hb < 1.5) {
            resources.getString(R.string.fetalgrowth_anemia_mild)
        } else if (hb >= 1.5 && hb < 1.55) {
            resources.getString(R.string.fetalgrowth_anemia_moderate)
        } else if (hb >= 1.55) {
            resources.getString(R.string.fetalgrowth_anemia_severe)
        } else {
            resources.getString(R.string.fetalgrowth_anemia_none)
        }
        binding.fetalgrowthHbResult.text = "$degree [${customFormat(hb)} MoM]"
    }

    private fun setCprResultsToValue() {
        if (viewModel.cpr > 0) {
            val cprString: String = customFormat(viewModel.cpr)
            // cprPerc is unscaled with strict bounds, like mcaPiPerc.
            val cprRounded = viewModel.cprPerc
            val cprPercString = if (cprRounded > 99) {
                ">99"
            } else if (cprRounded < 1) {
                "<1"
            } else {
                cprRounded.roundToInt().toString()
            }
            // For example, cpr 1.8 and cprPerc 12.6 give "1.8 [13]".
            binding.fetalgrowthCprResult.text = "$cprString [$cprPercString]"
        }
        else{
            binding.fetalgrowthCprResult.text = resources.getString(R.string.n_a)
        }
    }

    /**
     * Called whenever weeks or days change, because those two inputs feed every calculation redone
     * in recalcEverything.
     */
    private fun resetEverything() {
        resetEFWResultToNA()
        resetHcPercResultToNA()
        resetAcPercResultToNA()
        resetFlPercResultToNA()
        resetUtpiltResultToNA()
        resetUtpirtResultToNA()
        resetUtpiAvgResultToNA()
        resetUmbResultToNA()
        resetCprResultToNA()
        resetMcaPIResultToNA()
        resetMcaPsvResultToNA()
    }

    /**
     * Each calculation runs in its own try block, so an exception from one leaves only that result
     * in its reset state and the remaining calculations still run.
     */
    private fun recalcEverything() {
        try {
            if (viewModel.calculateEFWs()) setEFWResultsToValue()
        } catch (e: Exception) {}
        try {
            if (viewModel.calculateHc()) setHcPercResultsToValue()
        } catch (e: Exception) {}
        try {
            if (viewModel.calculateAc()) setAcPercResultsToValue()
        } catch (e: Exception) {}
        try {
            if (viewModel.calculateFl()) setFlPercResultsToValue()
        } catch (e: Exception) {}
        try {
            if (viewModel.calculateUtpiLt()) setUtpiltResultsToValue()
        } catch (e: Exception) {}
        try {
            if (viewModel.calculateUtpirt()) setUtpirtResultsToValue()
        } catch (e: Exception) {}
        try {
            if (viewModel.calculateUtpiAvg()) setUtpiAvgResultsToValue()
        } catch (e: Exception) {}
        try {
            if (viewModel.calculateUmb()) setUmbResultsToValue()
        } catch (e: Exception) {}
        try {
            if (viewModel.calculateCpr()) setCprResultsToValue()
        } catch (e: Exception) {}
        try {
            if (viewModel.calculateMcaPI()) setMcaPIResultsToValue()
        } catch (e: Exception) {}
        try {
            if (viewModel.calculatePsv()) setMcaPsvResultsToValue()
        } catch (e: Exception) {}
    }


    /**
     * Runs before any child view sees the touch. When a finger lifts outside the focused
     * EditText's on-screen bounds, focus is cleared, which fires that field's
     * onFocusChangeListener, and the keyboard is hidden.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_UP) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                // rawX and rawY are screen coordinates, which matches the global rect filled by
                // getGlobalVisibleRect.
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v.clearFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        // The event is always passed on, so the tapped view still receives its touch.
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFetalgrowthBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //создание view модели (вью-модели)
        viewModel = ViewModelProvider(this).get(FetalgrowthViewModel::class)

        lang = resources.getString(R.string.lang)

        // Opened before loadAds, which reads the "adsDisabled" key from it.
        sharedPrefPromo = this.getSharedPreferences("com.Melvovan.ObstetricCalculator", Context.MODE_PRIVATE)

        // These setText calls run before the TextWatchers are attached, so restoring values does
        // not trigger resets or recalculations. Only weeks, days, hc, ac and fl are written back,
        // and a Double prints with a decimal, for example 250.0.
        if (viewModel.weeks > 0) {
            binding.fetalgrowthWeeksInputField.setText(viewModel.weeks.toString())
        }
        if (viewModel.days > 0) {
            binding.fetalgrowthDaysInputField.setText(viewModel.days.toString())
        }
        if (viewModel.hc > 0) {
            binding.fetalgrowthHcInputField.setText(viewModel.hc.toString())
        }
        if (viewModel.ac > 0) {
            binding.fetalgrowthAcInputField.setText(viewModel.ac.toString())
        }
        if (viewModel.fl > 0) {
            binding.fetalgrowthFlInputField.setText(viewModel.fl.toString())
        }

        // Кнопки
        binding.fetalgrowthBackBtn.setOnClickListener(FetalgrowthClickListener(this, 0))
        // Each button gets a FetalgrowthClickListener with this activity and its own integer, 0 or
        // 1.
        binding.fetalgrowthInfoBtn.setOnClickListener(FetalgrowthClickListener(this, 1))

        // Текстовые поля
        binding.fetalgrowthWeeksInputField.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Every change clears all results and weeks before parsing, so a half-typed or invalid
            // value never leaves results computed from the previous age.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                resetEverything()
                viewModel.weeks = 0
                if (s.isNotEmpty()) {
                    val value = s.toString().toIntOrNull()
                    if (value != null) {
                        // Only 1 to 50 is accepted; 0 or 51 sets the layout error and leaves weeks
                        // at 0 with results blank.
                        if (value in 1..50) {
                            viewModel.weeks = value
                            binding.fetalgrowthWeeksInputLayout.error = null
                            // Typing "3" keeps focus here and "32" then moves it to days, while a
                            // first digit from 5 to 9 moves focus at once.
                            if (value >= 5) binding.fetalgrowthDaysInputField.requestFocus()
                            recalcEverything()
                        }
                        else {
                            binding.fetalgrowthWeeksInputLayout.error = resources.getString(R.string.wrong_input_warning)
                        }
                    }
                }
                else {
                    binding.fetalgrowthWeeksInputLayout.error = null
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // Each field's FetalgrowthFocusListener receives the activity and an integer of its own.
        binding.fetalgrowthWeeksInputField.onFocusChangeListener = FetalgrowthFocusListener(this, 4)

        binding.fetalgrowthDaysInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                resetEverything()
                viewModel.days = 0

                if (s.isNotEmpty()) {
                    val value = s.toString().toIntOrNull()
                    if (value != null) {
                        // Any single digit from 0 to 6 is accepted and focus moves on to the HC
                        // field, so days take one keystroke.
                        if (value in 0..6) {
                            viewModel.days = value
                            binding.fetalgrowthDaysInputLayout.error = null
                            binding.fetalgrowthHcInputField.requestFocus()
                            recalcEverything()
                        }
                        else{
                            binding.fetalgrowthDaysInputLayout.error = resources.getString(R.string.wrong_input_warning)
                        }
                    }
                }
                else {
                    binding.fetalgrowthDaysInputLayout.error = null
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        binding.fetalgrowthDaysInputField.onFocusChangeListener = FetalgrowthFocusListener(this, 5)

        binding.fetalgrowthHcInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                resetEFWResultToNA()
                resetHcPercResultToNA()
                viewModel.hc = 0.0
                if (s.isNotEmpty()) {
                    val value = s.toString().toDoubleOrNull()
                    // Invalid text returns early with hc at 0.0, the EFW and HC outputs blank and
                    // the layout error shown, without calling any calculation.
                    if (value == null || !(value > 0 && value <= 500)) {
                        binding.fetalgrowthHcInputLayout.error = resources.getString(R.string.wrong_input_warning)
                        return
                    } else {
                        viewModel.hc = value
                        binding.fetalgrowthHcInputLayout.error = null
                    }
                }
                else {
                    // Clearing the field removes the error and still runs both calculations with
                    // hc at 0.0, so the EFW line is redrawn if calculateEFWs returns true.
                    binding.fetalgrowthHcInputLayout.error = null
                }

                // EFW goes first, then the HC percentile; each draws only when its own calculation
                // returns true.
                if(viewModel.calculateEFWs()) setEFWResultsToValue()
                if (viewModel.calculateHc()) setHcPercResultsToValue()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        binding.fetalgrowthHcInputField.onFocusChangeListener = FetalgrowthFocusListener(this, 6)

        binding.fetalgrowthAcInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                resetEFWResultToNA()
                resetAcPercResultToNA()
                viewModel.ac = 0.0
                if (s.isNotEmpty()) {
                    val value = s.toString().toDoubleOrNull()
                    // AC follows the HC pattern with the same 0 < value ≤ 500 range and its own
                    // percentile button.
                    if (value == null || !(value > 0 && value <= 500)) {
                        binding.fetalgrowthAcInputLayout.error = resources.getString(R.string.wrong_input_warning)
                        return
                    } else {
                        viewModel.ac = value
                        binding.fetalgrowthAcInputLayout.error = null
                    }
                }
                else {
                    binding.fetalgrowthAcInputLayout.error = null
                }
                if(viewModel.calculateEFWs()) setEFWResultsToValue()
                if (viewModel.calculateAc()) setAcPercResultsToValue()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        binding.fetalgrowthAcInputField.onFocusChangeListener = FetalgrowthFocusListener(this, 7)

        binding.fetalgrowthFlInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                resetEFWResultToNA()
                resetFlPercResultToNA()
                viewModel.fl = 0.0
                if (s.isNotEmpty()) {
                    val value = s.toString().toDoubleOrNull()
                    // FL follows the same pattern with its own percentile button.
                    if (value == null || !(value > 0 && value <= 500)) {
                        binding.fetalgrowthFlInputLayout.error = resources.getString(R.string.wrong_input_warning)
                        return
                    } else {
                        viewModel.fl = value
                        binding.fetalgrowthFlInputLayout.error = null
                    }
                }
                else {
                    binding.fetalgrowthFlInputLayout.error = null
                }
                if(viewModel.calculateEFWs()) setEFWResultsToValue()
                if (viewModel.calculateFl()) setFlPercResultsToValue()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        binding.fetalgrowthFlInputField.onFocusChangeListener = FetalgrowthFocusListener(this, 8)

        binding.fetalgrowthUtpiltInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                resetUtpiltResultToNA()
                // Changing the left value also blanks the average, which calculateUtpiAvg then
                // rebuilds from both sides.
                resetUtpiAvgResultToNA()
                viewModel.utpilt = 0.0
                if (s.isNotEmpty()) {
                    val value = s.toString().toDoubleOrNull()
                    if (value == null || !(value > 0 && value <= 3)) {
                        binding.fetalgrowthUtpiltInputLayout.error = resources.getString(R.string.wrong_input_warning)
                        return
                    } else {
                        viewModel.utpilt = value
                        binding.fetalgrowthUtpiltInputLayout.error = null
                    }
                }
                else {
                    binding.fetalgrowthUtpiltInputLayout.error = null
                }
                if (viewModel.calculateUtpiLt()) setUtpiltResultsToValue()
                if (viewModel.calculateUtpiAvg()) setUtpiAvgResultsToValue()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        binding.fetalgrowthUtpiltInputField.onFocusChangeListener = FetalgrowthFocusListener(this, 9)

        binding.fetalgrowthUtpirtInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                resetUtpirtResultToNA()
                resetUtpiAvgResultToNA()
                viewModel.utpirt = 0.0
                if (s.isNotEmpty()) {
                    val value = s.toString().toDoubleOrNull()
                    if (value == null || !(value > 0 && value <= 3)) {
                        binding.fetalgrowthUtpirtInputLayout.error = resources.getString(R.string.wrong_input_warning)
                        return
                    } else {
                        viewModel.utpirt = value
                        binding.fetalgrowthUtpirtInputLayout.error = null
                    }
                }
                else {
                    binding.fetalgrowthUtpirtInputLayout.error = null
                }
                if (viewModel.calculateUtpirt()) setUtpirtResultsToValue()
                if (viewModel.calculateUtpiAvg()) setUtpiAvgResultsToValue()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        // Utpirt's focus listener is built with the integer 0.
        binding.fetalgrowthUtpirtInputField.onFocusChangeListener = FetalgrowthFocusListener(this, 0)

        binding.fetalgrowthUmbInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                resetUmbResultToNA()
                resetCprResultToNA()
                viewModel.umb = 0.0
                // cpr is zeroed with umb so a stale ratio cannot remain once Umb changes.
                viewModel.cpr = 0.0
                if (s.isNotEmpty()) {
                    val value = s.toString().toDoubleOrNull()
                    if (value == null || !(value > 0 && value <= 3)) {
                        binding.fetalgrowthUmbInputLayout.error = resources.getString(R.string.wrong_input_warning)
                        return
                    } else {
                        viewModel.umb = value
                        binding.fetalgrowthUmbInputLayout.error = null
                    }
                }
                else {
                    binding.fetalgrowthUmbInputLayout.error = null
                }
                if (viewModel.calculateUmb()) setUmbResultsToValue()
                if (viewModel.calculateCpr()) setCprResultsToValue()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        binding.fetalgrowthUmbInputField.onFocusChangeListener = FetalgrowthFocusListener(this, 1)

        binding.fetalgrowthMcapiInputField.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                resetMcaPIResultToNA()
                resetCprResultToNA()
                viewModel.mcaPi = 0.0
                // McaPi also zeroes cpr, because CPR is recomputed from both Umb and McaPi values.
                viewModel.cpr = 0.0
                if (s.isNotEmpty()) {
                    val value = s.toString().toDoubleOrNull()
                    if (value == null || !(value > 0 && value <= 3)) {
                        binding.fetalgrowthMcapiInputLayout.error = resources.getString(R.string.wrong_input_warning)
                        return
                    } else {
                        viewModel.mcaPi = value
                        binding.fetalgrowthMcapiInputLayout.error = null
                    }
                }
                else {
                    binding.fetalgrowthMcapiInputLayout.error = null
                }
                if (viewModel.calculateMcaPI()) setMcaPIResultsToValue()
                if (viewModel.calculateCpr()) setCprResultsToValue()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        binding.fetalgrowthMcapiInputField.onFocusChangeListener = FetalgrowthFocusListener(this, 2)

        binding.fetalgrowthMcapsvInputField.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                resetMcaPsvResultToNA()
                viewModel.mcaPsv = 0.0
                if (s.isNotEmpty()) {
                    val value = s.toString().toDoubleOrNull()
                    // MCA PSV uses the range 0 < value ≤ 100 and redraws both the percentile and
                    // the anemia text on success.
                    if (value == null || !(value > 0 && value <= 100)) {
                        binding.fetalgrowthMcapsvInputLayout.error = resources.getString(R.string.wrong_input_warning)
                        return
                    } else {
                        viewModel.mcaPsv = value
                        binding.fetalgrowthMcapsvInputLayout.error = null
                    }
                }
                else {
                    binding.fetalgrowthMcapsvInputLayout.error = null
                }
                if (viewModel.calculatePsv()) setMcaPsvResultsToValue()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        binding.fetalgrowthMcapsvInputField.onFocusChangeListener = FetalgrowthFocusListener(this, 3)
        // loadAds reads binding and sharedPrefPromo, both set above, so it runs near the end of
        // onCreate.
        loadAds()
        // Focus starts in the weeks field, so entry begins with gestational age.
        binding.fetalgrowthWeeksInputField.requestFocus()
    }

    override fun onDestroy() {
        // Removing the listener before dropping the loader stops a load that finishes later from
        // calling into LoadAdsListener and its views.
        nativeAdLoader?.setNativeAdLoadListener(null)
        nativeAdLoader = null
        super.onDestroy()
    }

    /**
     * A nested class, not inner, so it holds no implicit reference to the activity, only the two
     * views it was given.
     */
    private class LoadAdsListener(private val view: NativeBannerView, private val fetalgrowthNativePh: NativeBannerView) : NativeAdLoadListener {
        /**
         * Failure is ignored, so the placeholder stays GONE as loadAds left it.
         */
        override fun onAdFailedToLoad(adRequestError: AdRequestError) {}

        override fun onAdLoaded(nativeAd: NativeAd) {
            view.setAd(nativeAd)
            // Clearing first keeps the placeholder at a single child when another ad is loaded.
            fetalgrowthNativePh.removeAllViews()
            fetalgrowthNativePh.addView(view)
            fetalgrowthNativePh.visibility = View.VISIBLE

            // Setting an event listener
            nativeAd.setNativeAdEventListener(object : NativeAdEventListener {
                override fun onAdImpression(impressionData: ImpressionData?) {

                }

                override fun onAdClicked() {

                }

                override fun onLeftApplication() {

                }

                override fun onReturnedToApplication() {

                }
            })
        }
    }
}
