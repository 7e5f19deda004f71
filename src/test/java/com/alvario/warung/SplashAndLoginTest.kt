/*
 * Checks where SplashActivity sends the user for each token state and how AuthActivity handles
 * login input. A new backend is started before each test and stopped after it. splashTarget runs
 * the splash on Robolectric's main looper and returns the class of the activity it started;
 * submitLogin fills in and submits the login form. Tokens are read and written through a
 * TokenManager on the application context, so a test can plant tokens before an activity starts
 * and check them afterwards.
 */
package com.alvario.warung

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.alvario.warung.presentation.ui.auth.AuthActivity
import com.alvario.warung.util.TokenManager
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SplashAndLoginTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val tokens = TokenManager(context)
    private lateinit var server: backend.BackendServer

    @Before fun setUp() { server = startBackend() }
    @After fun tearDown() = server.stop()

    private fun splashTarget(): String? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash must not finish within 900 ms of looper time. After another 100 ms, waitFor
        // keeps running the looper until it finishes, which leaves time for any network reply.
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS)
        assertFalse(splash.isFinishing)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        waitFor { splash.isFinishing }
        return shadowOf(splash).nextStartedActivity.component?.className
    }

    @Test fun splashWithoutTokenOpensLogin() {
        assertEquals(AuthActivity::class.java.name, splashTarget())
    }

    @Test fun splashWithAcceptedTokenOpensMain() {
        login(context)
        assertEquals(MainActivity::class.java.name, splashTarget())
    }

    @Test fun splashWithRefusedTokenOpensLogin() {
        // Neither value is known to the backend, so the session is refused and the stored token
        // must be cleared.
        tokens.saveToken("expired"); tokens.saveRefreshToken("expired")
        assertEquals(AuthActivity::class.java.name, splashTarget())
        assertNull(tokens.getToken())
    }

    @Test fun splashWithBackendDownToastsAndOpensLogin() {
        // With the server stopped, the splash cannot reach the backend. It is expected to show
        // this toast and still open login.
        tokens.saveToken("t")
        server.stop()
        assertEquals(AuthActivity::class.java.name, splashTarget())
        assertEquals("Sesi Login Telah Berakhir", ShadowToast.getTextOfLatestToast())
    }

    private fun submitLogin(email: String, password: String): AuthActivity {
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        auth.requireViewById<EditText>(R.id.edEmail).setText(email)
        auth.requireViewById<EditText>(R.id.edPassword).setText(password)
        auth.requireViewById<View>(R.id.btnLogin).performClick()
        return auth
    }

    @Test fun loginWithEmptyFieldsShowsErrorsAndSendsNothing() {
        val auth = submitLogin("", "")
        assertEquals("Email tidak boleh kosong", auth.requireViewById<EditText>(R.id.edEmail).error)
        assertEquals("Password tidak boleh kosong", auth.requireViewById<EditText>(R.id.edPassword).error)
        // Running the looper for 300 ms gives any request time to start. The empty device list
        // shows that none reached the login endpoint.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        assertTrue(server.loginDevices.isEmpty())
        assertTrue(auth.requireViewById<View>(R.id.btnLogin).isEnabled)
    }

    @Test fun loginWithGoodCredentialsStoresTokensAndOpensMain() {
        val auth = submitLogin("admin@warung.test", "admin123")
        val button = auth.requireViewById<Button>(R.id.btnLogin)
        // These are checked right after the click, before the looper runs, so the button must
        // change during the click itself.
        assertEquals("Loading...", button.text.toString())
        assertFalse(button.isEnabled)
        waitFor { auth.isFinishing }
        assertEquals("Login Berhasil", ShadowToast.getTextOfLatestToast())
        assertEquals(MainActivity::class.java.name, shadowOf(auth).nextStartedActivity.component?.className)
        assertTrue(tokens.getToken() != null && tokens.getRefreshToken() != null)
        // Exactly one login must have reached the server.
        assertEquals(1, server.loginDevices.size)
    }

    @Test fun loginWithWrongPasswordToastsBackendMessage() {
        val auth = submitLogin("admin@warung.test", "salah")
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        // The toast prefixes the backend's own message. The activity stays open and the button
        // text returns to Login.
        assertEquals("Login Gagal: Email atau password salah", ShadowToast.getTextOfLatestToast())
        assertFalse(auth.isFinishing)
        assertEquals("Login", auth.requireViewById<Button>(R.id.btnLogin).text.toString())
    }

    @Test fun refusedRefreshInMainReturnsToLogin() {
        login(context)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The tokens are replaced after MainActivity is built. The request made by opening
        // inventory is then refused, and its refresh fails too, so the activity must finish, open
        // login and clear both tokens.
        tokens.saveToken("expired"); tokens.saveRefreshToken("expired")
        main.requireViewById<View>(R.id.nav_inventory).performClick()
        waitFor { main.isFinishing }
        assertEquals(AuthActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        assertNull(tokens.getToken())
        assertNull(tokens.getRefreshToken())
    }
}
