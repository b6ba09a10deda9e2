/*
 * Holds the chosen Bishop inputs; calculate must run after any change, since score and result are
 * updated only there.
 */
package com.Melvovan.ObstetricCalculator.obstetricCalcs

import androidx.lifecycle.ViewModel

class BishopViewModel : ViewModel() {
    // The index of the chosen button in each group, 0 until one is chosen. The index is also the
    // points the group adds: dilation, length and station 0..3, consistency and position 0..2.
    var dilation = 0
    var length = 0
    var station = 0
    var consistency = 0
    var position = 0
    var score = 0
    // 0 unfavourable (score 5 or less), 1 moderate (6-7), 2 favourable (8 or more).
    var result = 0

    fun calculate() {
        // Sum runs 0..13; e.g. 2+1+1+1+0 gives 5, class 0, while 3+2+1+1+1 gives 8, class 2.
        score = dilation + length + station + consistency + position
        result = when {
            score <= 5 -> 0
            score <= 7 -> 1
            else -> 2
        }
    }
}
