/*
 * Robolectric tests of MainActivity's shell: the bottom tabs, the navigation destinations behind
 * them, the Up arrow and recreation. setUp starts a backend, logs in and opens the activity. tap
 * clicks a tab and waits for the new fragment. assertTab then checks the destination, the tab
 * selection and the absence of the Up arrow together.
 */
package com.alvario.warung

import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.alvario.warung.presentation.ui.account.AccountFragment
import com.alvario.warung.presentation.ui.category.CategoryFragment
import com.alvario.warung.presentation.ui.dashboard.DashboardFragment
import com.alvario.warung.presentation.ui.inventory.InventoryFragment
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    private lateinit var server: backend.BackendServer
    private lateinit var controller: ActivityController<MainActivity>
    private val main get() = controller.get()
    /**
     * All bottom tabs; assertTab expects exactly one of them to be selected.
     */
    private val tabs = listOf(R.id.nav_dashboard, R.id.nav_inventory, R.id.nav_account)

    @Before fun setUp() {
        server = startBackend()
        login(ApplicationProvider.getApplicationContext())
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After fun tearDown() = server.stop()

    private fun destination() = Navigation.findNavController(main, R.id.fragment_container).currentDestination?.id
    /**
     * The fragment currently shown by the NavHostFragment in fragment_container.
     */
    private fun shown() = main.supportFragmentManager.findFragmentById(R.id.fragment_container)!!
        .childFragmentManager.primaryNavigationFragment
    /**
     * Infix and binds tighter than !=, so this reads (displayOptions and DISPLAY_HOME_AS_UP) != 0,
     * which is true only while the Up arrow is on.
     */
    private fun upShown() = main.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0

    private fun tap(tab: Int) {
        val before = shown()
        main.requireViewById<View>(tab).performClick()
        // This is an identity check: the wait ends only on a different fragment instance whose
        // view exists.
        waitFor { shown() !== before && shown()?.view != null }
    }

    private fun assertTab(tab: Int, destination: Int) {
        assertEquals(destination, destination())
        tabs.forEach { assertEquals(it == tab, main.requireViewById<View>(it).isSelected) }
        assertTrue(!upShown())
    }

    @Test fun tabsShowTheirScreens() {
        assertTab(R.id.nav_dashboard, R.id.dashboardFragment)
        assertTrue(shown() is DashboardFragment)
        tap(R.id.nav_inventory)
        assertTab(R.id.nav_inventory, R.id.inventoryFragment)
        val inventory = shown() as InventoryFragment
        val titles = inventory.requireView().requireViewById<TabLayout>(R.id.tlInventory)
        // The inventory screen's tabs are Category, then Product.
        assertEquals(listOf(main.getString(R.string.nav_category), main.getString(R.string.nav_product)),
            (0 until titles.tabCount).map { titles.getTabAt(it)!!.text.toString() })
        // Waits until the pager has created the category page with its view.
        waitFor { inventory.childFragmentManager.fragments.any { it is CategoryFragment && it.view != null } }
        tap(R.id.nav_account)
        assertTab(R.id.nav_account, R.id.accountFragment)
        assertTrue(shown() is AccountFragment)
        // Back from the account tab returns to the dashboard tab.
        main.onBackPressedDispatcher.onBackPressed()
        assertTab(R.id.nav_dashboard, R.id.dashboardFragment)
    }

    @Test fun formsFromInventoryShowUpAndUpReturns() {
        tap(R.id.nav_inventory)
        (shown() as InventoryFragment).navigateToCategoryForm(5)
        waitFor { destination() == R.id.categoryFormFragment }
        assertEquals(5, Navigation.findNavController(main, R.id.fragment_container).currentBackStackEntry!!.arguments!!.getInt("categoryId"))
        assertTrue(upShown())
        // Clicking home acts as Up and returns to the inventory tab.
        shadowOf(main).clickMenuItem(android.R.id.home)
        assertTab(R.id.nav_inventory, R.id.inventoryFragment)
        val inventory = shown() as InventoryFragment
        // The pager is moved to page 1, the Product page, before the product form opens with
        // productId -1.
        inventory.requireView().requireViewById<ViewPager2>(R.id.vp2Inventory).currentItem = 1
        inventory.navigateToProductForm()
        waitFor { destination() == R.id.productFormFragment }
        assertEquals(-1, Navigation.findNavController(main, R.id.fragment_container).currentBackStackEntry!!.arguments!!.getInt("productId"))
        assertTrue(upShown())
    }

    @Test fun recreationKeepsTheDestination() {
        tap(R.id.nav_account)
        // The account destination and tab must survive recreation.
        controller.recreate()
        waitFor { shown()?.view != null }
        assertTab(R.id.nav_account, R.id.accountFragment)
        assertTrue(shown() is AccountFragment)
    }
}
