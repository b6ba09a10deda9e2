/*
 * Supplies UsViewModel to a ViewModelProvider and throws IllegalArgumentException for any class
 * that UsViewModel is not assignable to.
 */
package com.Melvovan.ObstetricCalculator.calendarMethods

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class UsViewModelFactory() : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(UsViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return UsViewModel() as T
            }
            throw IllegalArgumentException("Unknown View Model")
        }
}
