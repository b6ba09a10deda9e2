/*
 * Supplies FetalMovementsViewModel instances to ViewModelProvider. Requesting any class that
 * FetalMovementsViewModel cannot be assigned to throws IllegalArgumentException.
 */
package com.Melvovan.ObstetricCalculator.calendarMethods

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class FetalMovementsViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(FetalMovementsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return FetalMovementsViewModel() as T
        }

        throw IllegalArgumentException("Unknown View Model")
    }
}
