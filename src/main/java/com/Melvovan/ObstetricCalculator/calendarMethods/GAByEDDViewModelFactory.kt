/*
 * Creates a GAByEDDViewModel for ViewModelProvider when asked for that class or a supertype of it.
 * Any other class throws IllegalArgumentException.
 */
package com.Melvovan.ObstetricCalculator.calendarMethods

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class GAByEDDViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(GAByEDDViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return GAByEDDViewModel() as T
        }

        throw IllegalArgumentException("Unknown View Model")
    }
}
