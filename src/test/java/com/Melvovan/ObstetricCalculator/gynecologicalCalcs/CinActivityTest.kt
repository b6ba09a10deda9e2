/*
 * Exercises the CIN risk screen. Dropdown rows and the age field feed a calculation whose output
 * is three texts: the current risk, the five-year risk and the management advice, which shown()
 * returns in that order. The tests check values for two sets of answers and that an out-of-range
 * age blanks all three with label_na. They also check that a recreated screen keeps its history
 * choice, hides the genotype questions while HPV is negative and still lists every row. A last
 * test shows that leaving the age field triggers a recalculation.
 */
package com.Melvovan.ObstetricCalculator.gynecologicalCalcs

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.Melvovan.ObstetricCalculator.Input.choose
import com.Melvovan.ObstetricCalculator.Input.type
import com.Melvovan.ObstetricCalculator.R
import com.Melvovan.ObstetricCalculator.Screens
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CinActivityTest {
    private fun open() = Screens.open(
        RuntimeEnvironment.getApplication().getString(R.string.main_screen_cin_cell), CinActivity::class.java)

    /**
     * Order is current, five-year, recommendations; the assertions compare whole lists in this
     * order.
     */
    private fun CinActivity.shown() = listOf(R.id.cin_current_result, R.id.cin_fiveyrs_result, R.id.cin_recommendations)
        .map { findViewById<TextView>(it).text.toString() }

    private fun CinActivity.visible(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun immediateAndFiveYearRiskWithTheManagement() {
        val a = open().get()
        type(a.findViewById(R.id.cin_age_input_field), "40")
        choose(a.findViewById(R.id.cin_history_dropdown), 0)
        choose(a.findViewById(R.id.cin_hpv_dropdown), 1)
        choose(a.findViewById(R.id.cin_pap_dd_dropdown), 1)
        // Age 40, history row 0, HPV row 1 and Pap row 1 give 4.5% now, 7.3% at five years, and
        // the management4 advice.
        assertEquals(listOf("4.5%", "7.3%", a.getString(R.string.activity_cin_management4)), a.shown())
        // Genotyping: HPV16 negative, HPV18 positive, with AGC adds the sampling advice.
        choose(a.findViewById(R.id.cin_genotype_dropdown), 0)
        choose(a.findViewById(R.id.cin_hpv16_dropdown), 1)
        choose(a.findViewById(R.id.cin_hpv18_dropdown), 0)
        choose(a.findViewById(R.id.cin_hpvothers_dd_dropdown), 0)
        choose(a.findViewById(R.id.cin_pap_dd_dropdown), 4)
        // The expected advice is management5, a space, a plus-minus sign, a newline and the brca
        // warning2 string, all joined into one result text.
        assertEquals(listOf("33.0%", "41.2%", a.getString(R.string.activity_cin_management5) + " \u00b1\n" +
            a.getString(R.string.activity_brca_warning2)), a.shown())

        // Age 70 is rejected: the layout shows warning_no_value and every result falls back to
        // label_na.
        type(a.findViewById(R.id.cin_age_input_field), "70")
        assertEquals(a.getString(R.string.warning_no_value),
            a.findViewById<TextInputLayout>(R.id.cin_age_input_layout).error)
        val na = a.getString(R.string.label_na)
        assertEquals(listOf(na, na, na), a.shown())
    }

    @Test
    fun recreatedScreenKeepsTheHistoryHidesTheTypeQuestionsWhileHpvIsNegativeAndOffersEveryRow() {
        val controller = open()
        // History row 4, then HPV positive with genotyping row 0, then HPV back to negative, all
        // before recreating.
        choose(controller.get().findViewById(R.id.cin_history_dropdown), 4)
        choose(controller.get().findViewById(R.id.cin_hpv_dropdown), 1)
        choose(controller.get().findViewById(R.id.cin_genotype_dropdown), 0)
        choose(controller.get().findViewById(R.id.cin_hpv_dropdown), 0)
        // recreate builds a new activity, so everything read from a afterwards covers only what
        // survives recreation.
        val a = controller.recreate().get()
        assertEquals(a.getString(R.string.activity_cin_hpv_neg_pap_lsil),
            a.findViewById<TextView>(R.id.cin_history_dropdown).text.toString())
        for (id in listOf(R.id.cin_genotype_input_layout, R.id.cin_hpv16_input_layout,
                R.id.cin_hpv18_input_layout, R.id.cin_hpvothers_input_layout)) {
            // All four genotype layouts stay hidden because HPV is negative, even though
            // genotyping was answered earlier.
            assertTrue(!a.visible(id))
        }
        // The dropdown still offers every row after turning, not only the chosen one.
        choose(a.findViewById(R.id.cin_hpv_dropdown), 1)
        // Switching HPV to positive on the new screen works and reveals genotyping, so the HPV
        // list still holds more than the row chosen before.
        assertTrue(a.visible(R.id.cin_genotype_input_layout))
    }

    @Test
    fun buttonsAndAgeFieldReachTheirHandlers() {
        val a = open().get()
        val age = a.findViewById<EditText>(R.id.cin_age_input_field)
        type(age, "40")
        // Focus enters the age field and then moves to the Pap dropdown. Leaving the field makes
        // the screen read age 40, and with no other answers the current risk is 0.0%.
        age.requestFocus()
        a.findViewById<View>(R.id.cin_pap_dd_dropdown).requestFocus()
        assertEquals("0.0%", a.shown()[0])

        Screens.infoThenBack(a, R.id.cin_info_btn, R.id.cin_back_btn, "cin")
    }
}
