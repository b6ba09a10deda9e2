/*
 * Implements a screen that takes a date and a gestational age in weeks and days, stores each
 * parsed field in a UsViewModel, and shows the gestational-age and due-date results once
 * viewModel.calculate() returns true and the days field holds text. Each field's text watcher
 * first resets the results to N/A, hides the leave button and zeroes its ViewModel value, then
 * validates the text, stores it and moves focus onward. The companion-object handlers re-run the
 * same parsing when a field loses focus, so values are committed even if the text watcher bailed
 * out early. A dialog edits the maternity-leave start offset, optionally saving it to preferences,
 * and the leave button forwards the computed issue date and settings to MatleaveActivity. For
 * English, the month field is placed before the day field, and on blur it shows a three-letter
 * month name that is turned back into a number on focus.
 */
package com.Melvovan.ObstetricCalculator.calendarMethods

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.Melvovan.ObstetricCalculator.InfoActivity
import com.Melvovan.ObstetricCalculator.MainActivity
import com.Melvovan.ObstetricCalculator.R
import com.Melvovan.ObstetricCalculator.databinding.ActivityUsBinding
import com.Melvovan.ObstetricCalculator.databinding.MatleaveStartSettingsDialogBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import com.yandex.mobile.ads.nativeads.template.NativeBannerView
import java.util.Calendar

class UsActivity : AppCompatActivity() {

    /**
     * Kept as a field so onDestroy can detach its listener and drop the reference.
     */
    private var nativeAdLoader: NativeAdLoader? = null

    /**
     * Obtained through ViewModelProvider, so field values and the leave-start offset survive
     * activity recreation while the views are rebuilt.
     */
    private lateinit var viewModel: UsViewModel
    private lateinit var binding: ActivityUsBinding
    /**
     * Replaced by a fresh inflation on every opening of the leave-start dialog; the Save/Cancel
     * setup reads it, so it must be assigned before matleaveSettingsSaveCancelBtnsSetup runs.
     */
    lateinit var matleaveSettingsBinding: MatleaveStartSettingsDialogBinding
    /**
     * Preferences file "matLeavePrefs", written with weeksStart and daysStart when the dialog's
     * use-as-default box is checked.
     */
    private var sharedPref: SharedPreferences? = null
    /**
     * Read only for the "adsDisabled" flag in loadAds.
     */
    private var sharedPrefPromo: SharedPreferences? = null
    /**
     * Resource-driven locale tag; the value "en" switches the field order, the focus path and the
     * month-name display.
     */
    lateinit var lang: String
    private var keyboardOn: Boolean = false
    /**
     * Set around programmatic month-field rewrites so the month watcher returns at once instead of
     * zeroing viewModel.month and clearing the results.
     */
    private var silentEdit: Boolean = false

    //setup activity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this)[UsViewModel::class.java]

        binding = ActivityUsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        sharedPref = getSharedPreferences("matLeavePrefs", Context.MODE_PRIVATE)
        sharedPrefPromo = getSharedPreferences("com.Melvovan.ObstetricCalculator", MODE_PRIVATE)

        lang = resources.getString(R.string.lang)

        //restore viewmodel values from viewmodel
        if (viewModel.day > 0) binding.usDayInputField.setText(viewModel.day.toString())
        if (viewModel.month > 0) binding.usMonthInputField.setText(viewModel.month.toString())
        if (viewModel.year > 0) binding.usYearInputField.setText(viewModel.year.toString())
        if (viewModel.weeks > 0) binding.usWeeksInputField.setText(viewModel.weeks.toString())
        if (viewModel.days > 0) binding.usDaysInputField.setText(viewModel.days.toString())

        binding.usBackBtn.setOnClickListener(UsClickListener(this, 0))
        binding.usInfoBtn.setOnClickListener(UsClickListener(this, 1))

        if (lang == "en") {
            // Removing and re-adding at child index 2 reorders the month input within the
            // container for English, matching the month-first focus path used below.
            binding.usreportContainer.removeView(binding.usMonthInputLayout)
            binding.usreportContainer.addView(binding.usMonthInputLayout, 2)
        }

        binding.usDayInputField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int,
                count: Int
            ) {
                // Every keystroke invalidates the shown results first; they are restored only if
                // the new text still yields a successful calculation.
                resetResultToNA()
                hideMatleaveBtn()
                viewModel.day = 0

                if (s!!.isEmpty()) {
                    binding.usDayInputLayout.error = null
                } else {
                    // Text that does not parse leaves day at 0 with no error shown, and the
                    // results stay N/A.
                    val day = s.toString().toIntOrNull() ?: return

                    if (day in 1..31) {
                        viewModel.day = day
                        binding.usDayInputLayout.error = null

                        //A single digit up to 3 may still get a second digit, so focus moves on only otherwise
                        if (day > 3 || s.toString().length == 2) {
                            // With a month already known, AutoCompleteYear may supply a year; a
                            // null return leaves the year field untouched. The setText here fires
                            // the year watcher, which validates and stores the year again.
                            if (viewModel.month > 0) {
                                viewModel.AutoCompleteYear(viewModel.day, viewModel.month)
                                    ?.let { year ->
                                        viewModel.year = year
                                        binding.usYearInputField.setText(year.toString())
                                    }
                            }

                            // Non-English order is day then month; in English the day comes after
                            // the month, so focus jumps to weeks only once both month and year are
                            // present.
                            if (lang != "en") {
                                binding.usMonthInputField.requestFocus()
                            } else {
                                if (viewModel.month > 0)
                                    if (viewModel.year > 0) binding.usWeeksInputField.requestFocus()
                            }
                        }

                    } else {
                        binding.usDayInputLayout.error = resources.getString(R.string.wrong_input)
                        // Returning here skips calculate, so an out-of-range day such as 32 leaves
                        // the results at N/A.
                        return
                    }
                }

                if (viewModel.calculate()) {
                    if (binding.usDaysInputField.text?.isNotEmpty() == true) {
                        setResultsToValue()
                        showMatleaveBtn()
                    }
                }
            }
        })

        binding.usDayInputField.setOnFocusChangeListener(UsFocusListener(this, 0))

        binding.usMonthInputField.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int,
                count: Int
            ) {
                // While the blur handler swaps between "3" and a month name, this guard keeps the
                // stored month and the results intact.
                if (silentEdit) return

                resetResultToNA()
                hideMatleaveBtn()
                viewModel.month = 0


                if (s!!.isEmpty()) {
                    binding.usMonthInputLayout.error = null
                    return
                }

                s.toString().toIntOrNull()?.let { month ->
                    if (month in 1..12) {
                        viewModel.month = month
                        binding.usMonthInputLayout.error = null
                        // Focus moves on only for months above 1, since a leading 1 may still
                        // become 10 to 12; the year is auto-completed on the same condition.
                        if (month > 1) {
                            if (viewModel.day > 0) {
                                viewModel.AutoCompleteYear(viewModel.day, viewModel.month)
                                    ?.let { year ->
                                        viewModel.year = year
                                        binding.usYearInputField.setText(year.toString())
                                    }

                            }

                            // In English the month is typed first, so focus returns to the day
                            // field; otherwise day is already filled and focus goes to weeks when
                            // month and year are both set.
                            if (lang == "en") {
                                binding.usDayInputField.requestFocus()

                            } else {
                                if (viewModel.month > 0)
                                    if (viewModel.year > 0) binding.usWeeksInputField.requestFocus()
                            }
                        }

                        if (viewModel.calculate()) {
                            if (binding.usDaysInputField.text?.isNotEmpty() == true) {
                                setResultsToValue()
                                showMatleaveBtn()
                            }
                        }
                    } else {
                        binding.usMonthInputLayout.error = resources.getString(R.string.wrong_input)
                    }
                }
            }
        })

        binding.usMonthInputField.setOnFocusChangeListener(UsFocusListener(this, 1))

        binding.usYearInputField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int,
                count: Int
            ) {
                resetResultToNA()
                hideMatleaveBtn()
                viewModel.year = 0


                if (s!!.isEmpty()) {
                    binding.usYearInputLayout.error = null
                } else {
                    // A value is accepted if it lies within one year of the current year, either
                    // as typed or after adding 2000 to it. For current year Y, typing the last two
                    // digits of Y gives year2 = Y and passes, while a partial entry such as "2"
                    // gives 2 and 2002 and shows the error until more digits arrive.
                    val year1 = s.toString().toIntOrNull() ?: return
                    val year2 = year1 + 2000
                    val calendarInstance = Calendar.getInstance()
                    val currentYear = calendarInstance.get(Calendar.YEAR)
                    if (year1 > currentYear + 1 || currentYear - 1 > year1)
                        if (currentYear - 1 > year2 || year2 > currentYear + 1) {
                            binding.usYearInputLayout.error =
                                resources.getString(R.string.wrong_input)
                            return
                        }

                    viewModel.year = year1
                    // Only a two-digit entry is widened by 2000; a four-digit entry that passed
                    // the range check is stored as typed.
                    if (year1.toString().length == 2) {
                        viewModel.year = year2
                    }
                    binding.usYearInputLayout.error = null
                }

                // The year watcher shows the results whenever calculate succeeds, without the
                // days-text check the other watchers apply.
                if (viewModel.calculate()) {
                    setResultsToValue()
                    showMatleaveBtn()
                }
            }
        })

        binding.usYearInputField.setOnFocusChangeListener(UsFocusListener(this, 2))

        binding.usWeeksInputField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int,
                count: Int
            ) {
                resetResultToNA()
                hideMatleaveBtn()
                viewModel.weeks = 0


                if (s!!.isEmpty()) {
                    binding.usWeeksInputLayout.error = null
                    return
                }

                // Weeks from 1 to 50 are accepted; focus moves to the days field once the value
                // reaches 5, since single digits below 5 may still gain a second digit.
                s.toString().toIntOrNull()?.let { weeks ->
                    if (weeks in 1..50) {
                        viewModel.weeks = weeks
                        binding.usWeeksInputLayout.error = null
                        if (weeks >= 5) {
                            binding.usDaysInputField.requestFocus()
                        }

                        if (viewModel.calculate()) {
                            if (binding.usDaysInputField.text?.isNotEmpty() == true) {
                                setResultsToValue()
                                showMatleaveBtn()
                            }
                        }
                    } else {
                        binding.usWeeksInputLayout.error = resources.getString(R.string.wrong_input)
                    }
                }
            }
        })

        binding.usWeeksInputField.setOnFocusChangeListener(UsFocusListener(this, 3))

        binding.usDaysInputField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int,
                count: Int
            ) {
                resetResultToNA()
                hideMatleaveBtn()
                viewModel.days = 0

                if (s!!.isEmpty()) {
                    binding.usDaysInputLayout.error = null
                    return
                }

                // Days must be 0 to 6, the remainder within a week; a valid digit completes the
                // form, so focus and the keyboard are dismissed.
                s.toString().toIntOrNull()?.let { days ->
                    if (days in 0..6) {
                        viewModel.days = days
                        binding.usDaysInputLayout.error = null
                        binding.usDaysInputField.clearFocus()
                        hideKeyboard(binding.usDaysInputField)

                        if (viewModel.calculate()) {
                            if (binding.usDaysInputField.text?.isNotEmpty() == true) {
                                setResultsToValue()
                                showMatleaveBtn()
                            }
                        }
                    } else {
                        binding.usDaysInputLayout.error = resources.getString(R.string.wrong_input)
                    }
                }
            }
        })

        binding.usDaysInputField.setOnFocusChangeListener(UsFocusListener(this, 4))

        //start of maternity leave passed with the intent
        val intentWeeks: Int = intent.getIntExtra("weeksStart", -1)
        val intentDays: Int = intent.getIntExtra("daysStart", -1)
        if (intentWeeks >= 0 && intentDays >= 0 && viewModel.matLeaveWeeksStart < 0) {
            viewModel.matLeaveWeeksStart = intentWeeks
            viewModel.matLeaveDaysStart = intentDays
        }

        // The button label shows the current leave-start offset; it is rebuilt after each save in
        // the dialog.
        binding.usWeeksDaysStartBtn.text = LmpViewModel.matLeaveSettingsStringBuilder(viewModel.matLeaveWeeksStart, viewModel.matLeaveDaysStart, lang)
        binding.usWeeksDaysStartBtn.setOnClickListener(UsClickListener(this, 2))

        binding.usMatleaveBtn.setOnClickListener(UsClickListener(this, 3))

        // After recreation the ViewModel may already hold a complete input set, so the leave
        // button's visibility is decided once here.
        if (viewModel.calculate()) {
            showMatleaveBtn()
        } else {
            hideMatleaveBtn()
        }

        loadAds()

        // Initial focus follows the locale's field order: day first, or month first for English.
        if (lang != "en") {
            binding.usDayInputField.requestFocus()
        } else binding.usMonthInputField.requestFocus()

    }
    private fun showBanners() {
    }


    private fun hideBanners() {
    }

    /**
     * The leave button and the start-offset settings group are always shown or hidden together.
     */
    private fun hideMatleaveBtn() {
        binding.usMatleaveBtn.visibility = View.GONE
        binding.usWeeksSettingsGrp.visibility = View.GONE
    }

    private fun showMatleaveBtn() {
        binding.usMatleaveBtn.visibility = View.VISIBLE
        binding.usWeeksSettingsGrp.visibility = View.VISIBLE
    }

    private fun resetResultToNA() {
        binding.usGaResult.text = resources.getString(R.string.na)
        binding.usEddResult.text = resources.getString(R.string.na)
    }

    /**
     * Reads the ViewModel's results, so it must run only after calculate() has returned true.
     */
    private fun setResultsToValue() {
        binding.usGaResult.text = LmpViewModel.gaStringBuilder(
            viewModel.gaResultWeeks,
            viewModel.gaResultDays, lang
        )
        binding.usEddResult.text = LmpViewModel.eddStringBuilder(
            viewModel.eddDate, lang
        )
    }

    /**
     * Lifting a finger outside the focused text field's on-screen rectangle clears its focus and
     * hides the keyboard. Clearing focus fires that field's focus handler, which commits the typed
     * value. Raw coordinates are used because getGlobalVisibleRect reports screen-space bounds.
     * The event is always passed on afterwards.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action ==  MotionEvent.ACTION_UP) {
            val view: View? = currentFocus
            if (view is EditText) {
                val rect = Rect()
                view.getGlobalVisibleRect(rect)
                if (!rect.contains(ev.rawX.toInt(), ev.rawY.toInt())){
                    view.clearFocus()
                    val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun loadAds() {
        // The placeholder stays hidden unless an ad actually loads, so the opt-out and failure
        // paths leave no empty space.
        binding.usNativePh.visibility = View.GONE
        if (sharedPrefPromo == null)
            return
        if (sharedPrefPromo!!.getString("adsDisabled", "false") == "true")
            return
        nativeAdLoader = NativeAdLoader(this)

        val nativeBannerView = NativeBannerView(this)

        nativeAdLoader?.setNativeAdLoadListener(object : NativeAdLoadListener {
            override fun onAdLoaded(nativeAd: NativeAd) {
                Log.d("YANDEX_NATIVE", "Native loaded!")
                nativeBannerView.setAd(nativeAd)
                // Any earlier content is removed so only one banner view sits in the placeholder.
                binding.usNativePh.removeAllViews()
                binding.usNativePh.addView(nativeBannerView)

                val params = binding.usNativePh.layoutParams as ViewGroup.MarginLayoutParams
                // setMargins takes pixel values, so these margins do not scale with screen
                // density.
                params.setMargins(0, 12, 0, 48)
                binding.usNativePh.layoutParams = params

                binding.usNativePh.visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(error: AdRequestError) {
                Log.d("YANDEX_NATIVE", "Native failed!")
            }
        })

        val adRequestConfig = NativeAdRequestConfiguration.Builder(
            MainActivity.YANDEX_AD_UNIT_ID
        ).build()

        nativeAdLoader?.loadAd(adRequestConfig)
    }

    override fun onDestroy() {
        // Detaching the listener keeps a late load callback from touching the binding of a
        // destroyed activity.
        nativeAdLoader?.setNativeAdLoadListener(null)
        nativeAdLoader = null
        super.onDestroy()
    }

    private fun hideKeyboard(view: View) {
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun matleaveSettingsSaveCancelBtnsSetup(alertDialog: AlertDialog) {
        // Save re-validates both fields because the watchers only run on edits, and the prefilled
        // values never pass through them.
        matleaveSettingsBinding.dialogSaveBtn.setOnClickListener {
            // If either field does not parse or is out of range, the click is ignored and the
            // dialog stays open.
            val weeks: Int = matleaveSettingsBinding.weeksEt.text.toString().toIntOrNull() ?: return@setOnClickListener
            val days: Int = matleaveSettingsBinding.daysEt.text.toString().toIntOrNull() ?: return@setOnClickListener
            if (weeks !in 0..50 || days !in 0..6) return@setOnClickListener

            viewModel.matLeaveWeeksStart = weeks
            viewModel.matLeaveDaysStart = days

            // Without the checkbox, the new offset lives only in the ViewModel for this screen.
            if (matleaveSettingsBinding.useAsDefaultCheck.isChecked) {
                sharedPref?.run {
                    val editor = edit()
                    editor.putInt("weeksStart", viewModel.matLeaveWeeksStart)
                    editor.putInt("daysStart", viewModel.matLeaveDaysStart)
                    editor.apply()
                }
            }

            binding.usWeeksDaysStartBtn.text = LmpViewModel.matLeaveSettingsStringBuilder(viewModel.matLeaveWeeksStart, viewModel.matLeaveDaysStart, lang)
            // The Boolean result is not used here and the result texts are not refreshed by this
            // step.
            viewModel.calculate()

            alertDialog.dismiss()
        }

        matleaveSettingsBinding.dialogCancelBtn.setOnClickListener(ActivityClickListener(alertDialog, 4))
    }

    // Handlers run by the listener classes the views are registered with (the index of each
    // registration picks its handler here), and by ActivityClickListener for the dialog's Cancel.
    companion object {
        /** Info button, UsClickListener index 1. */
        @JvmStatic
        fun onInfoClicked(activity: UsActivity, view: View) = with(activity) {
            val intent = Intent(this, InfoActivity::class.java)
            intent.putExtra("tag", "usreport")
            this.startActivity(intent)
        }

        /** Day field focus, UsFocusListener index 0. */
        @JvmStatic
        fun onDayFocusChanged(activity: UsActivity, view: View, hasFocus: Boolean) = with(activity) {
            // Blur handlers commit the field's text to the ViewModel the same way its watcher
            // does, but they never move focus.
            keyboardOn = hasFocus
            if (!keyboardOn) {
                showBanners()

                resetResultToNA()
                hideMatleaveBtn()
                viewModel.day = 0

                if (binding.usDayInputField.text?.isNotEmpty() == true) {
                    // Unparseable text returns from the whole handler, leaving results at N/A and
                    // day at 0.
                    val day = binding.usDayInputField.text.toString().toIntOrNull()
                        ?: return@with
                    if (day in 1..31) {
                        viewModel.day = day

                        if (viewModel.month > 0) {
                            viewModel.AutoCompleteYear(viewModel.day, viewModel.month)
                                ?.let { year ->
                                    viewModel.year = year
                                    binding.usYearInputField.setText(year.toString())
                                }
                        }
                    }
                }

                if (viewModel.calculate()) {
                    if (binding.usDaysInputField.text?.isNotEmpty() == true) {
                        setResultsToValue()
                        showMatleaveBtn()
                    }
                }
            } else hideBanners()
        }

        /** Month field focus, UsFocusListener index 1. */
        @JvmStatic
        fun onMonthFocusChanged(activity: UsActivity, view: View, hasFocus: Boolean) = with(activity) {
            keyboardOn = hasFocus
            if (!keyboardOn) {
                showBanners()

                resetResultToNA()
                hideMatleaveBtn()
                viewModel.month = 0

                if (binding.usMonthInputField.text?.isNotEmpty() == true) {
                    val month = binding.usMonthInputField.text.toString().toIntOrNull()
                        ?: return@with
                    if (month in 1..12) {
                        viewModel.month = month

                        if (viewModel.day > 0) {
                            viewModel.AutoCompleteYear(viewModel.day, viewModel.month)
                                ?.let { year ->
                                    viewModel.year = year
                                    binding.usYearInputField.setText(year.toString())

                                }
                        }

                        // The filter is widened to three characters before setText, since filters
                        // also apply to programmatic text and a two-character limit would cut the
                        // month name short.
                        if (lang == "en") {
                            silentEdit = true
                            binding.usMonthInputField.filters =
                                arrayOf(InputFilter.LengthFilter(3))
                            binding.usMonthInputField.setText(
                                LmpViewModel.monthIntToString(
                                    viewModel.month
                                )
                            )
                            silentEdit = false
                        }
                    }
                }

                if (viewModel.calculate()) {
                    if (binding.usDaysInputField.text?.isNotEmpty() == true) {
                        setResultsToValue()
                        showMatleaveBtn()
                    }
                }
            } else {
                hideBanners()
                if (lang == "en") {
                    // Only a three-character text, taken as a month name set on blur, is converted
                    // back to its number, and the two-character limit is then restored for typing.
                    if (binding.usMonthInputField.text.toString().length == 3) {
                        silentEdit = true
                        binding.usMonthInputField.setText(
                            LmpViewModel.monthStringToInt(binding.usMonthInputField.text.toString())
                                .toString()
                        )
                        silentEdit = false
                        binding.usMonthInputField.filters =
                            arrayOf(InputFilter.LengthFilter(2))
                    }
                }
            }
        }

        /** Year field focus, UsFocusListener index 2. */
        @JvmStatic
        fun onYearFocusChanged(activity: UsActivity, view: View, hasFocus: Boolean) = with(activity) {
            keyboardOn = hasFocus
            if (!keyboardOn) {
                showBanners()
            } else hideBanners()
        }

        /** Weeks field focus, UsFocusListener index 3. */
        @JvmStatic
        fun onWeeksFocusChanged(activity: UsActivity, view: View, hasFocus: Boolean) = with(activity) {
            keyboardOn = hasFocus
            if (!keyboardOn) {
                showBanners()

                resetResultToNA()
                hideMatleaveBtn()
                viewModel.weeks = 0

                if (binding.usWeeksInputField.text?.isNotEmpty() == true) {
                    val weeks = binding.usWeeksInputField.text.toString().toIntOrNull()
                        ?: return@with
                    // On blur any value from 0 to 50 is stored; values outside leave weeks at 0.
                    if (weeks in 0..50) {
                        viewModel.weeks = weeks
                    }
                }
                if (viewModel.calculate()) {
                    if (binding.usDaysInputField.text?.isNotEmpty() == true) {
                        setResultsToValue()
                        showMatleaveBtn()
                    }
                }
            } else hideBanners()
        }

        /** Days field focus, UsFocusListener index 4. */
        @JvmStatic
        fun onDaysFocusChanged(activity: UsActivity, view: View, hasFocus: Boolean) = with(activity) {
            keyboardOn = hasFocus
            if (!keyboardOn) {
                showBanners()

                resetResultToNA()
                hideMatleaveBtn()
                viewModel.days = 0


                if (binding.usDaysInputField.text?.isNotEmpty() == true) {
                    val days = binding.usDaysInputField.text.toString().toIntOrNull()
                        ?: return@with
                    if (days in 0..6) {
                        viewModel.days = days
                    }
                } else binding.usDaysInputField.setText("0")

                if (viewModel.calculate()) {
                    if (binding.usDaysInputField.text?.isNotEmpty() == true) {
                        setResultsToValue()
                        showMatleaveBtn()
                    }
                }
            } else hideBanners()
        }

        /** Leave-start settings button, UsClickListener index 2. */
        @JvmStatic
        fun onLeaveStartClicked(activity: UsActivity, view: View) = with(activity) {
            //inflate AlertDialog
            matleaveSettingsBinding = MatleaveStartSettingsDialogBinding.inflate(layoutInflater)
            val builder = MaterialAlertDialogBuilder(this)
            builder.setView(matleaveSettingsBinding.root)

            // The fields are prefilled before their watchers are attached, so the prefill sets no
            // error and leaves Save enabled.
            matleaveSettingsBinding.weeksEt.setText(viewModel.matLeaveWeeksStart.toString())
            matleaveSettingsBinding.daysEt.setText(viewModel.matLeaveDaysStart.toString())

            //display dialog
            val dialog = builder.create()
            dialog.show()

            matleaveSettingsBinding.weeksEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s!!.isNotEmpty()) {
                        s.toString().toIntOrNull()?.let { value ->
                            if (value in 0..50) {
                                matleaveSettingsBinding.weeksEtLayout.error = null

                                // Save is enabled only when the other field shows no error, so
                                // both fields must be valid together.
                                matleaveSettingsBinding.dialogSaveBtn.isEnabled = matleaveSettingsBinding.daysEtLayout.error == null
                            } else {
                                matleaveSettingsBinding.weeksEtLayout.error = resources.getString(R.string.wrong_input)

                                matleaveSettingsBinding.dialogSaveBtn.isEnabled = false
                            }
                        }
                    } else {
                        // An empty field counts as invalid and disables Save.
                        matleaveSettingsBinding.weeksEtLayout.error = resources.getString(R.string.wrong_input)

                        matleaveSettingsBinding.dialogSaveBtn.isEnabled = false
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            matleaveSettingsBinding.daysEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s!!.isNotEmpty()) {
                        s.toString().toIntOrNull()?.let { value ->
                            if (value in 0..6) {
                                matleaveSettingsBinding.daysEtLayout.error = null

                                matleaveSettingsBinding.dialogSaveBtn.isEnabled = matleaveSettingsBinding.weeksEtLayout.error == null
                            } else {
                                matleaveSettingsBinding.daysEtLayout.error = resources.getString(R.string.wrong_input)

                                matleaveSettingsBinding.dialogSaveBtn.isEnabled = false
                            }
                        }
                    } else {
                        matleaveSettingsBinding.daysEtLayout.error = resources.getString(R.string.wrong_input)

                        matleaveSettingsBinding.dialogSaveBtn.isEnabled = false
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            // Must run after the binding above is assigned, because the button setup reads the
            // shared binding field.
            matleaveSettingsSaveCancelBtnsSetup(dialog)
        }

        /** Maternity-leave button, UsClickListener index 3. */
        @JvmStatic
        fun onMatleaveClicked(activity: UsActivity, view: View) = with(activity) {
            val intent = Intent(this, MatleaveActivity::class.java)

            val cal: Calendar = Calendar.getInstance()
            // The ViewModel's issue date is split into calendar parts; Calendar.MONTH is
            // zero-based, so 1 is added to send months as 1 to 12.
            cal.time = viewModel.matLeaveIssueDate
            val day = cal.get(Calendar.DAY_OF_MONTH)
            val month = cal.get(Calendar.MONTH) + 1
            val year = cal.get(Calendar.YEAR)

            intent.putExtra("day", day)
            intent.putExtra("month", month)
            intent.putExtra("year", year)
            intent.putExtra("weeksStart", viewModel.matLeaveWeeksStart)
            intent.putExtra("daysStart", viewModel.matLeaveDaysStart)
            // Here intent is the new one built above; the values come from this screen's own.
            intent.putExtra("matLeaveTotal", activity.intent.getIntExtra("matLeaveTotal", 140))
            intent.putExtra("daysBeforeDue", activity.intent.getIntExtra("daysBeforeDue", 70))
            startActivity(intent)
        }

        /** Back button, UsClickListener index 0. */
        @JvmStatic
        fun onBackClicked(activity: UsActivity, view: View) = activity.onBackPressed()

        /** Leave-start dialog Cancel, ActivityClickListener index 4. */
        @JvmStatic
        fun onDialogCancelClicked(dialog: AlertDialog, view: View) = dialog.dismiss()
    }
}
