/*
 * Checks the fetal growth screen. It takes gestational weeks and days, head, abdomen and femur
 * measurements, and Doppler indices. It shows two weight estimates with percentiles, a percentile
 * button for each measurement and vessel, a uterine average, the cerebroplacental ratio, and an
 * anaemia band from the MCA peak velocity. enter() types into a field through Input.enter, and
 * shown() reads any view's text, including the percentile buttons. Weeks go in first in every
 * test, because the results are read against gestational age. Values out of range put
 * wrong_input_warning on their layout and turn the result they feed to N/A.
 */
package com.Melvovan.ObstetricCalculator.instrumentalMethods

import android.view.View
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

@RunWith(RobolectricTestRunner::class)
class FetalgrowthActivityTest {
    private fun open() = Screens.open(RuntimeEnvironment.getApplication().getString(R.string.main_screen_fetalgrowth_cell),
        FetalgrowthActivity::class.java).get()

    private fun FetalgrowthActivity.enter(id: Int, text: String) = Input.enter(findViewById(id), text)

    private fun FetalgrowthActivity.shown(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun weightsCentilesDopplerAndAnaemiaBandAt30Weeks() {
        val screen = open()
        screen.enter(R.id.fetalgrowth_weeks_input_field, "30")
        screen.enter(R.id.fetalgrowth_hc_input_field, "280")
        // Days left empty become 0 when HC takes the focus.
        assertEquals("0", screen.shown(R.id.fetalgrowth_days_input_field))
        screen.enter(R.id.fetalgrowth_ac_input_field, "260")
        screen.enter(R.id.fetalgrowth_fl_input_field, "57")
        // At 30 weeks with HC 280, AC 260 and FL 57, the first estimate is 1520 g at the 49th
        // percentile and the second is 1452 g at the 62nd.
        assertEquals("1520 g (percentile 49)", screen.shown(R.id.fetalgrowth_efw1_result))
        assertEquals("1452 g (percentile 62)", screen.shown(R.id.fetalgrowth_efw2_result))
        // Percentile buttons show the value in square brackets: HC 47, AC 51, FL 58.
        assertEquals(listOf("[47]", "[51]", "[58]"), listOf(R.id.fetalgrowth_hc_perc_btn,
            R.id.fetalgrowth_ac_perc_btn, R.id.fetalgrowth_fl_perc_btn).map { screen.shown(it) })

        // A median uterine PI sits at the 50th centile.
        screen.enter(R.id.fetalgrowth_utpilt_input_field, "0.77")
        screen.enter(R.id.fetalgrowth_utpirt_input_field, "1.0")
        assertEquals("[50]", screen.shown(R.id.fetalgrowth_utpilt_pi_btn))
        assertEquals("[80]", screen.shown(R.id.fetalgrowth_utpirt_pi_btn))
        // The mean of 0.77 and 1.0 is 0.885, shown as 0.89, with its own percentile of 67.
        assertEquals("0.89 [67]", screen.shown(R.id.fetalgrowth_utavg_result))

        screen.enter(R.id.fetalgrowth_umb_input_field, "1.0")
        screen.enter(R.id.fetalgrowth_mcapi_input_field, "2.0")
        screen.enter(R.id.fetalgrowth_mcapsv_input_field, "40")
        assertEquals("[46]", screen.shown(R.id.fetalgrowth_umb_pi_btn))
        assertEquals("[61]", screen.shown(R.id.fetalgrowth_mcapi_btn))
        // The ratio of MCA PI 2.0 to umbilical PI 1.0 is shown as 2.0 at the 60th percentile.
        assertEquals("2.0 [60]", screen.shown(R.id.fetalgrowth_cpr_result))
        assertEquals("[38]", screen.shown(R.id.fetalgrowth_mcapsv_btn))
        // A PSV of 40 at 30 weeks is 1.0 MoM, which falls in the no-anaemia band.
        assertEquals("No anemia [1.0 MoM]", screen.shown(R.id.fetalgrowth_hb_result))
    }

    @Test
    fun percentilesOfANormalWeightAndALargeAbdomenLateInPregnancy() {
        val screen = open()
        // 32 weeks plus 3 days with these measurements gives 1833 g at percentile 25.
        listOf(R.id.fetalgrowth_weeks_input_field to "32", R.id.fetalgrowth_days_input_field to "3", R.id.fetalgrowth_hc_input_field to "295",
            R.id.fetalgrowth_ac_input_field to "275", R.id.fetalgrowth_fl_input_field to "61").forEach { (id, text) -> screen.enter(id, text) }
        assertEquals("1833 g (percentile 25)", screen.shown(R.id.fetalgrowth_efw1_result))
        // Fields not listed keep their earlier values. Only the age and AC change, and AC 385 at
        // 38 weeks lands at the 98th percentile.
        listOf(R.id.fetalgrowth_weeks_input_field to "38", R.id.fetalgrowth_days_input_field to "0",
            R.id.fetalgrowth_ac_input_field to "385").forEach { (id, text) -> screen.enter(id, text) }
        assertEquals("[98]", screen.shown(R.id.fetalgrowth_ac_perc_btn))
    }

    @Test
    fun eachWeightMethodAndTheAnaemiaBandStandOnWhatTheyShow() {
        val screen = open()
        screen.enter(R.id.fetalgrowth_weeks_input_field, "30")
        screen.enter(R.id.fetalgrowth_hc_input_field, "280")
        screen.enter(R.id.fetalgrowth_ac_input_field, "260")
        // INTERGROWTH needs no FL; Hadlock does, and drops its weight when FL is cleared.
        assertEquals("N/A", screen.shown(R.id.fetalgrowth_efw1_result))
        assertEquals("1452 g (percentile 62)", screen.shown(R.id.fetalgrowth_efw2_result))
        // Entering FL and then clearing it shows that a removed value also drops the Hadlock
        // weight, not only one that was never entered.
        screen.enter(R.id.fetalgrowth_fl_input_field, "57")
        screen.enter(R.id.fetalgrowth_fl_input_field, "")
        assertEquals("N/A", screen.shown(R.id.fetalgrowth_efw1_result))
        assertEquals("1452 g (percentile 62)", screen.shown(R.id.fetalgrowth_efw2_result))

        // The band follows the MoM as shown: each PSV gives a MoM just under a threshold (1.287, 1.498,
        // 1.548) that rounds onto it, one for each band.
        for ((psv, band) in listOf("51.55" to "Mild anemia [1.29 MoM]", "60" to "Moderate anemia [1.5 MoM]",
                "62" to "Severe anemia [1.55 MoM]")) {
            // Each PSV replaces the previous one, so each band is checked against the current
            // value only.
            screen.enter(R.id.fetalgrowth_mcapsv_input_field, psv)
            assertEquals(band, screen.shown(R.id.fetalgrowth_hb_result))
        }
    }

    @Test
    fun valuesOutsideTheirRangesShowTheErrorAndNA() {
        val screen = open()
        screen.enter(R.id.fetalgrowth_weeks_input_field, "30")
        screen.enter(R.id.fetalgrowth_hc_input_field, "280")
        screen.enter(R.id.fetalgrowth_ac_input_field, "260")
        val warning = screen.getString(R.string.wrong_input_warning)
        // Each case names the field, its layout and the result it feeds, with a value outside the
        // field's range: AC 501, uterine PI 3.5, MCA PSV 101, weeks 51.
        for ((ids, text) in listOf(
            Triple(R.id.fetalgrowth_ac_input_field, R.id.fetalgrowth_ac_input_layout, R.id.fetalgrowth_efw2_result) to "501",
            Triple(R.id.fetalgrowth_utpilt_input_field, R.id.fetalgrowth_utpilt_input_layout, R.id.fetalgrowth_utavg_result) to "3.5",
            Triple(R.id.fetalgrowth_mcapsv_input_field, R.id.fetalgrowth_mcapsv_input_layout, R.id.fetalgrowth_hb_result) to "101",
            Triple(R.id.fetalgrowth_weeks_input_field, R.id.fetalgrowth_weeks_input_layout, R.id.fetalgrowth_efw2_result) to "51")) {
            val (field, layout, result) = ids
            screen.enter(field, text)
            // The layout shows the warning and the result it feeds shows N/A.
            assertEquals(warning, screen.findViewById<TextInputLayout>(layout).error.toString())
            assertEquals("N/A", screen.shown(result))
        }
        // After the failed entries, the AC percentile button is GONE rather than just empty.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.fetalgrowth_ac_perc_btn).visibility)
    }

    @Test
    fun noAdsFlagWrittenBySettingsHidesTheNativeAd() {
        // The placeholder is visible by default; once the flag is committed, a newly opened screen
        // hides it.
        assertEquals(View.VISIBLE, open().findViewById<View>(R.id.fetalgrowth_native_ph).visibility)
        RuntimeEnvironment.getApplication().getSharedPreferences("com.Melvovan.ObstetricCalculator", 0).edit()
            .putString("adsDisabled", "true").commit()
        assertEquals(View.GONE, open().findViewById<View>(R.id.fetalgrowth_native_ph).visibility)
    }
}
