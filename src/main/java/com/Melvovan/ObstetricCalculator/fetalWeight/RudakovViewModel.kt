/*
 * Estimates fetal weight from length and width with a table lookup. calculate() rounds their
 * product in centimetres and takes the largest index step that does not exceed it. It then reads
 * the weight at the same position from the term or preterm table and adds 100 when parity is 1.
 */
package com.Melvovan.ObstetricCalculator.fetalWeight

import androidx.lifecycle.ViewModel
import kotlin.math.roundToInt

class RudakovViewModel: ViewModel() {

    var width = 0.0
    var length = 0.0
    var ga = 0
    var parity = 0

    var weightResult = 0

    var gSign:String = "г"

    var rudakovLengthUnits = "cm"
    var rudakovWidthUnits = "cm"

    /**
     * The 21 steps run from 700 to 1200 in 25s and line up by position with termWeights;
     * pretermWeights covers only the first 10.
     */
    val indexValues = intArrayOf(700, 725, 750, 775, 800, 825, 850, 875, 900, 925, 950, 975, 1000, 1025,
        1050, 1075, 1100, 1125, 1150, 1175, 1200)

    val termWeights = intArrayOf(2500, 2600, 2700, 2800, 2900, 3000, 3100, 3200, 3300, 3400, 3500,
        3600, 3700, 3800, 3900, 4000, 4100, 4200, 4300, 4400, 4500)

    val pretermWeights = intArrayOf(1550,1700,1800,1900,2000,2150,2250,2350,2500,2600)

    var lang = "en"


    fun calculate(): Boolean {

        var tempLength = length
        var tempWidth = width

        if(rudakovLengthUnits == "in" && tempLength > 0)
            tempLength *= 2.54
        if(rudakovWidthUnits == "in" && tempWidth > 0)
            tempWidth *= 2.54
        // Each dimension must be above 0 and at most 100 cm after conversion.
        if((tempLength <= 0) || (tempLength > 100) || (tempWidth <= 0) || (tempWidth > 100)) {
            return false
        }

        if(    lang == "en"
            || lang == "it"
            || lang == "fr"
            || lang == "de"
            || lang == "es"
        )
            gSign = "g"

        // Largest table index not exceeding the rounded length × width product
        var index:Int? = null
        // For 30 × 29 = 870, the index is 850 at position 6, which gives 3100 g at term or 2250 g
        // preterm.
        val corteceCorrectionCoef = (tempLength * tempWidth).roundToInt()
        indexValues.forEach{
            if((it <= corteceCorrectionCoef) && ((index == null) || (it > index!!)))
                index = it
        }
        // Only a product below 700 leaves the index unset.
        if(index == null)
            return false

        var i = indexValues.indexOf(index!!)
        // A ga of 0 selects the preterm table, and any other value selects the term table.
        if(ga == 0) {
            // Positions past 9 all take the last preterm value, 2600.
            if(i > pretermWeights.size - 1) { i = pretermWeights.size - 1}
            weightResult = if(parity != 1) pretermWeights[i] else pretermWeights[i] + 100
        }
        else {
            weightResult = if(parity != 1) termWeights[i] else termWeights[i] + 100
        }
        return true
    }
}
