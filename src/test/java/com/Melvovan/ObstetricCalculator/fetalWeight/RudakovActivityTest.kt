/*
 * Tests the screen that estimates fetal weight from the product of length and width, looked up in
 * a table chosen by the GA and parity radio buttons. The click helper presses a view and returns
 * the result text, so each radio choice takes one call. Other tests cover the inch toggle under a
 * German locale and the 100 cm limit on each field.
 */
package com.Melvovan.ObstetricCalculator.fetalWeight

import android.widget.EditText
import android.widget.TextView
import com.Melvovan.ObstetricCalculator.Input
import com.Melvovan.ObstetricCalculator.R
import com.Melvovan.ObstetricCalculator.Screens
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class RudakovActivityTest {
    private fun open() = Screens.open(RuntimeEnvironment.getApplication().getString(R.string.main_screen_efw_by_rudakov_cell),
        RudakovActivity::class.java).get()

    private fun RudakovActivity.enter(id: Int, text: String) = Input.enter(findViewById(id), text)

    /**
     * The result is read right after the click, so clicking an already-chosen radio also serves to
     * read the current result.
     */
    private fun RudakovActivity.click(id: Int): String {
        findViewById<TextView>(id).performClick()
        return findViewById<TextView>(R.id.rudakov_efw_result_s_s_s).text.toString()
    }

    @Test
    fun weightFromLengthTimesWidthByGaAndParity() {
        val screen = open()
        // 30 × 25 = 750.
        screen.enter(R.id.rudakov_length_input_field, "30")
        screen.enter(R.id.rudakov_width_input_field, "25")
        // 750 on the preterm table, nulliparous: the screen's defaults.
        assertEquals("1800 g", screen.findViewById<TextView>(R.id.rudakov_efw_result_s_s_s).text.toString())
        assertEquals("2700 g", screen.click(R.id.rudakov_more38_radio))
        assertEquals("2800 g", screen.click(R.id.rudakov_multiparous_radio))
        assertEquals("1900 g", screen.click(R.id.rudakov_less38_radio))
        assertEquals("1800 g", screen.click(R.id.rudakov_nulliparous_radio))
        // Past the preterm table's end (950 and above) its last weight holds.
        screen.enter(R.id.rudakov_width_input_field, "31.7")
        // 30 × 31.7 = 951, past the table's end at 950.
        assertEquals("2600 g", screen.findViewById<TextView>(R.id.rudakov_efw_result_s_s_s).text.toString())
    }

    @Test
    fun unitToggleWritesALengthTheFieldReadsBack() {
        val screen = open()
        screen.enter(R.id.rudakov_length_input_field, "30")
        screen.enter(R.id.rudakov_width_input_field, "31.7")
        screen.click(R.id.rudakov_more38_radio)
        val default = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            val length = screen.findViewById<EditText>(R.id.rudakov_length_input_field)
            screen.click(R.id.rudakov_length_inches_cm_btn)
            // 30 cm / 2.54 ≈ 11.81, shown as 11.8 with a dot despite the German locale.
            assertEquals("11.8", length.text.toString())
            length.requestFocus()
            length.clearFocus()
            // Read back, 11.8 in ≈ 29.97 cm, and 29.97 × 31.7 ≈ 950.1 gives 3500 g for 38 weeks
            // and more.
            assertEquals("3500 g", screen.click(R.id.rudakov_more38_radio))
        } finally {
            // Restores the locale even when an assertion fails.
            Locale.setDefault(default)
        }
    }

    @Test
    fun fieldsAcceptWhatTheCalculationTakesUpTo100CmOrItsInches() {
        val screen = open()
        val width = screen.findViewById<TextInputLayout>(R.id.rudakov_width_input_layout)
        screen.click(R.id.rudakov_more38_radio)
        // This is typed while width is still empty, so only the length error is asserted here.
        screen.enter(R.id.rudakov_length_input_field, "101")
        assertEquals(screen.getString(R.string.input_invalid_number),
            screen.findViewById<TextInputLayout>(R.id.rudakov_length_input_layout).error.toString())
        screen.enter(R.id.rudakov_width_input_field, "10")
        // Length stays at the refused 101, so a valid width still gives N/A.
        assertEquals("N/A", screen.click(R.id.rudakov_more38_radio))
        screen.enter(R.id.rudakov_length_input_field, "100")
        // 100 × 10 = 1000, which is accepted and gives 3700 g.
        assertEquals("3700 g", screen.click(R.id.rudakov_more38_radio))

        // Only width switches to inches, and its limit then applies to the value in centimetres.
        screen.click(R.id.rudakov_width_inches_cm_btn)
        screen.enter(R.id.rudakov_width_input_field, "40")
        // 40 in is 101.6 cm, above 100.
        assertEquals(screen.getString(R.string.input_invalid_number), width.error.toString())
        assertEquals("N/A", screen.click(R.id.rudakov_more38_radio))
        // 39 in is 99.06 cm, within range, so the error clears. 100 × 99.06 ≈ 9906 gives 4500 g.
        screen.enter(R.id.rudakov_width_input_field, "39")
        assertNull(width.error)
        assertEquals("4500 g", screen.click(R.id.rudakov_more38_radio))
    }
}
