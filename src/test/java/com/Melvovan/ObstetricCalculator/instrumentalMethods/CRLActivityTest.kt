/*
 * Checks the crown-rump length screen, which shows gestational age by six formulas at once.
 * enter() types a length and returns all six result texts in the order of results, so indexes and
 * slices pick out formulas. Each formula stays N/A below its own minimum length. A length outside
 * the accepted range sets checkBiometry on the layout and blanks all six.
 */
package com.Melvovan.ObstetricCalculator.instrumentalMethods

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

@RunWith(RobolectricTestRunner::class)
class CRLActivityTest {
    /**
     * Index order: McLennan 0, Robinson 1, Sahota 2, Verburg 3, Hadlock 4, Intergrowth 5. The
     * tests index into this list.
     */
    private val results = listOf(R.id.crl_mclennan_result, R.id.crl_robinson_result, R.id.crl_sahota_result,
        R.id.crl_verburg_result, R.id.crl_hadlock_result, R.id.crl_intergrowth_result)

    private fun open() = Screens.open(RuntimeEnvironment.getApplication().getString(R.string.main_screen_crl_cell),
        CRLActivity::class.java).get()

    private fun CRLActivity.enter(text: String): List<String> {
        Input.enter(findViewById(R.id.crl_mm_input_field), text)
        return results.map { findViewById<TextView>(it).text.toString() }
    }

    @Test
    fun eachFormulaShowsFromItsMinimumLength() {
        val screen = open()
        // McLennan, Robinson (5 mm), Sahota (4), Verburg (5), Hadlock (2), Intergrowth (15)
        val na = "N/A"
        // At 1.9 mm only McLennan answers; at 2 mm Hadlock joins at index 4.
        assertEquals(listOf("5 weeks 2 days", na, na, na, na, na), screen.enter("1.9"))
        assertEquals("5 weeks 5 days", screen.enter("2")[4])
        // Indexes 1 to 3 are Robinson, Sahota and Verburg. At 3.9 mm all three are N/A, and at 4
        // mm only Sahota appears.
        assertEquals(listOf(na, na, na), screen.enter("3.9").slice(1..3))
        assertEquals(listOf(na, "6 weeks 0 days", na), screen.enter("4").slice(1..3))
        // At 5 mm Robinson and Verburg join, while Intergrowth at index 5 stays N/A.
        assertEquals(listOf("6 weeks 0 days", "6 weeks 2 days", "6 weeks 2 days", na),
            screen.enter("5").let { listOf(it[1], it[2], it[3], it[5]) })
        // Intergrowth switches on between 14.9 and 15 mm.
        assertEquals(na, screen.enter("14.9")[5])
        assertEquals("8 weeks 3 days", screen.enter("15")[5])
        // At 45 mm all six answer, and they agree within one day.
        assertEquals(listOf("11 weeks 1 day", "11 weeks 2 days", "11 weeks 2 days", "11 weeks 2 days",
            "11 weeks 2 days", "11 weeks 1 day"), screen.enter("45"))
    }

    @Test
    fun lengthOutsideItsRangeShowsTheErrorAndNA() {
        val screen = open()
        val layout = screen.findViewById<TextInputLayout>(R.id.crl_mm_input_layout)
        // 351, above the range, and 0, below it, both blank all results with the same error.
        for (text in listOf("351", "0")) {
            assertEquals(List(6) { "N/A" }, screen.enter(text))
            assertEquals(screen.getString(R.string.checkBiometry), layout.error.toString())
        }
        // 350 is still accepted, and a valid entry clears the error left by the previous 0.
        assertEquals("12 weeks 0 days", screen.enter("350")[0])
        assertNull(layout.error)
    }
}
