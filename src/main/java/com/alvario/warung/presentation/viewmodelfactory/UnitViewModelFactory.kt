/*
 * Lets ViewModelProvider build UnitViewModel with a repository argument, which the inherited
 * no-argument construction cannot supply.
 */
package com.alvario.warung.presentation.viewmodelfactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alvario.warung.data.repository.UnitRepository
import com.alvario.warung.presentation.viewmodel.UnitViewModel

@Suppress("UNCHECKED_CAST")
class UnitViewModelFactory(private val unitRepository: UnitRepository): ViewModelProvider.NewInstanceFactory() {
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(UnitViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
        // Each call returns a new instance; reuse across configuration changes is left to the
        // provider's ViewModelStore.
        return UnitViewModel(unitRepository) as T
    }
}
