/*
 * Creates VBAC2ViewModel instances for a ViewModelProvider, and rejects any requested class that
 * VBAC2ViewModel is not assignable to with an IllegalArgumentException.
 */
package com.Melvovan.ObstetricCalculator.obstetricCalcs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class VBAC2ViewModelFactory: ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        if (modelClass.isAssignableFrom(VBAC2ViewModel::class.java)) {
            return VBAC2ViewModel() as T
        }

        throw IllegalArgumentException("Unknown View Model")
    }
}
