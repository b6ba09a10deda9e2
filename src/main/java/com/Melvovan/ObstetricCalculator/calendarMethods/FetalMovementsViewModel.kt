/*
 * Estimates pregnancy dates from the day fetal movements were first felt, with parity choosing how
 * many weeks remain until delivery. The caller sets the public input fields directly and then
 * calls calculate. From them, calculate derives a delivery date, a menstrual-period date,
 * gestational age and a leave date. The result fields are meaningful only after calculate returns
 * true. AutoCompleteYear suggests a missing year the same way ConceptionViewModel does.
 */
package com.Melvovan.ObstetricCalculator.calendarMethods

import android.util.Log
import androidx.lifecycle.ViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.floor

class FetalMovementsViewModel : ViewModel() {

    /* User input */

    var parity = 0
    var day = 0
    var month = 0
    var year = 0

    /* User input */

    /* Backend variables */

    var gaResultWeeks = 0
    var gaResultDays = 0
    var eddDate = Date()
    var matLeaveIssueDate = Date()
    var matLeaveWeeksStart = -1
    var matLeaveDaysStart = -1

    /**
     * Returns last year or this year, whichever first gives a past date no more than 350 days
     * back; otherwise it returns null.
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
                    val millisToDays =
                        TimeUnit.DAYS.convert(today.time - sd.time, TimeUnit.MILLISECONDS)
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
            val gaStandardDate = Date()
            if (!LmpViewModel.isDateValid(day, month, year)) {
                return false
            }
            val currentDate =
                lmpDateFormat.parse("${year}-${month}-${day}") ?: return false
            if (currentDate > gaStandardDate) return false

            // The delivery date is the movement date plus this many weeks. With parity 1 that adds
            // 154 days, and stepping back 280 days then puts the menstrual date 126 days before
            // the movement date.
            val mainmQuickerIndex = when (parity) {
                0 -> 20
                1 -> 22
                else -> 20 //by default
            }
            val eddGestationInDays = mainmQuickerIndex * 7
            now.time = currentDate
            now.add(Calendar.DAY_OF_MONTH, eddGestationInDays)
            val eddOutput = now.time

            now.time = eddOutput
            val reversedGestationDays = -280
            now.add(Calendar.DAY_OF_MONTH, reversedGestationDays)
            val lmpOutput = now.time


            // There is no 14-day shift here, because the leave date counts from the derived
            // menstrual date.
            val matLeaveDaysFinal = (matLeaveWeeksStart * 7) + matLeaveDaysStart
            now.time = lmpOutput
            now.add(Calendar.DAY_OF_MONTH, matLeaveDaysFinal)
            val matHospitalizationDate = now.time

            // With parity 0 and movement first felt 10 days ago, this count is 150 days, which is
            // 21 weeks 3 days.
            val millisToDays = TimeUnit.DAYS.convert(LmpViewModel.localMillisBetween(lmpOutput, gaStandardDate), TimeUnit.MILLISECONDS)

            val weeksOutput = floor(millisToDays / 7.0).toInt()
            val daysOutput = (millisToDays - (weeksOutput * 7)).toInt()

            // A count outside 1..350 resets the results and ends in the final false.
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
