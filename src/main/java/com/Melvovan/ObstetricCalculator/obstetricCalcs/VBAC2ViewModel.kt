/*
 * Holds the form inputs for a second VBAC estimate and turns them into a percentage. calculate
 * converts inch and pound inputs to metric and rejects out-of-range age, height, weight,
 * gestational age, effacement or dilation by returning false with probability left at 0. It then
 * maps coded choices to coefficients and applies a logistic model.
 */
package com.Melvovan.ObstetricCalculator.obstetricCalcs

import androidx.lifecycle.ViewModel
import kotlin.math.pow

class VBAC2ViewModel : ViewModel() {
    var age = 0
    var height = 0.0
    var weight = 0.0
    var obHistory = 0
    var race = 0
    var indication = 0
    var gestAge = 0
    var hypertension = 0
    /**
     * Defaults of -1 make calculate return false until effacement and dilation are set.
     */
    var effacement = -1
    var dilation = -1
    var station = 0
    var induction = 0
    var probability = 0.0
    var vbac2HeightUnits = "cm"
    var vbac2WeightUnits = "kg"

    fun calculate(): Boolean{
        probability = 0.0

        var calcHeight = height
        var calcWeight = weight

        if (vbac2HeightUnits == "in" && calcHeight > 0) {
            calcHeight *= 2.54
        }

        if (vbac2WeightUnits == "lb" && calcWeight > 0) {
            calcWeight /= 2.205
        }

        if (age < 15 || age > 50 || calcHeight < 119 || calcHeight > 191 || calcWeight < 34 || calcWeight > 206){
            return false
        }

        // Race codes 1 and 2 map to their own coefficients, and any other code contributes 0.
        var raceResult = 0.0
        when(race) {
            1 -> raceResult = 0.7611
            2 -> raceResult = 0.4602
        }
        var obHistoryResult = 0.0
        // Codes 1 and 0 each add a positive term, and any other code adds nothing.
        when (obHistory) {
            1-> obHistoryResult = 1.8062
            0 -> obHistoryResult = 0.9548
        }

        var indicationResult = 0.0
        when(indication) {
            1-> indicationResult = 0.6545
        }

        // Only whole weeks from 37 to 42 are accepted.
        if (gestAge < 37 || gestAge > 42){
            return false
        }

        var hypertensionResult = 0.0
        when(hypertension) {
            1 -> hypertensionResult = 0.4986
        }

        if (effacement < 0 || effacement > 100) {
            return false
        }

        if (dilation < 0 || dilation > 20) {
            return false
        }

        var inductionResult = 0.0
        when(induction) {
            1 -> inductionResult = 0.4519
        }

        val bmi = calcWeight / (calcHeight * 0.01).pow(2)

        val exponent = 7.059 - 0.0373 * age - 0.0439 * bmi- raceResult + obHistoryResult - indicationResult - 0.1089 *
                gestAge - hypertensionResult + 0.00444 * effacement + 0.1088 * dilation + 0.082 * station -
                inductionResult

        // The logistic transform gives 50 for an exponent of 0 and approaches 100 as the exponent
        // grows.
        probability = (2.71828.pow(exponent))/(2.71828.pow(exponent)+1) * 100

        return true
    }
}
