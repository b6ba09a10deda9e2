/*
 * Android screen that collects a date, a gestational age at a starting point in weeks and days, a
 * total leave length and a days-before-due count, and shows the resulting leave range and due
 * date. Every field has a TextWatcher that resets the results to N/A, sets its MatleaveViewModel
 * value to the shared "unknown" marker -1, and stores the value again only when the text parses
 * and lies in range. The results come back only when the ViewModel's calculate or recalculateEdd
 * returns true. The silentEdit flag brackets programmatic setText calls, so the day, month, year
 * and days-before-due watchers skip them. Companion handlers repeat the parse when a field loses
 * focus and save the four setting fields to SharedPreferences, and a Yandex native ad is requested
 * last unless the promo preferences turn ads off.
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

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.Melvovan.ObstetricCalculator.InfoActivity
import com.Melvovan.ObstetricCalculator.MainActivity
import com.Melvovan.ObstetricCalculator.R
import com.Melvovan.ObstetricCalculator.databinding.ActivityMatleaveBinding
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import com.yandex.mobile.ads.nativeads.template.NativeBannerView

import java.util.Calendar

class MatleaveActivity : AppCompatActivity() {

    /**
     * Generated view binding, assigned in onCreate before any listener is attached, so the
     * watchers and companion handlers can use it without checks.
     */
    lateinit var binding: ActivityMatleaveBinding

    /**
     * Comes from ViewModelProvider, so its values outlive configuration changes. Each numeric
     * field holds -1 while unknown, and onCreate relies on that to decide whether an intent extra
     * may fill it.
     */
    lateinit var viewModel: MatleaveViewModel

    /**
     * True only between a programmatic setText and the line that resets it. While it is set, the
     * day, month, year and days-before-due watchers return at once, so writing a computed or
     * formatted value does not clear the ViewModel or start another calculation.
     */
    private var silentEdit = false
    /**
     * Read from a string resource. The value "en" puts the month field before the day field,
     * reverses the focus jumps between them and turns on the short month-name display.
     */
    lateinit var lang: String

    /**
     * The "matLeavePrefs" store holding saved weeksStart, daysStart, matLeaveTotal and
     * daysBeforeDue. Watchers compare typed values against it to show or hide the save buttons,
     * and a missing key or null store reads as -1, meaning nothing is saved.
     */
    private var sharedPref: SharedPreferences? = null
    /**
     * Read only by loadAds, where the flag "adsDisabled" is kept as the string "true" or "false"
     * rather than a boolean.
     */
    private var sharedPrefPromo: SharedPreferences? = null
    /**
     * Kept as a field so onDestroy can detach the load listener.
     */
    private var nativeAdLoader: NativeAdLoader? = null

    /**
     * The container is hidden first, so it takes no space unless an ad arrives. It returns early
     * if the promo store is missing or "adsDisabled" equals "true". A missing key defaults to
     * "false", so ads are then requested. The banner view is built before loading and captured by
     * the listener, and it is attached only on success.
     */
    private fun loadAds() {
        val container = binding.matleaveNativePh
        container.visibility = View.GONE
        val prefs = sharedPrefPromo ?: return
        if (prefs.getString("adsDisabled", "false") == "true") return

        nativeAdLoader = NativeAdLoader(this)

        // 2. Создаем пустой баннер (пока ничего не качаем)
        val nativeBannerView = NativeBannerView(this)

        // 3. Настраиваем слушатель успешной загрузки
        nativeAdLoader?.setNativeAdLoadListener(object : NativeAdLoadListener {
            // Clears the container before adding, so it holds just this banner. The container
            // becomes visible only after the ad and the margins are in place.
            override fun onAdLoaded(nativeAd: NativeAd) {
                Log.d("YANDEX_NATIVE", "Native loaded!")

                // А. Накачиваем новое объявление "внутрь" нашего готового каркаса
                nativeBannerView.setAd(nativeAd)

                // Б. Теперь очищаем контейнер и добавляем наш баннер
                container.removeAllViews()
                container.addView(nativeBannerView)

                // В. Задаем отступы контейнера
                val params = container.layoutParams as ViewGroup.MarginLayoutParams
                // setMargins takes raw pixels, not density-independent units. Assigning
                // layoutParams back makes the container apply the new margins.
                params.setMargins(0, 12, 0, 48)
                container.layoutParams = params

                container.visibility = View.VISIBLE
            }

            // On failure the error is only logged. The container keeps the GONE state set at the
            // start of loadAds, so no empty ad area appears.
            override fun onAdFailedToLoad(error: AdRequestError) {
                Log.d("YANDEX_NATIVE", "Native failed!")
            }
        })

        // 4. Загружаем объявление, используя Рекламный код (AdUnitId)
        nativeAdLoader?.loadAd(NativeAdRequestConfiguration.Builder(MainActivity.YANDEX_AD_UNIT_ID).build())
    }

    /**
     * Runs at the start of every watcher and every focus-loss handler, so no stale result stays on
     * screen while input is changing. Results return only through setResultsToValue.
     */
    private fun resetResultToNA(){
        binding.matleaveLeaveResult.text = resources.getString(R.string.result_NA)
        binding.matleaveEddResult.text = this.resources.getString(R.string.result_NA)
    }

    /**
     * Empty body, so the calls to it from the focus handlers have no visible effect; the same
     * holds for showBanners below.
     */
    private fun hideBanners(){
    }
    private fun showBanners(){
    }

    /**
     * Formats the leave range with the ViewModel's rangeBuilder and the due date with
     * LmpViewModel.eddStringBuilder, both in the current language. Callers run it only after
     * calculate or recalculateEdd returned true.
     */
    private fun setResultsToValue(){
        binding.matleaveLeaveResult.text = viewModel.rangeBuilder(lang)
        binding.matleaveEddResult.text = LmpViewModel.eddStringBuilder(viewModel.eddDate, lang)
    }

    /**
     * Writes the daysBeforeDue that calculate has just set into its field, as the weeks and days
     * handlers do, without running that field's watcher.
     */
    private fun showDaysBeforeDue() {
        // Without the flag, the days-before-due watcher would set the value just computed back to
        // -1 and call recalculateEdd on it.
        silentEdit = true
        binding.matleaveDaysbeforedueInputField.setText(viewModel.daysBeforeDue.toString())
        silentEdit = false
    }

    /**
     * Closes the soft keyboard for the window holding the view. It is used once a three-digit
     * days-before-due value is complete.
     */
    private fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
    private var keyboardOn = false

    /**
     * When a finger lifts outside the focused EditText, the field loses focus and the keyboard
     * closes. Clearing focus fires that field's focus listener, so tapping elsewhere also runs its
     * focus-loss parse and recalculation. The event is still passed to super, so normal touch
     * handling continues.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.action == MotionEvent.ACTION_UP) {
            val view = currentFocus

            if (view is EditText) {

                val outRect = Rect()
                // Gets the field's visible area in window-level coordinates, to compare with the
                // raw touch position of the event.
                view.getGlobalVisibleRect(outRect)

                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    view.clearFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }

        return super.dispatchTouchEvent(ev)
    }


    /**
     * Setup order matters. The ViewModel and binding come first, then language and preferences,
     * then intent extras, then the field fills, then the listeners, then one initial calculation,
     * and the ad last. The fills happen before any TextWatcher exists, so they do not reset values
     * or trigger calculations.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[MatleaveViewModel::class.java]

        binding = ActivityMatleaveBinding.inflate(layoutInflater)
        setContentView(binding.root)

        lang = this.resources.getString(R.string.lang)

        sharedPref = getSharedPreferences("matLeavePrefs", Context.MODE_PRIVATE)
        sharedPrefPromo = getSharedPreferences("com.Melvovan.ObstetricCalculator", Context.MODE_PRIVATE)

        //region Get values passed via intent
        val intentDay = intent.getIntExtra("day", -1)
        // Each extra is applied only while the ViewModel still holds -1, so after recreation the
        // ViewModel's own values win over the launching intent. Day, month, year and matLeaveTotal
        // must be above 0, while weeksStart, daysStart and daysBeforeDue accept 0. For example, an
        // extra daysStart=0 is stored but day=0 is ignored.
        if (intentDay > 0 && viewModel.day == -1) viewModel.day = intentDay

        val intentMonth = intent.getIntExtra("month", -1)
        if (intentMonth > 0 && viewModel.month == -1) viewModel.month = intentMonth

        val intentYear = intent.getIntExtra("year", -1)
        if (intentYear > 0 && viewModel.year == -1) viewModel.year = intentYear

        val intentWeeksStart = intent.getIntExtra("weeksStart", -1)
        if (intentWeeksStart >= 0 && viewModel.weeksStart == -1) viewModel.weeksStart = intentWeeksStart

        val intentDaysStart = intent.getIntExtra("daysStart", -1)
        if (intentDaysStart >= 0 && viewModel.daysStart == -1) viewModel.daysStart = intentDaysStart

        val intentMatLeaveTotal = intent.getIntExtra("matLeaveTotal", -1)
        if (intentMatLeaveTotal > 0 && viewModel.matLeaveTotal == -1) viewModel.matLeaveTotal = intentMatLeaveTotal

        val intentDaysBeforeDue = intent.getIntExtra("daysBeforeDue", -1)
        if (intentDaysBeforeDue >= 0 && viewModel.daysBeforeDue == -1) viewModel.daysBeforeDue = intentDaysBeforeDue
        //endregion

        //region Fill fields with known values
        if (viewModel.day > 0) binding.matleaveDayInputField.setText(viewModel.day.toString())
        // These fills, the day fill included, leave a field empty when its value is still -1 (or 0
        // for the date parts and total).
        if (viewModel.month > 0) binding.matleaveMonthInputField.setText(viewModel.month.toString())
        if (viewModel.year > 0) binding.matleaveYearInputField.setText(viewModel.year.toString())
        if (viewModel.weeksStart >= 0) binding.matleaveWeeksInputField.setText(viewModel.weeksStart.toString())
        if (viewModel.daysStart >= 0) binding.matleaveDaysInputField.setText(viewModel.daysStart.toString())
        if (viewModel.matLeaveTotal > 0) binding.matleaveLeavedaysInputField.setText(viewModel.matLeaveTotal.toString())
        if (viewModel.daysBeforeDue >= 0) binding.matleaveDaysbeforedueInputField.setText(viewModel.daysBeforeDue.toString())
        //endregion

        binding.matleaveBackBtn.setOnClickListener(MatleaveClickListener(this, 0))
        binding.matleaveInfoBtn.setOnClickListener(MatleaveClickListener(this, 1))

        //region Month field goes before day field for English locale
        if (lang == "en") {
            // Removes the month layout and reinserts it at child position 2 of matleaveContainer,
            // which only changes the on-screen order. Ids and handlers are unchanged.
            binding.matleaveContainer.removeView(binding.matleaveMonthInputLayout)
            binding.matleaveContainer.addView(binding.matleaveMonthInputLayout, 2)
        }
        //endregion

        /*------------------------------------------------------------------------------
                      D A Y     F I E L D
        ------------------------------------------------------------------------------*/
        binding.matleaveDayInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // With silentEdit off, it resets the results and day, then parses. Text that is not a
            // number returns with day at -1. A value outside 1..31 shows the input error and
            // returns before calculating. A valid day, or an empty field (which clears the error),
            // falls through to calculate.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!silentEdit) {
                    resetResultToNA()
                    viewModel.day = -1
                    if (s.isNotEmpty()) {
                        val dayInt = s.toString().toIntOrNull() ?: return
                        if (dayInt in 1..31) {
                            viewModel.day = dayInt
                            binding.matleaveDayInputLayout.error = null

                            // Moves on once the day cannot grow. For example, "4" can't start a
                            // valid two-digit day because 40 is above 31, so it advances, while
                            // "3" waits because it could become 30 or 31. Two typed characters
                            // always advance.
                            if (dayInt > 3 || s.toString().length == 2) {
                                if (viewModel.month > 0 && viewModel.year <= 0) {
                                    // Fills the year only when the month is known and the year is
                                    // not, and a null result leaves the year empty. This setText
                                    // is not silent, so the year watcher runs right away: it
                                    // validates the completed year, stores it and calculates
                                    // before this watcher goes on.
                                    val completedYear =
                                        viewModel.AutoCompleteYear(viewModel.day, viewModel.month)
                                    if (completedYear != null) {
                                        viewModel.year = completedYear
                                        binding.matleaveYearInputField.setText(completedYear.toString())
                                    }
                                }
                                // In the non-English order the month field follows the day field.
                                // In English the day field comes second, so focus jumps to weeks
                                // only when month and year are already known.
                                if (lang != "en")
                                binding.matleaveMonthInputField.requestFocus()
                                else if (viewModel.month > 0 && viewModel.year > 0){
                                    binding.matleaveWeeksInputField.requestFocus()
                                }
                            }


                        } else {
                            binding.matleaveDayInputLayout.error = resources.getString(R.string.input_error)
                            return
                        }
                    } else {
                        binding.matleaveDayInputLayout.error = null
                    }

                    // Reached for a valid day or an empty field. After a success the computed
                    // days-before-due value is written back silently.
                    if (viewModel.calculate()) {
                        setResultsToValue()
                        showDaysBeforeDue()
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.matleaveDayInputField.onFocusChangeListener = MatleaveFocusListener(this, 0)

        /*------------------------------------------------------------------------------
                      M O N T H     F I E L D
        ------------------------------------------------------------------------------*/
        binding.matleaveMonthInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Same reset-parse-store pattern as the day watcher. Here the calculation sits inside
            // the valid branch, so clearing the field or typing an out-of-range month leaves the
            // results at N/A without calling calculate.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!silentEdit) {
                    resetResultToNA()
                    viewModel.month = -1
                    if (s.isNotEmpty()) {

                        val monthInt = s.toString().toIntOrNull() ?: return
                        if (monthInt in 1..12) {
                            viewModel.month = monthInt
                            binding.matleaveMonthInputLayout.error = null

                            // "1" waits because it could still become 10, 11 or 12. Any other
                            // valid month is complete, so it fills the year if possible and moves
                            // focus. In English the day field comes next, otherwise weeks once the
                            // month and year are known.
                            if (monthInt > 1) {
                                if (viewModel.day > 0 && viewModel.year <= 0) {
                                    val completedYear =
                                        viewModel.AutoCompleteYear(viewModel.day, viewModel.month)
                                    if (completedYear != null) {
                                        viewModel.year = completedYear
                                        binding.matleaveYearInputField.setText(completedYear.toString())
                                    }
                                }
                                if (lang == "en")
                                    binding.matleaveDayInputField.requestFocus()
                                else if (viewModel.month > 0 && viewModel.year > 0){
                                    binding.matleaveWeeksInputField.requestFocus()
                                }
                            }

                            if (viewModel.calculate()) {
                                setResultsToValue()
                                showDaysBeforeDue()
                            }
                        } else {
                            binding.matleaveMonthInputLayout.error = resources.getString(R.string.input_error)
                        }
                    } else {
                        binding.matleaveMonthInputLayout.error = null
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.matleaveMonthInputField.onFocusChangeListener = MatleaveFocusListener(this, 1)
        // In English the field starts by showing the month as a short name. The length filter is
        // widened to 3 before setText, because input filters also apply to programmatic text.
        // silentEdit stops the watcher from trying to parse the name as a number.
        if (lang == "en"){
            silentEdit = true
            binding.matleaveMonthInputField.filters = arrayOf(InputFilter.LengthFilter(3))
            binding.matleaveMonthInputField.setText(LmpViewModel.monthIntToString(viewModel.month))
            silentEdit = false
        }


        /*------------------------------------------------------------------------------
                      Y E A R     F I E L D
        ------------------------------------------------------------------------------*/
        binding.matleaveYearInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Accepts either a full year within one of the current year C, that is C-1..C+1, or a
            // short form whose value plus 2000 falls in that range. Intermediate input such as the
            // first two or three digits of a full year usually fails both tests, so the error
            // shows until the last digit is typed. Empty text clears the error and still
            // calculates.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!silentEdit) {
                    resetResultToNA()
                    viewModel.year = -1
                    if (s.isNotEmpty()) {
                        var yearInt = s.toString().toIntOrNull() ?: return
                        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                        val lowerLimit = currentYear - 1
                        val upperLimit = currentYear + 1
                        if ((yearInt in lowerLimit..upperLimit) || ((2000 + yearInt) in lowerLimit..upperLimit)) {
                            viewModel.year = yearInt
                            // A two-character year is stored with 2000 added. For example, if C is
                            // 2000+k, typing k as two digits stores 2000+k, while a four-digit
                            // entry is stored as typed.
                            if ((yearInt).toString().length == 2){
                                viewModel.year += 2000
                            }
                            binding.matleaveYearInputLayout.error = null

                        } else {
                            binding.matleaveYearInputLayout.error = resources.getString(R.string.input_error)
                            return
                        }
                    } else {
                        binding.matleaveYearInputLayout.error = null
                    }

                    if (viewModel.calculate()) {
                        setResultsToValue()
                        showDaysBeforeDue()
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.matleaveYearInputField.onFocusChangeListener = MatleaveFocusListener(this, 2)

        /*------------------------------------------------------------------------------
                      W E E K S     F I E L D
        ------------------------------------------------------------------------------*/

        binding.matleaveWeeksInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Unlike the date watchers, this one has no silentEdit check, so programmatic setText
            // on the weeks field also runs it. Valid range is 1..50. A value that differs from the
            // saved one shows the save button, and a value that matches hides it. Because an
            // unsaved key reads as -1, any valid entry shows it when nothing is saved yet.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                resetResultToNA()
                viewModel.weeksStart = -1

                if (s.isNotEmpty()) {
                    val weekInt = s.toString().toIntOrNull() ?: return
                    if (weekInt in 1..50) {
                        viewModel.weeksStart = weekInt
                        binding.matleaveWeeksInputLayout.error = null
                        // "4" waits because it could become 40 to 49, while 5 and above, or any
                        // two-digit value, moves focus to the days field.
                        if (weekInt >= 5) binding.matleaveDaysInputField.requestFocus()

                        val savedWeeks = sharedPref?.getInt("weeksStart", -1) ?: -1
                        if (weekInt != savedWeeks) {
                            binding.matleaveWeeksSavebtn.visibility = View.VISIBLE
                        } else {
                            binding.matleaveWeeksSavebtn.visibility = View.GONE
                        }

                        // Пересчет, если всё валидно
                        if (viewModel.calculate()) {
                            // Same effect as showDaysBeforeDue, written inline.
                            setResultsToValue()
                            silentEdit = true
                            binding.matleaveDaysbeforedueInputField.setText(viewModel.daysBeforeDue.toString())
                            silentEdit = false
                        }
                    } else {
                        binding.matleaveWeeksInputLayout.error =
                            resources.getString(R.string.input_error)
                    }
                } else {
                    binding.matleaveWeeksInputLayout.error = null
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.matleaveWeeksInputField.onFocusChangeListener = MatleaveFocusListener(this, 3)
        binding.matleaveWeeksSavebtn.visibility = View.GONE
        binding.matleaveWeeksSavebtn.setOnClickListener(MatleaveClickListener(this, 2))

        /*------------------------------------------------------------------------------
                      D A Y S     F I E L D
       ------------------------------------------------------------------------------*/

        binding.matleaveDaysInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Days after the whole weeks must be 0..6. Since that is always a single digit, a
            // valid entry moves focus straight to the leave-length field. Like the weeks watcher,
            // this one runs for programmatic edits too.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                resetResultToNA()
                viewModel.daysStart = -1

                if (s.isNotEmpty()) {
                    val dayInt = s.toString().toIntOrNull() ?: return
                    if (dayInt in 0..6) {
                        viewModel.daysStart = dayInt
                        binding.matleaveDaysInputLayout.error = null
                        binding.matleaveLeavedaysInputField.requestFocus()

                        val savedDays = sharedPref?.getInt("daysStart", -1) ?: -1
                        if (dayInt != savedDays) {
                            binding.matleaveDaysSavebtn.visibility = View.VISIBLE
                        } else {
                            binding.matleaveDaysSavebtn.visibility = View.GONE
                        }

                        // Пересчет, если всё валидно
                        if (viewModel.calculate()) {
                            setResultsToValue()
                            silentEdit = true
                            binding.matleaveDaysbeforedueInputField.setText(viewModel.daysBeforeDue.toString())
                            silentEdit = false
                        }
                    } else {
                        binding.matleaveDaysInputLayout.error =
                            resources.getString(R.string.input_error)
                    }
                } else {
                    binding.matleaveDaysInputLayout.error = null
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.matleaveDaysInputField.onFocusChangeListener = MatleaveFocusListener(this, 4)

        binding.matleaveDaysSavebtn.visibility = View.GONE
        binding.matleaveDaysSavebtn.setOnClickListener(MatleaveClickListener(this, 3))

        /*------------------------------------------------------------------------------
                      M A T L E A V E     F I E L D
       ------------------------------------------------------------------------------*/

        binding.matleaveLeavedaysInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Leave length accepts 0..500 and has no silentEdit check. Focus moves to
            // days-before-due only after three characters are typed, since a one- or two-digit
            // value could still grow.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                resetResultToNA()
                viewModel.matLeaveTotal = -1

                if (s.isNotEmpty()) {
                    val dayInt = s.toString().toIntOrNull() ?: return
                    if (dayInt in 0..500) {
                        viewModel.matLeaveTotal = dayInt
                        binding.matleaveLeavedaysInputLayout.error = null
                        if (s.toString().length == 3) binding.matleaveDaysbeforedueInputField.requestFocus()

                        val savedDays = sharedPref?.getInt("matLeaveTotal", -1) ?: -1
                        if (dayInt != savedDays) {
                            binding.matleaveLeavedaysSavebtn.visibility = View.VISIBLE
                        } else {
                            binding.matleaveLeavedaysSavebtn.visibility = View.GONE
                        }

                        // Пересчет, если всё валидно
                        if (viewModel.calculate()) {
                            setResultsToValue()
                            showDaysBeforeDue()
                        }
                    } else {
                        binding.matleaveLeavedaysInputLayout.error =
                            resources.getString(R.string.input_error)
                    }
                } else {
                    binding.matleaveLeavedaysInputLayout.error = null
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.matleaveLeavedaysInputField.onFocusChangeListener = MatleaveFocusListener(this, 5)

        binding.matleaveLeavedaysSavebtn.visibility = View.GONE
        binding.matleaveLeavedaysSavebtn.setOnClickListener(MatleaveClickListener(this, 4))




        /*------------------------------------------------------------------------------
                      D A Y S   B E F O R E   D U E     F I E L D
       ------------------------------------------------------------------------------*/

        binding.matleaveDaysbeforedueInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // This field is also written by calculate, so the silentEdit check matters here. A
            // typed value runs recalculateEdd instead of calculate and is not written back.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!silentEdit) {
                    resetResultToNA()
                    viewModel.daysBeforeDue = -1

                    if (s.isNotEmpty()) {
                        val dayInt = s.toString().toIntOrNull() ?: return
                        if (dayInt in 0..500) {
                            viewModel.daysBeforeDue = dayInt
                            binding.matleaveDaysbeforedueInputLayout.error = null
                            // A third digit completes the largest form. Clearing focus fires
                            // onDaysBeforeDueFocusChanged, which parses the same text again and
                            // calls recalculateEdd a second time.
                            if (s.toString().length == 3) {
                                binding.matleaveDaysbeforedueInputField.clearFocus()
                                hideKeyboard(binding.matleaveDaysbeforedueInputField)
                            }


                            // Save-button visibility works the same way as in the weeks watcher,
                            // against the "daysBeforeDue" key.
                            val savedDays = sharedPref?.getInt("daysBeforeDue", -1) ?: -1
                            if (dayInt != savedDays) {
                                binding.matleaveDaysbeforedueSavebtn.visibility = View.VISIBLE
                            } else {
                                binding.matleaveDaysbeforedueSavebtn.visibility = View.GONE
                            }

                            // Пересчет, если всё валидно
                            if (viewModel.recalculateEdd()) {
                                setResultsToValue()
                            }
                        } else {
                            binding.matleaveDaysbeforedueInputLayout.error =
                                resources.getString(R.string.input_error)
                        }
                    } else {
                        binding.matleaveDaysbeforedueInputLayout.error = null
                    }
                }
            }


            override fun afterTextChanged(s: Editable) {}
        })
        binding.matleaveDaysbeforedueInputField.onFocusChangeListener = MatleaveFocusListener(this, 6)

        binding.matleaveDaysbeforedueSavebtn.visibility = View.GONE
        binding.matleaveDaysbeforedueSavebtn.setOnClickListener(MatleaveClickListener(this, 5))

        // Runs after every watcher is attached, so values restored from the ViewModel or intent
        // show results at once. Otherwise the results are set to N/A explicitly.
        if (viewModel.calculate()) {
            setResultsToValue()
            showDaysBeforeDue()
        } else {
            resetResultToNA()
        }

        // Called last because it needs the binding and the promo preferences.
        loadAds()
    }

    /**
     * Detaching the listener keeps a late ad callback from touching views of this destroyed
     * activity.
     */
    override fun onDestroy() {
        nativeAdLoader?.setNativeAdLoadListener(null)
        nativeAdLoader = null
        super.onDestroy()
    }

    // The handlers MatleaveClickListener and MatleaveFocusListener pick by index.
    companion object {
        @JvmStatic
        fun onBackClicked(activity: MatleaveActivity, view: View) = with(activity) {
            // Delegates to the activity's standard back handling.
            onBackPressed()
        }

        @JvmStatic
        fun onInfoClicked(activity: MatleaveActivity, view: View) = with(activity) {
            // Passes the tag "matleave" as an extra for InfoActivity to read.
            val infoIntent = Intent(this, InfoActivity::class.java)
            infoIntent.putExtra("tag", "matleave")
            startActivity(infoIntent)
        }

        @JvmStatic
        fun onWeeksSaveClicked(activity: MatleaveActivity, view: View) = with(activity) {
            // Checks the ViewModel value, not the field text, so -1 (no valid entry) is never
            // saved. When it returns early, the button stays as it was. apply writes the change in
            // the background.
            if (viewModel.weeksStart !in 1..50) return@with
            sharedPref?.let { prefs ->
                val editor = prefs.edit()
                // Stores the ViewModel value, which the check above limits to 1..50. The
                // button is hidden again until the value changes.
                editor.putInt("weeksStart", viewModel.weeksStart)
                editor.apply()
            }
            binding.matleaveWeeksSavebtn.visibility = View.GONE
        }

        @JvmStatic
        fun onDaysSaveClicked(activity: MatleaveActivity, view: View) = with(activity) {
            // Same range as the days watcher, 0..6, so any value the watcher accepted can be
            // saved.
            if (viewModel.daysStart !in 0..6) return@with
            sharedPref?.let { prefs ->
                val editor = prefs.edit()
                editor.putInt("daysStart", viewModel.daysStart)
                editor.apply()
            }
            binding.matleaveDaysSavebtn.visibility = View.GONE
        }

        @JvmStatic
        fun onLeaveDaysSaveClicked(activity: MatleaveActivity, view: View) = with(activity) {
            // Saves only 1..500 and writes the value to the "matLeaveTotal" key.
            if (viewModel.matLeaveTotal !in 1..500) return@with
            sharedPref?.let { prefs ->
                val editor = prefs.edit()
                editor.putInt("matLeaveTotal", viewModel.matLeaveTotal)
                editor.apply()
            }
            binding.matleaveLeavedaysSavebtn.visibility = View.GONE
        }

        @JvmStatic
        fun onDaysBeforeDueSaveClicked(activity: MatleaveActivity, view: View) = with(activity) {
            // Saves any value in 0..500 and writes it to the "daysBeforeDue" key.
            if (viewModel.daysBeforeDue !in 0..500) return@with
            sharedPref?.let { prefs ->
                val editor = prefs.edit()
                editor.putInt("daysBeforeDue", viewModel.daysBeforeDue)
                editor.apply()
            }
            binding.matleaveDaysbeforedueSavebtn.visibility = View.GONE
        }

        @JvmStatic
        fun onDayFocusChanged(activity: MatleaveActivity, view: View, hasFocus: Boolean) = with(activity) {
            // On focus loss it parses the field again as the watcher does, but shows no error and
            // moves no focus. Text that is not a number returns with day at -1 and the results
            // left at N/A. Gaining focus only calls hideBanners.
            keyboardOn = hasFocus
            if (!hasFocus) {
                showBanners()
                resetResultToNA()
                viewModel.day = -1
                if (!binding.matleaveDayInputField.text.isNullOrEmpty()) {
                    val dayInt = binding.matleaveDayInputField.text.toString().toIntOrNull()
                        ?: return@with
                    if (dayInt in 1..31) {
                        viewModel.day = dayInt
                        // Year completion matches the watcher's. The year setText is not silent,
                        // so the year watcher validates and stores the completed year before
                        // calculate runs below.
                        if (viewModel.month > 0 && viewModel.year <= 0) {
                            val completedYear =
                                viewModel.AutoCompleteYear(viewModel.day, viewModel.month)
                            if (completedYear != null) {
                                viewModel.year = completedYear
                                binding.matleaveYearInputField.setText(completedYear.toString())
                            }
                        }
                    }
                }
                if (viewModel.calculate()) {
                    setResultsToValue()
                    showDaysBeforeDue()
                }
            } else {
                hideBanners()
            }
        }

        @JvmStatic
        fun onMonthFocusChanged(activity: MatleaveActivity, view: View, hasFocus: Boolean) = with(activity) {
            // Mirrors onDayFocusChanged for the month, and in English also switches between number
            // and short name: a name while the field is idle, a number while editing.
            keyboardOn = hasFocus
            if (!hasFocus) {
                showBanners()
                resetResultToNA()
                viewModel.month = -1
                if (!binding.matleaveMonthInputField.text.isNullOrEmpty()) {
                    val monthInt = binding.matleaveMonthInputField.text.toString().toIntOrNull()
                        ?: return@with
                    if (monthInt in 1..12) {
                        viewModel.month = monthInt
                        if (viewModel.day > 0 && viewModel.year <= 0) {
                            val completedYear =
                                viewModel.AutoCompleteYear(viewModel.day, viewModel.month)
                            if (completedYear != null) {
                                viewModel.year = completedYear
                                binding.matleaveYearInputField.setText(completedYear.toString())
                            }
                        }
                        // Show month as a short name when leaving the field
                        if (lang == "en") {
                            silentEdit = true
                            // The filter is widened before the name is written, since
                            // LengthFilter(2) would otherwise cut the three-letter name.
                            binding.matleaveMonthInputField.filters = arrayOf(InputFilter.LengthFilter(3))
                            binding.matleaveMonthInputField.setText(LmpViewModel.monthIntToString(viewModel.month))
                            silentEdit = false
                        }
                    }
                }
                if (viewModel.calculate()) {
                    setResultsToValue()
                    showDaysBeforeDue()
                }
            } else {
                hideBanners()
                Log.i("MATLEAVE", "${lang == "en"} arg2")
                // Turn the short month name back into a number for editing
                if (lang == "en" && binding.matleaveMonthInputField.text.toString().length == 3) {
                    silentEdit = true
                    val monthInt = LmpViewModel.monthStringToInt(binding.matleaveMonthInputField.text.toString())
                    binding.matleaveMonthInputField.setText(monthInt.toString())
                    silentEdit = false
                    binding.matleaveMonthInputField.filters = arrayOf(InputFilter.LengthFilter(2))
                }
            }
        }

        @JvmStatic
        fun onYearFocusChanged(activity: MatleaveActivity, view: View, hasFocus: Boolean) = with(activity) {
            // Only calls the banner hooks. Parsing of the year happens solely in its watcher.
            keyboardOn = hasFocus
            if (!hasFocus) {
                showBanners()
            } else {
                hideBanners()
            }
        }

        @JvmStatic
        fun onWeeksFocusChanged(activity: MatleaveActivity, view: View, hasFocus: Boolean) = with(activity) {
            // On focus loss it parses the weeks again and stores values in 0..50. Text that is not
            // a number returns before calculate, leaving weeksStart at -1.
            keyboardOn = hasFocus
            if (!hasFocus) {
                showBanners()
                resetResultToNA()
                viewModel.weeksStart = -1
                if (!binding.matleaveWeeksInputField.text.isNullOrEmpty()) {
                    val weekInt = binding.matleaveWeeksInputField.text.toString().toIntOrNull()
                        ?: return@with
                    if (weekInt in 0..50) {
                        viewModel.weeksStart = weekInt
                    }
                }
                if (viewModel.calculate()) {
                    setResultsToValue()
                    silentEdit = true
                    binding.matleaveDaysbeforedueInputField.setText(viewModel.daysBeforeDue.toString())
                    silentEdit = false
                }
            } else {
                hideBanners()
            }
        }

        @JvmStatic
        fun onDaysFocusChanged(activity: MatleaveActivity, view: View, hasFocus: Boolean) = with(activity) {
            // An empty field on focus loss gets "0". The days watcher is not silenced, so that
            // write runs it synchronously: it stores 0, moves focus to the leave-length field and
            // calculates. Then this handler calculates again with daysStart already at 0.
            keyboardOn = hasFocus
            if (!hasFocus) {
                showBanners()
                resetResultToNA()
                viewModel.daysStart = -1
                if (!binding.matleaveDaysInputField.text.isNullOrEmpty()) {
                    val dayInt = binding.matleaveDaysInputField.text.toString().toIntOrNull()
                        ?: return@with
                    if (dayInt in 0..6) {
                        viewModel.daysStart = dayInt
                    }
                } else {
                    binding.matleaveDaysInputField.setText("0")
                }
                if (viewModel.calculate()) {
                    setResultsToValue()
                    silentEdit = true
                    binding.matleaveDaysbeforedueInputField.setText(viewModel.daysBeforeDue.toString())
                    silentEdit = false
                }
            } else {
                hideBanners()
            }
        }

        @JvmStatic
        fun onLeaveDaysFocusChanged(activity: MatleaveActivity, view: View, hasFocus: Boolean) = with(activity) {
            // Same flow as the days handler. An empty field becomes "0", which the watcher accepts
            // (0 is within 0..500), so matLeaveTotal ends at 0 rather than -1 before calculate
            // runs.
            keyboardOn = hasFocus
            if (!hasFocus) {
                showBanners()
                resetResultToNA()
                viewModel.matLeaveTotal = -1
                if (!binding.matleaveLeavedaysInputField.text.isNullOrEmpty()) {
                    val dayInt = binding.matleaveLeavedaysInputField.text.toString().toIntOrNull()
                        ?: return@with
                    if (dayInt in 0..500) {
                        viewModel.matLeaveTotal = dayInt
                    }
                } else {
                    binding.matleaveLeavedaysInputField.setText("0")
                }
                if (viewModel.calculate()) {
                    setResultsToValue()
                    showDaysBeforeDue()
                }
            } else {
                hideBanners()
            }
        }

        @JvmStatic
        fun onDaysBeforeDueFocusChanged(activity: MatleaveActivity, view: View, hasFocus: Boolean) = with(activity) {
            // An empty field gets "0". Because silentEdit is off, the watcher stores 0 and runs
            // recalculateEdd, and then this handler runs recalculateEdd again. Like the watcher,
            // it never writes the value back.
            keyboardOn = hasFocus
            if (!hasFocus) {
                showBanners()
                resetResultToNA()
                viewModel.daysBeforeDue = -1
                if (!binding.matleaveDaysbeforedueInputField.text.isNullOrEmpty()) {
                    val dayInt = binding.matleaveDaysbeforedueInputField.text.toString().toIntOrNull()
                        ?: return@with
                    if (dayInt in 0..500) {
                        viewModel.daysBeforeDue = dayInt
                    }
                } else {
                    binding.matleaveDaysbeforedueInputField.setText("0")
                }
                if (viewModel.recalculateEdd()) {
                    setResultsToValue()
                }
            } else {
                hideBanners()
            }
        }
    }
}
