/*
 * Lets ViewModelProvider create a CinViewModel without arguments; any class that is neither
 * CinViewModel nor one of its supertypes throws IllegalArgumentException.
 */
package com.Melvovan.ObstetricCalculator.gynecologicalCalcs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CinViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CinViewModel::class.java)) {
            return CinViewModel() as T
        }
        throw IllegalArgumentException("Unknown View Model")
    }
}
