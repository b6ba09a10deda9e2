/*
 * Turns a last-period date, typed as separate day, month and year fields, into a gestational age
 * and due date held by LmpViewModel, and hands the derived leave-issue date to MatleaveActivity.
 * Each field's text watcher clears the shown results, checks the range, stores the value in the
 * view model (0 means unset), may auto-complete the year and move focus, then calls calculate()
 * and shows results only when it returns true. Focus and click listeners registered with an index
 * dispatch to the companion handlers, whose blur logic repeats the parsing. For lang "en" the
 * month field is moved, focused first and shown as text after blur, with silentEdit muting its
 * watcher. Leave-start weeks and days come from the intent, the settings dialog or saved defaults.
 */
package com.Melvovan.ObstetricCalculator.calendarMethods

import textinput.parseIntField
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
import com.Melvovan.ObstetricCalculator.databinding.ActivityLmpBinding
import com.Melvovan.ObstetricCalculator.databinding.MatleaveStartSettingsDialogBinding
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import com.yandex.mobile.ads.nativeads.template.NativeBannerView
import java.util.Calendar

class LmpActivity : AppCompatActivity() {
    /**
     * Set to the new focus state by each of the three field focus handlers.
     */
    private var keyboardOn = false
    private lateinit var viewModel: LmpViewModel
    private lateinit var binding: ActivityLmpBinding

    private lateinit var matleaveSettingsBinding: MatleaveStartSettingsDialogBinding
    /**
     * Holds "weeksStart" and "daysStart", written only when the dialog's use-as-default box is
     * ticked on Save; sharedPrefPromo is read for the "adsDisabled" flag.
     */
    private var sharedPref: SharedPreferences? = null
    private var sharedPrefPromo: SharedPreferences? = null
    private var nativeAdLoader: NativeAdLoader? = null
    /**
     * True only while the month blur and focus handlers rewrite the month text, so the month
     * watcher returns before it can zero viewModel.month or clear the results.
     */
    private var silentEdit = false
    /**
     * Read from a string resource in onCreate; "en" changes field order, first focus, focus
     * advance and month display, and is passed to every string builder.
     */
    lateinit var lang: String


    /**
     * Uses the view's window token, so it works for whichever field is given; called after a field
     * is completed or auto-filled.
     */
    private fun hideKeyboard(v: View) {
        val imm = v.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)
    }

    /**
     * On finger lift outside the focused EditText's on-screen bounds, focus is cleared, which runs
     * that field's blur handler, and the keyboard is hidden. The raw coordinates and the global
     * visible rect are both screen-based, so they compare directly. The event is still passed on,
     * so the touched view handles it as usual.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        //hide keyboard and clear cursor on outside touch
        if (ev?.action == MotionEvent.ACTION_UP) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v.clearFocus()
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider returns the same view model after recreation, so the day, month, year and
        // leave-start values below survive rotation.
        viewModel = ViewModelProvider(this)[LmpViewModel::class.java]

        binding = ActivityLmpBinding.inflate(layoutInflater)
        val contentView = binding.root
        setContentView(contentView)

        sharedPref = getSharedPreferences("matLeavePrefs", MODE_PRIVATE)
        sharedPrefPromo = getSharedPreferences("com.Melvovan.ObstetricCalculator", MODE_PRIVATE)
        lang = resources.getString(R.string.lang)

        // Only positive values are restored, since 0 means unset; the watchers are attached
        // further down, so these setText calls do not trigger them.
        if (viewModel.day > 0) {
            binding.lmpDayInputField.setText(viewModel.day.toString())
        }

        if (viewModel.month > 0) {
            binding.lmpMonthInputField.setText(viewModel.month.toString())
        }

        if (viewModel.year > 0) {
            binding.lmpYearInputField.setText(viewModel.year.toString())
        }

        // The index picks the companion handler: 0 is back, 1 is info.
        binding.lmpBackBtn.setOnClickListener(LmpClickListener(this, 0))

        binding.lmpInfoBtn.setOnClickListener(LmpClickListener(this, 1))


        // The month layout is removed and re-added at child index 2 of the container for the
        // English field order.
        if (lang == "en") {
            binding.lmpContainer.removeView(binding.lmpMonthInputLayout)
            binding.lmpContainer.addView(binding.lmpMonthInputLayout, 2)
        }


        binding.lmpDayInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Every edit first clears the results, hides the leave controls and zeros the day, so
            // no stale day or result outlives the change. Non-numeric text returns with day 0 and
            // no error.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                resetResultToNA()
                hideMatleaveBtn()
                viewModel.day = 0
                if (s.isNotEmpty()) {
                    val day = s.toString().toIntOrNull() ?: return
                    if (day !in 1..31) {
                        binding.lmpDayInputLayout.error = resources.getString(R.string.immediate_range_hint)
                        return
                    } else {
                        viewModel.day = day
                        binding.lmpDayInputLayout.error = null
                        // A day counts as complete when no second digit could keep it valid, or
                        // when two characters are typed. For example, "3" waits because 30 and 31
                        // are possible, "4" is complete at once, and "03" is complete by length.
                        if (day > 3 || s.toString().length == 2) {
                            if (viewModel.month > 0) {
                                // A non-null year fills the year field, which runs the year
                                // watcher. Clearing the day field's focus first also runs the day
                                // blur handler.
                                val year = viewModel.AutoCompleteYear(viewModel.day, viewModel.month)

                                if (year != null) {
                                    viewModel.year = year
                                    binding.lmpDayInputField.clearFocus()
                                    hideKeyboard(binding.lmpDayInputField)
                                    binding.lmpYearInputField.setText(year.toString())
                                }
                            }
                            // Outside English, day comes first, so focus moves on to month.
                            if (lang != "en") {
                                binding.lmpMonthInputField.requestFocus()
                            }
                        }
                    }
                } else {
                    binding.lmpDayInputLayout.error = null
                }
                // Results are written only when calculate() succeeds; otherwise they stay at the
                // N/A text set above.
                if (viewModel.calculate()) {
                    setResultsToValue()
                    showMatleaveBtn()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.lmpDayInputField.setOnFocusChangeListener(LmpFocusListener(this, 0))

        binding.lmpMonthInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Programmatic rewrites from the month focus handler must not reset the stored
                // month.
                if (silentEdit) {
                    return
                }
                resetResultToNA()
                hideMatleaveBtn()
                viewModel.month = 0
                if (s.isEmpty()) {
                    binding.lmpMonthInputLayout.error = null
                    return
                }
                // Text that is not a number leaves month at 0 and shows no error.
                val monthValue = s.toString().toIntOrNull()
                if (monthValue != null) {
                    if (monthValue !in 1..12) {
                        binding.lmpMonthInputLayout.error = resources.getString(R.string.immediate_range_hint)
                        return
                    }
                    viewModel.month = monthValue
                    binding.lmpMonthInputLayout.error = null
                    // "1" waits because 10 to 12 are still possible; any value from 2 to 12 counts
                    // as complete.
                    if (monthValue > 1) {
                        if (viewModel.day > 0) {
                            val year = viewModel.AutoCompleteYear(viewModel.day, viewModel.month)

                            if (year != null) {
                                viewModel.year = year
                                binding.lmpMonthInputField.clearFocus()
                                hideKeyboard(binding.lmpMonthInputField)
                                binding.lmpYearInputField.setText(year.toString())
                            }
                        }
                        // In English, month comes first, so focus moves on to day.
                        if (lang == "en") {
                            binding.lmpDayInputField.requestFocus()
                        }
                    }
                    if (viewModel.calculate()) {
                        setResultsToValue()
                        showMatleaveBtn()
                    }
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.lmpMonthInputField.setOnFocusChangeListener(LmpFocusListener(this, 1))

        binding.lmpYearInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                resetResultToNA()
                hideMatleaveBtn()
                viewModel.year = 0
                if (s.isEmpty()) {
                    binding.lmpYearInputLayout.error = null
                } else {
                    val year = s.toString().toIntOrNull() ?: return
                    // With current year Y, a year passes when it is in Y-1..Y+1 or when adding
                    // 2000 puts it there. Partial entries, such as one or three digits of a full
                    // year, usually show the range error until enough digits are typed.
                    val minimumYear = Calendar.getInstance().get(Calendar.YEAR) - 1
                    val maximumYear = Calendar.getInstance().get(Calendar.YEAR) + 1
                    if (year !in minimumYear..maximumYear) {
                        if (year + 2000 !in minimumYear..maximumYear) {
                            binding.lmpYearInputLayout.error = resources.getString(R.string.immediate_range_hint)
                            return
                        }
                    }
                    viewModel.year = year
                    // The digit count is taken from the parsed number, so a two-digit entry is
                    // stored as 2000 plus that value.
                    if (year.toString().length == 2) {
                        viewModel.year = 2000 + year
                    }
                    binding.lmpYearInputLayout.error = null
                    // Only a four-digit year counts as complete, releasing focus and hiding the
                    // keyboard; a two-digit year keeps the field focused.
                    if (year.toString().length == 4) {
                        binding.lmpYearInputField.clearFocus()
                        hideKeyboard(binding.lmpYearInputField)
                    }
                }
                if (viewModel.calculate()) {
                    setResultsToValue()
                    showMatleaveBtn()
                }
            }

            override fun afterTextChanged(s: Editable?) {}

        })

        binding.lmpYearInputField.setOnFocusChangeListener(LmpFocusListener(this, 2))

        // A value of -1 marks an absent extra. Both values must be present and non-negative to
        // fill the view model's unset start values.
        val receivedWeeksStart = intent.getIntExtra("weeksStart", -1)
        val receivedDaysStart = intent.getIntExtra("daysStart", -1)
        if (receivedWeeksStart >= 0 && receivedDaysStart >= 0 && viewModel.matLeaveWeeksStart < 0) {
            viewModel.matLeaveWeeksStart = receivedWeeksStart
            viewModel.matLeaveDaysStart = receivedDaysStart
        }

        // Shows the current leave-start setting, whether it came from the intent or from the view
        // model's own value.
        binding.lmpWeeksDaysStartBtn.text = LmpViewModel.matLeaveSettingsStringBuilder(viewModel.matLeaveWeeksStart, viewModel.matLeaveDaysStart, lang)

        binding.lmpWeeksDaysStartBtn.setOnClickListener(LmpClickListener(this, 2))

        binding.lmpMatleaveBtn.setOnClickListener(LmpClickListener(this, 3))

        // Leave controls start visible only when the restored values already calculate.
        if (viewModel.calculate()) {
            showMatleaveBtn()
        } else {
            hideMatleaveBtn()
        }

        loadAds()

        // First focus goes to the first field in the locale's order.
        if (lang != "en") {
            binding.lmpDayInputField.requestFocus()
        } else {
            binding.lmpMonthInputField.requestFocus()
        }
    }

    override fun onDestroy() {
        // Detaching the listener first means a load finishing later cannot touch this activity's
        // views.
        nativeAdLoader?.setNativeAdLoadListener(null)
        nativeAdLoader = null
        super.onDestroy()
    }

    /**
     * The placeholder stays hidden unless an ad loads. A stored "adsDisabled" of "true" skips
     * loading, and a missing key defaults to "false".
     */
    private fun loadAds() {
        val nativeAdsPlaceholder = binding.lmpNativePh
        nativeAdsPlaceholder.visibility = View.GONE

        if (sharedPrefPromo != null) {
            val adsStatus = sharedPrefPromo!!.getString("adsDisabled", "false")
            if (adsStatus == "true") return
            nativeAdLoader = NativeAdLoader(this)
            val nativeBannerView = NativeBannerView(this)
            nativeAdLoader?.setNativeAdLoadListener(object : NativeAdLoadListener {
                override fun onAdLoaded(loadedNativeAd: NativeAd) {
                    Log.d("YANDEX_NATIVE", "Native loaded!")
                    nativeBannerView.setAd(loadedNativeAd)
                    nativeAdsPlaceholder.removeAllViews()
                    nativeAdsPlaceholder.addView(nativeBannerView)
                    val layoutParams = nativeAdsPlaceholder.layoutParams as ViewGroup.MarginLayoutParams
                    // setMargins takes pixel values, so these raw numbers do not scale with screen
                    // density.
                    layoutParams.setMargins(0, 12, 0, 48)
                    nativeAdsPlaceholder.layoutParams = layoutParams
                    nativeAdsPlaceholder.visibility = View.VISIBLE
                }

                override fun onAdFailedToLoad(error: AdRequestError) {
                    // A failure is only logged, and the placeholder stays gone.
                    Log.d("YANDEX_NATIVE", "Native failed!")
                }
            })

            val adRequest: NativeAdRequestConfiguration = NativeAdRequestConfiguration.Builder(MainActivity.YANDEX_AD_UNIT_ID).build()
            nativeAdLoader?.loadAd(adRequest)
        }
    }

    private fun showBanners() {
    }

    private fun hideBanners() {
    }

    /**
     * Both result views are reset to the result_NA string.
     */
    private fun resetResultToNA() {
        binding.lmpGaResult.text = resources.getString(R.string.result_NA)
        binding.lmpEddResult.text = resources.getString(R.string.result_NA)
    }

    private fun setResultsToValue() {
        // Both texts are built by LmpViewModel's static builders from the latest calculate()
        // results in the view model.
        binding.lmpGaResult.text = LmpViewModel.gaStringBuilder(viewModel.gaResultWeeks, viewModel.gaResultDays, lang)
        binding.lmpEddResult.text = LmpViewModel.eddStringBuilder(viewModel.eddDate, lang)
    }

    /**
     * Called only after the dialog is shown and its fields prefilled, so the prefilled values are
     * not checked and Save starts enabled. Each watcher enables Save only when its own value is
     * valid and the other field's layout has no error.
     */
    private fun setupWeeksDaysSettingsInputFields(alertDialog: AlertDialog) {
        val errorMsg = resources.getString(R.string.immediate_range_hint)
        matleaveSettingsBinding.weeksEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    // Non-numeric text returns without changing the error or the Save state.
                    val weeks = s.toString().toIntOrNull() ?: return
                    // Weeks must be 0–50, and an empty field disables saving.
                    if (weeks !in 0..50) {
                        matleaveSettingsBinding.weeksEtLayout.error = errorMsg
                        matleaveSettingsBinding.dialogSaveBtn.isEnabled = false
                        return
                    }
                    matleaveSettingsBinding.weeksEtLayout.error = null
                    matleaveSettingsBinding.dialogSaveBtn.isEnabled = matleaveSettingsBinding.daysEtLayout.error == null
                } else {
                    matleaveSettingsBinding.weeksEtLayout.error = errorMsg
                    matleaveSettingsBinding.dialogSaveBtn.isEnabled = false
                }
            }

            override fun afterTextChanged(s: Editable?) {}

        })

        matleaveSettingsBinding.daysEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    // Days are limited to 0 through 6; an empty field also shows the error and
                    // disables Save.
                    val days = s.toString().toIntOrNull() ?: return
                    if (days !in 0..6) {
                        matleaveSettingsBinding.daysEtLayout.error = errorMsg
                        matleaveSettingsBinding.dialogSaveBtn.isEnabled = false
                        return
                    }
                    matleaveSettingsBinding.daysEtLayout.error = null
                    matleaveSettingsBinding.dialogSaveBtn.isEnabled = matleaveSettingsBinding.weeksEtLayout.error == null
                } else {
                    matleaveSettingsBinding.daysEtLayout.error = errorMsg
                    matleaveSettingsBinding.dialogSaveBtn.isEnabled = false
                }
            }

            override fun afterTextChanged(s: Editable?) {}

        })

        matleaveSettingsBinding.dialogSaveBtn.setOnClickListener {
            // The save is ignored if either field fails to parse or is out of range.
            val weeks = parseIntField(matleaveSettingsBinding.weeksEt) ?: return@setOnClickListener
            val days = parseIntField(matleaveSettingsBinding.daysEt) ?: return@setOnClickListener
            if (weeks !in 0..50 || days !in 0..6) return@setOnClickListener
            viewModel.matLeaveWeeksStart = weeks
            viewModel.matLeaveDaysStart = days
            // The chosen values are saved as defaults only when the box is ticked; apply() writes
            // asynchronously.
            if (matleaveSettingsBinding.useAsDefaultCheck.isChecked) {
                if (sharedPref != null) {
                    val editor = sharedPref!!.edit()
                    editor.putInt("weeksStart", viewModel.matLeaveWeeksStart)
                    editor.putInt("daysStart", viewModel.matLeaveDaysStart)
                    editor.apply()
                }
            }

            binding.lmpWeeksDaysStartBtn.text = LmpViewModel.matLeaveSettingsStringBuilder(viewModel.matLeaveWeeksStart, viewModel.matLeaveDaysStart, lang)
            // The result of this recalculation is not checked, and the result texts are not
            // refreshed here.
            viewModel.calculate()
            alertDialog.dismiss()
        }

        // Cancel is wired through ActivityClickListener with index 3.
        matleaveSettingsBinding.dialogCancelBtn.setOnClickListener(ActivityClickListener(alertDialog, 3))

    }

    private fun hideMatleaveBtn() {
        // The leave button and the leave-settings group are always shown or hidden together.
        binding.lmpMatleaveBtn.visibility = View.GONE
        binding.lmpWeeksSettingsGrp.visibility = View.GONE
    }

    private fun showMatleaveBtn() {
        binding.lmpMatleaveBtn.visibility = View.VISIBLE
        binding.lmpWeeksSettingsGrp.visibility = View.VISIBLE
    }

    // Handlers run by the listener classes the views are registered with (the index of each
    // registration picks its handler here), and by ActivityClickListener for the dialog's Cancel.
    companion object {
        /** Back button, LmpClickListener index 0. */
        @JvmStatic
        fun onBackClicked(activity: LmpActivity, view: View) = with(activity) {
            onBackPressed()
        }

        /** Info button, LmpClickListener index 1. */
        @JvmStatic
        fun onInfoClicked(activity: LmpActivity, view: View) = with(activity) {
            val intent = Intent(this, InfoActivity::class.java)
            val tag = "lmp"
            intent.putExtra("tag", tag)
            startActivity(intent)
        }

        /** Day field focus, LmpFocusListener index 0. */
        @JvmStatic
        fun onDayFocusChanged(activity: LmpActivity, view: View, hasFocus: Boolean) = with(activity) {
            // On blur, the day is parsed again without the watcher's completeness rule, so a
            // partial entry such as "3" is still saved. Unlike the watcher, it sets no error,
            // moves no focus and leaves the keyboard alone.
            keyboardOn = hasFocus
            if (!hasFocus) {
                showBanners()
                resetResultToNA()
                hideMatleaveBtn()
                viewModel.day = 0
                if (binding.lmpDayInputField.text?.isNotEmpty() == true) {
                    // An unparsable day returns before calculate(), leaving the results at N/A.
                    val day = parseIntField(binding.lmpDayInputField) ?: return@with
                    if (day in 1..31) {
                        viewModel.day = day
                        if (viewModel.month > 0) {
                            val year = viewModel.AutoCompleteYear(viewModel.day, viewModel.month)

                            if (year != null) {
                                viewModel.year = year
                                // Setting the year text runs the year watcher, which stores the
                                // year again and may calculate.
                                binding.lmpYearInputField.setText(year.toString())
                            }
                        }
                    }
                }
                if (viewModel.calculate()) {
                    setResultsToValue()
                    showMatleaveBtn()
                }
            } else {
                hideBanners()
            }
        }

        /** Month field focus, LmpFocusListener index 1. */
        @JvmStatic
        fun onMonthFocusChanged(activity: LmpActivity, view: View, hasFocus: Boolean) = with(activity) {
            keyboardOn = hasFocus
            if (!hasFocus) {
                showBanners()
                resetResultToNA()
                hideMatleaveBtn()
                viewModel.month = 0
                if (binding.lmpMonthInputField.text?.isNotEmpty() == true) {
                    // An unparsable month returns before calculate(), leaving the results at N/A.
                    val month = parseIntField(binding.lmpMonthInputField) ?: return@with
                    if (month in 1..12) {
                        viewModel.month = month
                        if (viewModel.day > 0) {
                            val year = viewModel.AutoCompleteYear(viewModel.day, viewModel.month)

                            if (year != null) {
                                viewModel.year = year
                                binding.lmpYearInputField.setText(year.toString())
                            }
                        }
                        if (lang == "en") {
                            // In English, a valid month is shown as the text from monthIntToString
                            // while viewModel.month keeps the number. The length limit is widened
                            // to 3 before setText, so a 2-character limit set on focus cannot cut
                            // the text.
                            silentEdit = true
                            binding.lmpMonthInputField.filters = arrayOf(InputFilter.LengthFilter(3))
                            binding.lmpMonthInputField.setText(LmpViewModel.monthIntToString(viewModel.month))
                            silentEdit = false
                        }
                    }
                }
                if (viewModel.calculate()) {
                    setResultsToValue()
                    showMatleaveBtn()
                }
            } else {
                hideBanners()
                if (lang == "en") {
                    // On focus in English, 3-character text is converted back to its number under
                    // silentEdit, so the stored month is unchanged. The limit is narrowed to 2
                    // only after the conversion.
                    if (binding.lmpMonthInputField.text.toString().length == 3) {
                        silentEdit = true
                        binding.lmpMonthInputField.setText(LmpViewModel.monthStringToInt(binding.lmpMonthInputField.text.toString()).toString())
                        silentEdit = false
                        binding.lmpMonthInputField.filters = arrayOf(InputFilter.LengthFilter(2))
                    }
                }
            }
        }

        /** Year field focus, LmpFocusListener index 2. */
        @JvmStatic
        fun onYearFocusChanged(activity: LmpActivity, view: View, hasFocus: Boolean) = with(activity) {
            // Year validation happens only in the watcher; this handler just tracks focus.
            keyboardOn = hasFocus
            if (!hasFocus) {
                showBanners()
            } else {
                hideBanners()
            }
        }

        /** Leave-start settings button, LmpClickListener index 2. */
        @JvmStatic
        fun onLeaveStartClicked(activity: LmpActivity, view: View) = with(activity) {
            // A new dialog binding is inflated on each open and stored in the field, so
            // setupWeeksDaysSettingsInputFields wires this dialog's views.
            matleaveSettingsBinding = MatleaveStartSettingsDialogBinding.inflate(layoutInflater)

            val alertDialogBuilder = AlertDialog.Builder(this)
            alertDialogBuilder.setView(matleaveSettingsBinding.root)
            // The fields are prefilled before any watcher is attached, so these values are not
            // validated.
            matleaveSettingsBinding.weeksEt.setText(viewModel.matLeaveWeeksStart.toString())
            matleaveSettingsBinding.daysEt.setText(viewModel.matLeaveDaysStart.toString())

            val alertDialog = alertDialogBuilder.create()
            alertDialog.show()

            setupWeeksDaysSettingsInputFields(alertDialog)
        }

        /** Maternity-leave button, LmpClickListener index 3. */
        @JvmStatic
        fun onMatleaveClicked(activity: LmpActivity, view: View) = with(activity) {
            val toMatleaveActivity = Intent(this, MatleaveActivity::class.java)
            // The issue date is split into extras; Calendar.MONTH is zero-based, so January gives
            // 0 and is sent as 1.
            val issueDateCalendar = Calendar.getInstance()
            issueDateCalendar.time = viewModel.matLeaveIssueDate
            val day = issueDateCalendar.get(Calendar.DAY_OF_MONTH)
            val month = issueDateCalendar.get(Calendar.MONTH) + 1
            val year = issueDateCalendar.get(Calendar.YEAR)
            toMatleaveActivity.putExtra("day", day)
            toMatleaveActivity.putExtra("month", month)
            toMatleaveActivity.putExtra("year", year)
            toMatleaveActivity.putExtra("weeksStart", viewModel.matLeaveWeeksStart)
            toMatleaveActivity.putExtra("daysStart",viewModel.matLeaveDaysStart)
            // Leave totals are passed through from the incoming intent, defaulting to 140 and 70
            // when absent.
            toMatleaveActivity.putExtra("matLeaveTotal", intent.getIntExtra("matLeaveTotal", 140))
            toMatleaveActivity.putExtra("daysBeforeDue", intent.getIntExtra("daysBeforeDue", 70))
            startActivity(toMatleaveActivity)
        }

        /** Leave-start dialog Cancel, ActivityClickListener index 3. */
        @JvmStatic
        fun onDialogCancelClicked(dialog: AlertDialog, view: View) = dialog.dismiss()
    }
}
