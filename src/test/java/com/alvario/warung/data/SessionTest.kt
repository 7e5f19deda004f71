/*
 * Checks token refresh and logout with a backend whose access tokens live for 400 ms. An expired
 * token must be swapped for a new pair through refresh alone. A refused refresh must clear both
 * tokens and set AuthEvent to Unauthenticated until the next good login.
 */
package com.alvario.warung.data

import androidx.test.core.app.ApplicationProvider
import com.alvario.warung.data.repository.AuthRepository
import com.alvario.warung.data.repository.CategoryRepository
import com.alvario.warung.startBackend
import com.alvario.warung.util.AuthEvent
import com.alvario.warung.util.TokenManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionTest {
    private val server = startBackend(tokenTtlMs = 400)
    private val tokens = TokenManager(ApplicationProvider.getApplicationContext())
    private val auth = AuthRepository(tokens)

    @After fun stop() = server.stop()

    @Test fun expiredTokenIsRefreshedOnceAndCallSucceeds() = runBlocking {
        auth.login("admin@warung.test", "admin123", "AA:BB:CC:DD:EE:FF").getOrThrow()
        val (oldToken, oldRefresh) = tokens.getToken() to tokens.getRefreshToken()
        // 600 ms is longer than the 400 ms lifetime, so the next call is made with an expired
        // token.
        Thread.sleep(600)

        assertEquals(true, CategoryRepository(tokens).addCategory("Minuman").isSuccess)
        assertNotEquals(oldToken, tokens.getToken())
        assertNotEquals(oldRefresh, tokens.getRefreshToken())
        // Only the first login's device is recorded, so the new tokens came from a refresh and not
        // from a second login.
        assertEquals(listOf("AA:BB:CC:DD:EE:FF"), server.loginDevices)
    }

    @Test fun refusedRefreshClearsTokensAndLogsOutUntilNextLogin() = runBlocking {
        tokens.saveToken("stale")
        tokens.saveRefreshToken("revoked")

        // Neither token is known to the server, so validation yields false wrapped in a success
        // rather than a failure.
        assertEquals(Result.success(false), auth.validateToken())
        assertNull(tokens.getToken())
        assertNull(tokens.getRefreshToken())
        assertEquals(AuthEvent.AuthState.Unauthenticated, AuthEvent.authStateFlow.value)

        // A wrong password fails with the backend's message; only the correct login that follows
        // sets Authenticated again.
        assertEquals("Email atau password salah", auth.login("admin@warung.test", "salah", "AA").exceptionOrNull()?.message)
        auth.login("admin@warung.test", "admin123", "AA").getOrThrow()
        assertEquals(AuthEvent.AuthState.Authenticated, AuthEvent.authStateFlow.value)
        assertEquals(Result.success(true), auth.validateToken())
    }
}
