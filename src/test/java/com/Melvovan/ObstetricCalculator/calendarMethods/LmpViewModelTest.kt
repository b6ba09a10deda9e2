package com.Melvovan.ObstetricCalculator.calendarMethods

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

class LmpViewModelTest {
    private fun daysAgo(days: Int): Calendar =
        Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -days) }

    @Test
    fun eddIs280DaysAfterLmpAndGaCountsCompletedDays() {
        val lmp = daysAgo(73)
        val vm = LmpViewModel()
        vm.day = lmp.get(Calendar.DAY_OF_MONTH)
        vm.month = lmp.get(Calendar.MONTH) + 1
        vm.year = lmp.get(Calendar.YEAR)
        vm.matLeaveWeeksStart = 30
        vm.matLeaveDaysStart = 0

        assertTrue(vm.calculate())
        assertEquals(10, vm.gaResultWeeks)
        assertEquals(3, vm.gaResultDays)
        val edd = Calendar.getInstance().apply { time = vm.eddDate }
        lmp.add(Calendar.DAY_OF_MONTH, 280)
        assertEquals(lmp.get(Calendar.DAY_OF_YEAR), edd.get(Calendar.DAY_OF_YEAR))
        assertEquals(lmp.get(Calendar.YEAR), edd.get(Calendar.YEAR))
    }

    @Test
    fun futureOrImpossibleDatesAreRejected() {
        val vm = LmpViewModel()
        val future = daysAgo(-3)
        vm.day = future.get(Calendar.DAY_OF_MONTH); vm.month = future.get(Calendar.MONTH) + 1
        vm.year = future.get(Calendar.YEAR)
        assertFalse(vm.calculate())
        vm.day = 30; vm.month = 2; vm.year = 2020
        assertFalse(vm.calculate())
    }
}
