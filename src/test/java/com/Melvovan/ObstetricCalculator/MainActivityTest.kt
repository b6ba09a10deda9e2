package com.Melvovan.ObstetricCalculator

import com.Melvovan.ObstetricCalculator.calendarMethods.ConceptionActivity
import com.Melvovan.ObstetricCalculator.calendarMethods.FetalMovementsActivity
import com.Melvovan.ObstetricCalculator.calendarMethods.GAbyEDDActivty
import com.Melvovan.ObstetricCalculator.calendarMethods.GivenDateActivity
import com.Melvovan.ObstetricCalculator.calendarMethods.LmpActivity
import com.Melvovan.ObstetricCalculator.calendarMethods.MatleaveActivity
import com.Melvovan.ObstetricCalculator.calendarMethods.UsActivity
import com.Melvovan.ObstetricCalculator.fetalWeight.EFWByMotherActivity
import com.Melvovan.ObstetricCalculator.fetalWeight.RudakovActivity
import com.Melvovan.ObstetricCalculator.gynecologicalCalcs.BrcaActivity
import com.Melvovan.ObstetricCalculator.gynecologicalCalcs.CinActivity
import com.Melvovan.ObstetricCalculator.instrumentalMethods.BiometryActivity
import com.Melvovan.ObstetricCalculator.instrumentalMethods.CRLActivity
import com.Melvovan.ObstetricCalculator.instrumentalMethods.FetalgrowthActivity
import com.Melvovan.ObstetricCalculator.obstetricCalcs.BishopActivity
import com.Melvovan.ObstetricCalculator.obstetricCalcs.VBAC1Activity
import com.Melvovan.ObstetricCalculator.obstetricCalcs.VBAC2Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val entries = listOf(
        R.string.main_screen_lmp_cell to LmpActivity::class.java,
        R.string.main_screen_usreport_cell to UsActivity::class.java,
        R.string.main_screen_conception_cell to ConceptionActivity::class.java,
        R.string.main_screen_quickening_cell to FetalMovementsActivity::class.java,
        R.string.main_screen_givendate_cell to GivenDateActivity::class.java,
        R.string.main_screen_matleave_cell to MatleaveActivity::class.java,
        R.string.main_screen_gestage_cell to GAbyEDDActivty::class.java,
        R.string.main_screen_crl_cell to CRLActivity::class.java,
        R.string.main_screen_fetometry_cell to BiometryActivity::class.java,
        R.string.main_screen_fetalgrowth_cell to FetalgrowthActivity::class.java,
        R.string.main_screen_efw_by_mother_cell to EFWByMotherActivity::class.java,
        R.string.main_screen_efw_by_rudakov_cell to RudakovActivity::class.java,
        R.string.main_screen_bishop_cell to BishopActivity::class.java,
        R.string.main_screen_vbac1_cell to VBAC1Activity::class.java,
        R.string.main_screen_vbac2_cell to VBAC2Activity::class.java,
        R.string.main_screen_brca_cell to BrcaActivity::class.java,
        R.string.main_screen_cin_cell to CinActivity::class.java,
    )

    @Test
    fun eachEntryOpensItsScreenWithTodayAndTheLeaveDefaults() {
        val main = Screens.launch().get()
        assertEquals(MainActivity::class.java, main.javaClass)
        val today = Calendar.getInstance()
        for ((title, type) in entries) {
            val intent = Screens.tapEntry(main, main.getString(title))
            assertEquals(type.name, intent.component!!.className)
            assertEquals(today.get(Calendar.DAY_OF_MONTH), intent.getIntExtra("day", 0))
            assertEquals(today.get(Calendar.MONTH) + 1, intent.getIntExtra("month", 0))
            assertEquals(today.get(Calendar.YEAR), intent.getIntExtra("year", 0))
            assertEquals(30, intent.getIntExtra("weeksStart", 0))
            assertEquals(0, intent.getIntExtra("daysStart", -1))
            assertEquals(140, intent.getIntExtra("matLeaveTotal", 0))
            assertEquals(70, intent.getIntExtra("daysBeforeDue", 0))
            // Each screen starts from that intent and shows its views.
            Robolectric.buildActivity(type, intent).setup().get()
        }
    }

    @Test
    fun savedLeaveSettingsOverrideTheDefaults() {
        RuntimeEnvironment.getApplication().getSharedPreferences("matLeavePrefs", 0).edit()
            .putInt("weeksStart", 28).putInt("daysStart", 3).putInt("matLeaveTotal", 126).commit()
        val main = Screens.launch().get()
        val intent = Screens.tapEntry(main, main.getString(R.string.main_screen_lmp_cell))
        assertEquals(28, intent.getIntExtra("weeksStart", 0))
        assertEquals(3, intent.getIntExtra("daysStart", 0))
        assertEquals(126, intent.getIntExtra("matLeaveTotal", 0))
        assertEquals(70, intent.getIntExtra("daysBeforeDue", 0))
    }
}
