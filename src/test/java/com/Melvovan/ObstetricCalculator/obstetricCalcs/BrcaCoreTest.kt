/*
 * Calls BrcaCore directly, without the screen: it fills the Data array and expects
 * Absolute_Risk(0) to give null for these answers.
 */
package com.Melvovan.ObstetricCalculator.obstetricCalcs

import org.junit.Assert.assertNull
import org.junit.Test

class BrcaCoreTest {
    @Test
    fun noBiopsyWithAHyperplasiaAnswerGivesNoRisk() {
        val core = BrcaCore()
        // Age 40 to 45, no biopsy yet hyperplasia answered 0, menarche 13, first birth 25, code 1.
        core.Data = arrayOf(1, 40, 45, 0, 0, 13, 25, 0, 1)
        assertNull(core.Absolute_Risk(0))
    }
}
