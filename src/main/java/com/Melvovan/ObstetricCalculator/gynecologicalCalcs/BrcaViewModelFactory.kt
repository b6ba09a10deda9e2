/*
 * Lets ViewModelProvider create a BrcaViewModel without arguments; any class that is neither
 * BrcaViewModel nor one of its supertypes throws IllegalArgumentException.
 */
package com.Melvovan.ObstetricCalculator.gynecologicalCalcs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class BrcaViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(BrcaViewModel::class.java)) {
            return BrcaViewModel() as T
        }
        throw IllegalArgumentException("Unknown View Model")
    }
}
