package com.Melvovan.ObstetricCalculator.calendarMethods

import android.widget.EditText
import android.widget.TextView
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
    ).get()

    private fun daysFromToday(n: Int) = Calendar.getInstance().apply { add(Calendar.DATE, n) }

    /** Types day and month as a user does (month first in "en") and leaves the day field. */
    private fun typeDayMonth(a: GAbyEDDActivty, date: Calendar) {
        val month = a.findViewById<EditText>(R.id.ga_by_edd_month_input_field)
        val day = a.findViewById<EditText>(R.id.ga_by_edd_day_input_field)
        month.setText((date.get(Calendar.MONTH) + 1).toString())
        day.setText(date.get(Calendar.DAY_OF_MONTH).toString())
        day.onFocusChangeListener.onFocusChange(day, false)
    }

    @Test
    fun gaAndLmpFromEddIncludingAnEddOfToday() {
        val a = open()
        val ga = a.findViewById<TextView>(R.id.ga_by_edd_ga_result)
        val lmp = a.findViewById<TextView>(R.id.ga_by_edd_edd_result)
        val year = a.findViewById<EditText>(R.id.ga_by_edd_year_input_field)

        typeDayMonth(a, daysFromToday(70))
        assertEquals(daysFromToday(70).get(Calendar.YEAR).toString(), year.text.toString())
        assertEquals("30 weeks 0 days", ga.text.toString())
        assertEquals(shown.format(daysFromToday(-210).time), lmp.text.toString())

        // An EDD of today: the year filled is this year, and the result is term (issue 9, item 8).
        year.setText("")
        typeDayMonth(a, daysFromToday(0))
        assertEquals(daysFromToday(0).get(Calendar.YEAR).toString(), year.text.toString())
        assertEquals("40 weeks 0 days", ga.text.toString())
        assertEquals(shown.format(daysFromToday(-280).time), lmp.text.toString())
    }

    @Test
    fun outOfRangeDayShowsItsErrorAndNA() {
        val a = open()
        typeDayMonth(a, daysFromToday(70))
        a.findViewById<EditText>(R.id.ga_by_edd_day_input_field).setText("32")
        assertEquals(a.getString(R.string.date_invalid_error),
            a.findViewById<TextInputLayout>(R.id.ga_by_edd_day_input_layout).error)
        assertEquals("N/A", a.findViewById<TextView>(R.id.ga_by_edd_ga_result).text.toString())
        assertEquals("N/A", a.findViewById<TextView>(R.id.ga_by_edd_edd_result).text.toString())
    }
}
