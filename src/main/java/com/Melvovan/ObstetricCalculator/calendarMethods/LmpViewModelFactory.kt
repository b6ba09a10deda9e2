/*
 * Supplies LmpViewModel to the ViewModel provider. A request for LmpViewModel or one of its
 * supertypes gets a new instance; any other class throws IllegalArgumentException.
 */
package com.Melvovan.ObstetricCalculator.calendarMethods

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class LmpViewModelFactory : ViewModelProvider.Factory {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(LmpViewModel::class.java)) {
            return LmpViewModel() as T
        }
        throw IllegalArgumentException("Unknown View Model")
    }
}
