/*
 * Runs the login screen. onCreate builds TokenManager, AuthRepository and the view model factory
 * by hand, then wires the observers and the login button. A tap checks the two fields, works out a
 * device identifier and calls viewModel.login. LiveData results then toggle the button and either
 * open MainActivity or show the error in a toast. The identifier is a hardware MAC from an active
 * interface when one can be read, and otherwise a stored id reshaped into MAC-like form.
 */
package com.alvario.warung.presentation.ui.auth

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.alvario.warung.MainActivity
import com.alvario.warung.R
import com.alvario.warung.data.repository.AuthRepository
import com.alvario.warung.databinding.ActivityAuthBinding
import com.alvario.warung.presentation.viewmodel.AuthViewModel
import com.alvario.warung.presentation.viewmodelfactory.AuthViewModelFactory
import com.alvario.warung.util.TokenManager
import android.content.Intent
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale
import java.util.UUID
import kotlin.math.min

class AuthActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAuthBinding
    private lateinit var viewModel: AuthViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuthBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding.root)

        // Pads the root by the system bar insets, because enableEdgeToEdge lets content draw
        // behind the bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            applyWindowInsets(v, insets)
        }

        val tokenManager = TokenManager(applicationContext)
        val repository = AuthRepository(tokenManager)
        val factory = AuthViewModelFactory(repository)

        viewModel = ViewModelProvider(this, factory)[AuthViewModel::class.java]

        setObservers()
        loginListener()
    }

    private fun getMacAddress(): String {
        try {
            val interfaces = NetworkInterface.getNetworkInterfaces()
            for (networkInterface in Collections.list(interfaces)) {
                // Interfaces that are down, loopback or virtual are skipped, and so is any
                // interface with a null or empty hardware address.
                if (!networkInterface.isUp || networkInterface.isLoopback || networkInterface.isVirtual) continue

                val mac = networkInterface.hardwareAddress ?: continue
                if (mac.isEmpty()) continue

                val buffer = StringBuilder()
                for (i in mac.indices) {
                    // Each byte becomes two uppercase hex digits and a colon, so bytes 0x1A and
                    // 0xFF give "1A:FF:", and the trailing colon is then removed.
                    buffer.append(String.format("%02X:", mac[i]))
                }
                if (buffer.isNotEmpty()) {
                    buffer.deleteCharAt(buffer.length - 1)
                }

                Log.d("Mac Found", "Interface: ${networkInterface.name}, MAC: $buffer")
                // These two values are rejected and the loop moves on to the next interface. If no
                // interface qualifies, or listing them throws, the stored device id is used.
                if (buffer.toString() != "00:00:00:00:00:00" && buffer.toString() != "02:00:00:00:00:00") {
                    return buffer.toString()
                }
            }
        } catch (ex: Exception) {
            Log.e("MAC_ERROR", "Error: ${ex.message}")
            ex.printStackTrace()
        }
        return getUniqueDeviceId()
    }

    @SuppressLint("HardwareIds")
    private fun getUniqueDeviceId(): String {
        // The id is made once and kept in private preferences, so later calls reuse it even if
        // ANDROID_ID changes.
        val prefs = getSharedPreferences("device_id", Context.MODE_PRIVATE)
        var stableId = prefs.getString("unique_device_id", null)

        if (stableId == null) {
            val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
            // A null ANDROID_ID, one fixed value, or an id of 8 characters or fewer is replaced by
            // a random UUID.
            if (androidId == null || androidId == "9774d56d682e549c" || androidId.length <= 8) {
                stableId = UUID.randomUUID().toString()
            } else {
                stableId = androidId
            }
            prefs.edit().putString("unique_device_id", stableId).apply()
        }

        // Reformat the id into a MAC-like form (XX:XX:XX:XX:XX:XX)
        if (!stableId.contains(":") && stableId.length >= 12) {
            // Only the first 12 characters are used, taken as six pairs, so "3f2a9c01b7e4d5a6"
            // becomes "3F:2A:9C:01:B7:E4".
            val hexBuilder = StringBuilder()
            for (i in 0 until 6) {
                val startIndex = i * 2
                val endIndex = min(startIndex + 2, stableId.length)

                // Because the length is at least 12, this guard and min() never cut a pair short
                // here.
                if (startIndex < stableId.length - 1) {
                    val hexPart = stableId.substring(startIndex, endIndex)
                    hexBuilder.append(hexPart)

                    if (i < 5) {
                        hexBuilder.append(":")
                    }
                }
            }
            return hexBuilder.toString().uppercase(Locale.ROOT)
        }

        // An id that contains a colon, or is shorter than 12 characters, is returned unchanged.
        return stableId
    }

    private fun loginListener() {
        binding.btnLogin.setOnClickListener {
            val email = binding.edEmail.text.toString()
            val password = binding.edPassword.text.toString()
            // The identifier is worked out on every tap, before the fields are checked.
            val macAddress = getMacAddress()

            if (email.isEmpty()) binding.edEmail.error = "Email tidak boleh kosong"
            if (password.isEmpty()) binding.edPassword.error = "Password tidak boleh kosong"

            // Both empty-field errors can show at once, and login runs only when both fields are
            // filled.
            if (email.isNotEmpty() && password.isNotEmpty()) {
                viewModel.login(email, password, macAddress)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setObservers() {
        // On success, finish() takes this screen off the back stack, so Back from MainActivity
        // does not return to login.
        viewModel.loginResult.observe(this) { result ->
            result
                .onSuccess {
                    Toast.makeText(this, "Login Berhasil", Toast.LENGTH_SHORT).show()
                    val intent = Intent(this, MainActivity::class.java)
                    startActivity(intent)
                    finish()
                }
                .onFailure { error ->
                    Toast.makeText(this, "Login Gagal: ${error.message}", Toast.LENGTH_SHORT)
                        .show()
                }
        }

        // The button is disabled while a request runs, so repeated taps cannot send a second
        // login.
        viewModel.isLoading.observe(this) { isLoading ->
            if (isLoading) {
                binding.btnLogin.text = "Loading..."
                binding.btnLogin.isEnabled = false
            } else {
                binding.btnLogin.text = "Login"
                binding.btnLogin.isEnabled = true
            }
        }
    }

    companion object {
        @JvmStatic
        private fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            return insets
        }
    }
}
