/*
 * Holds the form inputs for one VBAC estimate and turns them into a percentage: calculate converts
 * inch and pound inputs to metric, range-checks age, height and weight, then applies a logistic
 * model to BMI and the other factors.
 */
package com.Melvovan.ObstetricCalculator.obstetricCalcs

import androidx.lifecycle.ViewModel
import kotlin.math.exp
import kotlin.math.pow

class VBAC1ViewModel: ViewModel() {
    var age = 0
    var weight = 0.0
    var height = 0.0
    var indication = 0
    var vagBirths = 0
    var vagBirthsAfterCs = 0
    var african = 0
    var hispanic = 0
    var probability = 0.0
    var vbac1HeightUnits = "cm"
    var vbac1WeightUnits = "kg"

    fun calculate(): Boolean {
        // Reset first so a rejected input leaves probability at 0 instead of a stale result.
        probability = 0.0

        var calcHeight = height
        var calcWeight = weight

        if (vbac1HeightUnits == "in" && calcHeight > 0) {
            calcHeight *= 2.54
        }

        if (vbac1WeightUnits == "lb" && calcWeight > 0) {
            calcWeight /= 2.205
        }

        if (age < 15 || age> 50 || calcHeight < 137 || calcHeight > 203 || calcWeight < 36 || calcWeight > 140)
        {
            return false
        }

        val bmi = calcWeight / (calcHeight/100).pow(2)

        val exponent = (3.7666 - 0.039 * age - 0.06 * bmi - 0.671 * african - 0.68 * hispanic + 0.888 * vagBirths + 1.003 * vagBirthsAfterCs - 0.632 * indication)

        // Example: age 30, 65 in and 150 lb give 165.1 cm, 68.03 kg and BMI 24.96, so the exponent
        // is 1.099 with the other factors at 0 and the probability is about 75.
        probability = exp(exponent) / (1 + exp(exponent)) * 100

        return true
    }
}
