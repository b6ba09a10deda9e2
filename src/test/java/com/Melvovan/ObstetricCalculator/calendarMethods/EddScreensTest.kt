/*
 * Drives four EDD screens from the main list with dates counted back from today, checking the
 * gestational age and EDD text, out-of-range rejection, the leave button's intent, the leave start
 * dialog and its persistence, the ad placeholder and focus handlers. Each Screen bundles one
 * screen's view ids with the expected day offsets, so the same helpers check every screen the same
 * way.
 */
package com.Melvovan.ObstetricCalculator.calendarMethods

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.Melvovan.ObstetricCalculator.Input
import com.Melvovan.ObstetricCalculator.R
import com.Melvovan.ObstetricCalculator.Screens
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Calendar

/** EDD by LMP, conception, ultrasound report and for a given date, through their screens. */
@RunWith(RobolectricTestRunner::class)
class EddScreensTest {
    /** A screen's views, and the input entered on it: a date [ago] days back, plus weeks and days for Us and GivenDate. */
    class Screen(
        val title: Int, val type: Class<out Activity>, val tag: String,
        val back: Int, val info: Int, val start: Int, val leave: Int, val ga: Int, val edd: Int,
        val day: Int, val month: Int, val year: Int, val weeks: Int = 0, val days: Int = 0,
        val ago: Int, val lmpAgo: Int, val eddAfterDate: Int, val leaveAfterLmp: Int,
        val bad: Int, val badLayout: Int, val badText: String, val badError: Int,
    )

    /**
     * LMP 73 days ago gives GA 10 weeks 3 days and an EDD 280 days after it; leave starts 210
     * days, 30 weeks, after LMP.
     */
    private val lmp = Screen(R.string.main_screen_lmp_cell, LmpActivity::class.java, "lmp",
        R.id.lmp_back_btn, R.id.lmp_info_btn, R.id.lmp_weeks_days_start_btn, R.id.lmp_matleave_btn,
        R.id.lmp_ga_result, R.id.lmp_edd_result,
        R.id.lmp_day_input_field, R.id.lmp_month_input_field, R.id.lmp_year_input_field,
        ago = 73, lmpAgo = 73, eddAfterDate = 280, leaveAfterLmp = 210,
        bad = R.id.lmp_day_input_field, badLayout = R.id.lmp_day_input_layout, badText = "35",
        badError = R.string.immediate_range_hint)
    /**
     * Conception 70 days ago counts as LMP 84 days ago, 14 days earlier, so GA is 12 weeks 0 days
     * and the EDD is 266 days after conception.
     */
    private val conception = Screen(R.string.main_screen_conception_cell, ConceptionActivity::class.java, "conception",
        R.id.conception_back_btn, R.id.conception_info_btn, R.id.conception_weeks_days_start_btn,
        R.id.conception_matleave_btn, R.id.conception_ga_result, R.id.conception_edd_result,
        R.id.conception_day_input_field, R.id.conception_month_input_field, R.id.conception_year_input_field,
        ago = 70, lmpAgo = 84, eddAfterDate = 266, leaveAfterLmp = 210,
        bad = R.id.conception_month_input_field, badLayout = R.id.conception_month_input_layout, badText = "13",
        badError = R.string.all_incorrect_input)
    /**
     * A scan 14 days ago at 20 weeks 3 days (143 days) puts LMP 157 days back, GA at 22 weeks 3
     * days, and the EDD 137 days after the scan.
     */
    private val us = Screen(R.string.main_screen_usreport_cell, UsActivity::class.java, "usreport",
        R.id.us_back_btn, R.id.us_info_btn, R.id.us_weeks_days_start_btn, R.id.us_matleave_btn,
        R.id.us_ga_result, R.id.us_edd_result,
        R.id.usDayInputField, R.id.usMonthInputField, R.id.usYearInputField, R.id.usWeeksInputField, R.id.usDaysInputField,
        ago = 14, lmpAgo = 14 + 143, eddAfterDate = 280 - 143, leaveAfterLmp = 210,
        bad = R.id.usWeeksInputField, badLayout = R.id.usWeeksInputLayout, badText = "60",
        badError = R.string.wrong_input)
    /**
     * Same arithmetic as the scan, 20 weeks 3 days on a date 14 days ago; here a days entry of 9
     * is the out-of-range value.
     */
    private val givenDate = Screen(R.string.main_screen_givendate_cell, GivenDateActivity::class.java, "givendate",
        R.id.givendate_back_btn, R.id.givendate_info_btn, R.id.givendate_weeks_days_start_btn,
        R.id.givendate_matleave_btn, R.id.givendate_ga_result, R.id.givendate_edd_result,
        R.id.givendate_day_input_field, R.id.givendate_month_input_field, R.id.givendate_year_input_field,
        R.id.givendate_weeks_input_field, R.id.givendate_days_input_field,
        ago = 14, lmpAgo = 14 + 143, eddAfterDate = 280 - 143, leaveAfterLmp = 210,
        bad = R.id.givendate_days_input_field, badLayout = R.id.givendate_days_input_layout, badText = "9",
        badError = R.string.icorrect_value)
    private val all = listOf(lmp, conception, us, givenDate)

    /**
     * Today minus n days on the calendar, so month and year roll back as needed.
     */
    private fun daysAgo(n: Int) = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -n) }
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()
    /**
     * Matches the screens' GA wording: 73 days gives "10 weeks 3 days", and exactly one leftover
     * day uses "day".
     */
    private fun gaText(days: Int) = "${days / 7} weeks ${days % 7} ${if (days % 7 == 1) "day" else "days"}"

    /** Opens the screen from the main list and types its date (and 20 weeks 3 days, where asked). */
    private fun open(s: Screen, typeGa: Boolean = true): Activity {
        // Screens.open launches main and taps the entry, so the screen gets the intent main really
        // sends.
        val a = Screens.open(RuntimeEnvironment.getApplication().getString(s.title), s.type).get()
        val date = daysAgo(s.ago)
        // Text is set without focusing, and the checks that follow rely on the screen updating
        // from text changes alone.
        a.findViewById<EditText>(s.month).setText("${date.get(Calendar.MONTH) + 1}")
        a.findViewById<EditText>(s.day).setText("${date.get(Calendar.DAY_OF_MONTH)}")
        a.findViewById<EditText>(s.year).setText("${date.get(Calendar.YEAR)}")
        // Only Us and GivenDate pass weeks and days ids; the others keep the default of 0.
        if (s.weeks != 0) {
            a.findViewById<EditText>(s.weeks).setText("20")
            if (typeGa) a.findViewById<EditText>(s.days).setText("3")
        }
        return a
    }

    /** The screen shows GA today and the EDD; an out-of-range entry shows its error and N/A. */
    private fun computesAndRejects(s: Screen) {
        val a = open(s)
        assertEquals(gaText(s.lmpAgo), text(a, s.ga))
        // The expected EDD is the entered date plus eddAfterDate, formatted as MMM d, yyyy in the
        // default locale.
        val edd = daysAgo(s.ago).apply { add(Calendar.DAY_OF_MONTH, s.eddAfterDate) }
        assertEquals(SimpleDateFormat("MMM d, yyyy").format(edd.time), text(a, s.edd))
        assertEquals(View.VISIBLE, a.findViewById<View>(s.leave).visibility)

        // One bad field must blank both results and hide the leave button, not just flag its own
        // layout.
        a.findViewById<EditText>(s.bad).setText(s.badText)
        assertEquals(a.getString(s.badError), a.findViewById<TextInputLayout>(s.badLayout).error)
        assertEquals("N/A", text(a, s.ga))
        assertEquals("N/A", text(a, s.edd))
        assertEquals(View.GONE, a.findViewById<View>(s.leave).visibility)
    }

    @Test fun eddByLmp() = computesAndRejects(lmp)
    @Test fun eddByConception() = computesAndRejects(conception)
    @Test fun eddByUltrasoundReport() = computesAndRejects(us)
    @Test fun eddForGivenDate() = computesAndRejects(givenDate)

    @Test
    fun leaveButtonSendsTheLeaveStartAndTheTotalsTheScreenWasGiven() {
        // The saved 98 and 42 must reach the leave screen, while weeksStart stays 30 because none
        // was saved.
        RuntimeEnvironment.getApplication().getSharedPreferences("matLeavePrefs", 0).edit()
            .putInt("matLeaveTotal", 98).putInt("daysBeforeDue", 42).commit()
        for (s in all) {
            val a = open(s)
            a.findViewById<View>(s.leave).performClick()
            val sent = shadowOf(a).nextStartedActivity
            assertEquals(MatleaveActivity::class.java.name, sent.component!!.className)
            // Leave start is LMP plus 210 days; for lmp that is 137 days after today.
            val start = daysAgo(s.lmpAgo).apply { add(Calendar.DAY_OF_MONTH, s.leaveAfterLmp) }
            assertEquals(start.get(Calendar.DAY_OF_MONTH), sent.getIntExtra("day", 0))
            assertEquals(start.get(Calendar.MONTH) + 1, sent.getIntExtra("month", 0))
            assertEquals(start.get(Calendar.YEAR), sent.getIntExtra("year", 0))
            assertEquals(30, sent.getIntExtra("weeksStart", 0))
            assertEquals(98, sent.getIntExtra("matLeaveTotal", 0))
            assertEquals(42, sent.getIntExtra("daysBeforeDue", 0))
        }
    }

    /**
     * Tapping the start button opens the leave start dialog, taken to be the latest dialog shown.
     */
    private fun openDialog(a: Activity, s: Screen): AlertDialog {
        a.findViewById<View>(s.start).performClick()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun leaveStartDialogRefusesOutOfRangeValuesAndCancelCloses() {
        // All four screens share the same dialog ids, so one loop checks each.
        for (s in all) {
            val a = open(s)
            val label = text(a, s.start)
            val dialog = openDialog(a, s)
            // 9 days is out of range, so the layout shows an error and save is disabled.
            dialog.findViewById<EditText>(R.id.days_et)!!.setText("9")
            assertNotNull(dialog.findViewById<TextInputLayout>(R.id.days_et_layout)!!.error)
            assertFalse(dialog.findViewById<Button>(R.id.dialog_save_btn)!!.isEnabled)
            // A valid weeks entry must not let the out-of-range days through, nor valid days the
            // out-of-range weeks.
            dialog.findViewById<EditText>(R.id.weeks_et)!!.setText("32")
            assertFalse(dialog.findViewById<Button>(R.id.dialog_save_btn)!!.isEnabled)
            // Clicking the disabled save keeps the dialog open and leaves the screen's start label
            // unchanged.
            dialog.findViewById<Button>(R.id.dialog_save_btn)!!.performClick()
            assertTrue(dialog.isShowing)
            assertEquals(label, text(a, s.start))
            // Then 60 weeks with valid days must also keep save disabled.
            dialog.findViewById<EditText>(R.id.weeks_et)!!.setText("60")
            dialog.findViewById<EditText>(R.id.days_et)!!.setText("3")
            assertFalse(dialog.findViewById<Button>(R.id.dialog_save_btn)!!.isEnabled)
            dialog.findViewById<Button>(R.id.dialog_cancel_btn)!!.performClick()
            assertFalse(dialog.isShowing)
        }
    }

    @Test
    fun savedLeaveStartStaysOnRotationAndReachesTheNextScreen() {
        val controller = Screens.open(RuntimeEnvironment.getApplication().getString(lmp.title), LmpActivity::class.java)
        val dialog = openDialog(controller.get(), lmp)
        dialog.findViewById<EditText>(R.id.weeks_et)!!.setText("28")
        dialog.findViewById<EditText>(R.id.days_et)!!.setText("3")
        // Use-as-default saves the start, which is why the later main launch sends 28 and 3.
        dialog.findViewById<CheckBox>(R.id.use_as_default_check)!!.isChecked = true
        dialog.findViewById<Button>(R.id.dialog_save_btn)!!.performClick()
        assertFalse(dialog.isShowing)
        // The label includes the surrounding spaces, as in " 28 wks 3 days ".
        assertEquals(" 28 wks 3 days ", text(controller.get(), lmp.start))
        // The launching intent still says 30 weeks; the chosen start must survive recreation.
        controller.recreate()
        assertEquals(" 28 wks 3 days ", text(controller.get(), lmp.start))

        // A new main launch reads the saved default, so the usreport entry's intent carries it.
        val main = Screens.launch().get()
        val next = Screens.tapEntry(main, main.getString(R.string.main_screen_usreport_cell))
        assertEquals(28, next.getIntExtra("weeksStart", 0))
        assertEquals(3, next.getIntExtra("daysStart", 0))
    }

    @Test
    fun conceptionShowsNoAdOnceAdsAreDisabled() {
        RuntimeEnvironment.getApplication().getSharedPreferences("com.Melvovan.ObstetricCalculator", 0).edit()
            .putString("adsDisabled", "true").commit()
        // adsDisabled set to "true" before opening hides the conception screen's native
        // placeholder.
        assertEquals(View.GONE, open(conception).findViewById<View>(R.id.conception_native_ph).visibility)
    }

    @Test
    fun listenerRegisteredViewsRunTheirHandlers() {
        for (s in all) {
            // typeGa false leaves days empty so the blank-days handling can be seen.
            val a = open(s, typeGa = false)
            if (s.weeks != 0) {
                // Leaving the days field blank counts as 0 days: 20 weeks at the scan, 14 days ago.
                a.findViewById<EditText>(s.days).requestFocus()
                a.findViewById<EditText>(s.weeks).requestFocus()
                // Moving focus from days to weeks fills the blank field with 0, so GA loses the 3
                // untyped days: 157 - 3 = 154 days, 22 weeks 0 days.
                assertEquals("0", text(a, s.days))
                assertEquals(gaText(s.lmpAgo - 3), text(a, s.ga))
                // A lone "1" may still grow, so only leaving the day field completes the year.
                a.findViewById<EditText>(s.year).setText("")
                // The expected value is the year of the date entered 14 days back.
                Input.enter(a.findViewById(s.day), "1")
                assertEquals("${daysAgo(s.ago).get(Calendar.YEAR)}", text(a, s.year))
            } else {
                // In English the month shows its number while focused and its name otherwise.
                val month = daysAgo(s.ago)
                // Relies on the English locale; the name is checked with SimpleDateFormat MMM, and
                // GA must be unchanged by the switch.
                a.findViewById<EditText>(s.month).requestFocus()
                assertEquals("${month.get(Calendar.MONTH) + 1}", text(a, s.month))
                a.findViewById<EditText>(s.day).requestFocus()
                assertEquals(SimpleDateFormat("MMM").format(month.time), text(a, s.month))
                assertEquals(gaText(s.lmpAgo), text(a, s.ga))
            }
            // Every screen's info button must open InfoActivity with its own tag, and back must
            // then finish the screen.
            Screens.infoThenBack(a, s.info, s.back, s.tag)
        }
    }
}
