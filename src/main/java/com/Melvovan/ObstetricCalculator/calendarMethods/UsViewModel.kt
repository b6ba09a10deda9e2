/*
 * Dates a pregnancy from an ultrasound scan. Given the scan date and the gestational age measured
 * then, calculate derives the LMP, the due date, today's gestational age and the day maternity
 * leave begins. Callers set the inputs first, including matLeaveWeeksStart and matLeaveDaysStart.
 * They then read gaResultWeeks, gaResultDays, eddDate and matLeaveIssueDate. AutoCompleteYear
 * repeats the year suggestion used in MatleaveViewModel.
 */
package com.Melvovan.ObstetricCalculator.calendarMethods

import android.util.Log
import androidx.lifecycle.ViewModel
import com.Melvovan.ObstetricCalculator.calendarMethods.LmpViewModel.Companion.isDateValid
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class UsViewModel : ViewModel() {
    var gaResultWeeks: Int = 0
    var gaResultDays: Int = 0
    var weeks: Int = 0
    var days: Int = 0
    var day: Int = 0
    var month: Int = 0
    var year: Int = 0
    var eddDate: Date = Date()
    var matLeaveIssueDate: Date = Date()
    var matLeaveWeeksStart: Int = -1
    var matLeaveDaysStart: Int = -1

    fun AutoCompleteYear(day: Int, month: Int): Int? {
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd")
        val date1: Date = Date()
        val YEAR: Int = Calendar.getInstance().get(Calendar.YEAR)

        //Pick the previous or current year in which this day lies in the past, at most 350 days ago
        for (year in (YEAR - 1)..YEAR) {
            val date2 = dateFormatter.parse("$year-$month-$day")

            if (date2 == null) {
                Log.i("AUTO_CMPLT", "Date build failed")
            } else {
                Log.i("AUTO_CMPLT", "Date 1: $date1")
                Log.i("AUTO_CMPLT", "Date 2: $date2")

                if (date2 < date1) {
                    val msDiff: Long = (date1.time - date2.time)
                    val daysDiff: Double = TimeUnit.DAYS.convert(msDiff, TimeUnit.MILLISECONDS).toDouble()

                    if (daysDiff <= ( 11 * 30 ) + 20) {
                        return year
                    }
                }
            }

        }
        return null
    }

    /**
     * Any invalid input returns false. The early returns leave earlier results untouched, while
     * the final range check resets them.
     */
    fun calculate(): Boolean {
        //Validate inputs
        if (day <= 0) {return false}
        if (month <= 0) {return false}
        if (year <= 0) {return false}
        if (weeks <= 0) { return false }

        val dateFormatter = SimpleDateFormat("yyyy-MM-dd")
        val c: Calendar = Calendar.getInstance()
        var currentDate = Date()
        var inputDate: Date?
        var lmpDate: Date //LMP calculated from input
        var calculatedEdd: Date

        if (!isDateValid(day, month, year)) { //If date values are out of range
            Log.e("US", "Invalid Date")
            return false
        }

        inputDate = dateFormatter.parse("$year-$month-$day")

        if (inputDate == null) {
            return false;
        }

        if (inputDate > currentDate) { //Only past or present dates are accepted
            return false
        }


        // Negative so the calendar steps back from the scan: 12 weeks 3 days on the scan date puts
        // the LMP 87 days earlier.
        val daysElapsed = -((weeks * 7) + days)
        c.time = inputDate
        c.add(Calendar.DATE, daysElapsed)
        lmpDate = c.time

        c.time = lmpDate
        c.add(Calendar.DATE, 280) //Due date is always 40 weeks after beginning of LMP
        calculatedEdd = c.time


        val msDiff: Long = LmpViewModel.localMillisBetween(lmpDate, currentDate)
        // Truncated to whole days and then split: 94 days gives 13 weeks 3 days.
        val daysDiff: Double = TimeUnit.DAYS.convert(msDiff, TimeUnit.MILLISECONDS).toDouble()
        val diffWeeks: Int = daysDiff.div(7).toInt()
        val diffDays: Int = (daysDiff - (7 * diffWeeks)).toInt()
        // Offset from the LMP: 30 weeks 0 days places the leave date 210 days after it.
        val matLeaveStartDays = (matLeaveWeeksStart * 7 ) + matLeaveDaysStart

        c.time = lmpDate
        c.add(Calendar.DATE, matLeaveStartDays)
        val matLeaveIssueDate = c.time


        // Only a gestation of 1 to 350 days as of today is accepted; outside that range, results
        // reset to zeros and the current time.
        if (daysDiff < 1 || daysDiff >= 351) {
            gaResultWeeks = 0
            gaResultDays = 0
            eddDate = Date()
            this.matLeaveIssueDate = Date()

            return false
        } else {
            gaResultWeeks = diffWeeks
            gaResultDays = diffDays
            eddDate = calculatedEdd

            this.matLeaveIssueDate = matLeaveIssueDate

            return true
        }
    }
}
