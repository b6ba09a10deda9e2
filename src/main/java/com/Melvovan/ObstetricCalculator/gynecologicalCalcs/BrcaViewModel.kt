/*
 * Holds the raw answers from a breast-cancer risk form. calculate checks those answers and recodes
 * them into the numbers BrcaCore reads from its Data array, then requests four absolute risks:
 * arguments 0 and 1 for a five-year horizon, and again up to age 90. The caller must set the
 * public fields before calling calculate, and the private fields only carry recoded values inside
 * it. On the first invalid answer or null result it returns false and leaves all four results at
 * zero.
 */
package com.Melvovan.ObstetricCalculator.gynecologicalCalcs

import androidx.lifecycle.ViewModel

import com.Melvovan.ObstetricCalculator.obstetricCalcs.BrcaCore

class BrcaViewModel : ViewModel() {

    var age = 0
    private var t1 = 0

    var usBorn = 0
    var raceGlobal = 0
    /**
     * The default 5 maps to race code 11 when raceGlobal is 3.
     */
    var ethnicity = 5
    private var race = 0

    var biopsiesAsk = 1
    var biopsiesNo = 0
    private var bpsNum = 0
    var hyperplasia = 1
    private var atypHyp = 0

    var menarcheAge = 0
    private var ageMen = 0
    var liveBirthAsk = 1
    var liveBirthAge = 0
    private var ageFirst = 0

    var relativesAsk = 1
    var relativesNo = 0
    private var relsNum  = 0

    var risk1Result = 0.0
    var risk2Result = 0.0
    var risk3Result = 0.0
    var risk4Result = 0.0

    private val brcaCore = BrcaCore()

    fun calculate(): Boolean {
        // Results are reset first so a failed call never shows figures from an earlier run.
        risk1Result = 0.0
        risk2Result = 0.0
        risk3Result = 0.0
        risk4Result = 0.0

        //age validity
        t1 = age
        // Only ages 20 to 85 inclusive are accepted, so the 5-year end age stays within 90.
        if (t1 < 20 || t1 >85) return false

        //race processing
        when (raceGlobal) {
            0 -> race = 1
            1 -> race = 2
            // For raceGlobal 2, usBorn 0 gives code 5 and 1 gives code 3; any other value rejects
            // the form.
            2 -> race = if (usBorn == 0) 5 else if (usBorn == 1) 3 else return false
            3 -> race = when (ethnicity) {
                0 -> 6
                1 -> 8
                2 -> 9
                3 -> 10
                4 -> 7
                5 -> 11
                else -> return false
            }
            // Answers 4 and 5 both become code 4.
            4 -> race = 4
            5 -> race = 4
            else -> return false
        }

        //Atypical Hyperplasia processing
        when (biopsiesAsk) {
            0 -> {
                bpsNum = 0
                atypHyp = 0
            }
            1 -> {
                bpsNum = 0
                // Answer 1 means no biopsy count with hyperplasia code 99, and answer 2 sets both
                // to 99.
                atypHyp = 99
            }
            2 -> {
                bpsNum = 99
                atypHyp = 99
            }
            else -> return false
        }

        // Only answer 0 uses the typed count, which must be positive; biopsiesNo 2 gives bpsNum 2,
        // while 0 rejects the form.
        if (biopsiesAsk == 0 && biopsiesNo > 0) bpsNum = biopsiesNo
        else if (biopsiesAsk == 0) return false

        if (biopsiesAsk == 0) {
            // The mapping is inverted: hyperplasia answer 0 yields atypHyp 1 and answer 1 yields
            // 0.
            when (hyperplasia) {
                0 -> atypHyp = 1
                1 -> atypHyp = 0
                2 -> atypHyp = 99
                else -> return false
            }
        }

        //menarche processing
        if (menarcheAge >= 7 && menarcheAge <=20) ageMen = menarcheAge
        else return false

        //age first processing
        when (liveBirthAsk) {
            0 -> ageFirst = 0
            1 -> ageFirst = 98
            2 -> ageFirst = 99
            else -> return false
        }

        // A typed first-birth age must fall between menarche age and current age inclusive; with
        // menarche 12 and age 40, any of 12 to 40 passes.
        if (liveBirthAsk == 0 && liveBirthAge in menarcheAge..t1) ageFirst = liveBirthAge
        else if (liveBirthAsk == 0) return false

        //relatives processing
        when (relativesAsk) {
            0 -> relsNum = 0
            1 -> relsNum = 0
            2 -> relsNum = 99
            else -> return false
        }

        // As with biopsies, answer 0 needs a positive relatives count or the form is rejected.
        if (relativesAsk == 0 && relativesNo >0) relsNum = relativesNo
        else if (relativesAsk == 0) return false

        //actual calculations
        brcaCore.Data[0] = 1
        brcaCore.Data[1] = t1 //current age
        brcaCore.Data[2] = t1+5 //age to calculate risk in
        brcaCore.Data[3] = bpsNum //number of biopsis
        brcaCore.Data[4] = atypHyp //AH presence
        brcaCore.Data[5] = ageMen //menarshe age in years
        brcaCore.Data[6] = ageFirst //age of first live birth, 98 or 99 if no age given
        brcaCore.Data[7] = relsNum //number of relatives
        brcaCore.Data[8] = race
        val res1 = brcaCore.Absolute_Risk(0)
        val res2 = brcaCore.Absolute_Risk(1)
        // Data[2] is overwritten in place, so both five-year calls must run before this line.
        brcaCore.Data[2] = 90 //calculate risk up to age 90
        val res3 = brcaCore.Absolute_Risk(0)
        val res4 = brcaCore.Absolute_Risk(1)

        // All four results must be present before any of them is stored.
        if (res1 == null || res2 == null || res3 == null || res4 == null) return false

        risk1Result = res1.toDouble()
        risk2Result = res2.toDouble()
        risk3Result = res3.toDouble()
        risk4Result = res4.toDouble()

        return true
    }
}
