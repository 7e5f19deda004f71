/*
 * Shares one app-wide auth state that starts Authenticated; logout switches it to Unauthenticated
 * for every collector.
 */
package com.alvario.warung.util

import kotlinx.coroutines.flow.MutableStateFlow

object AuthEvent {
    val authStateFlow: MutableStateFlow<AuthState> = MutableStateFlow(AuthState.Authenticated)

    fun logout() {
        // Repeated calls emit nothing new, because a StateFlow skips a value equal to its current
        // one.
        authStateFlow.value = AuthState.Unauthenticated
    }

    sealed class AuthState {
        data object Authenticated : AuthState()
        data object Unauthenticated : AuthState()
    }
}
