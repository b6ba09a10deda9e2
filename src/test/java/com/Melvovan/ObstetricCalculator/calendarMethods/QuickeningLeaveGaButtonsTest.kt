/*
 * Runs the same info-then-back check on the quickening, maternity-leave and GA-by-EDD screens.
 * Each screen is opened from its main-screen title and handed to Screens.infoThenBack with its own
 * button ids and tag.
 */
package com.Melvovan.ObstetricCalculator.calendarMethods

import android.app.Activity
import com.Melvovan.ObstetricCalculator.R
import com.Melvovan.ObstetricCalculator.Screens
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The back and info buttons the listener classes serve; the other views are in the screens' tests. */
@RunWith(RobolectricTestRunner::class)
class QuickeningLeaveGaButtonsTest {
    /**
     * Holds what one pass needs: the title string resource, the activity class, the info and back
     * button ids, and the tag string passed through unchanged.
     */
    private class Screen(val title: Int, val type: Class<out Activity>, val info: Int, val back: Int, val tag: String)

    @Test
    fun infoOpensTheScreensInstructionsAndBackCloses() {
        for (s in listOf(
            Screen(R.string.main_screen_quickening_cell, FetalMovementsActivity::class.java,
                R.id.fetalmovements_info_btn, R.id.fetalmovements_back_btn, "quickening"),
            Screen(R.string.main_screen_matleave_cell, MatleaveActivity::class.java,
                R.id.matleave_info_btn, R.id.matleave_back_btn, "matleave"),
            Screen(R.string.main_screen_gestage_cell, GAbyEDDActivty::class.java,
                R.id.ga_by_edd_info_btn, R.id.ga_by_edd_back_btn, "gabyedd"),
        )) {
            // Each pass opens its own activity of the listed type.
            val a = Screens.open(RuntimeEnvironment.getApplication().getString(s.title), s.type).get()
            Screens.infoThenBack(a, s.info, s.back, s.tag)
        }
    }
}
