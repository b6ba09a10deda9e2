/*
 * Computes a maternity-leave period and the due date from the day leave starts and the gestational
 * age on that day, then formats the period for display. Callers set the public input fields and
 * call calculate. calculate checks them and stores dateStart, dateEnd, eddDate and daysBeforeDue.
 * rangeBuilder and recalculateEdd read those stored results, so they belong after a successful
 * calculate. AutoCompleteYear stands apart and only suggests a year for an entered day and month.
 */
package com.Melvovan.ObstetricCalculator.calendarMethods

import android.util.Log
import androidx.lifecycle.ViewModel
import com.Melvovan.ObstetricCalculator.calendarMethods.LmpViewModel.Companion.eddStringBuilder
import com.Melvovan.ObstetricCalculator.calendarMethods.LmpViewModel.Companion.isDateValid
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class MatleaveViewModel : ViewModel() {
    /**
     * Inputs start at -1 so calculate rejects them until real values are set.
     */
    var day: Int = -1
    var month: Int = -1
    var year: Int = -1
    var weeksStart: Int = -1
    var daysStart: Int = -1
    var matLeaveTotal: Int = -1
    /**
     * Set by calculate; recalculateEdd refuses to run while it is still negative.
     */
    var daysBeforeDue: Int = -1
    var dateStart: Date = Date()
    var dateEnd: Date = Date()
    var eddDate: Date = Date()

    /**
     * Tries last year first, then this year, and returns the first in which the day lies in the
     * past no more than 350 whole days before now, else null. With today in mid-March, 1 December
     * gives last year, about 105 days back. 20 March gives null, since this year's date is still
     * ahead and last year's is about 360 days back.
     */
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

    fun calculate(): Boolean {
        //Validate inputs
        if (!isDateValid(day, month, year)) {return false}
        if (weeksStart <= 0) {return false}
        if (daysStart < 0 || daysStart > 6) { return false }
        if (matLeaveTotal <= 0) {return false}

        val dateFormatter = SimpleDateFormat("yyyy-MM-dd")
        val c: Calendar = Calendar.getInstance()
        var dateStart: Date?
        var dateEnd: Date
        var eddDate: Date

        dateStart = dateFormatter.parse("$year-$month-$day")
        if (dateStart == null) {return false} //Input date validation failed

        c.time = dateStart
        // Minus one makes the range inclusive: a 140-day leave starting on day 1 ends on day 140.
        c.add(Calendar.DATE, matLeaveTotal - 1)
        dateEnd = c.time

        // Days left to a 280-day term: 30 weeks 0 days gives 280 − 210 = 70, so the due date falls
        // 70 days after the start. Beyond 40 weeks this value goes negative.
        daysBeforeDue = 280 - ((weeksStart * 7) + daysStart)
        c.time = dateStart
        c.add(Calendar.DATE, daysBeforeDue)
        eddDate = c.time

        this.dateStart = dateStart
        this.dateEnd = dateEnd
        this.eddDate = eddDate

        return true
    }

    /**
     * Reads dateStart and dateEnd from the last successful calculate; before that, both hold the
     * object's creation time. Any language not listed gets the else words.
     */
    fun rangeBuilder(lang: String): String {
        val from: String = when (lang) {
            "en" -> "from"
            "de" -> ""
            "es" -> "de"
            "fr" -> "de"
            "it" -> "da"
            else -> "с"
        }
        val to: String = when (lang) {
            "en" -> "to"
            "de" -> "bis"
            "es" -> "a"
            "fr" -> "à"
            "it" -> "a"
            else -> "по"
        }

        return "$from ${eddStringBuilder(dateStart, lang)}\n$to ${eddStringBuilder(dateEnd, lang)}"
    }

    /**
     * Uses daysBeforeDue as stored and updates only eddDate, leaving dateStart and dateEnd
     * unchanged.
     */
    fun recalculateEdd(): Boolean {
        //Validate inputs
        if (!isDateValid(day, month, year)) {return false}
        if (weeksStart <= 0) {return false}
        if (daysStart < 0 || daysStart > 6) { return false }
        if (matLeaveTotal <= 0) {return false}
        if (daysBeforeDue < 0) {return false}

        val dateFormatter = SimpleDateFormat("yyyy-MM-dd")
        val c: Calendar = Calendar.getInstance()
        var dateStart: Date?
        var eddDate: Date

        dateStart = dateFormatter.parse("$year-$month-$day")
        if (dateStart == null) {return false} //Input date validation failed

        val daysElapsed = daysBeforeDue

        c.time = dateStart
        c.add(Calendar.DATE, daysElapsed)
        eddDate = c.time

        this.eddDate = eddDate

        return true
    }
}
