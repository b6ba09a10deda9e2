/*
 * Creates BishopViewModel instances for a ViewModelProvider, and rejects any requested class that
 * BishopViewModel is not assignable to with an IllegalArgumentException.
 */
package com.Melvovan.ObstetricCalculator.obstetricCalcs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class BishopViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        @Suppress("UNCHECKED_CAST")
        if (modelClass.isAssignableFrom(BishopViewModel::class.java)) {
            return BishopViewModel() as T
        }

        throw IllegalArgumentException("Unknown View Model")
    }
}
