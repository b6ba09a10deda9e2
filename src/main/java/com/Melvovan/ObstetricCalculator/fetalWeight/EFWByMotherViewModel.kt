/*
 * Computes a BMI, five fetal-weight formulas and their mean from the mother's ac, fh, height and
 * weight, and stores every result in public fields for the screen to read. calculate() converts
 * inches and pounds to centimetres and kilograms, runs each formula whose inputs are positive, and
 * leaves the others at 0. It also switches the unit labels to Latin form for some languages, so
 * set lang before calling it.
 */
package com.Melvovan.ObstetricCalculator.fetalWeight

import androidx.lifecycle.ViewModel

class EFWByMotherViewModel: ViewModel() {

    var lancovicWeight = 0.0
    var jordaniaWeight = 0.0
    var jacubovaWeight = 0.0
    var stroikovaWeight = 0.0
    var bublicenkoWeight = 0.0
    var meanWeight = 0.0

    var bmi = 0.0

    var ac = 0.0
    var fh = 0.0
    var height = 0.0
    var weight = 0.0

    var efwAcUnits = "cm"
    var efwFhUnits = "cm"
    var efwHeightUnits = "cm"
    var efwWeightUnits = "kg"

    /**
     * Both labels start as Cyrillic text and change to Latin form only inside calculate(), so read
     * them after calculating.
     */
    private var kgmSign:String = "кг/м\u00B2"
    private var gSign:String = "г"
    fun getKgmSign(): String = kgmSign
    fun getGSign(): String = gSign
    var lang = "en"


    fun calculate(): Boolean {

        // The conversions work on local copies, so the fields keep the values as entered and a
        // repeated call does not convert twice.
        var tempAC = ac
        var tempFH = fh
        var tempHeight = height
        var tempWeight = weight

        if (efwAcUnits == "in" && tempAC > 0)
            tempAC *= 2.54
        if (efwFhUnits == "in" && tempFH > 0)
            tempFH *= 2.54
        if (efwHeightUnits == "in" && tempHeight > 0)
            tempHeight *= 2.54
        if (efwWeightUnits == "lb" && tempWeight > 0)
            tempWeight /= 2.205

        // When nothing was entered, the method returns early and leaves results from an earlier
        // call untouched.
        if (tempAC == 0.0 && tempFH == 0.0 && tempHeight == 0.0 && tempWeight == 0.0) {
            return false
        }

        if (lang == "en" || lang == "it" || lang == "fr" || lang == "de" || lang == "es")
            kgmSign = "kg/m\u00B2"

        bmi = 0.0
        if (tempHeight > 0 && tempWeight > 0) {
            // Height is in cm, so it is divided by 100 first: 68 kg at 170 cm gives 68 / 2.89 ≈
            // 23.5.
            bmi = tempWeight / Math.pow(tempHeight/100, 2.0)
        }

        if (lang == "en" || lang == "it" || lang == "fr" || lang == "de" || lang == "es")
            gSign = "g"

        lancovicWeight = 0.0
        if (tempAC > 0.0 && tempFH > 0.0 && tempHeight > 0.0 && tempWeight > 0.0) {
            // With ac 100, fh 35, height 165 and weight 70, this gives 370 × 10 = 3700.
            lancovicWeight = (tempAC + tempFH + tempHeight + tempWeight) * 10
        }

        jordaniaWeight = 0.0
        if (tempAC > 0.0 && tempFH > 0.0) {
            jordaniaWeight = tempAC * tempFH
        }

        jacubovaWeight = 0.0
        if (tempAC > 0.0 && tempFH > 0.0) {
            jacubovaWeight = ((tempAC + tempFH) / 4) * 100
        }

        stroikovaWeight = 0.0
        if (tempAC > 0.0 && tempFH > 0.0 && tempWeight > 0.0) {
            // Divisor depends on the mother's weight band in kg
            val k = when {
                tempWeight < 51 -> 15
                (tempWeight >= 51) && (tempWeight < 54) -> 16
                (tempWeight >= 54) && (tempWeight < 57) -> 17
                (tempWeight >= 57) && (tempWeight < 63) -> 18
                (tempWeight >= 63) && (tempWeight < 66) -> 19
                (tempWeight >= 66) && (tempWeight < 74) -> 20
                (tempWeight >= 74) && (tempWeight < 82) -> 21
                tempWeight >= 82 -> 22
                else -> 1
            }
            // At 70 kg, k is 20, so with ac 100 and fh 35 this gives (3500 + 70000 / 20) / 2 =
            // 3500.
            stroikovaWeight = ((tempAC * tempFH) + ((1000 * tempWeight) / k)) / 2
        }

        bublicenkoWeight = 0.0
        if (tempWeight > 0.0) {
            bublicenkoWeight = (1000 * tempWeight)/20
        }

        meanWeight = 0.0
        // Only positive results are averaged, so a formula that could not run lowers the count
        // instead of pulling the mean toward 0.
        val list: MutableList<Double> = mutableListOf<Double>()
        if (lancovicWeight > 0.0)
            list.add(lancovicWeight)
        if (jordaniaWeight > 0.0)
            list.add(jordaniaWeight)
        if (jacubovaWeight > 0.0)
            list.add(jacubovaWeight)
        if (stroikovaWeight > 0.0)
            list.add(stroikovaWeight)
        if (bublicenkoWeight > 0.0)
            list.add(bublicenkoWeight)
        if (list.size > 0) {
            meanWeight = 0.0
            for (item in list)
                meanWeight += item
            meanWeight /= list.size
        }

        // Returns true whenever any input is non-zero, even when no formula ran and every result
        // is still 0.
        return true
    }
}
