/*
 * Tests the screen that derives gestational age and LMP from an entered due date. It types the
 * month and day, lets the screen fill in the year, and compares the GA and LMP views with values
 * built from daysFromToday. One test covers an EDD in the future, an EDD of today, and a rotation.
 * The other covers an out-of-range day.
 */
package com.Melvovan.ObstetricCalculator.calendarMethods

import android.widget.EditText
import android.widget.TextView
import com.Melvovan.ObstetricCalculator.Input
import com.Melvovan.ObstetricCalculator.R
import com.Melvovan.ObstetricCalculator.Screens
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class GAbyEDDActivtyTest {
    private val shown = SimpleDateFormat("MMM d, yyyy")

    private fun open() = Screens.open(
        RuntimeEnvironment.getApplication().getString(R.string.main_screen_gestage_cell), GAbyEDDActivty::class.java
    )

    private fun daysFromToday(n: Int) = Calendar.getInstance().apply { add(Calendar.DATE, n) }

    /** Types month and day as a user does (month first in "en"), leaving each field. */
    private fun typeDayMonth(a: GAbyEDDActivty, date: Calendar) {
        Input.enter(a.findViewById(R.id.ga_by_edd_month_input_field), (date.get(Calendar.MONTH) + 1).toString())
        Input.enter(a.findViewById(R.id.ga_by_edd_day_input_field), date.get(Calendar.DAY_OF_MONTH).toString())
    }

    @Test
    fun gaAndLmpFromEddIncludingAnEddOfToday() {
        val screen = open()
        val a = screen.get()
        val ga = a.findViewById<TextView>(R.id.ga_by_edd_ga_result)
        // The view with the edd id holds the LMP result on this screen, as the asserted dates
        // show.
        val lmp = a.findViewById<TextView>(R.id.ga_by_edd_edd_result)
        val year = a.findViewById<EditText>(R.id.ga_by_edd_year_input_field)

        typeDayMonth(a, daysFromToday(70))
        // Leaving the month field shows its short name.
        assertEquals(SimpleDateFormat("MMM").format(daysFromToday(70).time),
            a.findViewById<EditText>(R.id.ga_by_edd_month_input_field).text.toString())
        assertEquals(daysFromToday(70).get(Calendar.YEAR).toString(), year.text.toString())
        // An EDD 70 days ahead gives GA 280 − 70 = 210 days, or 30 weeks 0 days. The LMP is 280
        // days before the EDD, which is 210 days ago.
        assertEquals("30 weeks 0 days", ga.text.toString())
        assertEquals(shown.format(daysFromToday(-210).time), lmp.text.toString())
        // A lone "1" may still grow, so only leaving the day field completes the year.
        year.setText("")
        Input.enter(a.findViewById(R.id.ga_by_edd_day_input_field), "1")
        assertEquals(daysFromToday(70).get(Calendar.YEAR).toString(), year.text.toString())

        // An EDD of today: the year filled is this year, and the result is term.
        year.setText("")
        typeDayMonth(a, daysFromToday(0))
        assertEquals(daysFromToday(0).get(Calendar.YEAR).toString(), year.text.toString())
        assertEquals("40 weeks 0 days", ga.text.toString())
        assertEquals(shown.format(daysFromToday(-280).time), lmp.text.toString())
        // Turning the screen keeps the entered EDD and its result.
        val turned = screen.recreate().get()
        assertEquals("40 weeks 0 days", turned.findViewById<TextView>(R.id.ga_by_edd_ga_result).text.toString())
    }

    @Test
    fun outOfRangeDayShowsItsErrorAndNA() {
        val a = open().get()
        typeDayMonth(a, daysFromToday(70))
        // setText alone, without leaving the field, raises the day error and turns both results
        // into N/A.
        a.findViewById<EditText>(R.id.ga_by_edd_day_input_field).setText("32")
        assertEquals(a.getString(R.string.date_invalid_error),
            a.findViewById<TextInputLayout>(R.id.ga_by_edd_day_input_layout).error)
        assertEquals("N/A", a.findViewById<TextView>(R.id.ga_by_edd_ga_result).text.toString())
        assertEquals("N/A", a.findViewById<TextView>(R.id.ga_by_edd_edd_result).text.toString())
    }
}
