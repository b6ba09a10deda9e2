/*
 * Reads a date typed as separate day, month and year fields and shows a gestational-age result and
 * a date result once the view model can compute them. Each field's text watcher clears both
 * results to N/A, parses its text into GAByEDDViewModel, may auto-fill the year once day and month
 * are both known, moves focus onward, and then shows results only if calculate() returns true. The
 * focus-change functions in the companion repeat that parse when a field loses focus. In the
 * English layout they also switch the month between a number and a three-letter name, using
 * silentEdit to keep the month watcher from reacting. Entered values live in the view model, so
 * fields are refilled from it on recreation, and a native ad fills a hidden placeholder unless a
 * stored preference turns ads off.
 */
package com.Melvovan.ObstetricCalculator.calendarMethods

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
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
import com.Melvovan.ObstetricCalculator.databinding.ActivityGaByEddBinding
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import com.yandex.mobile.ads.nativeads.template.NativeBannerView
import java.util.Calendar

class GAbyEDDActivty : AppCompatActivity() {
    /**
     * Holds day, month and year as plain ints, where 0 means no valid value yet, plus the computed
     * results read by setResultsToValue.
     */
    private lateinit var viewModel: GAByEDDViewModel
    private lateinit var binding: ActivityGaByEddBinding
    private var keyboardOn = false
    private var nativeAdLoader: NativeAdLoader? = null
    /**
     * Set only around programmatic setText calls on the month field, and checked only by the month
     * watcher, so swapping the month between a number and a name does not zero viewModel.month or
     * show an error.
     */
    private var silentEdit = false
    /**
     * Read from a string resource; the value "en" selects month-before-day ordering and month
     * names.
     */
    lateinit var lang: String

    private var sharedPrefPromo: SharedPreferences? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider returns the same instance across configuration changes, which is what
        // lets the fields below be refilled.
        viewModel = ViewModelProvider(this).get(GAByEDDViewModel::class.java)
        binding = ActivityGaByEddBinding.inflate(layoutInflater)
        setContentView(binding.root)

        lang = resources.getString(R.string.lang)

        sharedPrefPromo = getSharedPreferences("com.Melvovan.ObstetricCalculator", 0)

        // These setText calls run before any watcher is attached, so restoring values does not
        // trigger parsing, auto-fill or focus jumps.
        if (viewModel.day > 0) binding.gaByEddDayInputField.setText(viewModel.day.toString())
        if (viewModel.month > 0) binding.gaByEddMonthInputField.setText(viewModel.month.toString())
        if (viewModel.year > 0) binding.gaByEddYearInputField.setText(viewModel.year.toString())

        binding.gaByEddBackBtn.setOnClickListener(GAbyEDDClickListener(this, 0))
        binding.gaByEddInfoBtn.setOnClickListener(GAbyEDDClickListener(this, 1))

        // For English the month input layout is moved to child index 2 of the container, and focus
        // then runs month to day instead of day to month.
        if (lang == "en") {
            binding.gaByEddContainer.removeView(binding.gaByEddMonthInputLayout)
            binding.gaByEddContainer.addView(binding.gaByEddMonthInputLayout, 2)
        }

        binding.gaByEddDayInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Results and the stored day are cleared first, so any early return below leaves
                // day at 0 and the results at N/A.
                resetResultToNA()
                viewModel.day = 0
                if (s.isNotEmpty()) {
                    // Non-numeric text returns without setting an error, which leaves the previous
                    // error state in place.
                    val day = s.toString().toIntOrNull() ?: return
                    if (day in 1..31) {
                        viewModel.day = day
                        binding.gaByEddDayInputLayout.error = null
                        // A day is treated as complete once no further digit could follow. For
                        // example, "4" is complete, while "3" waits because 30 or 31 may still
                        // come; any two-character entry also counts as complete.
                        if (day > 3 || s.toString().length == 2) {
                            if (viewModel.month > 0) {
                                val year =
                                    viewModel.AutoCompleteYear(viewModel.day, viewModel.month)
                                if (year != null) {
                                    viewModel.year = year
                                    binding.gaByEddDayInputField.clearFocus()
                                    hideKeyboard(binding.gaByEddDayInputField)
                                    // Setting the year text fires the year watcher, which
                                    // validates it and runs calculate() on its own.
                                    binding.gaByEddYearInputField.setText(year.toString())
                                }
                            }
                            if (lang != "en") binding.gaByEddMonthInputField.requestFocus()
                        }
                    } else {
                        binding.gaByEddDayInputLayout.error =
                            resources.getString(R.string.date_invalid_error)
                        return
                    }
                } else binding.gaByEddDayInputLayout.error = null
                // This line is reached both after a valid day and after the field is cleared, so
                // an empty day still triggers a calculate() attempt.
                if (viewModel.calculate()) setResultsToValue()
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.gaByEddDayInputField.onFocusChangeListener = GAbyEDDFocusListener(this, 0)
        binding.gaByEddMonthInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Programmatic swaps between a number and a three-letter name return here, before
                // the month is zeroed.
                if (silentEdit) return
                resetResultToNA()
                viewModel.month = 0
                if (s.isNotEmpty()) {
                    val month: Int? = s.toString().toIntOrNull()
                    if (month == null) return
                    if (month in 1..12) {
                        viewModel.month = month
                        binding.gaByEddMonthInputLayout.error = null
                        // A month of 1 is not treated as complete because 10 to 12 may still be
                        // typed, so focus does not move and the year is not auto-filled.
                        if (month > 1) {
                            if (viewModel.day > 0) {
                                val year =
                                    viewModel.AutoCompleteYear(viewModel.day, viewModel.month)
                                if (year != null) {
                                    viewModel.year = year
                                    binding.gaByEddMonthInputField.clearFocus()
                                    hideKeyboard(binding.gaByEddMonthInputField)
                                    binding.gaByEddYearInputField.setText(year.toString())
                                }
                            }
                            if (lang == "en") binding.gaByEddDayInputField.requestFocus()
                        }
                        // Unlike the day watcher, calculate() runs here only for a month in 1..12;
                        // clearing the field or entering an out-of-range month leaves results at
                        // N/A.
                        if (viewModel.calculate()) setResultsToValue()
                    } else binding.gaByEddMonthInputLayout.error =
                        resources.getString(R.string.date_invalid_error)
                } else binding.gaByEddMonthInputLayout.error = null
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.gaByEddMonthInputField.onFocusChangeListener = GAbyEDDFocusListener(this, 1)
        binding.gaByEddYearInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                resetResultToNA()
                viewModel.year = 0
                if (s.isNotEmpty()) {
                    val year = s.toString().toIntOrNull() ?: return
                    // The valid window is two years either side of the current calendar year.
                    val currentYear = Calendar.getInstance()[Calendar.YEAR]
                    var error: Boolean
                    val minYear = currentYear - 2
                    val maxYear = currentYear + 2
                    error = year > maxYear || minYear > year
                    // The year is rejected only if both the raw number and the number plus 2000
                    // fall outside the window. For example, 27 passes when 2027 is within two
                    // years of now and is stored as 2027 below. A single digit such as 2 fails
                    // both checks and shows an error until more digits are typed.
                    error = error && (minYear > (year + 2000) || (year + 2000) > maxYear)
                    if (error) {
                        binding.gaByEddYearInputLayout.error =
                            resources.getString(R.string.date_invalid_error)
                        return
                    } else {
                        viewModel.year = year
                        if (year.toString().length == 2) {
                            viewModel.year = year + 2000
                        }
                        binding.gaByEddYearInputLayout.error = null
                        // Only a four-digit year closes the keyboard; an accepted two-digit year
                        // leaves the field focused.
                        if (year.toString().length == 4) {
                            binding.gaByEddYearInputField.clearFocus()
                            hideKeyboard(binding.gaByEddYearInputField)
                        }
                    }
                } else binding.gaByEddYearInputLayout.error = null
                if (viewModel.calculate()) setResultsToValue()
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.gaByEddYearInputField.onFocusChangeListener = GAbyEDDFocusListener(this, 2)

        loadAds()


        if (lang != "en") binding.gaByEddDayInputField.requestFocus() else binding.gaByEddMonthInputField.requestFocus()
    }

    /**
     * Called at the start of every parse, so stale results never stay visible while input is
     * incomplete or invalid.
     */
    private fun resetResultToNA() {
        binding.gaByEddGaResult.text = resources.getString(R.string.NA)
        binding.gaByEddEddResult.text = resources.getString(R.string.NA)
    }

    private fun setResultsToValue() {
        // Text is built by static helpers on LmpViewModel from this view model's weeks, days and
        // date fields, using the current language.
        binding.gaByEddGaResult.text =
            LmpViewModel.gaStringBuilder(viewModel.gaResultWeeks, viewModel.gaResultDays, lang)
        binding.gaByEddEddResult.text = LmpViewModel.eddStringBuilder(viewModel.lmpDate, lang)
    }


    override fun onDestroy() {
        // Detaching the listener stops a load that finishes late from touching the views of a
        // destroyed activity.
        nativeAdLoader?.setNativeAdLoadListener(null)
        nativeAdLoader = null
        super.onDestroy()
    }

    /**
     * On a finger lift outside the focused EditText, focus is cleared and the keyboard hidden.
     * Clearing focus fires the focus listeners, which re-parse that field. The event is still
     * passed to super so normal touch handling continues.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.action == MotionEvent.ACTION_UP) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v.clearFocus()
                    val imm =
                        getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun hideKeyboard(view: View) {
        val imm =
            view.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun hideBanners() {
    }

    private fun showBanners() {
    }

    private fun loadAds() {
        val nativeView = binding.gaByEddNativePh
        // The placeholder stays hidden unless an ad actually loads, so a failed or disabled load
        // leaves no empty space.
        nativeView.visibility = View.GONE
        if (sharedPrefPromo != null) {
            // The flag is stored as the string "true", not as a boolean, and a missing key
            // defaults to "false", so ads load.
            if (sharedPrefPromo!!.getString("adsDisabled", "false") == "true") return

            nativeAdLoader = NativeAdLoader(this)

            val nativeAdView = NativeBannerView(this)
            nativeAdLoader?.setNativeAdLoadListener(object : NativeAdLoadListener {
                override fun onAdLoaded(banner: NativeAd) {
                    // The ad was loaded successfully. Now you can configure the native banner view.
                    Log.d("YANDEX_NATIVE", "Native loaded!")
                    nativeAdView.setAd(banner)
                    // Existing children are removed first so that repeated loads do not stack
                    // banner views.
                    nativeView.removeAllViews()
                    nativeView.addView(nativeAdView)
                    val params = nativeView.layoutParams as ViewGroup.MarginLayoutParams
                    // setMargins takes pixel values, so these gaps vary with screen density.
                    params.setMargins(0, 12, 0, 48)
                    nativeView.layoutParams = params
                    nativeView.visibility = View.VISIBLE
                }

                override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                    Log.d("YANDEX_NATIVE", "Native failed!")
                }
            })
            val adRequestConfiguration = NativeAdRequestConfiguration.Builder(
                MainActivity.YANDEX_AD_UNIT_ID
            ).build()

            // Loading a native banner ad.
            nativeAdLoader?.loadAd(adRequestConfiguration)
        }
    }

    // The handlers GAbyEDDClickListener and GAbyEDDFocusListener pick by index.
    companion object {
        @JvmStatic
        fun onBackClicked(activity: GAbyEDDActivty, view: View) = with(activity) {
            onBackPressed()
        }

        @JvmStatic
        fun onInfoClicked(activity: GAbyEDDActivty, view: View) = with(activity) {
            val intent = Intent(this, InfoActivity::class.java)
            // The "gabyedd" extra tells InfoActivity which topic to show.
            intent.putExtra("tag", "gabyedd")
            startActivity(intent)
        }

        @JvmStatic
        fun onDayFocusChanged(activity: GAbyEDDActivty, view: View, hasFocus: Boolean) = with(activity) {
            keyboardOn = hasFocus
            if (!hasFocus) {
                showBanners()
                resetResultToNA()
                viewModel.day = 0
                if (!binding.gaByEddDayInputField.text.isNullOrEmpty()) {
                    val day = binding.gaByEddDayInputField.text.toString().toIntOrNull()
                    if (day == null) return@with
                    if (day in 1..31) {
                        viewModel.day = day
                        if (viewModel.month > 0) {
                            val year: Int? = viewModel.AutoCompleteYear(
                                viewModel.day,
                                viewModel.month
                            )
                            if (year != null) {
                                viewModel.year = year
                                // This setText fires the year watcher, which validates the year
                                // and may show results before calculate() runs again below.
                                binding.gaByEddYearInputField.setText(year.toString())
                            }
                        }
                    }
                }
                if (viewModel.calculate()) setResultsToValue()
            } else hideBanners()
        }

        @JvmStatic
        fun onMonthFocusChanged(activity: GAbyEDDActivty, view: View, hasFocus: Boolean) = with(activity) {
            keyboardOn = hasFocus
            if (!hasFocus) {
                showBanners()
                resetResultToNA()
                viewModel.month = 0
                if (!binding.gaByEddMonthInputField.text.isNullOrEmpty()) {
                    val month = binding.gaByEddMonthInputField.text.toString().toIntOrNull()
                    if (month == null) return@with
                    if (month in 1..12) {
                        viewModel.month = month
                        if (viewModel.day > 0) {
                            val year: Int? = viewModel.AutoCompleteYear(
                                viewModel.day,
                                viewModel.month
                            )
                            if (year != null) {
                                viewModel.year = year
                                binding.gaByEddYearInputField.setText(year.toString())
                            }
                        }
                        if (lang == "en") {
                            // Show the month as a three-letter name without triggering the watcher
                            silentEdit = true
                            // The length limit is raised to 3 before setText, since input filters
                            // also apply to programmatic text and would cut a name to the earlier
                            // two-character limit.
                            binding.gaByEddMonthInputField.filters = arrayOf<InputFilter>(
                                LengthFilter(3)
                            )
                            binding.gaByEddMonthInputField.setText(LmpViewModel.monthIntToString(viewModel.month))
                            silentEdit = false
                        }
                    }
                }
                if (viewModel.calculate()) setResultsToValue()
            } else {
                hideBanners()
                if (lang == "en") {
                    // Only a three-character text is taken as a month name; a numeric month left
                    // in the field is not converted.
                    if (binding.gaByEddMonthInputField.text.toString().length == 3) {
                        silentEdit = true
                        val month = LmpViewModel.monthStringToInt(
                            binding.gaByEddMonthInputField.text.toString()
                        )
                        binding.gaByEddMonthInputField.setText(month.toString())
                        silentEdit = false
                        // The limit is lowered back to 2 only after the number is written, so
                        // editing again allows at most two digits.
                        binding.gaByEddMonthInputField.filters = arrayOf<InputFilter>(
                            LengthFilter(2)
                        )
                    }
                }
            }
        }

        @JvmStatic
        fun onYearFocusChanged(activity: GAbyEDDActivty, view: View, hasFocus: Boolean) = with(activity) {
            // The year has no reparse on focus loss; its watcher has already stored the value.
            keyboardOn = hasFocus
            if (!hasFocus) showBanners() else hideBanners()
        }
    }
}
