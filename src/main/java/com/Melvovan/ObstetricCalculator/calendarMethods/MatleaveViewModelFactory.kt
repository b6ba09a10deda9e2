/*
 * Supplies MatleaveViewModel to a ViewModelProvider; create throws IllegalArgumentException for
 * any class that MatleaveViewModel is not assignable to.
 */
package com.Melvovan.ObstetricCalculator.calendarMethods

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MatleaveViewModelFactory() : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(MatleaveViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return MatleaveViewModel() as T
        }
        throw IllegalArgumentException("Unknown View Model")
    }
}
