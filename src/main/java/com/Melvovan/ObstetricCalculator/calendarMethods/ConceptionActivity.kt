/*
 * Runs a screen where a date is typed into separate day, month and year fields and a
 * ConceptionViewModel turns it into the texts built by gaStringBuilder and eddStringBuilder. Each
 * field's TextWatcher and focus-loss handler first clears the shown results. It then stores the
 * parsed part in the ViewModel, or 0 when it is missing or invalid, may fill in the year from day
 * and month, and shows results only when calculate() returns true. The ViewModel also holds the
 * weeksStart and daysStart values, which come from the incoming intent or the settings dialog, and
 * these are sent with the computed issue date to MatleaveActivity. Listener classes created with
 * an index call back into the companion handlers, and a native ad is loaded into a placeholder
 * unless preferences turn ads off.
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
import com.Melvovan.ObstetricCalculator.calendarMethods.LmpViewModel.Companion.eddStringBuilder
import com.Melvovan.ObstetricCalculator.calendarMethods.LmpViewModel.Companion.gaStringBuilder
import com.Melvovan.ObstetricCalculator.calendarMethods.LmpViewModel.Companion.matLeaveSettingsStringBuilder
import com.Melvovan.ObstetricCalculator.calendarMethods.LmpViewModel.Companion.monthIntToString
import com.Melvovan.ObstetricCalculator.calendarMethods.LmpViewModel.Companion.monthStringToInt
import com.Melvovan.ObstetricCalculator.databinding.ActivityConceptionBinding
import com.Melvovan.ObstetricCalculator.databinding.MatleaveStartSettingsDialogBinding
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import com.yandex.mobile.ads.nativeads.template.NativeBannerView
import java.util.Calendar
import utils.RangeMessages

/**
 * calculate() reads the ViewModel, not the fields' text, so every handler must write its parsed
 * value into the ViewModel before asking for a calculation.
 */
class ConceptionActivity : AppCompatActivity() {
    lateinit var lang: String
    /**
     * Set by each companion focus handler to that field's hasFocus, and read only inside those
     * same handlers.
     */
    private var keyboardOn: Boolean = false
    /**
     * True while code replaces the month field's text (number to three-letter name and back). The
     * month watcher then skips these changes, so the ViewModel month is not reset to 0.
     */
    private var silentEdit = false
    /**
     * The settings dialog writes its default values here when its checkbox is ticked.
     */
    private var sharedPref: SharedPreferences? = null
    /**
     * Read only for the adsDisabled flag in loadAds.
     */
    private var sharedPrefPromo: SharedPreferences? = null
    lateinit var viewModel: ConceptionViewModel
    lateinit var binding: ActivityConceptionBinding
    /**
     * Inflated again each time the settings dialog opens; the watchers and the Save handler work
     * on whichever binding was created last.
     */
    private lateinit var matleaveSettingsBinding: MatleaveStartSettingsDialogBinding
    /**
     * Kept so onDestroy can detach its listener.
     */
    private var nativeAdLoader: NativeAdLoader? = null

    /**
     * A finger-up outside the focused EditText clears its focus and hides the keyboard. Clearing
     * focus runs that field's focus handler, which parses the text again, so tapping elsewhere
     * also commits a half-typed value. The event still goes to super, so the tapped view receives
     * it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_UP) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v.clearFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConceptionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        sharedPref = getSharedPreferences("matLeavePrefs", Context.MODE_PRIVATE)
        sharedPrefPromo = getSharedPreferences("com.Melvovan.ObstetricCalculator", Context.MODE_PRIVATE)
        lang = resources.getString(R.string.lang)

        // ViewModelProvider scopes the ViewModel to this activity, so typed values outlive
        // recreation; the restore code below relies on this.
        viewModel = ViewModelProvider(this)[ConceptionViewModel::class.java]

        // Zero means "not entered". Values kept in the ViewModel are written back into the fields
        // when the activity is recreated. These run before the text watchers below are attached,
        // so they do not fire them.
        if (viewModel.getDay() > 0)
            binding.conceptionDayInputField.setText("${viewModel.getDay()}")
        if (viewModel.getMonth() > 0)
            binding.conceptionMonthInputField.setText("${viewModel.getMonth()}")
        if (viewModel.getYear() > 0)
            binding.conceptionYearInputField.setText("${viewModel.getYear()}")

        binding.conceptionBackBtn.setOnClickListener(ConceptionClickListener(this, 0))
        binding.conceptionInfoBtn.setOnClickListener(ConceptionClickListener(this, 1))
        // Для корректной работы EditText'ов на день и месяц для людей из англосферы
        if (lang == "en") {
            // Removing the month layout and adding it back at child index 2 changes the order of
            // the fields on screen; its listeners and text are untouched.
            binding.conceptionContainer.removeView(binding.conceptionMonthInputLayout)
            binding.conceptionContainer.addView(binding.conceptionMonthInputLayout, 2)
        }

        // Every change starts from scratch: results go back to N/A, the leave group hides and the
        // day becomes 0. Any early return therefore leaves no day in the ViewModel and nothing
        // shown. Non-numeric text returns without an error, while a number outside 1..31 shows
        // one.
        binding.conceptionDayInputField.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                resetResultToNA()
                hideMatleaveBtn()
                viewModel.setDay(0)
                if (s!!.isNotEmpty()) {
                    val day = s.toString().toIntOrNull() ?: return
                    if (day in 1..31) {
                        viewModel.setDay(day)
                        binding.conceptionDayInputLayout.error = null
                        // A day of 1..3 could still grow into 10..31, so the field waits for a
                        // second digit. Typing 2 waits, while 25 or 02 completes the day. Days
                        // 4..9 are complete at once.
                        if (day > 3 || s.length == 2) { // Если день введён полностью
                            if (viewModel.getMonth() > 0) { // Если месяц указан
                                // With day and month both known, AutoCompleteYear may supply a
                                // year. Putting it into the year field also runs the year watcher,
                                // which checks and stores the year again and recalculates.
                                val yr = viewModel.AutoCompleteYear(viewModel.getDay(), viewModel.getMonth())
                                if (yr != null) {
                                    viewModel.setYear(yr)
                                    // Clearing focus here also runs onDayFocusChanged, which
                                    // parses the same day once more.
                                    binding.conceptionDayInputField.clearFocus()
                                    hideKeyboard(binding.conceptionDayInputField)
                                    binding.conceptionYearInputField.setText("$yr")
                                }
                            }
                            if (lang != "en") // Не переключаемся на поле "Месяц" для пользователей из англосферы
                                binding.conceptionMonthInputField.requestFocus()
                        }
                    } else {
                        binding.conceptionDayInputLayout.error = resources.getString(R.string.all_incorrect_input)
                        return
                    }
                } else {
                    binding.conceptionDayInputLayout.error = null
                }
                // Reached for a valid or empty day. Results and the leave group come back only if
                // the ViewModel now has enough to calculate.
                if (viewModel.calculate()) {
                    setResultsToValue()
                    showMatleaveBtn()
                }
            }
        })
        binding.conceptionDayInputField.setOnFocusChangeListener(ConceptionFocusListener(this, 0))

        // Follows the same reset-then-parse pattern as the day field, but is skipped completely
        // while silentEdit is set. Non-numeric text returns without an error and leaves the month
        // at 0.
        binding.conceptionMonthInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!silentEdit) {
                    resetResultToNA()
                    hideMatleaveBtn()
                    viewModel.setMonth(0)
                    if (s!!.isNotEmpty()) {
                        val month = s.toString().toIntOrNull() ?: return
                        if (month in 1..12) {
                            viewModel.setMonth(month)
                            binding.conceptionMonthInputLayout.error = null
                            // Month 1 may be the start of 10..12, so year fill and the focus jump
                            // wait for a later digit or for focus loss. Months 2..12 act at once.
                            if (month > 1) {
                                if (viewModel.getDay() > 0) {
                                    val yr = viewModel.AutoCompleteYear(viewModel.getDay(), viewModel.getMonth())
                                    if (yr != null) {
                                        viewModel.setYear(yr)
                                        binding.conceptionMonthInputField.clearFocus()
                                        hideKeyboard(binding.conceptionMonthInputField)
                                        binding.conceptionYearInputField.setText("$yr")
                                    }
                                }
                                // In English mode the month field is focused first, so a complete
                                // month moves focus on to the day field.
                                if (lang == "en")
                                    binding.conceptionDayInputField.requestFocus()
                            }
                            if (viewModel.calculate()) {
                                setResultsToValue()
                                showMatleaveBtn()
                            }
                        } else {
                            binding.conceptionMonthInputLayout.error = resources.getString(R.string.all_incorrect_input)
                        }
                    } else {
                        binding.conceptionMonthInputLayout.error = null
                    }
                }
            }
        })
        binding.conceptionMonthInputField.setOnFocusChangeListener(ConceptionFocusListener(this, 1))

        binding.conceptionYearInputField.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}

            // Resets results and the stored year on each change, like the other fields, before
            // parsing.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                resetResultToNA()
                hideMatleaveBtn()
                viewModel.setYear(0)
                if (s!!.isNotEmpty()) {
                    val year = s.toString().toIntOrNull() ?: return
                    val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                    // Accepts a year within one of the current year, typed in full or as two
                    // digits read as 2000 plus the value. With current year Y, a two-digit yy
                    // passes when 2000+yy lies in Y-1..Y+1. While a four-digit year is still being
                    // typed, the partial number fails both tests, so the error shows until the
                    // year is complete.
                    if (year !in (currentYear - 1)..(currentYear + 1) && year+2000 !in (currentYear - 1)..(currentYear + 1)) {
                        binding.conceptionYearInputLayout.error = resources.getString(R.string.all_incorrect_input)
                        return
                    }
                    // The raw value is stored first and replaced by 2000 plus the value for
                    // two-digit input, so calculate() sees a two-digit entry as a four-digit year.
                    viewModel.setYear(year)
                    if (year.toString().length == 2) {
                        viewModel.setYear(year + 2000)
                    }
                    binding.conceptionYearInputLayout.error = null
                    // Only a four-digit entry closes the keyboard; a two-digit entry keeps focus
                    // in case more digits follow.
                    if (year.toString().length == 4) {
                        binding.conceptionYearInputField.clearFocus()
                        hideKeyboard(binding.conceptionYearInputField)
                    }
                } else {
                    binding.conceptionYearInputLayout.error = null
                }
                if (viewModel.calculate()) {
                    setResultsToValue()
                    showMatleaveBtn()
                }
            }
        })
        binding.conceptionYearInputField.setOnFocusChangeListener(ConceptionFocusListener(this, 2))
        // Устанавливаем значения начала отпуска (недели, дни)
        val weeks = intent.getIntExtra("weeksStart", -1)
        val days = intent.getIntExtra("daysStart", -1)
        if (weeks >= 0 && days >=0 && viewModel.getMatLeaveWeeksStart() < 0) {
            viewModel.setMatLeaveWeeksStart(weeks)
            viewModel.setMatLeaveDaysStart(days)
        }
        binding.conceptionWeeksDaysStartBtn.text = matLeaveSettingsStringBuilder(
            viewModel.getMatLeaveWeeksStart(), viewModel.getMatLeaveDaysStart(), lang)
        binding.conceptionWeeksDaysStartBtn.setOnClickListener(ConceptionClickListener(this, 2))
        binding.conceptionMatleaveBtn.setOnClickListener(ConceptionClickListener(this, 3))
        // Values restored from the ViewModel may already be complete, so the leave group's
        // visibility is set to match them.
        if (viewModel.calculate()) showMatleaveBtn()
        else hideMatleaveBtn()
        loadAds()
        // Initial focus goes to whichever field each language's order puts first.
        if (lang != "en")
            binding.conceptionDayInputField.requestFocus()
        else
            binding.conceptionMonthInputField.requestFocus()
    }

    /**
     * Detaching the listener stops a late ad callback from touching this destroyed activity's
     * binding.
     */
    override fun onDestroy() {
        nativeAdLoader?.setNativeAdLoadListener(null)
        nativeAdLoader = null
        super.onDestroy()
    }

    private fun hideBanners() {

    }

    private fun showBanners() {

    }

    private fun hideKeyboard(v: View) {
        val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)
    }

    /**
     * The leave button and the weeks settings group are always hidden and shown together, so the
     * start settings are reachable only while a result is shown.
     */
    private fun hideMatleaveBtn() {
        binding.conceptionMatleaveBtn.visibility = View.GONE
        binding.conceptionWeeksSettingsGrp.visibility = View.GONE
    }

    private fun showMatleaveBtn() {
        binding.conceptionMatleaveBtn.visibility = View.VISIBLE
        binding.conceptionWeeksSettingsGrp.visibility = View.VISIBLE
    }

    /**
     * Reached only through the leave button, which is shown only after calculate() returned true.
     * Calendar months are zero-based, hence the +1 before the month extra. matLeaveTotal and
     * daysBeforeDue are passed on from this activity's own intent, with 140 and 70 used when they
     * are absent.
     */
    private fun goToMatleaveCalendar() {
        val intent = Intent(this, MatleaveActivity::class.java)
        val matLeaveIssueDate = Calendar.getInstance()
        matLeaveIssueDate.time = viewModel.getMatLeaveIssueDate()
        val day = matLeaveIssueDate.get(Calendar.DAY_OF_MONTH)
        val month = matLeaveIssueDate.get(Calendar.MONTH) + 1
        val year = matLeaveIssueDate.get(Calendar.YEAR)
        intent.putExtra("day", day)
        intent.putExtra("month", month)
        intent.putExtra("year", year)
        intent.putExtra("weeksStart", viewModel.getMatLeaveWeeksStart())
        intent.putExtra("daysStart", viewModel.getMatLeaveDaysStart())
        intent.putExtra("matLeaveTotal", this.intent.getIntExtra("matLeaveTotal", 140))
        intent.putExtra("daysBeforeDue", this.intent.getIntExtra("daysBeforeDue", 70))
        startActivity(intent)
    }

    /**
     * The fields are filled before the watchers are attached, so the current values open without
     * errors and with Save enabled. Each watcher enables Save only when its own value is in range
     * and the other layout shows no error. Empty text disables Save; non-numeric text leaves the
     * state as it was. Example: with days at 8 showing an error, typing 30 weeks still keeps Save
     * off until days is brought into 0..6.
     */
    private fun matleaveSettingsEdit() {
        matleaveSettingsBinding = MatleaveStartSettingsDialogBinding.inflate(layoutInflater)
        val builder = AlertDialog.Builder(this)
        builder.setView(matleaveSettingsBinding.root)
        matleaveSettingsBinding.weeksEt.setText(viewModel.getMatLeaveWeeksStart().toString())
        matleaveSettingsBinding.daysEt.setText(viewModel.getMatLeaveDaysStart().toString())
        val dialog = builder.create()
        dialog.show()
        matleaveSettingsBinding.weeksEt.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(s!!.isNotEmpty()) {
                    val weeks = s.toString().toIntOrNull()
                    if (weeks != null) {
                        if (weeks in 0..50) {
                            matleaveSettingsBinding.weeksEtLayout.error = null
                            matleaveSettingsBinding.dialogSaveBtn.isEnabled = matleaveSettingsBinding.daysEtLayout.error == null
                        } else {
                            matleaveSettingsBinding.weeksEtLayout.error = resources.getString(R.string.all_incorrect_input)
                            matleaveSettingsBinding.dialogSaveBtn.isEnabled = false
                        }
                    }
                } else {
                    matleaveSettingsBinding.weeksEtLayout.error = resources.getString(R.string.all_incorrect_input)
                    matleaveSettingsBinding.dialogSaveBtn.isEnabled = false
                }
            }
        })
        matleaveSettingsBinding.daysEt.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(s!!.isNotEmpty()) {
                    val days = s.toString().toIntOrNull()
                    if (days != null) {
                        if (days in 0..6) {
                            matleaveSettingsBinding.daysEtLayout.error = null
                            matleaveSettingsBinding.dialogSaveBtn.isEnabled = matleaveSettingsBinding.weeksEtLayout.error == null
                        } else {
                            matleaveSettingsBinding.daysEtLayout.error = resources.getString(R.string.all_incorrect_input)
                            matleaveSettingsBinding.dialogSaveBtn.isEnabled = false
                        }
                    }
                } else {
                    matleaveSettingsBinding.daysEtLayout.error = resources.getString(R.string.all_incorrect_input)
                    matleaveSettingsBinding.dialogSaveBtn.isEnabled = false
                }
            }
        })
        // Must run after the binding above is inflated, because the Save handler reads that
        // binding's fields.
        matleaveSettingsSaveCancelBtnsSetup(dialog)
    }

    private fun matleaveSettingsSaveCancelBtnsSetup(dialog: AlertDialog){
        matleaveSettingsBinding.dialogSaveBtn.setOnClickListener {
            // Both fields are parsed again when Save is pressed. If either fails or is out of
            // range, the dialog stays open and nothing is stored.
            val weeks = RangeMessages.parseInt(matleaveSettingsBinding.weeksEt) ?: return@setOnClickListener
            val days = RangeMessages.parseInt(matleaveSettingsBinding.daysEt) ?: return@setOnClickListener
            if (weeks !in 0..50 || days !in 0..6) return@setOnClickListener
            viewModel.setMatLeaveWeeksStart(weeks)
            viewModel.setMatLeaveDaysStart(days)
            // A ticked box stores the chosen values under weeksStart and daysStart in
            // matLeavePrefs; apply() writes them in the background.
            if (matleaveSettingsBinding.useAsDefaultCheck.isChecked && sharedPref != null) {
                val editor = sharedPref!!.edit()
                editor.putInt("weeksStart", viewModel.getMatLeaveWeeksStart())
                editor.putInt("daysStart", viewModel.getMatLeaveDaysStart())
                editor.apply()
            }
            binding.conceptionWeeksDaysStartBtn.text = matLeaveSettingsStringBuilder(
                viewModel.getMatLeaveWeeksStart(), viewModel.getMatLeaveDaysStart(), lang)
            // Recalculates with the new start values before closing the dialog.
            viewModel.calculate()
            dialog.dismiss()
        }
        matleaveSettingsBinding.dialogCancelBtn.setOnClickListener(ActivityClickListener(dialog, 0))
    }

    /**
     * The placeholder starts hidden and is shown only from onAdLoaded, so a failed or skipped load
     * leaves no empty space. The adsDisabled flag is stored as the string "true", not as a
     * boolean.
     */
    private fun loadAds() {
        binding.conceptionNativePh.visibility = View.GONE
        if (sharedPrefPromo != null) {
            if (sharedPrefPromo!!.getString("adsDisabled", "false") == "true")
                return
            nativeAdLoader = NativeAdLoader(this)
            val nativeBannerView = NativeBannerView(this)
            nativeAdLoader?.setNativeAdLoadListener(object : NativeAdLoadListener {
                override fun onAdLoaded(nativeAd: NativeAd) {
                    Log.d("YANDEX_NATIVE", "Native loaded!")
                    nativeBannerView.setAd(nativeAd)
                    binding.conceptionNativePh.removeAllViews()
                    binding.conceptionNativePh.addView(nativeBannerView)
                    // setMargins on MarginLayoutParams takes pixels, so these margins are raw
                    // pixel values, not dp.
                    binding.conceptionNativePh.layoutParams =
                        (binding.conceptionNativePh.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            setMargins(0, 12, 0, 48)
                        }
                    binding.conceptionNativePh.visibility = View.VISIBLE

                }

                override fun onAdFailedToLoad(error: AdRequestError) {
                    Log.d("YANDEX_NATIVE", "Native failed!")
                }

            })
            val adRequestConfiguration =
                NativeAdRequestConfiguration.Builder(MainActivity.YANDEX_AD_UNIT_ID).build()
            // The load is asynchronous; the result arrives later through the listener set above.
            nativeAdLoader?.loadAd(adRequestConfiguration)
        }
    }

    private fun onInfoClicked() {
        val intent = Intent(this, InfoActivity::class.java)
        intent.putExtra("tag", "conception")
        startActivity(intent)
    }

    private fun onBackClicked() {
        onBackPressed()
    }

    /**
     * Called at the start of each watcher and focus-loss path, so results from an earlier date are
     * not left next to changed input.
     */
    private fun resetResultToNA() {
        binding.conceptionGaResult.text = resources.getString(R.string.all_not_applicable)
        binding.conceptionEddResult.text = resources.getString(R.string.all_not_applicable)
    }

    /**
     * Called only after calculate() has returned true, so the getters read a completed result.
     */
    private fun setResultsToValue() {
        binding.conceptionGaResult.text = gaStringBuilder(viewModel.getGaResultWeeks(), viewModel.getGaResultDays(), lang)
        binding.conceptionEddResult.text = eddStringBuilder(viewModel.getEddDate(), lang)
    }

    // Handlers run by the listener classes the views are registered with (the index of each
    // registration picks its handler here), and by ActivityClickListener for the dialog's Cancel.
    companion object {
        /** Day field focus, ConceptionFocusListener index 0. */
        @JvmStatic
        fun onDayFocusChanged(activity: ConceptionActivity, view: View, hasFocus: Boolean) = with(activity) {
            // Unlike the watcher, focus loss treats a day of 1..3 as final, so a single digit left
            // in the field still takes part in year fill and calculation. A null from
            // RangeMessages.parseInt ends the handler with results at N/A and the day at 0. A day
            // outside 1..31 keeps the day at 0 but still reaches calculate().
            keyboardOn = hasFocus
            if (keyboardOn) {
                hideBanners()
            } else {
                showBanners()
                resetResultToNA()
                hideMatleaveBtn()
                viewModel.setDay(0)
                if (!binding.conceptionDayInputField.text.isNullOrEmpty()){
                    val day = RangeMessages.parseInt(binding.conceptionDayInputField) ?: return@with
                    if (day in 1..31) {
                        viewModel.setDay(day)
                        if (viewModel.getMonth() > 0)  { // Если месяц указан
                            val yr = viewModel.AutoCompleteYear(viewModel.getDay(), viewModel.getMonth())
                            if (yr != null) {
                                viewModel.setYear(yr)
                                // Putting the year into its field runs the year watcher, which
                                // recalculates too.
                                binding.conceptionYearInputField.setText("$yr")
                            }
                        }
                    }
                }
                if (viewModel.calculate()) {
                    setResultsToValue()
                    showMatleaveBtn()
                }
            }
        }

        /** Month field focus, ConceptionFocusListener index 1. */
        @JvmStatic
        fun onMonthFocusChanged(activity: ConceptionActivity, view: View, hasFocus: Boolean) = with(activity) {
            keyboardOn = hasFocus
            if (keyboardOn) {
                hideBanners()
                // Фильтрация ввода текста на поле с месяцем для англосферы
                if (lang == "en" && binding.conceptionMonthInputField.text.toString().length == 3) {
                    silentEdit = true
                    val monthInt = monthStringToInt(binding.conceptionMonthInputField.text.toString())
                    binding.conceptionMonthInputField.setText("$monthInt")
                    silentEdit = false
                    binding.conceptionMonthInputField.filters = arrayOf(
                        InputFilter.LengthFilter(2))
                }
            } else {
                showBanners()
                resetResultToNA()
                hideMatleaveBtn()
                // As with the day, the month is cleared first; a null parse or an out-of-range
                // number leaves it at 0.
                viewModel.setMonth(0)
                Log.i("CONCEPTION", "Focus lost")
                if (!binding.conceptionMonthInputField.text.isNullOrEmpty()) {
                    val month = RangeMessages.parseInt(binding.conceptionMonthInputField) ?: return@with
                    if (month in 1..12) {
                        viewModel.setMonth(month)
                        if (viewModel.getDay() > 0) {
                            val yr =
                                viewModel.AutoCompleteYear(viewModel.getDay(), viewModel.getMonth())
                            if (yr != null) {
                                viewModel.setYear(yr)
                                binding.conceptionYearInputField.setText("$yr")
                            }
                        }
                        Log.i("CONCEPTION", "Time to swap")
                        // The limit is raised to three before the name is set, because the
                        // two-character filter would cut the name short. silentEdit stops the
                        // watcher from parsing the name and setting the month to 0.
                        if (lang == "en") {
                            silentEdit = true
                            binding.conceptionMonthInputField.filters = arrayOf(
                                InputFilter.LengthFilter(3)
                            )
                            binding.conceptionMonthInputField.setText(
                                monthIntToString(viewModel.getMonth())
                            )
                            silentEdit = false
                        }
                    }
                }
                // Reached for a valid, invalid or empty month alike; only a null parse skips this.
                if (viewModel.calculate()) {
                    setResultsToValue()
                    showMatleaveBtn()
                }
            }
        }

        /** Year field focus, ConceptionFocusListener index 2. */
        @JvmStatic
        fun onYearFocusChanged(activity: ConceptionActivity, view: View, hasFocus: Boolean) = with(activity) {
            // Year focus only updates keyboardOn and the banner hooks; all year parsing happens in
            // the year watcher.
            keyboardOn = hasFocus
            if (keyboardOn) {
                hideBanners()
            } else showBanners()
        }

        /** Back button, ConceptionClickListener index 0. */
        @JvmStatic
        fun onBackClicked(activity: ConceptionActivity, view: View) = activity.onBackClicked()

        /** Info button, ConceptionClickListener index 1. */
        @JvmStatic
        fun onInfoClicked(activity: ConceptionActivity, view: View) = activity.onInfoClicked()

        /** Leave-start settings button, ConceptionClickListener index 2. */
        @JvmStatic
        fun onLeaveStartClicked(activity: ConceptionActivity, view: View) = activity.matleaveSettingsEdit()

        /** Maternity-leave button, ConceptionClickListener index 3. */
        @JvmStatic
        fun onMatleaveClicked(activity: ConceptionActivity, view: View) = activity.goToMatleaveCalendar()

        /** Leave-start dialog Cancel, ActivityClickListener index 0. */
        @JvmStatic
        fun onDialogCancelClicked(dialog: AlertDialog, view: View) = dialog.dismiss()
    }
}
