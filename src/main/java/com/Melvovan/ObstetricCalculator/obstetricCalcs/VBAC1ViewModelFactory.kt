/*
 * Creates VBAC1ViewModel instances for a ViewModelProvider, and rejects any requested class that
 * VBAC1ViewModel is not assignable to with an IllegalArgumentException.
 */
package com.Melvovan.ObstetricCalculator.obstetricCalcs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class VBAC1ViewModelFactory: ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        if (modelClass.isAssignableFrom(VBAC1ViewModel::class.java)) {
            return VBAC1ViewModel() as T
        }

        throw IllegalArgumentException("Unknown View Model")
    }
}
