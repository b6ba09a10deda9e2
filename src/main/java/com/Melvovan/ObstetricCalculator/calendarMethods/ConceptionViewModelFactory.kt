/*
 * Lets ViewModelProvider build a ConceptionViewModel with no arguments. Asking for any class that
 * ConceptionViewModel cannot be assigned to throws IllegalArgumentException.
 */
package com.Melvovan.ObstetricCalculator.calendarMethods

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ConceptionViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ConceptionViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ConceptionViewModel() as T
        }

        throw IllegalArgumentException("Unknown View Model")
    }
}
