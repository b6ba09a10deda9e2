/*
 * Builds a CRLViewModel when the requested class can be assigned from it, and throws
 * IllegalArgumentException for any other requested view model class.
 */
package com.Melvovan.ObstetricCalculator.instrumentalMethods

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CRLiewModelFactory: ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if(modelClass.isAssignableFrom(CRLViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return CRLViewModel() as T
        }
        throw IllegalArgumentException("Unknown View Model")
    }
}
