/*
 * Reaches the listeners of the ultrasound and fetal-weight screens by calling the views directly
 * rather than through the typing helpers. The first test walks five screens through
 * Screens.infoThenBack, each with its own button ids and tag. The second sets text and moves focus
 * by hand. A refused value leaves N/A while its field keeps focus. Losing focus makes the screen
 * read the field again and recompute from what the other fields hold.
 */
package com.Melvovan.ObstetricCalculator.instrumentalMethods

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import com.Melvovan.ObstetricCalculator.R
import com.Melvovan.ObstetricCalculator.Screens
import com.Melvovan.ObstetricCalculator.fetalWeight.EFWByMotherActivity
import com.Melvovan.ObstetricCalculator.fetalWeight.RudakovActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The ultrasound and fetal-weight screens' buttons and fields, reached through their listener classes. */
@RunWith(RobolectricTestRunner::class)
class UltrasoundListenersTest {
    /**
     * Generic over the activity class so one helper opens every screen; it returns the activity
     * itself, not what Screens.open returned.
     */
    private fun <T : Activity> open(title: Int, type: Class<T>) =
        Screens.open(RuntimeEnvironment.getApplication().getString(title), type).get()

    @Test
    fun infoOpensTheScreensInstructionsAndBackCloses() {
        // Each screen is paired with its back id, info id and tag, in that order. They are
        // unpacked by name below, so the order here need not match infoThenBack's arguments.
        for ((screen, buttons) in listOf(
            open(R.string.main_screen_crl_cell, CRLActivity::class.java) to Triple(R.id.crl_back_btn, R.id.crl_info_btn, "crl"),
            open(R.string.main_screen_fetometry_cell, BiometryActivity::class.java) to
                Triple(R.id.fetometry_back_btn, R.id.fetometry_info_btn, "biometry"),
            open(R.string.main_screen_fetalgrowth_cell, FetalgrowthActivity::class.java) to
                Triple(R.id.fetalgrowth_back_btn, R.id.fetalgrowth_info_btn, "fetalgrowth"),
            open(R.string.main_screen_efw_by_mother_cell, EFWByMotherActivity::class.java) to
                Triple(R.id.efw_by_mother_back_btn, R.id.efw_by_mother_info_btn, "efwbymother"),
            open(R.string.main_screen_efw_by_rudakov_cell, RudakovActivity::class.java) to
                Triple(R.id.rudakov_back_btn, R.id.rudakov_info_btn, "rudakov"))) {
            val (back, info, tag) = buttons
            Screens.infoThenBack(screen, info, back, tag)
        }
    }

    @Test
    fun leavingAFieldReadsItAgainAndRecalculates() {
        // Biometry: a rejected entry leaves N/A until the field is left; then the other three give the age.
        val biometry = open(R.string.main_screen_fetometry_cell, BiometryActivity::class.java)
        val fields = listOf(R.id.fetometry_bpd_input_field, R.id.fetometry_hc_input_field,
            R.id.fetometry_ac_input_field, R.id.fetometry_fl_input_field).map { biometry.findViewById<EditText>(it) }
        val values = listOf("50", "180", "150", "36")
        // All four values are set before the loop, so each step starts from the full set of
        // measurements.
        fields.zip(values).forEach { (field, value) -> field.setText(value) }
        val result = biometry.findViewById<TextView>(R.id.fetometry_ga_result)
        // Each expected age comes from the other three measurements once the field holding 600 has
        // been left. For example, leaving out BPD gives 20 weeks 3 days.
        for ((field, expected) in fields.zip(listOf("20 weeks 3 days", "20 weeks 5 days", "20 weeks 6 days", "19 weeks 6 days"))) {
            field.requestFocus()
            val value = field.text.toString()
            // 600 is refused, so the age drops to N/A while the field still has focus.
            field.setText("600")
            assertEquals("N/A", result.text.toString())
            field.clearFocus()
            assertEquals(expected, result.text.toString())
            // The real value goes back before the next field, so each step leaves out exactly one
            // measurement.
            field.setText(value)
        }

        // Fetal growth: a rejected days entry clears every result; leaving it recalculates with 0 days.
        val growth = open(R.string.main_screen_fetalgrowth_cell, FetalgrowthActivity::class.java)
        for ((id, value) in listOf(R.id.fetalgrowth_weeks_input_field to "30", R.id.fetalgrowth_days_input_field to "0",
            R.id.fetalgrowth_hc_input_field to "280", R.id.fetalgrowth_ac_input_field to "260",
            R.id.fetalgrowth_fl_input_field to "57", R.id.fetalgrowth_utpilt_input_field to "0.77",
            R.id.fetalgrowth_utpirt_input_field to "1.0", R.id.fetalgrowth_umb_input_field to "1.0",
            R.id.fetalgrowth_mcapi_input_field to "2.0", R.id.fetalgrowth_mcapsv_input_field to "40")) {
            // Focus in, set the text, focus out, so each value is read the way leaving a field
            // reads it.
            growth.findViewById<EditText>(id).apply { requestFocus(); setText(value); clearFocus() }
        }
        val days = growth.findViewById<EditText>(R.id.fetalgrowth_days_input_field)
        days.requestFocus()
        days.setText("7")
        val shown = listOf(R.id.fetalgrowth_efw1_result, R.id.fetalgrowth_utavg_result, R.id.fetalgrowth_cpr_result,
            R.id.fetalgrowth_hb_result).map { growth.findViewById<TextView>(it) }
        // While days is focused and refused, every dependent result shows N/A.
        assertEquals(List(4) { "N/A" }, shown.map { it.text.toString() })
        // Leaving the field brings back the same four texts as the 30-week case in
        // FetalgrowthActivityTest.
        days.clearFocus()
        assertEquals(listOf("1520 g (percentile 49)", "0.89 [67]", "2.0 [60]", "No anemia [1.0 MoM]"),
            shown.map { it.text.toString() })
    }
}
