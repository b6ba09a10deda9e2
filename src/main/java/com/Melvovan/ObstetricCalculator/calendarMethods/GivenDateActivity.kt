/*
 * Takes a given date and the gestational age on that date in weeks and days through five text
 * fields, and keeps the values in a UsViewModel. It shows a gestational age and a due date each
 * time the view model's calculate() returns true. Each field's TextWatcher, and its focus-loss
 * handler in the companion, clears the results, hides the leave controls, zeroes that field's
 * value and parses the text again before recalculating. The watchers also move focus forward and
 * fill in the year from day and month. A dialog edits the leave start, which can be kept in shared
 * preferences, and the leave button hands the computed issue date to MatleaveActivity.
 */
package com.Melvovan.ObstetricCalculator.calendarMethods

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.Melvovan.ObstetricCalculator.InfoActivity
import com.Melvovan.ObstetricCalculator.MainActivity
import com.Melvovan.ObstetricCalculator.R
import com.Melvovan.ObstetricCalculator.databinding.ActivityGivenDateBinding
import com.Melvovan.ObstetricCalculator.databinding.MatleaveStartSettingsDialogBinding
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import com.yandex.mobile.ads.nativeads.template.NativeBannerView
import extensions.getIntOrNull
import java.util.Calendar

class GivenDateActivity: AppCompatActivity() {
    /**
     * Created in loadAds only when ads are not disabled; onDestroy detaches its listener and drops
     * it.
     */
    private var nativeAdLoader: NativeAdLoader? = null
    /**
     * Preferences file "matLeavePrefs", written only by the dialog's Save when "use as default" is
     * checked. It is null until onCreate.
     */
    private var sharedPref: SharedPreferences? = null
    /**
     * Read only for the "adsDisabled" string; the exact text "true" stops ad loading.
     */
    private var sharedPrefPromo: SharedPreferences? = null
    /**
     * Each focus handler sets this to hasFocus and then branches on it, so it follows the field
     * whose focus changed last.
     */
    private var keyboardOn: Boolean = false

    /**
     * True only while onMonthFocusChanged rewrites the month text. The month watcher returns at
     * once while it is set, so the rewrite does not clear the results or the view model's month.
     */
    private var silentEdit = false

    /**
     * Obtained through ViewModelProvider, so the entered values outlive recreation, and onCreate
     * refills the fields from them.
     */
    private lateinit var viewModel: UsViewModel
    private lateinit var binding: ActivityGivenDateBinding
    /**
     * Inflated again each time the leave-start dialog opens; the Save handler reads the binding
     * that is current when it runs.
     */
    lateinit var matleaveSettingsBinding: MatleaveStartSettingsDialogBinding
    /**
     * Taken from the R.string.lang resource. The value "en" changes the field order, the focus
     * order and how the month is shown.
     */
    lateinit var lang: String

    /**
     * Wires the buttons of a dialog that has just been shown, so matleaveSettingsBinding must
     * already hold that dialog's inflated views.
     */
    private fun matleaveSettingsSaveCancelBtnsSetup(dialog: AlertDialog) {
        matleaveSettingsBinding.dialogSaveBtn.setOnClickListener {
            // Save does nothing while either field is empty, not an integer or outside 0..50
            // weeks and 0..6 days, and the dialog stays open.
            val weeks = matleaveSettingsBinding.weeksEt.getIntOrNull() ?: return@setOnClickListener
            val days = matleaveSettingsBinding.daysEt.getIntOrNull() ?: return@setOnClickListener
            if (weeks !in 0..50 || days !in 0..6) return@setOnClickListener
            // The valid start goes into the view model first, so the label and calculate() use it
            // even when it is not saved as the default.
            viewModel.matLeaveWeeksStart = weeks
            viewModel.matLeaveDaysStart = days
            // The default is stored under the keys weeksStart and daysStart, the same names
            // onCreate reads from the intent extras.
            if (matleaveSettingsBinding.useAsDefaultCheck.isChecked) {
                if (sharedPref != null) {
                    with (sharedPref!!.edit()) {
                        putInt("weeksStart", viewModel.matLeaveWeeksStart)
                        putInt("daysStart", viewModel.matLeaveDaysStart)
                        apply()
                    }
                }
            }
            // The label is refreshed and calculate() runs again with the new start; its return
            // value is not used here and the result texts are left unchanged.
            binding.givendateWeeksDaysStartBtn.text = LmpViewModel.matLeaveSettingsStringBuilder(viewModel.matLeaveWeeksStart, viewModel.matLeaveDaysStart, lang)
            viewModel.calculate()
            dialog.dismiss()
        }
        // Cancel only dismisses the dialog, leaving the view model and the preferences untouched.
        matleaveSettingsBinding.dialogCancelBtn.setOnClickListener(ActivityClickListener(dialog, 2))
    }

    /**
     * Called by the days watcher once a valid days value ends the input sequence.
     */
    private fun hideKeyboard(view: View) {
        val inputMethodManager = view.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * On a finger lift outside the focused EditText, this clears that field's focus and hides the
     * keyboard, then dispatches the event as usual. Clearing focus fires the field's focus
     * handler, which parses the field again and recalculates. For example, tapping empty space
     * while the day field is focused runs onDayFocusChanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_UP) {
            val v: View? = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                // getGlobalVisibleRect gives screen coordinates, which match rawX and rawY rather
                // than the view-relative x and y.
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v.clearFocus()
                    val imm: InputMethodManager =
                        getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        // The event is always passed on, so the tap still reaches the view under the finger.
        return super.dispatchTouchEvent(ev)
    }

    private fun resetResultToNA() {
        binding.givendateGaResult.text =
            this.getString(R.string.na_value)
        binding.givendateEddResult.text =
            this.getString(R.string.na_value)
    }

    /**
     * Formats the view model's result weeks, days and due date with LmpViewModel's shared string
     * builders for the current language.
     */
    private fun setResultsToValue() {
        binding.givendateGaResult.text =
            LmpViewModel.gaStringBuilder(
                viewModel.gaResultWeeks,
                viewModel.gaResultDays,
                lang)

        binding.givendateEddResult.text =
            LmpViewModel.eddStringBuilder(viewModel.eddDate, lang)
    }

    /**
     * The leave button and the start-settings group are shown and hidden together.
     */
    private fun showMatleaveBtn() {
        binding.givendateMatleaveBtn.visibility = View.VISIBLE
        binding.givendateWeeksSettingsGrp.visibility = View.VISIBLE
    }

    private fun hideMatleaveBtn() {
        binding.givendateMatleaveBtn.visibility = View.GONE
        binding.givendateWeeksSettingsGrp.visibility = View.GONE
    }

    private fun showBanners() {}
    private fun hideBanners() {}

    /**
     * The placeholder is hidden first and appears only when an ad arrives. When the promo
     * preferences are null, ads are disabled or loading fails, it stays hidden.
     */
    private fun loadAds() {
        val givendateNativePh = binding.givendateNativePh
        givendateNativePh.visibility = View.GONE
        if (sharedPrefPromo!=null) {
            if (sharedPrefPromo!!.getString("adsDisabled", "false")=="true") {
                return
            }
            else {
                nativeAdLoader = NativeAdLoader(this)
                val nativeTemplateView = NativeBannerView(this)
                nativeAdLoader?.setNativeAdLoadListener(object : NativeAdLoadListener {
                    override fun onAdLoaded(nativeAd: NativeAd) {
                        nativeTemplateView.setAd(nativeAd)
                        // Any earlier ad view is removed, so a later load replaces the content
                        // instead of stacking on it.
                        givendateNativePh.removeAllViews()
                        givendateNativePh.addView(nativeTemplateView)
                        givendateNativePh.visibility = View.VISIBLE
                    }

                    override fun onAdFailedToLoad(error: AdRequestError) {}
                })
                val adRequestConfiguration =
                    NativeAdRequestConfiguration.Builder(MainActivity.YANDEX_AD_UNIT_ID).build()
                nativeAdLoader?.loadAd(adRequestConfiguration)
            }
        }
    }

    /**
     * The fields are prefilled from the view model before any watcher is attached, so restoring
     * them neither clears results nor starts calculations.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(UsViewModel::class.java)
        binding = ActivityGivenDateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The preferences and lang are set before the listeners are registered, because the
        // watchers and handlers read lang.
        sharedPref = getSharedPreferences("matLeavePrefs", MODE_PRIVATE)
        sharedPrefPromo = getSharedPreferences("com.Melvovan.ObstetricCalculator", MODE_PRIVATE)
        lang = this.resources.getString(R.string.lang)

        // Zero counts as unset, so a stored days value of 0 leaves the days field empty.
        if (viewModel.day>0) {binding.givendateDayInputField.setText(viewModel.day.toString())}
        if (viewModel.month>0) {binding.givendateMonthInputField.setText(viewModel.month.toString())}
        if (viewModel.year>0) {binding.givendateYearInputField.setText(viewModel.year.toString())}
        if (viewModel.weeks>0) {binding.givendateWeeksInputField.setText(viewModel.weeks.toString())}
        if (viewModel.days>0) {binding.givendateDaysInputField.setText(viewModel.days.toString())}


        // The index given to each listener picks the matching companion handler.
        binding.givendateBackBtn.setOnClickListener(GivenDateClickListener(this, 0))
        binding.givendateInfoBtn.setOnClickListener(GivenDateClickListener(this, 1))
        if (lang=="en") {
            // English layout puts the month field before the day field
            binding.givendateContainer.removeView(binding.givendateMonthInputLayout)
            binding.givendateContainer.addView(binding.givendateMonthInputLayout, 2)
        }

        binding.givendateDayInputField.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}

            // Each edit first clears the results and the day. Text that is not a number returns
            // with day 0 and no error shown. An out-of-range value shows the error and returns
            // without calculating.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                resetResultToNA()
                hideMatleaveBtn()
                viewModel.day = 0
                if (s.isNotEmpty()) {

                    val dayIs = s.toString().toIntOrNull() ?: return
                    if (dayIs in 1..31) {
                        viewModel.day = dayIs
                        binding.givendateDayInputLayout.error=null
                        // Focus moves on when no second digit can follow: "4" cannot begin a valid
                        // two-digit day, but "3" may still become "31", so it waits.
                        if (dayIs >3 || s.toString().length==2) {
                            if (viewModel.month>0) {
                                // Filling the year calls setText on the year field, so the year
                                // watcher validates that value and recalculates in turn.
                                val year = viewModel.AutoCompleteYear(viewModel.day, viewModel.month)
                                if (year!=null) {
                                    viewModel.year = year
                                    binding.givendateYearInputField.setText(year.toString())
                                }
                            }
                            // Outside English the month field comes next. In English the day
                            // follows the month, so focus skips to weeks, but only once month and
                            // year are both set.
                            if (lang != "en") {
                                binding.givendateMonthInputField.requestFocus()
                            } else {
                                if (viewModel.month>0 && viewModel.year>0) {
                                    binding.givendateWeeksInputField.requestFocus()
                                }
                            }
                        }
                    }
                    else {
                        binding.givendateDayInputLayout.error=getString(R.string.icorrect_value)
                        return
                    }
                }
                else {
                    binding.givendateDayInputLayout.error = null
                }

                // Results appear only if the days field also has text, even when calculate()
                // succeeds.
                if (viewModel.calculate()) {
                    if (!binding.givendateDaysInputField.text.isNullOrEmpty()) {
                        setResultsToValue()
                        showMatleaveBtn()
                    }
                }
            }
        })
        binding.givendateDayInputField.setOnFocusChangeListener(GivenDateFocusListener(this, 0))

        binding.givendateMonthInputField.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}

            // Unlike the day watcher, this calls calculate() only for a month within 1..12.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (silentEdit) {
                    return
                }
                resetResultToNA()
                hideMatleaveBtn()
                viewModel.month = 0
                if (s.isNotEmpty()) {

                    val monthIs = s.toString().toIntOrNull() ?: return
                    if (monthIs in 1..12) {
                        viewModel.month = monthIs
                        binding.givendateMonthInputLayout.error = null
                        // A leading "1" may still become 10..12, so it waits for a second digit;
                        // "2" to "9", or any two-digit entry, moves on.
                        if (monthIs > 1 || s.length == 2) {
                            if (viewModel.day>0) {
                                val year = viewModel.AutoCompleteYear(viewModel.day, viewModel.month)
                                if (year!=null) {
                                    viewModel.year = year
                                    binding.givendateYearInputField.setText(year.toString())
                                }
                            }
                            // In English the order is month, then day, so focus goes to the day
                            // field.
                            if (lang=="en") {
                                binding.givendateDayInputField.requestFocus()
                            }
                            else {
                                if (viewModel.month>0 && viewModel.year>0) {
                                    binding.givendateWeeksInputField.requestFocus()
                                }
                            }
                        }

                        if (viewModel.calculate()) {
                            if (!binding.givendateDaysInputField.text.isNullOrEmpty()) {
                                setResultsToValue()
                                showMatleaveBtn()
                            }
                        }
                    }
                    else {
                        binding.givendateMonthInputLayout.error = getString(R.string.icorrect_value)
                    }
                }
                else {
                    binding.givendateMonthInputLayout.error = null
                }
            }
        })
        binding.givendateMonthInputField.setOnFocusChangeListener(GivenDateFocusListener(this, 1))

        binding.givendateYearInputField.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}

            // This handler also runs when day or month autofill sets the year. Unlike the other
            // watchers, it shows results without checking the days field.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                resetResultToNA()
                hideMatleaveBtn()
                viewModel.year = 0
                if (s.isNotEmpty()) {

                    val year = s.toString().toIntOrNull() ?: return
                    // A year is accepted only within one year of the current one. With current
                    // year Y, a two-digit entry n passes when 2000+n lies in Y-1..Y+1, and 2000+n
                    // is stored.
                    val thisYear = Calendar.getInstance().get(Calendar.YEAR)
                    val past = thisYear-1
                    val future = thisYear+1
                    // Two-digit input is read as 20xx
                    if (year in past..future || year + 2000 in past..future) {
                        viewModel.year = year
                        if (year.toString().length == 2) {
                            viewModel.year = year + 2000
                        }
                        binding.givendateYearInputLayout.error = null
                    }
                    else {
                        binding.givendateYearInputLayout.error = getString(R.string.icorrect_value)
                        return
                    }
                }
                else {
                    binding.givendateYearInputLayout.error = null
                }

                if (viewModel.calculate()) {
                    setResultsToValue()
                    showMatleaveBtn()
                }
            }
        })
        binding.givendateYearInputField.setOnFocusChangeListener(GivenDateFocusListener(this, 2))


        binding.givendateWeeksInputField.addTextChangedListener(object :
        TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable) {}

        // Weeks are accepted in 1..50; zero or an empty field leaves the view model's weeks at 0.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            resetResultToNA()
            hideMatleaveBtn()
            viewModel.weeks = 0
            if (s.isNotEmpty()) {
                val weeksIs = s.toString().toIntOrNull() ?: return
                if (weeksIs in 1..50) {
                    viewModel.weeks = weeksIs
                    binding.givendateWeeksInputLayout.error = null
                    // Single digits 1..4 keep focus for a second digit; 5 or more moves on to the
                    // days field.
                    if (weeksIs >= 5) {
                        binding.givendateDaysInputField.requestFocus()
                    }
                    if (viewModel.calculate()) {
                        if (!binding.givendateDaysInputField.text.isNullOrEmpty()) {
                            setResultsToValue()
                            showMatleaveBtn()
                        }
                    }
                } else {
                    binding.givendateWeeksInputLayout.error = getString(R.string.icorrect_value)
                }
            } else {
                binding.givendateWeeksInputLayout.error = null
            }
        }
    })
        binding.givendateWeeksInputField.setOnFocusChangeListener(GivenDateFocusListener(this, 3))

    binding.givendateDaysInputField.addTextChangedListener(object :
        TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable) {}

        // The last field of the sequence: a value in 0..6 is stored, then focus is cleared and the
        // keyboard is hidden.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            resetResultToNA()
            hideMatleaveBtn()
            viewModel.days = 0
            if (s.isNotEmpty()) {
                val daysIs = s.toString().toIntOrNull() ?: return
                if (daysIs in 0..6) {
                    viewModel.days = daysIs
                    binding.givendateDaysInputLayout.error = null
                    // Clearing focus here also runs onDaysFocusChanged, which parses the days
                    // field again.
                    binding.givendateDaysInputField.clearFocus()
                    hideKeyboard(binding.givendateDaysInputField)

                    if (viewModel.calculate()) {
                        if (!binding.givendateDaysInputField.text.isNullOrEmpty()) {
                            setResultsToValue()
                            showMatleaveBtn()
                        }
                    }
                } else {
                    binding.givendateDaysInputLayout.error = getString(R.string.icorrect_value)
                }
            } else {
                binding.givendateDaysInputLayout.error = null
            }
        }
    })
        binding.givendateDaysInputField.setOnFocusChangeListener(GivenDateFocusListener(this, 4))

        // Extras of -1 mean the caller sent none. The passed start fills the view model's unset
        // start only when both extras are present and non-negative.
        val weeksDaysStart: Int = intent.getIntExtra("weeksStart", -1)
        val daysDaysStart: Int = intent.getIntExtra("daysStart", -1)
        if (weeksDaysStart >= 0 && daysDaysStart >= 0 && viewModel.matLeaveWeeksStart < 0) {
            viewModel.matLeaveWeeksStart = weeksDaysStart
            viewModel.matLeaveDaysStart = daysDaysStart
        }

        // The label shows the view model's start, which the extras above may just have filled.
        binding.givendateWeeksDaysStartBtn.text = LmpViewModel.matLeaveSettingsStringBuilder(viewModel.matLeaveWeeksStart, viewModel.matLeaveDaysStart, lang)
        binding.givendateWeeksDaysStartBtn.setOnClickListener(GivenDateClickListener(this, 2))

        binding.givendateMatleaveBtn.setOnClickListener(GivenDateClickListener(this, 3))

        // This only sets whether the leave controls are visible; the result texts are not filled
        // in here.
        if (viewModel.calculate()) {
            showMatleaveBtn()
        }
        else {
            hideMatleaveBtn()
        }

        loadAds()

        // Initial focus goes to the first field in the language's order: day, or month for
        // English.
        if (lang != "en") {
            binding.givendateDayInputField.requestFocus()
        } else {
            binding.givendateMonthInputField.requestFocus()
        }
    }

    /**
     * Detaching the listener stops a late ad callback from touching this activity's views after it
     * is gone.
     */
    override fun onDestroy() {
        nativeAdLoader?.setNativeAdLoadListener(null)
        nativeAdLoader = null
        super.onDestroy()
    }

    // Handlers run by the listener classes the views are registered with (the index of each
    // registration picks its handler here), and by ActivityClickListener for the dialog's Cancel.
    companion object {
        /** Back button, GivenDateClickListener index 0. */
        @JvmStatic
        fun onBackClicked(activity: GivenDateActivity, view: View) = with(activity) {
            onBackPressed()
        }

        /** Info button, GivenDateClickListener index 1. */
        @JvmStatic
        fun onInfoClicked(activity: GivenDateActivity, view: View) = with(activity) {
            val infoIntent = Intent(this, InfoActivity::class.java)
            infoIntent.putExtra("tag", "givendate")
            this.startActivity(infoIntent)
        }

        /** Day field focus, GivenDateFocusListener index 0. */
        @JvmStatic
        fun onDayFocusChanged(activity: GivenDateActivity, view: View, hasFocus: Boolean) = with(activity) {
            // Losing focus repeats the watcher's parsing without error messages or focus moves, so
            // a value left in the field is applied again.
            keyboardOn = hasFocus
            if (!keyboardOn) {
                showBanners()
                resetResultToNA()
                hideMatleaveBtn()
                viewModel.day = 0
                if (!binding.givendateDayInputField.text.isNullOrEmpty()) {
                    // Text that is not a number returns without calculating, leaving day at 0. A
                    // number outside 1..31 also leaves day at 0, but calculate() still runs.
                    val day = binding.givendateDayInputField.getIntOrNull() ?: return@with
                    if (day in 1..31) {
                        viewModel.day = day
                        if (viewModel.month>0) {
                            val year = viewModel.AutoCompleteYear(viewModel.day, viewModel.month)
                            if (year!=null) {
                                viewModel.year = year
                                binding.givendateYearInputField.setText(year.toString())
                            }
                        }
                    }
                }
                if (viewModel.calculate()) {
                    if (!binding.givendateDaysInputField.text.isNullOrEmpty()) {
                        setResultsToValue()
                        showMatleaveBtn()
                    }
                }
            }
            else {
                hideBanners()
            }
        }

        /** Month field focus, GivenDateFocusListener index 1. */
        @JvmStatic
        fun onMonthFocusChanged(activity: GivenDateActivity, view: View, hasFocus: Boolean) = with(activity) {
            // On focus loss in English, the month is written again as a three-letter name. On
            // focus gain, a three-character text is turned back into its number, so the user edits
            // digits.
            keyboardOn = hasFocus
            if (!keyboardOn) {
                showBanners()
                resetResultToNA()
                hideMatleaveBtn()
                viewModel.month = 0
                if (!binding.givendateMonthInputField.text.isNullOrEmpty()) {
                    val month = binding.givendateMonthInputField.getIntOrNull() ?: return@with
                    if (month in 1..12) {
                        viewModel.month = month
                        if (viewModel.day>0) {
                            val year = viewModel.AutoCompleteYear(viewModel.day, viewModel.month)
                            if (year!=null) {
                                viewModel.year = year
                                binding.givendateYearInputField.setText(year.toString())
                            }
                        }
                        // The length filter is raised to 3 before setText, so the three-letter
                        // name is not cut to two characters.
                        if (lang=="en") {
                            // Show the month as a three-letter name without triggering the watcher
                            silentEdit = true
                            binding.givendateMonthInputField.filters = arrayOf(InputFilter.LengthFilter(3))
                            binding.givendateMonthInputField.setText(LmpViewModel.monthIntToString(viewModel.month))
                            silentEdit = false
                        }
                    }
                }
                if (viewModel.calculate()) {
                    if (!binding.givendateDaysInputField.text.isNullOrEmpty()) {
                        setResultsToValue()
                        showMatleaveBtn()
                    }
                }
            }
            else {
                hideBanners()
                // Only a three-character text, meaning the name written on focus loss, is
                // converted; a plain "12" is left as it is.
                if (lang=="en") {
                    if (binding.givendateMonthInputField.text.toString().length==3) {
                        silentEdit = true
                        val monthNumber = LmpViewModel.monthStringToInt(binding.givendateMonthInputField.text.toString())
                        binding.givendateMonthInputField.setText(monthNumber.toString())
                        silentEdit = false
                        // The limit goes back to 2 only after the name has been replaced by its
                        // number, since a 2 filter would clip the name.
                        binding.givendateMonthInputField.filters =
                            arrayOf(InputFilter.LengthFilter(2))
                    }
                }
            }
        }

        /** Year field focus, GivenDateFocusListener index 2. */
        @JvmStatic
        fun onYearFocusChanged(activity: GivenDateActivity, view: View, hasFocus: Boolean) = with(activity) {
            // The year needs no parsing on focus loss, because its watcher already handles every
            // change, including autofilled years.
            keyboardOn = hasFocus
            if (!keyboardOn) {
                showBanners()
            }
            else {
                hideBanners()
            }
        }

        /** Weeks field focus, GivenDateFocusListener index 3. */
        @JvmStatic
        fun onWeeksFocusChanged(activity: GivenDateActivity, view: View, hasFocus: Boolean) = with(activity) {
            // On focus loss weeks are accepted in 0..50, while the watcher itself accepts only
            // 1..50.
            keyboardOn = hasFocus
            if (!keyboardOn) {
                showBanners()
                resetResultToNA()
                hideMatleaveBtn()
                viewModel.weeks = 0
                if (!binding.givendateWeeksInputField.text.isNullOrEmpty()) {
                    val weeks = binding.givendateWeeksInputField.getIntOrNull() ?: return@with
                    if (weeks in 0..50) {
                        viewModel.weeks = weeks
                    }
                }
                if (viewModel.calculate()) {
                    if (!binding.givendateDaysInputField.text.isNullOrEmpty()) {
                        setResultsToValue()
                        showMatleaveBtn()
                    }
                }
            }
            else {
                hideBanners()
            }
        }

        /** Days field focus, GivenDateFocusListener index 4. */
        @JvmStatic
        fun onDaysFocusChanged(activity: GivenDateActivity, view: View, hasFocus: Boolean) = with(activity) {
            // On focus loss a blank days field is set to "0". That setText runs the days watcher,
            // which stores 0 and recalculates. For example, weeks 12 with days left blank gives 12
            // weeks 0 days.
            keyboardOn = hasFocus
            if (!keyboardOn) {
                showBanners()
                resetResultToNA()
                hideMatleaveBtn()
                viewModel.days = 0
                if (!binding.givendateDaysInputField.text.isNullOrEmpty()) {
                    val days = binding.givendateDaysInputField.getIntOrNull() ?: return@with
                    if (days in 0..6) {
                        viewModel.days = days
                    }
                }
                else {
                    binding.givendateDaysInputField.setText("0")
                }
                if (viewModel.calculate()) {
                    if (!binding.givendateDaysInputField.text.isNullOrEmpty()) {
                        setResultsToValue()
                        showMatleaveBtn()
                    }
                }
            }
            else {
                hideBanners()
            }
        }

        /** Leave-start settings button, GivenDateClickListener index 2. */
        @JvmStatic
        fun onLeaveStartClicked(activity: GivenDateActivity, view: View) = with(activity) {
            // A fresh binding and dialog are made on every click, and the fields show the view
            // model's current start.
            matleaveSettingsBinding = MatleaveStartSettingsDialogBinding.inflate(layoutInflater)
            val dialogBuilder = AlertDialog.Builder(this)
            dialogBuilder.setView(matleaveSettingsBinding.root)
            matleaveSettingsBinding.weeksEt.setText(viewModel.matLeaveWeeksStart.toString())
            matleaveSettingsBinding.daysEt.setText(viewModel.matLeaveDaysStart.toString())

            // The dialog is shown before the watchers and buttons are attached; only later edits
            // and clicks reach them.
            val dialog = dialogBuilder.create()
            dialog.show()

            // The watchers allow 0..50 weeks and 0..6 days. They are attached after the initial
            // setText, so they react only to later edits.
            matleaveSettingsBinding.weeksEt.addTextChangedListener(WeeksTextWatcher(this))
            matleaveSettingsBinding.daysEt.addTextChangedListener(DaysTextWatcher(this))
            // Must come after the inflate above, because it wires the buttons of this dialog's
            // binding.
            matleaveSettingsSaveCancelBtnsSetup(dialog)
        }

        /** Maternity-leave button, GivenDateClickListener index 3. */
        @JvmStatic
        fun onMatleaveClicked(activity: GivenDateActivity, view: View) = with(activity) {
            // The leave button is made visible only right after calculate() returns true, which is
            // when matLeaveIssueDate is read here.
            val matleaveIntent = Intent(this, MatleaveActivity::class.java)
            val calData: Calendar = Calendar.getInstance()
            calData.time = viewModel.matLeaveIssueDate
            val day = calData.get(Calendar.DAY_OF_MONTH)
            // Calendar.MONTH counts from zero, so a month index of 2 is sent as 3.
            val month = calData.get(Calendar.MONTH)+1
            val year = calData.get(Calendar.YEAR)
            matleaveIntent.putExtra("day", day)
            matleaveIntent.putExtra("month", month)
            matleaveIntent.putExtra("year", year)
            matleaveIntent.putExtra("weeksStart", viewModel.matLeaveWeeksStart)
            matleaveIntent.putExtra("daysStart", viewModel.matLeaveDaysStart)
            // The total and days-before-due values are forwarded from this activity's own intent;
            // 140 and 70 are used only when those extras are absent.
            matleaveIntent.putExtra(
                "matLeaveTotal",
                intent.getIntExtra(
                    "matLeaveTotal",
                    140
                )
            )
            matleaveIntent.putExtra("daysBeforeDue",
                intent.getIntExtra("daysBeforeDue",
                    70)
            )
            this.startActivity(matleaveIntent)
        }

        /** Leave-start dialog Cancel, ActivityClickListener index 2. */
        @JvmStatic
        fun onDialogCancelClicked(dialog: AlertDialog, view: View) = dialog.dismiss()
    }
}
