/*
 * Starts a backend on a free port and publishes its URL in warung.base.url, runs the main looper
 * until a condition holds, and logs in the default account.
 */
package com.alvario.warung

import android.content.Context
import com.alvario.warung.data.repository.AuthRepository
import com.alvario.warung.util.AuthEvent
import com.alvario.warung.util.TokenManager
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowLooper

fun startBackend(tokenTtlMs: Long = 15 * 60 * 1000L): backend.BackendServer {
    val server = backend.BackendServer.start(port = 0, tokenTtlMs = tokenTtlMs)
    System.setProperty("warung.base.url", server.url)
    // The auth state is shared across tests; it is reset here because a test may leave it
    // Unauthenticated.
    AuthEvent.authStateFlow.value = AuthEvent.AuthState.Authenticated
    return server
}

/** Runs the main looper (its clock following real time) until [condition] holds. */
fun waitFor(timeoutMs: Long = 5000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
        // Both the looper clock and real time advance, so posted UI work and replies from
        // background threads can both arrive.
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
        Thread.sleep(10)
    }
}

fun login(context: Context) {
    // Uses the default admin account with a fixed device id, and throws on any login failure.
    runBlocking { AuthRepository(TokenManager(context)).login("admin@warung.test", "admin123", "AA:BB:CC:DD:EE:FF").getOrThrow() }
}
