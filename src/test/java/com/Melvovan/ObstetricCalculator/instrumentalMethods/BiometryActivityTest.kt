/*
 * Checks the fetal biometry screen. Each measurement entered through Input.enter updates the
 * gestational age text, and enter() returns that text so a test can assert after any single step.
 * One measurement is enough to give an age, and adding the others changes it. A value out of range
 * puts mm_input_error on its layout and turns the age to N/A, while clearing the field removes the
 * error.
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
class BiometryActivityTest {
    private fun open() = Screens.open(RuntimeEnvironment.getApplication().getString(R.string.main_screen_fetometry_cell),
        BiometryActivity::class.java).get()

    private fun BiometryActivity.enter(id: Int, text: String): String {
        // Returns the age text right after this one entry, so each step's effect can be checked on
        // its own.
        Input.enter(findViewById(id), text)
        return findViewById<TextView>(R.id.fetometry_ga_result).text.toString()
    }

    @Test
    fun gaFromOneMeasurementOrAllFour() {
        val screen = open()
        // BPD 50 alone gives 21 weeks 1 day; once all four are filled, the age becomes 20 weeks 4
        // days.
        assertEquals("21 weeks 1 day", screen.enter(R.id.fetometry_bpd_input_field, "50"))
        screen.enter(R.id.fetometry_hc_input_field, "180")
        screen.enter(R.id.fetometry_ac_input_field, "150")
        assertEquals("20 weeks 4 days", screen.enter(R.id.fetometry_fl_input_field, "36"))
    }

    @Test
    fun measurementOutsideItsRangeShowsTheErrorAndNA() {
        val screen = open()
        val layout = screen.findViewById<TextInputLayout>(R.id.fetometry_hc_input_layout)
        // HC 501 is out of range.
        assertEquals("N/A", screen.enter(R.id.fetometry_hc_input_field, "501"))
        assertEquals(screen.getString(R.string.mm_input_error), layout.error.toString())
        // An empty field is not an error, but it still leaves no age to show.
        assertEquals("N/A", screen.enter(R.id.fetometry_hc_input_field, ""))
        assertNull(layout.error)
    }
}
