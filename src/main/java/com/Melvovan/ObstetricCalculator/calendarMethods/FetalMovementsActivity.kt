/*
 * Collects a day, month and year plus a parity choice, stores each accepted value in a ViewModel
 * and, once the ViewModel's calculate() reports success, shows a gestational age and due date and
 * reveals a leave-start group with a button that opens MatleaveActivity. Each date field has a
 * text watcher that validates as the user types and a focus listener that parses the field again
 * when it loses focus; both reset the results first and then call calculate(). A dialog edits the
 * leave start in weeks and days, which can also be saved to shared preferences. The ViewModel
 * keeps the inputs and results across activity recreation, and the silentEdit flag lets the month
 * field's text be rewritten without running its watcher. A native ad is loaded into a placeholder
 * unless a preference turns ads off.
 */
package com.Melvovan.ObstetricCalculator.calendarMethods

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
import com.Melvovan.ObstetricCalculator.databinding.ActivityFetalMovementsBinding
import com.Melvovan.ObstetricCalculator.databinding.MatleaveStartSettingsDialogBinding
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import com.yandex.mobile.ads.nativeads.template.NativeBannerView
import java.util.Calendar

/**
 * One screen object owns the bindings, the ViewModel reference and the ad loader; the companion
 * functions at the end route listener callbacks into its private handlers.
 */
class FetalMovementsActivity : AppCompatActivity() {
    /**
     * Obtained through ViewModelProvider, so day, month, year, parity, leave start and the
     * computed results outlive a configuration change, while the views are rebuilt.
     */
    lateinit var viewModel: FetalMovementsViewModel
    lateinit var binding: ActivityFetalMovementsBinding
    /**
     * Inflated again each time the dialog opens, so its watchers and the Save handler always act
     * on the most recently opened dialog.
     */
    lateinit var matleaveSettingsBinding: MatleaveStartSettingsDialogBinding
    lateinit var lang: String
    private var keyboardOn = false
    private var sharedPref: SharedPreferences? = null
    private var sharedPrefPromo: SharedPreferences? = null
    private var nativeAdLoader: NativeAdLoader? = null
    /**
     * While true, the month watcher ignores changes, so the month field's own code can swap
     * between a number and a month name without clearing viewModel.month.
     */
    private var silentEdit = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFetalMovementsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(FetalMovementsViewModel::class.java)
        // Holds the leave-start defaults that Save writes when "use as default" is checked.
        sharedPref = getSharedPreferences("matLeavePrefs", MODE_PRIVATE)
        // Read only by loadAds, for its "adsDisabled" string.
        sharedPrefPromo = getSharedPreferences("com.Melvovan.ObstetricCalculator", MODE_PRIVATE)
        // check current lang
        lang = resources.getString(R.string.lang)

        // Restore view state
        if (viewModel.day > 0) binding.fetalmovementsDayInputField.setText(viewModel.day.toString())
        // The restored text is set before any watcher is attached further down, so restoring does
        // not reset the ViewModel fields or the results while the screen is rebuilt.
        if (viewModel.month > 0) binding.fetalmovementsMonthInputField.setText(viewModel.month.toString())
        if (viewModel.year > 0) binding.fetalmovementsYearInputField.setText(viewModel.year.toString())
        // Parity 0 checks the nulliparous radio; every other value checks the multiparous one.
        if (viewModel.parity == 0) {
            binding.fetalmovementsNulliparousRadio.isChecked = true
            binding.fetalmovementsMultiparousRadio.isChecked = false
        } else {
            binding.fetalmovementsNulliparousRadio.isChecked = false
            binding.fetalmovementsMultiparousRadio.isChecked = true
        }

        // Buttons' listeners
        binding.fetalmovementsBackBtn.setOnClickListener(FetalMovementsClickListener(this, 0))
        binding.fetalmovementsInfoBtn.setOnClickListener(FetalMovementsClickListener(this, 1))

        // Set field's order depending on localization (ENG: month then day; RU/other: day then month)
        if (lang == "en") {
            // swap day and month fields
            binding.fetalmovementsContainer.removeView(binding.fetalmovementsMonthInputLayout)
            // Removing the month layout and adding it back at child index 2 changes its place in
            // the container, so English users see month before day.
            binding.fetalmovementsContainer.addView(binding.fetalmovementsMonthInputLayout, 2)
        }

        // Set this.day field listeners
        binding.fetalmovementsDayInputField.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}

            // Each edit first blanks the results, hides the leave controls and clears
            // viewModel.day, so an invalid or partial day never leaves an older result on screen.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                resetResultToNA()
                hideMatleaveBtn()
                viewModel.day = 0
                // An empty field only clears the error. The day stays 0, so the calculate() call
                // below cannot succeed.
                if (s!!.isNotEmpty()) {
                    // Text that does not parse returns here without calling calculate(), so the
                    // results stay N/A.
                    val dayInt = s.toString().toIntOrNull() ?: return
                    if (dayInt < 1 || dayInt > 31) {
                        binding.fetalmovementsDayInputLayout.error = resources.getString(R.string.error_incorrect_value)
                        return
                    }
                    else {
                        viewModel.day = dayInt
                        binding.fetalmovementsDayInputLayout.error = null
                        // auto-advance if day > 3 or two digits entered
                        if (dayInt > 3 || s.toString().length == 2) {
                            if (viewModel.month > 0) { // month already entered -> auto-complete year if possible
                                // A null return leaves the year field unchanged, so the user must
                                // type the year.
                                val auto_year = viewModel.AutoCompleteYear(viewModel.day, viewModel.month)
                                if (auto_year != null) {
                                    viewModel.year = auto_year
                                    // Focus is cleared and the keyboard hidden before the year
                                    // text is set. Setting the text runs the year watcher, which
                                    // validates the year and can itself call calculate().
                                    binding.fetalmovementsDayInputField.clearFocus()
                                    hideKeyboard(binding.fetalmovementsDayInputField)
                                    binding.fetalmovementsYearInputField.setText(auto_year.toString())
                                }
                            }
                            // Outside English the field order is day then month, so focus moves to
                            // month. In English the month was entered first, so focus stays put.
                            if (lang != "en") { // in non-EN locales advance to the month field
                                binding.fetalmovementsMonthInputField.requestFocus()
                            }
                        }
                    }
                } else binding.fetalmovementsDayInputLayout.error = null
                // valid day, month and year => instantly calculate results
                if (viewModel.calculate()) {
                    setResultsToValue()
                    showMatleaveBtn()
                }
            }
        })
        binding.fetalmovementsDayInputField.onFocusChangeListener = FetalMovementsFocusListener(this, 0)

        // Set this.month field listeners
        binding.fetalmovementsMonthInputField.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}

            // Skipped entirely while silentEdit is set, so replacing the text with a month name or
            // number in the focus handler leaves viewModel.month and the results as they are.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!silentEdit) {
                    resetResultToNA()
                    hideMatleaveBtn()
                    viewModel.month = 0
                    if (s!!.isNotEmpty()) {
                        val monthInt =
                            s.toString().toIntOrNull()
                        // A null parse, such as from a three-letter month name typed in, leaves
                        // the month at 0 and the results N/A, and shows no error.
                        if (monthInt != null) {
                            if (monthInt < 1 || monthInt > 12) {
                                binding.fetalmovementsMonthInputLayout.error =
                                    resources.getString(R.string.error_incorrect_value)
                            } else {
                                viewModel.month = monthInt
                                binding.fetalmovementsMonthInputLayout.error = null
                                // A "1" may still become 10, 11 or 12, so it does not advance.
                                // "01" also parses to 1 and waits. Any value from 2 to 9 cannot
                                // take a second digit.
                                if (monthInt > 1) // no second digit can follow -> move on
                                {
                                    if (viewModel.day > 0) {
                                        val auto_year =
                                            viewModel.AutoCompleteYear(viewModel.day, viewModel.month)
                                        if (auto_year != null) {
                                            viewModel.year = auto_year
                                            binding.fetalmovementsMonthInputField.clearFocus()
                                            hideKeyboard(binding.fetalmovementsMonthInputField)
                                            binding.fetalmovementsYearInputField.setText(
                                                auto_year.toString()
                                            )
                                        }
                                    }
                                    // In English the order is month then day, so a finished month
                                    // moves focus to the day field.
                                    if (lang == "en") binding.fetalmovementsDayInputField.requestFocus()
                                }
                                // valid month and year => instantly calculate results
                                if (viewModel.calculate()) {
                                    setResultsToValue()
                                    showMatleaveBtn()
                                }
                            }
                        }
                    } else binding.fetalmovementsMonthInputLayout.error = null
                }
            }
        })
        binding.fetalmovementsMonthInputField.onFocusChangeListener = FetalMovementsFocusListener(this, 1)

        // Set this.year field listeners
        binding.fetalmovementsYearInputField.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}

            // The year is stored as four digits. A two-digit entry is read as 2000 plus the
            // number, and the field text keeps the two digits.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                resetResultToNA()
                hideMatleaveBtn()
                viewModel.year = 0
                if (s!!.isNotEmpty()) {
                    val yearInt = s.toString().toIntOrNull() ?: return
                    val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                    // A year passes if it is within one of the current year C, or if 2000 plus it
                    // is. With C at 2030, "29", "30", "31", "2029" and "2031" pass, while "2",
                    // "20" and "203" show the error as they are typed on the way to "2030".
                    if ((yearInt > currentYear + 1 || yearInt < currentYear - 1)
                        && (currentYear - 1 > 2000 + yearInt || 2000 + yearInt > currentYear + 1)) { // should be current year +-1 or twin-digit year converted to four-digits
                        binding.fetalmovementsYearInputLayout.error = resources.getString(R.string.error_incorrect_value)
                        return
                    }
                    else {
                        viewModel.year = yearInt
                        if (yearInt.toString().length == 2) // 2-digits
                            // Only two-digit text is converted. A one-digit value that passed the
                            // check is stored as typed.
                            viewModel.year = 2000 + yearInt
                        binding.fetalmovementsYearInputLayout.error = null
                        // Only four digits end the entry. After two digits the field keeps focus,
                        // so the user can go on typing a full year.
                        if (yearInt.toString().length == 4) // 4-digit year done, remove focus
                        {
                            binding.fetalmovementsYearInputField.clearFocus()
                            hideKeyboard(binding.fetalmovementsYearInputField)
                        }
                    }
                } else binding.fetalmovementsYearInputLayout.error = null
                // valid year => instantly calculate results
                if (viewModel.calculate()) {
                    setResultsToValue()
                    showMatleaveBtn()
                }
            }
        })
        binding.fetalmovementsYearInputField.onFocusChangeListener = FetalMovementsFocusListener(this, 2)

        // Set parity radio buttons listeners//
        binding.fetalmovementsNulliparousRadio.setOnClickListener(FetalMovementsClickListener(this, 2))
        binding.fetalmovementsMultiparousRadio.setOnClickListener(FetalMovementsClickListener(this, 3))

        // Take weeksStart+daysStart passed in the intent, if any
        val passedWeeksStart = intent.getIntExtra("weeksStart", -1)
        val passedDaysStart = intent.getIntExtra("daysStart", -1)
        // -1 marks an absent extra. Both values must be present and non-negative, and they fill
        // only a ViewModel that has no start yet (a start chosen in the dialog survives recreation).
        if (passedWeeksStart >=0 && passedDaysStart >=0 && viewModel.matLeaveWeeksStart < 0)
        {
            viewModel.matLeaveWeeksStart = passedWeeksStart
            viewModel.matLeaveDaysStart = passedDaysStart
        }
        // The label is built even when the start is still negative (unset). The formatting of that
        // case is left to LmpViewModel.
        binding.fetalmovementsWeeksDaysStartBtn.text =  LmpViewModel.matLeaveSettingsStringBuilder(viewModel.matLeaveWeeksStart, viewModel.matLeaveDaysStart, lang)
        // Set matleaveSettingsBtn listener
        binding.fetalmovementsWeeksDaysStartBtn.setOnClickListener(FetalMovementsClickListener(this, 4))
        // Set matleaveBtn listener
        binding.fetalmovementsMatleaveBtn.setOnClickListener(FetalMovementsClickListener(this, 5))

        // Run calculate()
        if (viewModel.calculate())
            showMatleaveBtn()
        else hideMatleaveBtn()
        // Load banner
        loadAds()
        // Focus on the first input field
        if (lang != "en")
            // Focus goes to whichever date field comes first for the language: day outside
            // English, month in English.
            binding.fetalmovementsDayInputField.requestFocus()
        else binding.fetalmovementsMonthInputField.requestFocus()
    }

    override fun onDestroy() {
        // Clearing the listener means an ad that finishes loading after destruction no longer
        // calls back into this activity's views.
        nativeAdLoader?.setNativeAdLoadListener(null)
        nativeAdLoader = null
        super.onDestroy()
    }

    /**
     * Used for the year field: when focus changes, it records the state and calls the banner
     * helpers, without parsing the year again.
     */
    private fun onKeyboardStateChanged(view: View?, isOpen: Boolean) {
        keyboardOn = isOpen
        if (!isOpen) showBanners() else hideBanners()
    }

    /**
     * Called with hasFocus as isOpen. Losing focus parses the whole day text again, which covers
     * cases where the watcher returned early or the focus was cleared in code.
     */
    private fun onDayKeyboardChanged(view: View?, isOpen: Boolean) {
        keyboardOn = isOpen
        if (!isOpen) {
            showBanners()
            // Update input
            resetResultToNA()
            hideMatleaveBtn()
            viewModel.day = 0
            // A blank field skips parsing. The day stays 0 and calculate() runs but cannot
            // succeed.
            if (!binding.fetalmovementsDayInputField.text.isNullOrEmpty()) {
                // A value outside 1..31 is ignored here without setting an error, because the
                // watcher has already flagged it.
                val dayInt = binding.fetalmovementsDayInputField.text.toString().toIntOrNull() ?: return
                if (dayInt in 1..31) {
                    viewModel.day = dayInt
                    if (viewModel.month > 0) // month already entered -> auto-complete year if possible
                    {
                        val auto_year = viewModel.AutoCompleteYear(viewModel.day, viewModel.month)
                        if (auto_year != null) {
                            viewModel.year = auto_year
                            // Setting this text runs the year watcher, which validates the year
                            // and stores it again.
                            binding.fetalmovementsYearInputField.setText(auto_year.toString())
                        }
                    }
                }
            }
            // valid month and year => instantly calculate results
            if (viewModel.calculate()) {
                setResultsToValue()
                showMatleaveBtn()
            }
        }
        else hideBanners()
    }

    /**
     * Losing focus parses the month again, and in English then shows it as a month name. Gaining
     * focus turns that name back into a number for editing.
     */
    private fun onMonthKeyboardChanged(view: View?, isOpen: Boolean) {
        keyboardOn = isOpen
        if (!isOpen) {
            showBanners()
            // Update input
            resetResultToNA()
            hideMatleaveBtn()
            viewModel.month = 0
            if (!binding.fetalmovementsMonthInputField.text.isNullOrEmpty()) {
                val monthInt = binding.fetalmovementsMonthInputField.text.toString().toIntOrNull() ?: return
                if (monthInt in 1..12) {
                    viewModel.month = monthInt
                    if (viewModel.day > 0) // day already entered -> auto-complete year if possible
                    {
                        val auto_year = viewModel.AutoCompleteYear(viewModel.day, viewModel.month)
                        if (auto_year != null) {
                            viewModel.year = auto_year
                            binding.fetalmovementsYearInputField.setText(auto_year.toString())
                        }
                    }
                    if (lang == "en") { // change text and display it to users
                        // The flag goes up before setText, so the month watcher does not see the
                        // name, fail to parse it and reset the month to 0.
                        silentEdit = true
                        // The length filter is raised to 3 before the name is written. The
                        // 2-character limit used for numbers would cut the name short.
                        binding.fetalmovementsMonthInputField.filters =
                            arrayOf(InputFilter.LengthFilter(3))
                        binding.fetalmovementsMonthInputField.setText(LmpViewModel.monthIntToString(viewModel.month))
                        silentEdit = false
                    }

                }
            }
            // valid month and year => instantly calculate results
            if (viewModel.calculate()) {
                setResultsToValue()
                showMatleaveBtn()
            }
        }
        else {
            hideBanners()
            // Only a three-character text, meaning a month name written earlier, is converted
            // back, so a number typed in is left as it is.
            if (lang=="en" && binding.fetalmovementsMonthInputField.text.toString().length == 3)
            {
                silentEdit = true
                val monthInt = LmpViewModel.monthStringToInt(binding.fetalmovementsMonthInputField.text.toString())
                binding.fetalmovementsMonthInputField.setText(monthInt.toString())
                silentEdit = false
                // The 2-character limit is put back only after the numeric text is in place, so it
                // never cuts the name.
                binding.fetalmovementsMonthInputField.filters = arrayOf(InputFilter.LengthFilter(2))
            }
        }
    }

    /**
     * Parity 0 is the value the restore step maps to the nulliparous radio. The results are
     * cleared first and refilled only if calculate() succeeds.
     */
    private fun onNulliparousClicked() {
        resetResultToNA()
        hideMatleaveBtn()
        viewModel.parity = 0
        if (viewModel.calculate()) {
            setResultsToValue()
            showMatleaveBtn()
        }
    }

    private fun onMultiparousClicked() {
        resetResultToNA()
        hideMatleaveBtn()
        viewModel.parity = 1
        if (viewModel.calculate()) {
            setResultsToValue()
            showMatleaveBtn()
        }
    }

    /**
     * Builds and shows the leave-start dialog. Each field is validated as it changes, and Save is
     * enabled only while neither field shows an error.
     */
    private fun onMatleaveSettingsClicked() {
        // Create dialog
        matleaveSettingsBinding = MatleaveStartSettingsDialogBinding.inflate(
            layoutInflater
        )
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setView(matleaveSettingsBinding.root)
        // Restore state based on viewModel
        matleaveSettingsBinding.weeksEt.setText(viewModel.matLeaveWeeksStart.toString())
        matleaveSettingsBinding.daysEt.setText(viewModel.matLeaveDaysStart.toString())
        val dialog = dialogBuilder.create()
        dialog.show()
        // Set this.weeks field listeners
        matleaveSettingsBinding.weeksEt.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s!!.isNotEmpty()) {
                    val weeksInt = s.toString().toIntOrNull() ?: return
                    // Weeks must be 0..50. Text that does not parse returns before any error or
                    // button change, so the previous state stays.
                    if (weeksInt < 0 || weeksInt > 50) { // incorrect value
                        matleaveSettingsBinding.weeksEtLayout.error = resources.getString(R.string.error_incorrect_value)
                        matleaveSettingsBinding.dialogSaveBtn.isEnabled = false
                    }
                    else {
                        matleaveSettingsBinding.weeksEtLayout.error = null
                        // Save is enabled only if the days field also shows no error, so both
                        // fields must be valid together.
                        matleaveSettingsBinding.dialogSaveBtn.isEnabled = matleaveSettingsBinding.daysEtLayout.error == null
                    }
                } else
                {
                    matleaveSettingsBinding.weeksEtLayout.error = resources.getString(R.string.error_incorrect_value)
                    matleaveSettingsBinding.dialogSaveBtn.isEnabled = false
                }
            }
        })

        // Set this.days field listeners
        matleaveSettingsBinding.daysEt.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s!!.isNotEmpty()) {
                    val daysInt = s.toString().toIntOrNull() ?: return
                    // Days must be 0..6, a part of a week that is added to the weeks value.
                    if (daysInt < 0 || daysInt > 6) { // incorrect value
                        matleaveSettingsBinding.daysEtLayout.error = resources.getString(R.string.error_incorrect_value)
                        matleaveSettingsBinding.dialogSaveBtn.isEnabled = false
                    }
                    else {
                        matleaveSettingsBinding.daysEtLayout.error = null
                        matleaveSettingsBinding.dialogSaveBtn.isEnabled = matleaveSettingsBinding.weeksEtLayout.error == null
                    }
                } else {
                    matleaveSettingsBinding.daysEtLayout.error = resources.getString(R.string.error_incorrect_value)
                    matleaveSettingsBinding.dialogSaveBtn.isEnabled = false
                }
            }
        })

        // Set Save and Cancel buttons
        matleaveSettingsSaveCancelBtnsSetup(dialog)
    }

    /**
     * Applies the dialog values to the ViewModel and refreshes the button label. If either field
     * does not parse as a number or is out of range, it returns and leaves the dialog open.
     */
    private fun onMatleaveSettingsSaveClicked(dialog: AlertDialog) {
        val weeksStart: Int
        val daysStart: Int

        val weeksStartInt = matleaveSettingsBinding.weeksEt.text.toString().toIntOrNull() ?: return
        val daysStartInt = matleaveSettingsBinding.daysEt.text.toString().toIntOrNull() ?: return
        // This check repeats the field ranges, so Save cannot apply a value even if the button
        // state were out of step with the text.
        if (weeksStartInt !in 0..50 || daysStartInt !in 0..6) return
        weeksStart = weeksStartInt
        daysStart = daysStartInt
        viewModel.matLeaveWeeksStart = weeksStart
        viewModel.matLeaveDaysStart = daysStart

        // Set as default if needed
        if (matleaveSettingsBinding.useAsDefaultCheck.isChecked) {
            if (sharedPref!=null)
            {
                val editor = sharedPref!!.edit()
                editor.putInt("weeksStart", viewModel.matLeaveWeeksStart)
                editor.putInt("daysStart", viewModel.matLeaveDaysStart)
                editor.apply()
            }
        }

        // Update UI
        binding.fetalmovementsWeeksDaysStartBtn.text = LmpViewModel.matLeaveSettingsStringBuilder(viewModel.matLeaveWeeksStart, viewModel.matLeaveDaysStart, lang)
        // Recalculate
        viewModel.calculate()
        // Close dialog
        dialog.dismiss()
    }

    /**
     * Goes through the standard back handling, so leaving behaves the same as the system back
     * button.
     */
    private fun onBackClicked() {
        onBackPressed()
    }

    private fun onInfoClicked() {
        // Switch to info activity
        val newIntent = Intent(this, InfoActivity::class.java)
        // The "quickening" tag is passed to InfoActivity as the "tag" extra.
        newIntent.putExtra("tag", "quickening")
        startActivity(newIntent)
    }

    /**
     * Sends the ViewModel's leave issue date to MatleaveActivity as separate day, month and year
     * numbers, together with the leave start.
     */
    private fun onMatleaveClicked() {
        // Switch to matleaveActivity
        val newIntent = Intent(this, MatleaveActivity::class.java)
        // split matLeaveIssueDate into day+month+year
        val eddCal = Calendar.getInstance()
        eddCal.time = viewModel.matLeaveIssueDate
        val yearInt: Int = eddCal.get(Calendar.YEAR)
        val monthInt: Int = eddCal.get(Calendar.MONTH) + 1 /* Jan=0 correction */
        val dayInt: Int = eddCal.get(Calendar.DAY_OF_MONTH)
        // push parameters into newIntent
        newIntent.putExtra("day", dayInt)
        newIntent.putExtra("month", monthInt)
        newIntent.putExtra("year", yearInt)
        newIntent.putExtra("weeksStart", viewModel.matLeaveWeeksStart)
        newIntent.putExtra("daysStart", viewModel.matLeaveDaysStart)
        // matLeaveTotal and daysBeforeDue are taken from this activity's own intent and passed on.
        // When absent, they default to 140 and 70.
        newIntent.putExtra("matLeaveTotal", intent.getIntExtra("matLeaveTotal", 140))
        newIntent.putExtra("daysBeforeDue", intent.getIntExtra("daysBeforeDue", 70))
        // start
        startActivity(newIntent)
    }

    // COMPLEX MULTI-PURPOSE FUNCTIONS
    private fun hideKeyboard(v: View) {
        // Hides the soft keyboard for the window that holds v, using that view's token.
        val imm = v.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)
    }

    /**
     * Hides the leave button together with the settings group, so the start settings show only
     * when a result exists.
     */
    private fun hideMatleaveBtn() {
        binding.fetalmovementsMatleaveBtn.visibility = View.GONE
        binding.fetalmovementsWeeksSettingsGrp.visibility = View.GONE
    }

    private fun showMatleaveBtn() {
        binding.fetalmovementsMatleaveBtn.visibility = View.VISIBLE
        binding.fetalmovementsWeeksSettingsGrp.visibility = View.VISIBLE
    }

    /**
     * Puts the N/A text in both result views. Every input handler calls this before it tries to
     * compute again.
     */
    private fun resetResultToNA() {
        binding.fetalmovementsGaResult.text = resources.getString(R.string.result_na)
        binding.fetalmovementsEddResult.text = resources.getString(R.string.result_na)
    }

    /**
     * Formats the ViewModel's week-and-day result and due date for the current language, and
     * should be called only after calculate() has returned true.
     */
    private fun setResultsToValue() {
        binding.fetalmovementsGaResult.text = LmpViewModel.gaStringBuilder(
            viewModel.gaResultWeeks,
            viewModel.gaResultDays,
            lang
        )
        binding.fetalmovementsEddResult.text = LmpViewModel.eddStringBuilder(viewModel.eddDate, lang)
    }

    /**
     * Save uses a lambda that passes the dialog through. Cancel goes through ActivityClickListener
     * with index 1, and the companion's onDialogCancelClicked dismisses a dialog.
     */
    private fun matleaveSettingsSaveCancelBtnsSetup(dialog: AlertDialog) {
        matleaveSettingsBinding.dialogSaveBtn.setOnClickListener { onMatleaveSettingsSaveClicked(dialog) }
        matleaveSettingsBinding.dialogCancelBtn.setOnClickListener(ActivityClickListener(dialog, 1))
    }

    // DISPatCH
    // On touch hide keyboard on outside touch
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Runs only on ACTION_UP. A tap outside the focused EditText's visible area on screen
        // clears its focus and hides the keyboard.
        if (ev != null && ev.action == MotionEvent.ACTION_UP) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    // Clearing focus triggers that field's focus listener, so a tap outside a date
                    // field also parses it again and tries to compute.
                    v.clearFocus()
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        // The event is always passed on, so the tap still reaches the view under it.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The placeholder stays hidden unless an ad actually loads. Preferences that are missing, or
     * "adsDisabled" set to the string "true", skip loading altogether.
     */
    private fun loadAds() {
        // Load ad
        binding.fetalMovementsNativePh.visibility = View.GONE
        if (sharedPrefPromo == null || sharedPrefPromo?.getString("adsDisabled", "false") == "true") {
            return
        }
        // The loader is kept in a field so onDestroy can detach its listener later.
        nativeAdLoader = NativeAdLoader(this)
        val nativeAdTemplate = NativeBannerView(this)
        nativeAdLoader?.setNativeAdLoadListener(object : NativeAdLoadListener {
            override fun onAdLoaded(nativeAd: NativeAd) {
                Log.d("YANDEX_NATIVE","Native loaded!")
                nativeAdTemplate.setAd(nativeAd)
                binding.fetalMovementsNativePh.removeAllViews()
                binding.fetalMovementsNativePh.addView(nativeAdTemplate)

                // Adjust layout params
                val layoutParams = binding.fetalMovementsNativePh.layoutParams
                val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
                // setMargins takes pixels, so the 48 is a pixel top margin and does not scale with
                // screen density.
                marginLayoutParams.setMargins(0, 48, 0, 0)
                binding.fetalMovementsNativePh.layoutParams = marginLayoutParams
                binding.fetalMovementsNativePh.visibility = View.VISIBLE
            }
            override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                // On failure the error is only logged, and the placeholder stays GONE.
                Log.d("YANDEX_NATIVE","Native failed!")
            }
        })

        // The ad unit id comes from MainActivity, so this screen uses the same unit as that
        // activity.
        val requestConfiguration: NativeAdRequestConfiguration =
            NativeAdRequestConfiguration.Builder(MainActivity.YANDEX_AD_UNIT_ID)
                .build()
        nativeAdLoader?.loadAd(requestConfiguration)
    }

    private fun showBanners() {
    }

    private fun hideBanners() {
    }

    // The handlers FetalMovementsClickListener, FetalMovementsFocusListener and
    // ActivityClickListener pick by index.
    companion object {
        /**
         * Each wrapper takes the activity and the clicked view and forwards to a private handler.
         * The view argument is not used.
         */
        @JvmStatic
        fun onBackClicked(activity: FetalMovementsActivity, view: View) = activity.onBackClicked()

        @JvmStatic
        fun onInfoClicked(activity: FetalMovementsActivity, view: View) = activity.onInfoClicked()

        @JvmStatic
        fun onNulliparousClicked(activity: FetalMovementsActivity, view: View) = activity.onNulliparousClicked()

        @JvmStatic
        fun onMultiparousClicked(activity: FetalMovementsActivity, view: View) = activity.onMultiparousClicked()

        @JvmStatic
        fun onLeaveStartClicked(activity: FetalMovementsActivity, view: View) = activity.onMatleaveSettingsClicked()

        @JvmStatic
        fun onMatleaveClicked(activity: FetalMovementsActivity, view: View) = activity.onMatleaveClicked()

        /**
         * hasFocus is passed on as the isOpen argument of the day handler.
         */
        @JvmStatic
        fun onDayFocusChanged(activity: FetalMovementsActivity, view: View, hasFocus: Boolean) =
            activity.onDayKeyboardChanged(view, hasFocus)

        @JvmStatic
        fun onMonthFocusChanged(activity: FetalMovementsActivity, view: View, hasFocus: Boolean) =
            activity.onMonthKeyboardChanged(view, hasFocus)

        @JvmStatic
        fun onYearFocusChanged(activity: FetalMovementsActivity, view: View, hasFocus: Boolean) =
            activity.onKeyboardStateChanged(view, hasFocus)

        /**
         * Dismisses the dialog without touching the ViewModel, so values typed into a cancelled
         * dialog are dropped.
         */
        @JvmStatic
        fun onDialogCancelClicked(dialog: AlertDialog, view: View) {
            // Close dialog
            dialog.dismiss()
        }
    }
}
