/*
 * Drives the quickening screen through Robolectric. It opens the activity from its main-screen
 * title, types a first-movements month and day, and checks the gestational age, the due date and
 * whether the maternity-leave button is visible for each parity. A second test walks through the
 * leave-start dialog and checks what it writes to the "matLeavePrefs" preferences. It then
 * recreates the screen and inspects the intent the leave button starts. Every expected date comes
 * from daysFromToday, so the assertions hold on any run date.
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class FetalMovementsActivityTest {
    private val shown = SimpleDateFormat("MMM d, yyyy")
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Screens.open takes the main-screen cell title and the activity class. The returned value's
     * get() gives the activity, and its recreate() rebuilds it, which the second test relies on.
     */
    private fun open() = Screens.open(app.getString(R.string.main_screen_quickening_cell), FetalMovementsActivity::class.java)

    /**
     * Returns a new Calendar moved n days from now; a negative n means the past. Each call reads
     * the clock again, so typed and expected dates come from separate calls.
     */
    private fun daysFromToday(n: Int) = Calendar.getInstance().apply { add(Calendar.DATE, n) }

    /** Types the first movements' month and day (month first in "en"), leaving each field. */
    private fun typeDate(a: FetalMovementsActivity, date: Calendar) {
        // Calendar.MONTH is zero-based, hence the +1 so the month is typed as a user would type
        // it.
        Input.enter(a.findViewById(R.id.fetalmovements_month_input_field), (date.get(Calendar.MONTH) + 1).toString())
        Input.enter(a.findViewById(R.id.fetalmovements_day_input_field), date.get(Calendar.DAY_OF_MONTH).toString())
    }

    private fun text(a: FetalMovementsActivity, id: Int) = a.findViewById<TextView>(id).text.toString()

    @Test
    fun eddByQuickeningForEachParity() {
        // The activity comes from the controller once; this test never recreates it, so the same
        // views stay valid throughout.
        val a = open().get()
        val leaveBtn = a.findViewById<View>(R.id.fetalmovements_matleave_btn)
        typeDate(a, daysFromToday(-100))
        // Leaving the month field shows its short name.
        assertEquals(SimpleDateFormat("MMM").format(daysFromToday(-100).time), text(a, R.id.fetalmovements_month_input_field))
        // Nulliparous: EDD = quickening + 20 weeks.
        assertEquals("34 weeks 2 days", text(a, R.id.fetalmovements_ga_result))
        // For a quickening 100 days ago, the nulliparous EDD is 140 days later, which is 40 days
        // ahead. GA is then 280 − 40 = 240 days, or 34 weeks 2 days.
        assertEquals(shown.format(daysFromToday(40).time), text(a, R.id.fetalmovements_edd_result))
        assertEquals(View.VISIBLE, leaveBtn.visibility)
        // Multiparous: EDD = quickening + 22 weeks.
        a.findViewById<View>(R.id.fetalmovements_multiparous_radio).performClick()
        // Multiparous adds 154 days, so the EDD is 54 days ahead and GA is 280 − 54 = 226 days, or
        // 32 weeks 2 days.
        assertEquals("32 weeks 2 days", text(a, R.id.fetalmovements_ga_result))
        assertEquals(shown.format(daysFromToday(54).time), text(a, R.id.fetalmovements_edd_result))

        // 215 days ago: valid for multiparous (48w5d), beyond 350 days for nulliparous, so the
        // switch clears the result and hides the leave button.
        typeDate(a, daysFromToday(-215))
        // As multiparous, the EDD was 61 days ago, so GA is 280 + 61 = 341 days, or 48 weeks 5
        // days.
        assertEquals("48 weeks 5 days", text(a, R.id.fetalmovements_ga_result))
        a.findViewById<View>(R.id.fetalmovements_nulliparous_radio).performClick()
        // As nulliparous, the EDD was 75 days ago, giving 355 days, past the 350-day limit.
        assertEquals("N/A", text(a, R.id.fetalmovements_ga_result))
        assertEquals("N/A", text(a, R.id.fetalmovements_edd_result))
        assertEquals(View.GONE, leaveBtn.visibility)
        // A lone "1" may still grow, so only leaving the day field completes the year.
        a.findViewById<EditText>(R.id.fetalmovements_year_input_field).setText("")
        Input.enter(a.findViewById(R.id.fetalmovements_day_input_field), "1")
        // The expected year is the year of the date 215 days ago, so early in a year it is last
        // year.
        assertEquals(daysFromToday(-215).get(Calendar.YEAR).toString(), text(a, R.id.fetalmovements_year_input_field))

        // Error path: an out-of-range month.
        a.findViewById<EditText>(R.id.fetalmovements_month_input_field).setText("13")
        assertEquals(a.getString(R.string.error_incorrect_value),
            a.findViewById<TextInputLayout>(R.id.fetalmovements_month_input_layout).error)
        assertEquals("N/A", text(a, R.id.fetalmovements_ga_result))
    }

    @Test
    fun leaveStartDialogAndLeaveButton() {
        // commit writes synchronously, so the total of 126 is stored before the screen opens. The
        // intent carrying 126 at the end shows that the screen read it.
        app.getSharedPreferences("matLeavePrefs", 0).edit().putInt("matLeaveTotal", 126).commit()
        val screen = open()
        var a = screen.get()
        typeDate(a, daysFromToday(-100))
        val startBtn = a.findViewById<View>(R.id.fetalmovements_weeks_days_start_btn)

        // The dialog is opened and cancelled first to check that Cancel closes it and writes
        // nothing.
        startBtn.performClick()
        a.matleaveSettingsBinding.dialogCancelBtn.performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // Days 9 stays invalid after a valid weeks entry: Save stores nothing.
        startBtn.performClick()
        val dialog = a.matleaveSettingsBinding
        dialog.daysEt.setText("9")
        dialog.weeksEt.setText("32")
        assertFalse(dialog.dialogSaveBtn.isEnabled)
        dialog.dialogSaveBtn.performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The start button still shows the default 30 weeks, so the refused save changed nothing
        // on screen.
        assertEquals(" 30 wks ", text(a, R.id.fetalmovements_weeks_days_start_btn))
        dialog.daysEt.setText("3")
        // With the default box checked, Save writes weeksStart and daysStart into the same
        // preferences that are read below.
        dialog.useAsDefaultCheck.isChecked = true
        dialog.dialogSaveBtn.performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        val prefs = app.getSharedPreferences("matLeavePrefs", 0)
        assertEquals(32, prefs.getInt("weeksStart", 0))
        assertEquals(3, prefs.getInt("daysStart", 0))

        // The chosen start survives a configuration change.
        a = screen.recreate().get()
        assertEquals(" 32 wks 3 days ", text(a, R.id.fetalmovements_weeks_days_start_btn))

        // The leave button sends LMP + 32w3d and the screen's own leave total.
        a.findViewById<View>(R.id.fetalmovements_matleave_btn).performClick()
        val sent = shadowOf(a).nextStartedActivity
        assertEquals(MatleaveActivity::class.java.name, sent.component!!.className)
        // LMP is the quickening minus 140 days, so 240 days ago. Adding 32 × 7 + 3 = 227 days puts
        // the leave start 13 days ago, and the intent must carry that date's day, month and year.
        val start = daysFromToday(-100 - 140 + 32 * 7 + 3)
        assertEquals(start.get(Calendar.DAY_OF_MONTH), sent.getIntExtra("day", 0))
        assertEquals(start.get(Calendar.MONTH) + 1, sent.getIntExtra("month", 0))
        assertEquals(start.get(Calendar.YEAR), sent.getIntExtra("year", 0))
        assertEquals(32, sent.getIntExtra("weeksStart", 0))
        assertEquals(3, sent.getIntExtra("daysStart", 0))
        assertEquals(126, sent.getIntExtra("matLeaveTotal", 0))
        // daysBeforeDue is expected to be 70, not the 53 days left between a 32w3d start and 280
        // days.
        assertEquals(70, sent.getIntExtra("daysBeforeDue", 0))
    }
}
