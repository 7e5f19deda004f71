/*
 * Runs login and token checks for the UI. Each public call starts a coroutine in viewModelScope,
 * awaits the repository and posts its Result into a private MutableLiveData that is exposed
 * read-only. login wraps the request with isLoading true then false so observers can show
 * progress, while validateToken reports no loading state. A new observer receives the last posted
 * result.
 */
package com.alvario.warung.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvario.warung.data.remote.response.auth.LoginResponse
import com.alvario.warung.data.repository.AuthRepository
import kotlinx.coroutines.launch

class AuthViewModel(private val authRepository: AuthRepository) : ViewModel() {

    private val _loginResult = MutableLiveData<Result<LoginResponse>>()
    val loginResult: LiveData<Result<LoginResponse>> = _loginResult

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _tokenValidationResult = MutableLiveData<Result<Boolean>>()
    val tokenValidationResult: LiveData<Result<Boolean>> = _tokenValidationResult

    fun login(email: String, password: String, deviceId: String) {
        viewModelScope.launch {
            _isLoading.value = true
            _loginResult.value = authRepository.login(email, password, deviceId)
            _isLoading.value = false
        }
    }

    fun validateToken() {
        viewModelScope.launch {
            _tokenValidationResult.value = authRepository.validateToken()
        }
    }
}
