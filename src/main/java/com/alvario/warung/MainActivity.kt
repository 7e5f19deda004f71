/*
 * Hosts the app's navigation graph under a toolbar and a bottom navigation bar, and keeps the two
 * in step with the current destination. Bottom bar selections navigate to a tab after popping back
 * to the start destination. A destination-changed listener feeds each new destination back into
 * the bar selection and the toolbar up button. The current destination id is saved across
 * recreation and navigated to again in onCreate when it differs from both the start and the
 * restored destination. A coroutine collects the shared auth state and replaces this screen with
 * the login activity once that state turns unauthenticated.
 */
package com.alvario.warung

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.activity.enableEdgeToEdge
import com.alvario.warung.databinding.ActivityMainBinding
import com.alvario.warung.presentation.ui.auth.AuthActivity
import com.alvario.warung.util.AuthEvent
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding
    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration

    /**
     * Last destination id seen. It is null until a destination is restored or reported, and it is
     * only written to the saved state when non-null, so a missing key reads back as -1 and is
     * ignored.
     */
    private var currentDestinationId: Int? = null

    // Set konfigurasi top-level destinations (fragment level 1)
    private val topLevelDestinations = setOf(
        R.id.categoryFragment,
        R.id.productFragment,
        R.id.dashboardFragment,
        R.id.inventoryFragment,
        R.id.accountFragment
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)

        // ENABLE EDGE-TO-EDGE
        enableEdgeToEdge()
        setContentView(binding.root)
        // Pads the root view by the system bar insets so edge-to-edge content is not drawn under
        // the status and navigation bars; returning the insets unconsumed lets child views see
        // them too.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // SETUP TOOLBAR
        setSupportActionBar(binding.toolbar)

        // SETUP NAVIGATION
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.fragment_container) as NavHostFragment
        navController = navHostFragment.navController

        // SETUP APP BAR CONFIGURATION
        appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinations)
            .setOpenableLayout(null) // Tidak ada drawer
            .setFallbackOnNavigateUpListener { false }
            .build()

        // SETUP ACTION BAR
        setupActionBarWithNavController(navController, appBarConfiguration)

        // RESTORED SAVE INSTANCE STATE
        if (savedInstanceState != null) {
            val savedDestinationId = savedInstanceState.getInt("currentDestination", -1)
            if (savedDestinationId != -1) {
                currentDestinationId = savedDestinationId
                // Only navigates again when the saved destination is neither the start nor already
                // current. For example, a saved inventory id while the controller sits on the
                // start destination yields the stack start → inventory, since popUpTo with
                // inclusive false keeps the start entry beneath it.
                if (savedDestinationId != navController.graph.startDestinationId) {
                    val currentDest = navController.currentDestination

                    if (currentDest == null || savedDestinationId != currentDest.id) {
                        navController.navigate(savedDestinationId, null, NavOptions.Builder()
                            .setPopUpTo(navController.graph.startDestinationId, false)
                            .build())
                    }
                }
            }
        }

        // LISTENER FOR BOTTOM NAVIGATION
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            when (item) {
                R.id.nav_dashboard -> {
                    navController.navigate(R.id.dashboardFragment, null, NavOptions.Builder()
                        .setPopUpTo(navController.graph.startDestinationId, false)
                        .build())
                }
                R.id.nav_inventory -> {
                    navController.navigate(R.id.inventoryFragment, null, NavOptions.Builder()
                        .setPopUpTo(navController.graph.startDestinationId, false)
                        .build())
                }
                R.id.nav_account -> {
                    navController.navigate(R.id.accountFragment, null, NavOptions.Builder()
                        .setPopUpTo(navController.graph.startDestinationId, false)
                        .build())
                }
            }
        }

        // LISTENER FOR DESTINATION CHANGE (NAVIGATION)
        // Keeps the bottom navigation selection and the toolbar up button in sync with the destination
        navController.addOnDestinationChangedListener { _, destination, _ ->
            currentDestinationId = destination.id

            updateNavigationSelection(destination.id)
            updateToolbarNavigation(destination.id)
        }

        // Falls back to the graph's start destination when no id is known; destinations other than
        // the three tab fragments leave the bar selection unchanged.
        val selectedItem = currentDestinationId ?: navController.graph.startDestinationId

        when (selectedItem) {
            R.id.dashboardFragment -> binding.bottomNavigation.setItemSelected(R.id.nav_dashboard)
            R.id.inventoryFragment -> binding.bottomNavigation.setItemSelected(R.id.nav_inventory)
            R.id.accountFragment -> binding.bottomNavigation.setItemSelected(R.id.nav_account)
        }

        // A refused token refresh logs out: leave for the login screen.
        lifecycleScope.launch {
            AuthEvent.authStateFlow.collect { state ->
                if (state == AuthEvent.AuthState.Unauthenticated) {
                    startActivity(Intent(this@MainActivity, AuthActivity::class.java))
                    finish()
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        currentDestinationId?.let { outState.putInt("currentDestination", it) }
    }

    private fun updateNavigationSelection(destinationId: Int) {
        when (destinationId) {
            R.id.dashboardFragment -> {
                binding.bottomNavigation.setItemSelected(R.id.nav_dashboard)
            }
            R.id.inventoryFragment -> {
                binding.bottomNavigation.setItemSelected(R.id.nav_inventory)
            }
            R.id.accountFragment -> {
                binding.bottomNavigation.setItemSelected(R.id.nav_account)
            }
        }
    }

    private fun updateToolbarNavigation(destinationId: Int) {
        // Show/hide back button based on whether current destination is top-level or not
        if (topLevelDestinations.contains(destinationId)) {
            // Ini fragment level 1, sembunyikan tombol back
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
        } else {
            // Ini fragment level 2, tampilkan tombol back
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Pops the navigation back stack first; only when the controller cannot navigate up does
        // the activity's default handling run.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }
}
