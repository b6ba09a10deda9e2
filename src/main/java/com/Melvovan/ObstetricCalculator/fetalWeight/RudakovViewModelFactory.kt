/*
 * Creates RudakovViewModel when the requested class is that class or a supertype of it, and throws
 * IllegalArgumentException for any other class.
 */
package com.Melvovan.ObstetricCalculator.fetalWeight

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class RudakovViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if(modelClass.isAssignableFrom(RudakovViewModel::class.java)){
            @Suppress("UNCHECKED_CAST")
            return RudakovViewModel() as T
        }
        throw IllegalArgumentException("Unknown View Model")
    }
}
