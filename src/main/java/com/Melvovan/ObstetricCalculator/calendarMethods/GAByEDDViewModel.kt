/*
 * Works backwards from an expected delivery date to a menstrual-period date and today's
 * gestational age. Callers set day, month and year, then call calculate. They read gaResultWeeks,
 * gaResultDays and lmpDate only after it returns true. AutoCompleteYear offers a year for an
 * entered day and month.
 */
package com.Melvovan.ObstetricCalculator.calendarMethods

import android.util.Log
import androidx.lifecycle.ViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.floor

class GAByEDDViewModel : ViewModel() {

    /* User input */

    var day = 0
    var month = 0
    var year = 0

    /* User input */

    /* Backend variables */

    var gaResultWeeks = 0
    var gaResultDays = 0
    var lmpDate = Date()

    fun AutoCompleteYear(user_day: Int, user_month: Int): Int? {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        // Formatting and re-parsing drops the time of day, so a delivery date equal to today still
        // counts as not yet past.
        val today = sdf.parse(sdf.format(Date()))!!

        val currentYear = Calendar.getInstance().get(Calendar.YEAR)

        // Tries last year through two years ahead and returns the first year whose date is today
        // or later. For example, on 1 December an entry of 15 November yields next year.
        for (y in currentYear - 1..currentYear + 2) {
            val ed = sdf.parse("${y}-${user_month}-${user_day}")
            if (ed != null) {
                Log.i("AUTO_CMPLT", "Today: $today")
                Log.i("AUTO_CMPLT", "EDD: $ed")

                if (ed >= today) {
                    val millisToDays = TimeUnit.DAYS.convert(ed.time - today.time, TimeUnit.MILLISECONDS)
                    Log.i("AUTO_CMPLT", "GA: $millisToDays days")
                    if (millisToDays >= 0) {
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
            val edSdf = SimpleDateFormat("yyyy-MM-dd")
            val now = Calendar.getInstance()
            if (!LmpViewModel.isDateValid(day, month, year)) {
                return false
            }
            val edd =
                edSdf.parse("${year}-${month}-${day}") ?: return false
            val gaStandardDate = Date()
            // Both sides are midnight values here, so today's date passes and only earlier dates
            // are rejected.
            if (edd < edSdf.parse(edSdf.format(gaStandardDate))) {
                return false
            }


            now.time = edd

            val eddGestationInDays = 280
            now.add(Calendar.DAY_OF_MONTH, -eddGestationInDays)
            // The menstrual date lies 280 days before delivery. A delivery date 140 days ahead
            // therefore gives 20 weeks 0 days.
            val lmpOutput = now.time

            val millisToDays = TimeUnit.DAYS.convert(LmpViewModel.localMillisBetween(lmpOutput, gaStandardDate), TimeUnit.MILLISECONDS)

            val weeksOutput = floor(millisToDays / 7.0).toInt()
            val daysOutput = (millisToDays - (weeksOutput * 7)).toInt()

            // A count outside 1..350 resets the results and ends in the final false.
            if (millisToDays in 1..350) {
                gaResultWeeks = weeksOutput
                gaResultDays = daysOutput
                lmpDate = lmpOutput
                return true
            } else {
                gaResultWeeks = 0
                gaResultDays = 0
                lmpDate = Date()
            }
        }
        return false
    }

    /* Backend variables */
}
