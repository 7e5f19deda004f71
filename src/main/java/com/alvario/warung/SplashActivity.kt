/*
 * Shows a splash screen for about a second, then routes the user by the stored login token. With
 * no token it opens the login activity directly. With a token it asks the auth view model to
 * validate it and observes the result, opening the main activity when the token is valid and the
 * login activity when it is invalid or validation fails. Each route finishes this activity so back
 * does not return to the splash.
 */
package com.alvario.warung

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.activity.enableEdgeToEdge
import com.alvario.warung.data.repository.AuthRepository
import com.alvario.warung.databinding.ActivitySplashBinding
import com.alvario.warung.presentation.ui.auth.AuthActivity
import com.alvario.warung.presentation.viewmodel.AuthViewModel
import com.alvario.warung.presentation.viewmodelfactory.AuthViewModelFactory
import com.alvario.warung.util.TokenManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Suppresses lint's warning about implementing a custom splash-screen activity.
 */
@SuppressLint("CustomSplashScreen")
class SplashActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySplashBinding
    private lateinit var tokenManager: TokenManager
    private lateinit var authViewModel: AuthViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ENABLE EDGE-TO-EDGE
        enableEdgeToEdge()
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }


        // The token manager uses the application context, and the same instance serves this
        // activity's token check and the repository behind the view model.
        tokenManager = TokenManager(applicationContext)
        // Setup ViewModel untuk Autentikasi Pengguna
        val repository = AuthRepository(tokenManager)
        val viewModelFactory = AuthViewModelFactory(repository)
        authViewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[AuthViewModel::class.java]

        checkAuthStatus()
    }

    private fun checkAuthStatus() {
        lifecycleScope.launch {
            // Holds the splash for one second before checking; the coroutine is cancelled if the
            // activity is destroyed in the meantime.
            delay(1000)

            if (tokenManager.getToken() != null) {
                Log.d("SplashActivity", "Token found, validating...")
                validateToken()
            } else {
                Log.d("SplashActivity", "No token found, redirecting to login")
                navigateToLogin()
            }
        }
    }

    private fun validateToken() {
        // Validation starts before the observer is attached; LiveData hands its latest value to a
        // new observer, so a result set before observe is still delivered. The observer is tied to
        // this activity's lifecycle.
        authViewModel.validateToken()

        authViewModel.tokenValidationResult.observe(this) { result ->
            result.onSuccess { isValid ->
                if (isValid) {
                    Log.d("SplashActivity", "Token valid, navigating to main")
                    navigateToMain()
                } else {
                    Log.d("SplashActivity", "Token invalid, navigating to login")
                    navigateToLogin()
                }
            }.onFailure { e ->
                Log.e("Splash (Validate Token)", "Error: ${e.message}")
                // A failed validation is treated as an expired session: a short toast, then the
                // login screen.
                Toast.makeText(this, "Sesi Login Telah Berakhir", Toast.LENGTH_SHORT).show()
                navigateToLogin()
            }
        }
    }

    private fun navigateToLogin() {
        val intent = Intent(this, AuthActivity::class.java)
        startActivity(intent)
        finish()
    }

    private fun navigateToMain() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }
}
