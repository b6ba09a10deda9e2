/*
 * Checks the Bishop score screen. Each parameter is a group of compound buttons, and the result is
 * the summed score with a state label from resources. Clicking a button adds its points, and a
 * later click in the same group unchecks the earlier button and replaces its points. Chosen
 * buttons are also disabled. After recreation both the checks and the locks are still there, and
 * the score is restored.
 */
package com.Melvovan.ObstetricCalculator.obstetricCalcs

import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.Melvovan.ObstetricCalculator.R
import com.Melvovan.ObstetricCalculator.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BishopActivityTest {
    private fun open() = Screens.open(
        RuntimeEnvironment.getApplication().getString(R.string.main_screen_bishop_cell), BishopActivity::class.java)

    /**
     * performClick goes through the button's listener, the same way a tap does.
     */
    private fun Activity.click(id: Int) = findViewById<CompoundButton>(id).performClick()

    /**
     * Score and state are joined by a space so one string carries both.
     */
    private fun Activity.shown() = findViewById<TextView>(R.id.bishopResult).text.toString() + " " +
        findViewById<TextView>(R.id.bishopState).text

    @Test
    fun scoreAndStateFollowTheChosenButtons() {
        val a = open().get()
        // An untouched screen scores 0, in the bad state.
        assertEquals("0 " + a.getString(R.string.bishopBadState), a.shown())
        a.click(R.id.bishopDilationBtn3)
        a.click(R.id.bishopLengthBtn4)
        // Dilation 3 and length 4 give 5. By the later sums, presenting part 2 adds 1 for
        // moderate, and position 3 adds 2 for 8, good.
        assertEquals("5 " + a.getString(R.string.bishopBadState), a.shown())
        a.click(R.id.bishopPresentingPartBtn2)
        assertEquals("6 " + a.getString(R.string.bishopModerateState), a.shown())
        a.click(R.id.bishopPositionPartBtn3)
        assertEquals("8 " + a.getString(R.string.bishopGoodState), a.shown())
        // A group keeps one choice: another button replaces the first one's points.
        a.click(R.id.bishopDilationBtn1)
        assertFalse(a.findViewById<CompoundButton>(R.id.bishopDilationBtn3).isChecked)
        // The score falls from 8 to 6, so dilation button 1 scores 2 less than button 3.
        assertEquals("6 " + a.getString(R.string.bishopModerateState), a.shown())
        a.findViewById<View>(R.id.bishopInfoBtn).performClick()
        // The info button starts an activity whose tag extra is bishop; shadowOf records the
        // started intent.
        assertEquals("bishop", shadowOf(a).nextStartedActivity.getStringExtra("tag"))
    }

    @Test
    fun recreatedScreenKeepsEachChoiceCheckedAndLocked() {
        val controller = open()
        val chosen = listOf(R.id.bishopDilationBtn4, R.id.bishopLengthBtn3, R.id.bishopPresentingPartBtn2,
            R.id.bishopConsistencyPartBtn2, R.id.bishopPositionPartBtn3)
        // One choice in each of the five groups, summing to 9, the good state.
        chosen.forEach { controller.get().click(it) }
        val a = controller.recreate().get()
        for (id in chosen) {
            val button = a.findViewById<CompoundButton>(id)
            assertTrue(button.isChecked)
            // Each chosen button is disabled, so it cannot be clicked again.
            assertFalse(button.isEnabled)
        }
        assertEquals("9 " + a.getString(R.string.bishopGoodState), a.shown())
    }
}
