/*
 * Builds AuthViewModel instances that hold the given repository, for use by ViewModelProvider.
 */
package com.alvario.warung.presentation.viewmodelfactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alvario.warung.data.repository.AuthRepository
import com.alvario.warung.presentation.viewmodel.AuthViewModel

@Suppress("UNCHECKED_CAST")
class AuthViewModelFactory(private val authRepository: AuthRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts AuthViewModel or any supertype of it; anything else throws, and the unchecked
        // cast below relies on this check.
        if (!modelClass.isAssignableFrom(AuthViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
        return AuthViewModel(authRepository) as T
    }
}
