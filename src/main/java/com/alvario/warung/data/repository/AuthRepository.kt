package com.alvario.warung.data.repository

import com.alvario.warung.data.remote.response.auth.LoginResponse
import com.alvario.warung.data.remote.retrofit.ApiConfig
import com.alvario.warung.util.AuthEvent
import com.alvario.warung.util.TokenManager

class AuthRepository(private val tokenManager: TokenManager) {
    private val apiService = ApiConfig.getApiService(tokenManager)

    /**
     * Stores both tokens and marks the session authenticated again, so an earlier logout does not
     * end this new session.
     */
    suspend fun login(email: String, password: String, deviceId: String): Result<LoginResponse> =
        apiCall { apiService.login(mapOf("email" to email, "password" to password, "device_id" to deviceId)) }
            .onSuccess {
                tokenManager.saveToken(it.data.token)
                tokenManager.saveRefreshToken(it.data.tokenRefresh)
                AuthEvent.authStateFlow.value = AuthEvent.AuthState.Authenticated
            }

    /** A 401 left after the refresh attempt means the session is over: success(false). */
    suspend fun validateToken(): Result<Boolean> = try {
        val response = apiService.getProfile()
        when {
            response.isSuccessful -> Result.success(true)
            response.code() == 401 -> Result.success(false)
            else -> Result.failure(Exception(errorMessage(response)))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
}
