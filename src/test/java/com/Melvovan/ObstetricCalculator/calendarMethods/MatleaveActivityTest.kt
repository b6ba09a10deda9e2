/*
 * Tests the maternity-leave screen, which opens with a leave start of today. It counts the leave
 * range and the EDD from the start week and day. Saved defaults live in the "matLeavePrefs"
 * preferences: tests write them before opening, press the save buttons, then reopen the screen to
 * see them read back. Expected ranges come from range(), which turns day offsets from today into
 * the screen's two-line text with both ends inclusive.
 */
package com.Melvovan.ObstetricCalculator.calendarMethods

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.Melvovan.ObstetricCalculator.Input
import com.Melvovan.ObstetricCalculator.R
import com.Melvovan.ObstetricCalculator.Screens
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class MatleaveActivityTest {
    private val shown = SimpleDateFormat("MMM d, yyyy")
    private val app = RuntimeEnvironment.getApplication()
    /**
     * These are the preferences the screen reads and its save buttons write. Each test begins
     * without the keys it checks, as the contains check below relies on.
     */
    private val prefs = app.getSharedPreferences("matLeavePrefs", 0)

    /**
     * Unlike the other helpers, this returns the activity itself, so the rotation test calls
     * Screens.open directly to keep the controller.
     */
    private fun open() = Screens.open(app.getString(R.string.main_screen_matleave_cell), MatleaveActivity::class.java).get()

    private fun daysFromToday(n: Int) = Calendar.getInstance().apply { add(Calendar.DATE, n) }

    /**
     * from and to are both inclusive offsets, so 140 days starting today end at offset 139.
     */
    private fun range(from: Int, to: Int) =
        "from ${shown.format(daysFromToday(from).time)}\nto ${shown.format(daysFromToday(to).time)}"

    private fun field(a: MatleaveActivity, id: Int) = a.findViewById<EditText>(id)

    private fun text(a: MatleaveActivity, id: Int) = a.findViewById<TextView>(id).text.toString()

    @Test
    fun rangeAndEddWithASavedDefaultUsedNextTime() {
        // Stored before opening so the screen starts at 28 weeks instead of its own default.
        prefs.edit().putInt("weeksStart", 28).commit()
        var a = open()
        // Leave from today (Main's date), 140 days; start at 28 weeks gives the EDD 84 days on, and
        // the days-before-due field shows those 84, not the 70 passed in.
        assertEquals(range(0, 139), text(a, R.id.matleave_leave_result))
        // 280 − 28 × 7 = 84 days, so the EDD is 84 days after today's leave start.
        assertEquals(shown.format(daysFromToday(84).time), text(a, R.id.matleave_edd_result))
        assertEquals("84", field(a, R.id.matleave_daysbeforedue_input_field).text.toString())

        field(a, R.id.matleave_weeks_input_field).setText("32")
        // At 32 weeks, 280 − 224 = 56 days remain, so the EDD moves to 56 days ahead.
        assertEquals(shown.format(daysFromToday(56).time), text(a, R.id.matleave_edd_result))
        a.findViewById<View>(R.id.matleave_weeks_savebtn).performClick()
        assertEquals(32, prefs.getInt("weeksStart", 0))
        // After the save, the days-before-due field follows the new start week and shows 56.
        assertEquals("56", field(a, R.id.matleave_daysbeforedue_input_field).text.toString())

        field(a, R.id.matleave_leavedays_input_field).setText("126")
        // 126 days of leave starting today end at offset 125.
        assertEquals(range(0, 125), text(a, R.id.matleave_leave_result))
        a.findViewById<View>(R.id.matleave_leavedays_savebtn).performClick()
        assertEquals(126, prefs.getInt("matLeaveTotal", 0))

        // Reopening builds a new activity, which reads the saved 126 without it being typed again.
        a = open()
        assertEquals("126", field(a, R.id.matleave_leavedays_input_field).text.toString())
        assertEquals(range(0, 125), text(a, R.id.matleave_leave_result))
        // A lone "1" may still grow, so only leaving the day field completes the year.
        field(a, R.id.matleave_year_input_field).setText("")
        Input.enter(field(a, R.id.matleave_day_input_field), "1")
        assertEquals(daysFromToday(0).get(Calendar.YEAR).toString(), field(a, R.id.matleave_year_input_field).text.toString())
    }

    @Test
    fun turningKeepsTheRangeAndNoYearGivesNA() {
        val screen = Screens.open(app.getString(R.string.main_screen_matleave_cell), MatleaveActivity::class.java)
        // Recreating before any input checks that the initial 140-day range survives a
        // configuration change.
        val a = screen.recreate().get()
        assertEquals(range(0, 139), text(a, R.id.matleave_leave_result))
        // An empty year leaves the start date incomplete, so both results fall back to N/A.
        field(a, R.id.matleave_year_input_field).setText("")
        assertEquals("N/A", text(a, R.id.matleave_leave_result))
        assertEquals("N/A", text(a, R.id.matleave_edd_result))
    }

    @Test
    fun outOfRangeWeeksShowErrorNAAndAreNotSaved() {
        val a = open()
        val weeks = field(a, R.id.matleave_weeks_input_field)
        // These are two edits in a row; the error and N/A asserted below belong to 60.
        weeks.setText("3")
        weeks.setText("60")
        assertEquals(a.getString(R.string.input_error),
            a.findViewById<TextInputLayout>(R.id.matleave_weeks_input_layout).error)
        assertEquals("N/A", text(a, R.id.matleave_leave_result))
        assertEquals("N/A", text(a, R.id.matleave_edd_result))
        // Save as default stores only a valid value.
        a.findViewById<View>(R.id.matleave_weeks_savebtn).performClick()
        // contains is used because a getInt default could not tell a stored value apart from no
        // write at all.
        assertFalse(prefs.contains("weeksStart"))

        // A days-before-due of 0 (the emptied field on leaving it) no longer blocks calculate.
        weeks.setText("30")
        val due = field(a, R.id.matleave_daysbeforedue_input_field)
        // The field is left empty, and the screen writes 0 into it.
        Input.enter(due, "")
        assertEquals("0", due.text.toString())
        weeks.setText("32")
        // With weeks back at 32, the default 140-day range and the 56-day EDD return, and the 0 is
        // replaced by 56.
        assertEquals(range(0, 139), text(a, R.id.matleave_leave_result))
        assertEquals(shown.format(daysFromToday(56).time), text(a, R.id.matleave_edd_result))
        assertEquals("56", due.text.toString())
        // Leaving the days field empty fills in 0, which its save button stores.
        val days = field(a, R.id.matleave_days_input_field)
        Input.enter(days, "")
        assertEquals("0", days.text.toString())
        a.findViewById<View>(R.id.matleave_days_savebtn).performClick()
        // The default of -1 tells a stored 0 apart from a missing key.
        assertEquals(0, prefs.getInt("daysStart", -1))
    }

    @Test
    fun leaveStartInTheComingMonthsKeepsItsYear() {
        val a = open()
        val start = daysFromToday(60)
        // The year is typed before the month and day. The check below then shows that leaving the
        // day field keeps a typed year rather than replacing it.
        field(a, R.id.matleave_year_input_field).setText(start.get(Calendar.YEAR).toString())
        field(a, R.id.matleave_month_input_field).setText((start.get(Calendar.MONTH) + 1).toString())
        Input.enter(field(a, R.id.matleave_day_input_field), start.get(Calendar.DAY_OF_MONTH).toString())
        assertEquals(start.get(Calendar.YEAR).toString(), field(a, R.id.matleave_year_input_field).text.toString())
        // A start 60 days ahead, with the default 140 days, ends at offset 199.
        assertEquals(range(60, 199), text(a, R.id.matleave_leave_result))
    }
}
