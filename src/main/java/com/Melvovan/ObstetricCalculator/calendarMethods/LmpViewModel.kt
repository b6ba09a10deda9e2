/*
 * Works out pregnancy dates from the first day of the last menstrual period. calculate() reads
 * day, month, year and the maternity-leave offset, then fills the result fields: due date,
 * gestational age from today and the leave issue date. The caller must set these inputs before
 * calling it. The companion helpers check the date, measure day spans on the local clock, and
 * build text for each language code. AutoCompleteYear guesses the missing year for a day and
 * month.
 */
package com.Melvovan.ObstetricCalculator.calendarMethods

import android.util.Log
import androidx.lifecycle.ViewModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class LmpViewModel : ViewModel() {

    var eddResult: String = ""
    var gaResult: String = ""
    var gaResultWeeks: Int = 0
    var gaResultDays: Int = 0
    var matLeaveIssueDate: Date = Date()
    var eddDate: Date = Date()

    var day: Int = 0
    var month: Int = 0
    var year: Int = 0

    /**
     * Both start at -1 and calculate uses them as they are, so with the defaults the offset is
     * -1*7 + -1 = -8 days.
     */
    var matLeaveWeeksStart: Int = -1
    var matLeaveDaysStart: Int = -1

    /**
     * Returns true only when the date is entered, valid, not in the future and 1..350 days back.
     * Only the range check clears the results; earlier failures leave the last results in place.
     */
    fun calculate(): Boolean {
        if (day > 0 && month > 0 && year > 0) {
            val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
            val cal: Calendar = Calendar.getInstance()

            // Checked before parsing because lenient parsing would roll an impossible day into the
            // next month instead of failing.
            if (!isDateValid(day, month, year)) return false

            val lmpDate: Date = dateFormat.parse("$year-$month-$day") ?: return false
            val currentDate: Date = Date()

            if (lmpDate > currentDate) return false

            cal.time = lmpDate
            // 280 days is 40 weeks after the period start.
            cal.add(Calendar.DAY_OF_MONTH, 280)
            val eddPlus: Date = cal.time

            // Turns weeks plus days into a day count, e.g. 30 weeks 2 days gives 212 days after
            // the period start.
            val ml: Int = matLeaveWeeksStart * 7 + matLeaveDaysStart
            cal.time = lmpDate
            cal.add(Calendar.DAY_OF_MONTH, ml)
            val matLeaveIssue: Date = cal.time

            // The span includes the current time of day, so the conversion to days truncates. For
            // example, 45 days 10 hours gives 45, which is 6 weeks (floor of 45/7) and 3 days.
            val diff: Long = localMillisBetween(lmpDate, currentDate)
            val gaDays: Long = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)
            val gaWeeks: Int = Math.floor(gaDays / 7.0).toInt()

            // A period start of today gives 0 days and is rejected.
            if (gaDays in 1..350) {
                gaResultWeeks = gaWeeks
                gaResultDays = (gaDays - (gaWeeks * 7)).toInt()

                // Uses fixed Russian abbreviations; gaStringBuilder builds localized text.
                // eddResult below is Date.toString in its default form.
                gaResult = "$gaResultWeeks нед. $gaResultDays дн."
                eddResult = eddPlus.toString()

                eddDate = eddPlus

                matLeaveIssueDate = matLeaveIssue
                return true
            } else {

                gaResultWeeks = 0
                gaResultDays = 0

                gaResult = ""
                eddResult = ""

                eddDate = Date()

                matLeaveIssueDate = Date()

                return false
            }
        }

        return false
    }

    companion object {
        /**
         * Milliseconds from one date to the other on the local clock, so a daylight-saving change
         * in between moves no day.
         */
        fun localMillisBetween(from: Date, to: Date): Long {
            // Adding the offset change cancels a clock shift. If the offset is one hour larger at
            // the end, the raw span is an hour short of whole days, and the added hour restores
            // it.
            val zone = TimeZone.getDefault()
            return to.time - from.time + zone.getOffset(to.time) - zone.getOffset(from.time)
        }

        /**
         * Month must be 1..12 and day must fit that month. February gets 29 days only when the
         * year has more than 365 days. A year of 0 or less (no year entered) is not valid.
         */
        fun isDateValid(day: Int, month: Int, year: Int): Boolean {
            if (year <= 0) return false

            val daysInMonth: MutableMap<String, Int> = mutableMapOf(
                "1" to 31,
                "2" to 28,
                "3" to 31,
                "4" to 30,
                "5" to 31,
                "6" to 30,
                "7" to 31,
                "8" to 31,
                "9" to 30,
                "10" to 31,
                "11" to 30,
                "12" to 31
            )

            // The calendar starts at the current moment with only the year replaced. A 366-day
            // maximum marks a leap year.
            val cal: Calendar = Calendar.getInstance()
            cal.set(Calendar.YEAR, year)
            if (cal.getActualMaximum(Calendar.DAY_OF_YEAR) > 365) daysInMonth["2"] = 29

            // Finds the day limit by comparing months as text. In a 366-day year, month 2 allows
            // days 1..29, so day 30 falls through to false.
            for (i in 1..12) {
                if (month.toString() == i.toString()) {
                    if (day in 1..daysInMonth[i.toString()]!!) return true
                }
            }

            return false

        }

        /**
         * Unknown codes fall back to the dotted format. The MMM month name comes from the device's
         * default locale, not from lang.
         */
        fun eddStringBuilder(date: Date, lang: String): String {
            val format: String = when (lang) {
                "ru" -> "dd.MM.yyyy"
                "en" -> "MMM d, yyyy"
                "es" -> "dd/MM/yyyy"
                "fr" -> "dd/MM/yyyy"
                "de" -> "dd.MM.yyyy"
                "it" -> "dd/M/yyyy"
                else -> "dd.MM.yyyy"
            }
            return SimpleDateFormat(format).format(date)
        }

        /**
         * For Russian, the day word follows d: 1 takes the singular; 0, 5 and 6 take the
         * many-form; other values take the few-form. Any other unlisted code gets the English
         * wording.
         */
        fun gaStringBuilder(w: Int, d: Int, lang: String): String {
            when (lang) {

                "ru" -> {
                    when {
                        (d == 0) -> {
                            return "$w нед. $d дней"
                        }

                        (d == 1) -> {
                            return "$w нед. $d день"
                        }

                        (d == 5 || d == 6) -> {
                            return "$w нед. $d дней"
                        }

                        else -> {
                            return "$w нед. $d дня"
                        }
                    }
                }
                "en" -> {
                    return "$w ${if (w == 1) "week" else "weeks"} $d ${if (d == 1) "day" else "days"}"
                }
                "es" -> {
                    return "$w sem. $d ${if (d == 1) "día" else "días"}"
                }
                "fr" -> {
                    return "$w sem. $d jr."
                }
                "it" -> {
                    return "$w set. $d giorn."
                }
                "de" -> {
                    return "$w Wo. $d T."
                }
            }

            return "$w ${if (w == 1) "week" else "weeks"} $d ${if (d == 1) "day" else "days"}"
        }

        /**
         * Drops the days part when d is 0 or less and pads both ends with a space. An unlisted
         * code returns a fixed string.
         */
        fun matLeaveSettingsStringBuilder(w: Int, d: Int, lang: String): String {
            when (lang) {
                "ru" -> {
                    return " ${if (d > 0) "$w нед. $d дн." else "$w нед."} "
                }
                "en" -> {
                    return " ${if (d > 0) "$w wks $d days" else "$w wks"} "
                }
                "es" -> {
                    return " ${if (d > 0) "$w sem. $d días" else "$w sem."} "
                }
                "fr" -> {
                    return " ${if (d > 0) "$w sem. $d jr." else "$w sem."} "
                }
                "de" -> {
                    return " ${if (d > 0) "$w Wo. $d T." else "$w Wo."} "
                }
                "it" -> {
                    return " ${if (d > 0) "$w set. $d giorn." else "$w set."} "
                }
            }
            return " 666 "
        }

        /**
         * The two month helpers are inverses for 1..12; anything else gives "" or 0.
         */
        fun monthIntToString(m: Int): String {
            return when (m) {
                12 -> "Dec"
                11 -> "Nov"
                10 -> "Oct"
                9 -> "Sep"
                8 -> "Aug"
                7 -> "Jul"
                6 -> "Jun"
                5 -> "May"
                4 -> "Apr"
                3 -> "Mar"
                2 -> "Feb"
                1 -> "Jan"

                else -> ""
            }
        }

        fun monthStringToInt(m: String): Int {
            return when (m) {
                "Dec" -> 12
                "Nov" -> 11
                "Oct" -> 10
                "Sep" -> 9
                "Aug" -> 8
                "Jul" -> 7
                "Jun" -> 6
                "May" -> 5
                "Apr" -> 4
                "Mar" -> 3
                "Feb" -> 2
                "Jan" -> 1
                else -> 0
            }
        }
    }

    /**
     * Tries last year first, then this year. It returns the first year in which the date lies
     * before now and at most 350 days back, else null.
     */
    fun AutoCompleteYear(d: Int, m: Int): Int? {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val currentDate: Date = Date()
        val currentDateCal: Calendar = Calendar.getInstance()
        val currentYear: Int = currentDateCal.get(Calendar.YEAR)
        var tryYear: Int = currentYear - 1
        val rangeYear: Int = currentYear

        // The loop index is unused. tryYear moves up by one on each pass, so two years are tried.
        for (i in tryYear..rangeYear) {
            val dt: Date? = dateFormat.parse("$tryYear-$m-$d")
            if (dt != null) {
                Log.i("AUTO_CMPLT", "Date 1: $currentDate")
                Log.i("AUTO_CMPLT", "Date 2: $dt")
                if (dt < currentDate) {
                    val diff: Long = currentDate.time - dt.time
                    val days: Long = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)

                    if (days <= 350) {
                        return tryYear
                    }
                }

            } else {
                Log.i("AUTO_CMPLT", "Date build failed")
            }

            tryYear++
        }

        return null
    }

}
