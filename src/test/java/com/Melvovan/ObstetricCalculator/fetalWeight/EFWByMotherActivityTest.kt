/*
 * Tests the screen that estimates fetal weight from AC, FH, height and weight. The fields are
 * filled with Input.enter, and the seven result views in results are read as one list. The tests
 * check the BMI, five estimates and their mean, the cm/inch and kg/lb toggles under a German
 * default locale, and the case of a value out of range.
 */
package com.Melvovan.ObstetricCalculator.fetalWeight

import android.widget.Button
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
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class EFWByMotherActivityTest {
    /**
     * The order matters: BMI first, then the five estimates, then their mean, matching the
     * expected lists below.
     */
    private val results = listOf(R.id.efw_by_mother_bmi_result, R.id.efw_by_mother_lankovic_result,
        R.id.efw_by_mother_jordania_result, R.id.efw_by_mother_jakubova_result, R.id.efw_by_mother_strojkova_result,
        R.id.efw_by_mother_bublicenko_result, R.id.efw_by_mother_mean_result)

    private fun open() = Screens.open(RuntimeEnvironment.getApplication().getString(R.string.main_screen_efw_by_mother_cell),
        EFWByMotherActivity::class.java).get()

    private fun EFWByMotherActivity.enter(id: Int, text: String) = Input.enter(findViewById(id), text)

    private fun EFWByMotherActivity.enterAll(ac: String, fh: String, height: String, weight: String) {
        enter(R.id.efw_by_mother_ac_input_field, ac)
        enter(R.id.efw_by_mother_fh_input_field, fh)
        enter(R.id.efw_by_mother_height_input_field, height)
        enter(R.id.efw_by_mother_weight_input_field, weight)
    }

    /**
     * Returns the texts of the views in results, in the same order.
     */
    private fun EFWByMotherActivity.shown() = results.map { findViewById<TextView>(it).text.toString() }

    @Test
    fun bmiSixEstimatesAndTheirMean() {
        val screen = open()
        screen.enterAll("90", "35", "165", "60")
        // BMI is 60 / 1.65² ≈ 22.04, shown as 22.0. The mean is (3500 + 3150 + 3125 + 3242 + 3000)
        // / 5 = 3203.4, shown as 3203.
        assertEquals(listOf("22.0 kg/m²", "3500 g", "3150 g", "3125 g", "3242 g", "3000 g", "3203 g"), screen.shown())
    }

    @Test
    fun unitTogglesWriteNumbersTheFieldsReadBack() {
        val screen = open()
        screen.enterAll("90", "35", "165", "60")
        val default = Locale.getDefault()
        // A German default locale writes decimals with a comma, so the dotted values asserted
        // below show what the toggles write regardless of locale.
        Locale.setDefault(Locale.GERMANY)
        try {
            val ac = screen.findViewById<EditText>(R.id.efw_by_mother_ac_input_field)
            screen.findViewById<Button>(R.id.efw_by_mother_ac_inches_cm_btn).performClick()
            screen.findViewById<Button>(R.id.efw_by_mother_weight_lbs_kg_btn).performClick()
            // 90 cm / 2.54 ≈ 35.43 in and 60 kg ≈ 132.28 lb, each shown with one decimal.
            assertEquals("35.4", ac.text.toString())
            assertEquals("132.3", screen.findViewById<EditText>(R.id.efw_by_mother_weight_input_field).text.toString())
            assertEquals(screen.getString(R.string.fwByMotherInchesHint),
                screen.findViewById<TextInputLayout>(R.id.efw_by_mother_ac_input_layout).hint.toString())
            // Toggling only rewrites the fields, so the mean stays at 3203 until the shown values
            // are read back.
            assertEquals("3203 g", screen.shown()[6])
            // Each toggle converts its own field only: FH 35 cm is 13.8 in, height 165 cm is 65.0 in.
            val fh = screen.findViewById<EditText>(R.id.efw_by_mother_fh_input_field)
            val height = screen.findViewById<EditText>(R.id.efw_by_mother_height_input_field)
            screen.findViewById<Button>(R.id.efw_by_mother_fh_inches_cm_btn).performClick()
            assertEquals(listOf("13.8", "165"), listOf(fh.text.toString(), height.text.toString()))
            screen.findViewById<Button>(R.id.efw_by_mother_height_inches_cm_btn).performClick()
            assertEquals(listOf("13.8", "65.0"), listOf(fh.text.toString(), height.text.toString()))
            assertEquals(screen.getString(R.string.fwByMotherInchesHint),
                screen.findViewById<TextInputLayout>(R.id.efw_by_mother_height_input_layout).hint.toString())
            // Moving through the fields reads the shown values back: 35.4 in is 89.9 cm.
            for (field in listOf(ac, screen.findViewById<EditText>(R.id.efw_by_mother_weight_input_field))) {
                field.requestFocus()
                field.clearFocus()
            }
            // 35.4 in ≈ 89.9 cm and 132.3 lb ≈ 60.01 kg shift the estimates by a few grams. The
            // mean (3499 + 3147 + 3123 + 3240 + 3000) / 5 = 3201.8 shows as 3202.
            assertEquals(listOf("22.0 kg/m²", "3499 g", "3147 g", "3123 g", "3240 g", "3000 g", "3202 g"), screen.shown())
        } finally {
            // Restores the locale even when an assertion fails, so later tests run under their
            // usual locale.
            Locale.setDefault(default)
        }
    }

    @Test
    fun valueOutsideItsRangeShowsTheErrorAndLeavesOnlyEstimatesWithTheirInputs() {
        val screen = open()
        // Only weight is valid here. The list shows that just the sixth estimate is computed from
        // it, and the mean of that single estimate is also 3000 g.
        screen.enter(R.id.efw_by_mother_weight_input_field, "60")
        screen.enter(R.id.efw_by_mother_ac_input_field, "501")
        assertEquals(screen.getString(R.string.twin_to_twin_input_error),
            screen.findViewById<TextInputLayout>(R.id.efw_by_mother_ac_input_layout).error.toString())
        assertEquals(listOf("N/A", "N/A", "N/A", "N/A", "N/A", "3000 g", "3000 g"), screen.shown())
    }
}
