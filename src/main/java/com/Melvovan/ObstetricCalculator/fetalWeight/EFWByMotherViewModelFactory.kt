/*
 * Creates EFWByMotherViewModel when the requested class is that class or a supertype of it, and
 * throws IllegalArgumentException for any other class.
 */
package com.Melvovan.ObstetricCalculator.fetalWeight

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class EFWByMotherViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if(modelClass.isAssignableFrom(EFWByMotherViewModel::class.java)){
            @Suppress("UNCHECKED_CAST")
            return EFWByMotherViewModel() as T
        }
        throw IllegalArgumentException("Unknown View Model")
    }
}
