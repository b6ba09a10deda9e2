/*
 * Turns a conception date into gestational age, an expected delivery date and a maternity-leave
 * date, and keeps the results as state for the screen. The caller sets the date and the leave
 * start through the setters, then calls calculate. The result getters hold meaningful values only
 * after calculate returns true. AutoCompleteYear separately suggests a year for a day and month
 * entered without one.
 */
package com.Melvovan.ObstetricCalculator.calendarMethods

import android.util.Log
import androidx.lifecycle.ViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.floor

class ConceptionViewModel : ViewModel() {

    /* User input */

    private var day = 0
    private var month = 0
    private var year = 0

    /* User input */

    /* Backend variables */

    private var gaResultWeeks = 0
    private var gaResultDays = 0
    private var eddDate = Date()
    private var matLeaveIssueDate = Date()
    /**
     * Leave start in gestational weeks plus days. Both stay at -1 until the caller sets them, and
     * calculate uses whatever is stored.
     */
    private var matLeaveWeeksStart = -1
    private var matLeaveDaysStart = -1

    // ConceptionActivity reads and writes these through accessor calls.
    fun getDay(): Int = day
    fun setDay(value: Int) { day = value }
    fun getMonth(): Int = month
    fun setMonth(value: Int) { month = value }
    fun getYear(): Int = year
    fun setYear(value: Int) { year = value }
    fun getGaResultWeeks(): Int = gaResultWeeks
    fun getGaResultDays(): Int = gaResultDays
    fun getEddDate(): Date = eddDate
    fun getMatLeaveIssueDate(): Date = matLeaveIssueDate
    fun getMatLeaveWeeksStart(): Int = matLeaveWeeksStart
    fun setMatLeaveWeeksStart(value: Int) { matLeaveWeeksStart = value }
    fun getMatLeaveDaysStart(): Int = matLeaveDaysStart
    fun setMatLeaveDaysStart(value: Int) { matLeaveDaysStart = value }

    /**
     * Tries last year and then this year, and returns the first year whose date is already past
     * and no more than 350 days back; otherwise it returns null. On 10 March, 1 December gives
     * last year. For 20 March the result is null, because last year's date is 355 days back and
     * this year's is still ahead.
     */
    fun AutoCompleteYear(user_day: Int, user_month: Int): Int? {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val today = Date()

        val currentYear = Calendar.getInstance().get(Calendar.YEAR)

        for (y in currentYear - 1..currentYear) {
            val sd = sdf.parse("${y}-${user_month}-${user_day}")
            if (sd != null) {
                Log.i("AUTO_CMPLT", "Date 1: $today")
                Log.i("AUTO_CMPLT", "Date 2: $sd")

                if (sd < today) {
                    val millisToDays = TimeUnit.DAYS.convert(today.time - sd.time, TimeUnit.MILLISECONDS)
                    if (millisToDays <= 350) {
                        return y
                    }
                }
            } else {
                Log.i("AUTO_CMPLT", "Date build failed")
            }
        }

        return null
    }

    fun calculate(): Boolean {
        if (day > 0 && month > 0 && year > 0) {
            val lmpDateFormat = SimpleDateFormat("yyyy-MM-dd")
            val now = Calendar.getInstance()
            if (!LmpViewModel.isDateValid(day, month, year)) {
                return false
            }
            val lmp =
                lmpDateFormat.parse("${year}-${month}-${day}") ?: return false
            val gaStandardDate = Date()
            if (lmp > gaStandardDate) {
                return false
            }

            now.time = lmp

            val eddGestationInDays = 266
            now.add(Calendar.DAY_OF_MONTH, eddGestationInDays)
            val eddOutput = now.time

            // Leave weeks count from a menstrual date two weeks before conception, so 14 days come
            // off. For example, 30 weeks 0 days lands 196 days after conception.
            val matLeaveDaysFinal = (matLeaveWeeksStart * 7) + matLeaveDaysStart - 14
            now.time = lmp
            now.add(Calendar.DAY_OF_MONTH, matLeaveDaysFinal)
            val matHospitalizationDate = now.time

            val millisToDays =
                TimeUnit.DAYS.convert(LmpViewModel.localMillisBetween(lmp, gaStandardDate), TimeUnit.MILLISECONDS) + 14

            val weeksOutput = floor(millisToDays / 7.0).toInt()
            val daysOutput = (millisToDays - (weeksOutput * 7)).toInt()

            // A count outside 1..350 resets the results and falls through to the final false.
            if (millisToDays in 1..350) {
                gaResultWeeks = weeksOutput
                gaResultDays = daysOutput
                eddDate = eddOutput
                matLeaveIssueDate = matHospitalizationDate

                return true
            } else {
                gaResultWeeks = 0
                gaResultDays = 0
                eddDate = Date()
                matLeaveIssueDate = Date()
            }

        }
        return false
    }

    /* Backend variables */
}
