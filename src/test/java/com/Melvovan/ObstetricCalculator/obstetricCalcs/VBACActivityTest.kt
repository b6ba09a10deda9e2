/*
 * Robolectric tests that open the two VBAC calculator screens by their main-screen titles, fill
 * inputs with type and choose, and read back the result text, field errors and the intent the info
 * button starts. No test presses a calculate action, so every assertion depends on each screen
 * updating its result as fields change. Two tests run under inGerman. They check that the unit
 * toggles write dotted decimals even where the default locale writes a comma, and that moving
 * focus away from a converted field feeds the converted number back into the calculation.
 */
package com.Melvovan.ObstetricCalculator.obstetricCalcs

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.Melvovan.ObstetricCalculator.Input.choose
import com.Melvovan.ObstetricCalculator.Input.type
import com.Melvovan.ObstetricCalculator.R
import com.Melvovan.ObstetricCalculator.Screens
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class VBACActivityTest {
    /**
     * Resolves a string through the Robolectric application, so a title is available before any
     * activity exists.
     */
    private fun title(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /**
     * get() yields the activity itself, which every test then queries by view id.
     */
    private fun openVbac1() = Screens.open(title(R.string.main_screen_vbac1_cell), VBAC1Activity::class.java).get()

    private fun openVbac2() = Screens.open(title(R.string.main_screen_vbac2_cell), VBAC2Activity::class.java).get()

    @Test
    fun vbacAtEntryFromInputsAndTheOutOfRangeAge() {
        val a = openVbac1()
        type(a.findViewById(R.id.vbac1_age_input_field), "30")
        type(a.findViewById(R.id.vbac1_height_input_field), "165")
        type(a.findViewById(R.id.vbac1_weight_input_field), "70")
        choose(a.findViewById(R.id.vbac1_race_dropdown), 1)
        choose(a.findViewById(R.id.vbac1_vagbirths_dropdown), 1)
        choose(a.findViewById(R.id.vbac1_indication_dropdown), 1)
        val result = a.findViewById<TextView>(R.id.vbac1_result)
        // Age 30, height 165, weight 70 and option 1 in each of the three dropdowns give 65.5%,
        // with no button pressed.
        assertEquals("65.5%", result.text.toString())

        // Age 12 is rejected: the layout shows the out-of-range error and the result drops the
        // earlier 65.5% for the mother_na text.
        type(a.findViewById(R.id.vbac1_age_input_field), "12")
        assertEquals(a.getString(R.string.input_val_out_of_range),
            a.findViewById<TextInputLayout>(R.id.vbac1_age_input_layout).error)
        assertEquals(a.getString(R.string.mother_na), result.text.toString())
        a.findViewById<View>(R.id.vbac1_info_btn).performClick()
        // shadowOf records the started intent instead of launching it, so the test can read its
        // tag extra.
        assertEquals("vbac1", shadowOf(a).nextStartedActivity.getStringExtra("tag"))
    }

    /** Runs the body where the default locale writes a decimal comma. */
    private fun inGerman(body: () -> Unit) {
        // Restoring in finally keeps the German default from leaking into later tests even when an
        // assertion inside body fails.
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            body()
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun vbacAtEntryUnitTogglesKeepTheWeightAndHeight() = inGerman {
        val a = openVbac1()
        val age = a.findViewById<EditText>(R.id.vbac1_age_input_field)
        val height = a.findViewById<EditText>(R.id.vbac1_height_input_field)
        val weight = a.findViewById<EditText>(R.id.vbac1_weight_input_field)
        type(age, "30")
        type(height, "165")
        type(weight, "140")
        a.findViewById<Button>(R.id.vbac1_weight_lbs_kg_btn).performClick()
        a.findViewById<Button>(R.id.vbac1_height_inches_cm_btn).performClick()
        // 140 becomes 308.7 and 165 becomes 65.0, written with a dot although the default locale
        // writes a decimal comma.
        assertEquals("308.7", weight.text.toString())
        assertEquals("65.0", height.text.toString())
        // Tapping each field and leaving it reads the converted numbers back.
        weight.requestFocus()
        height.requestFocus()
        // Focusing age is what takes focus away from height; without it only the weight would be
        // read back.
        age.requestFocus()
        // No weight error means the dotted 308.7 is accepted despite the German default.
        assertNull(a.findViewById<TextInputLayout>(R.id.vbac1_weight_input_layout).error)
        // No dropdown is chosen here, so 38.1% comes from age 30 with the converted weight and
        // height alone.
        assertEquals("38.1%", a.findViewById<TextView>(R.id.vbac1_result).text.toString())
    }

    @Test
    fun vbacAtAdmissionFromInputsAndTheOutOfRangeGestationalAge() {
        val a = openVbac2()
        type(a.findViewById(R.id.vbac2AgeInputField), "30")
        type(a.findViewById(R.id.vbac2HeightInputField), "165")
        type(a.findViewById(R.id.vbac2WeightInputField), "70")
        choose(a.findViewById(R.id.vbac2RaceDropdown), 2)
        choose(a.findViewById(R.id.vbac2HistoryDropdown), 1)
        choose(a.findViewById(R.id.vbac2IndicationDropdown), 1)
        type(a.findViewById(R.id.vbac2GestageInputField), "39")
        choose(a.findViewById(R.id.vbac2HypertensionDropdown), 1)
        type(a.findViewById(R.id.vbac2EffacementInputField), "50")
        type(a.findViewById(R.id.vbac2DilationInputField), "4")
        choose(a.findViewById(R.id.vbac2StationDropdown), 6)
        choose(a.findViewById(R.id.vbac2InductionDropdown), 1)
        val result = a.findViewById<TextView>(R.id.vbac2Result)
        // Option 2 for race, option 6 for station, option 1 in the other dropdowns, gestational
        // age 39, effacement 50 and dilation 4 give 81.1%.
        assertEquals("81.1%", result.text.toString())

        type(a.findViewById(R.id.vbac2GestageInputField), "36")
        // Gestational age 36 is rejected with error_age and the result shows obstcalc_NA; this
        // screen uses other strings than VBAC1's input_val_out_of_range and mother_na for the same
        // kind of rejection.
        assertEquals(a.getString(R.string.error_age),
            a.findViewById<TextInputLayout>(R.id.vbac2GestageInputLayout).error)
        assertEquals(a.getString(R.string.obstcalc_NA), result.text.toString())
        a.findViewById<View>(R.id.vbac2InfoBtn).performClick()
        assertEquals("vbac2", shadowOf(a).nextStartedActivity.getStringExtra("tag"))
    }

    @Test
    fun vbacAtAdmissionTakesTheHeightAndWeightItsCalculationTakes() = inGerman {
        val a = openVbac2()
        val height = a.findViewById<EditText>(R.id.vbac2HeightInputField)
        val weight = a.findViewById<EditText>(R.id.vbac2WeightInputField)
        val heightLayout = a.findViewById<TextInputLayout>(R.id.vbac2HeightInputLayout)
        val result = a.findViewById<TextView>(R.id.vbac2Result)
        type(a.findViewById(R.id.vbac2AgeInputField), "30")
        type(a.findViewById(R.id.vbac2GestageInputField), "39")
        type(a.findViewById(R.id.vbac2EffacementInputField), "50")
        type(a.findViewById(R.id.vbac2DilationInputField), "4")
        type(weight, "70")
        type(height, "195")
        // Height 195 is rejected with the same error_age text that gestational age uses, and the
        // result turns to obstcalc_NA.
        assertEquals(a.getString(R.string.error_age), heightLayout.error)
        assertEquals(a.getString(R.string.obstcalc_NA), result.text.toString())
        type(height, "125")
        // Height 125 is accepted, and the error is cleared.
        assertNull(heightLayout.error)
        type(weight, "206")
        a.findViewById<Button>(R.id.vbac2WeightLbsKgBtn).performClick()
        // 206 becomes 454.2 on the weight toggle; height is not toggled, so 125 stays as typed.
        assertEquals("454.2", weight.text.toString())
        weight.requestFocus()
        // Moving focus to height takes it from weight, which reads 454.2 back; height was typed,
        // not converted, so it needs no focus change of its own.
        height.requestFocus()
        assertNull(a.findViewById<TextInputLayout>(R.id.vbac2WeightInputLayout).error)
        // With no dropdown chosen, age 30, gestational age 39, effacement 50, dilation 4, height
        // 125 and the converted weight give 7.7%.
        assertEquals("7.7%", result.text.toString())
    }
}
