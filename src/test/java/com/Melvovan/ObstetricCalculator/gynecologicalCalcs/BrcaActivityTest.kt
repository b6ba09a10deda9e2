/*
 * Drives the breast-cancer risk screen under Robolectric. Each test opens the screen through
 * Screens.open with the title from main_screen_brca_cell, fills number fields with Input.type,
 * picks dropdown rows with Input.choose, and then reads the result views as plain text. Every
 * entry may trigger a recalculation, but the assertions only check the state after the last field
 * that feeds a result. One test writes the ads flag into shared preferences before opening, so the
 * new screen starts with that flag in place.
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
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BrcaActivityTest {
    /**
     * Returns whatever Screens.open gives rather than the activity itself; callers call get() on
     * it to reach the screen.
     */
    private fun open() = Screens.open(
        RuntimeEnvironment.getApplication().getString(R.string.main_screen_brca_cell), BrcaActivity::class.java)

    /**
     * Turns the view's CharSequence into a String, so assertEquals compares content rather than
     * object types.
     */
    private fun BrcaActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both read as hidden.
     */
    private fun BrcaActivity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun fiveYearAndLifetimeRiskBesideTheAverage() {
        val a = open().get()
        type(a.findViewById(R.id.brcaAgeInputField), "45")
        choose(a.findViewById(R.id.brcaRaceDropdown), 0)
        choose(a.findViewById(R.id.brcaBiopsiesDdDropdown), 0)
        // "12" biopsies typed digit by digit: the field keeps focus after "1".
        val biopsies = a.findViewById<EditText>(R.id.brcaBiopsiesIfInputField)
        type(biopsies, "1")
        assertTrue(biopsies.hasFocus())
        // append adds the second digit straight to the focused field, so the value grows from 1 to
        // 12 in place without a second type call.
        biopsies.append("2")
        choose(a.findViewById(R.id.brcaAtypicalDropdown), 1)
        type(a.findViewById(R.id.brcaMenarcheInputField), "13")
        choose(a.findViewById(R.id.brcaLivebirthDdDropdown), 0)
        type(a.findViewById(R.id.brcaLivebirthIfInputField), "25")
        choose(a.findViewById(R.id.brcaRelativesDdDropdown), 1)
        // The average label comes from resources, so the expected text matches whatever string the
        // screen uses. Each result is the risk, a newline, the label and then the average risk.
        val avg = a.getString(R.string.activity_brca_avg)
        // With age 45 and these answers, the five-year risk is 2.4% against an average of 1.0%,
        // and the lifetime risk is 16.4% against 11.9%.
        assertEquals("2.4%\n$avg 1.0%", a.text(R.id.brca5yrResult))
        assertEquals("16.4%\n$avg 11.9%", a.text(R.id.brcaLifetimeResult))
    }

    @Test
    fun ageTheCoreCannotComputeShowsItsError() {
        val a = open().get()
        val ageLayout = a.findViewById<TextInputLayout>(R.id.brcaAgeInputLayout)
        type(a.findViewById(R.id.brcaMenarcheInputField), "13")
        // Age 88 gets no risk from the calculation: the layout shows aloha_error and both results
        // show prelabor_n_a.
        type(a.findViewById(R.id.brcaAgeInputField), "88")
        assertEquals(a.getString(R.string.aloha_error), ageLayout.error)
        assertEquals(a.getString(R.string.prelabor_n_a), a.text(R.id.brca5yrResult))
        assertEquals(a.getString(R.string.prelabor_n_a), a.text(R.id.brcaLifetimeResult))
        // Age 85 with the same menarche clears the error and brings a lifetime risk back.
        type(a.findViewById(R.id.brcaAgeInputField), "85")
        assertNull(ageLayout.error)
        assertNotEquals(a.getString(R.string.prelabor_n_a), a.text(R.id.brcaLifetimeResult))
    }

    @Test
    fun noAdOnceAdsAreDisabled() {
        // The file name and the "true" string have to match what the screen reads. commit writes
        // synchronously, so the flag is stored before open runs.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.Melvovan.ObstetricCalculator", 0).edit()
            .putString("adsDisabled", "true").commit()
        // The placeholder is GONE, so it takes no layout space, rather than just being empty.
        assertEquals(View.GONE, open().get().findViewById<View>(R.id.brcaNativePh).visibility)
    }

    @Test
    fun everyListenerRegisteredViewReachesItsHandler() {
        val controller = open()
        val a = controller.get()
        // Race row 2 shows the USA field and hides ethnicity; row 3 below does the reverse.
        choose(a.findViewById(R.id.brcaRaceDropdown), 2)
        assertTrue(a.shown(R.id.brcaUsaInputLayout) && !a.shown(R.id.brcaEthnicityInputLayout))
        choose(a.findViewById(R.id.brcaUsaDropdown), 1)
        choose(a.findViewById(R.id.brcaRaceDropdown), 3)
        assertTrue(!a.shown(R.id.brcaUsaInputLayout) && a.shown(R.id.brcaEthnicityInputLayout))
        choose(a.findViewById(R.id.brcaEthnicityDropdown), 4)
        // Biopsies row 0 reveals both the biopsy count and the atypical question. The later rows
        // check the same for live birth and relatives.
        choose(a.findViewById(R.id.brcaBiopsiesDdDropdown), 0)
        assertTrue(a.shown(R.id.brcaBiopsiesIfInputLayout) && a.shown(R.id.brcaAtypicalInputLayout))
        choose(a.findViewById(R.id.brcaAtypicalDropdown), 2)
        choose(a.findViewById(R.id.brcaLivebirthDdDropdown), 0)
        assertTrue(a.shown(R.id.brcaLivebirthIfInputLayout))
        choose(a.findViewById(R.id.brcaRelativesDdDropdown), 0)
        assertTrue(a.shown(R.id.brcaRelativesIfInputLayout))
        type(a.findViewById(R.id.brcaBiopsiesIfInputField), "3")
        type(a.findViewById(R.id.brcaMenarcheInputField), "12")
        type(a.findViewById(R.id.brcaRelativesIfInputField), "1")
        // A first birth after the age is refused; once the age allows it, leaving the field
        // reads it again and the result appears.
        val age = a.findViewById<EditText>(R.id.brcaAgeInputField)
        val liveBirth = a.findViewById<EditText>(R.id.brcaLivebirthIfInputField)
        type(age, "25")
        // With age 25, a first birth at 30 is refused. Raising the age to 50 does not bring the
        // result back on its own, because the refused birth value is not re-read.
        type(liveBirth, "30")
        type(age, "50")
        assertEquals(a.getString(R.string.prelabor_n_a), a.text(R.id.brca5yrResult))
        // Moving focus onto the birth field and away again makes the screen read it once more, and
        // now it fits the age.
        liveBirth.requestFocus()
        age.requestFocus()
        assertNotEquals(a.getString(R.string.prelabor_n_a), a.text(R.id.brca5yrResult))

        // Checks the info and back buttons through the shared helper, with brca passed as the tag.
        Screens.infoThenBack(a, R.id.brcaInfoBtn, R.id.brcaBackBtn, "brca")
    }
}
