/*
 * Drives the product list screen inside MainActivity against a freshly seeded backend and checks
 * what the paged list shows. Before each test, seed logs in and stores two categories and
 * seventeen products. openList then navigates to the inventory screen, switches its pager to the
 * product page and keeps the ProductFragment it finds in list. The helpers view, rows and names
 * all read from that fragment, so openList must run before them, and list must be looked up again
 * whenever the fragment may have been replaced. filter drives the filter dialog and also checks
 * which choices it reopens with.
 */
package com.alvario.warung

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.alvario.warung.data.remote.request.UnitsItem
import com.alvario.warung.data.repository.CategoryRepository
import com.alvario.warung.data.repository.ProductRepository
import com.alvario.warung.presentation.adapter.ProductAdapter
import com.alvario.warung.presentation.ui.inventory.InventoryFragment
import com.alvario.warung.presentation.ui.product.ProductFormFragmentArgs
import com.alvario.warung.presentation.ui.product.ProductFragment
import com.alvario.warung.presentation.viewmodel.ProductViewModel
import com.alvario.warung.util.TokenManager
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProductListTest {
    /**
     * Started as the instance is built, so each test method gets its own server with an empty
     * store.
     */
    private val server = startBackend()
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The numbers are zero-padded, so sorting by text keeps numeric order.
     */
    private val food = (1..9).map { "Roti %02d".format(it) }
    private val drinks = (1..8).map { "Kopi %02d".format(it) }
    /**
     * Maps each seeded product name to its stored id, so the test can check which product a tapped
     * row opens.
     */
    private var ids = mapOf<String, Int>()
    private lateinit var host: NavHostFragment
    private lateinit var list: ProductFragment

    @Before fun seed() = runBlocking {
        login(context)
        val tokens = TokenManager(context)
        val categories = CategoryRepository(tokens)
        categories.addCategory("Makanan").getOrThrow()
        categories.addCategory("Minuman").getOrThrow()
        // Sorting by name puts Makanan before Minuman, so the destructuring gets the food
        // category's id first whatever order the backend lists them in.
        val (makanan, minuman) = categories.getAllCategory().getOrThrow().data.sortedBy { it.name }.map { it.id }
        (food.map { it to makanan } + drinks.map { it to minuman }).shuffled().forEach { (name, category) ->
            val product = ProductRepository(tokens).addProduct(name, "", category, emptyList(), listOf(UnitsItem("pcs", name, 1, 12500.0)))
            // Products are added in shuffled order, so any order the list shows must come from
            // sorting. Each product has one pcs unit priced 12500.0, and getOrThrow fails the
            // setup on any refused add.
            ids = ids + (name to product.getOrThrow().data!!.id)
        }
    }

    @After fun stop() = server.stop()

    /**
     * Each step waits for its fragment to get a view before touching it, because navigation and
     * ViewPager2 page creation finish on later looper turns.
     */
    private fun openList() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        host.navController.navigate(R.id.inventoryFragment)
        waitFor { (host.childFragmentManager.primaryNavigationFragment as? InventoryFragment)?.view != null }
        val inventory = host.childFragmentManager.primaryNavigationFragment as InventoryFragment
        // Index 1 is the pager's second page, where the ProductFragment is expected to appear.
        inventory.requireView().requireViewById<ViewPager2>(R.id.vp2Inventory).currentItem = 1
        waitFor { inventory.childFragmentManager.fragments.any { it is ProductFragment && it.view != null } }
        // single() fails the test if the inventory holds no ProductFragment or more than one.
        list = inventory.childFragmentManager.fragments.filterIsInstance<ProductFragment>().single()
    }

    private fun <T : View> view(id: Int): T = list.requireView().requireViewById(id)
    private fun rows() = view<RecyclerView>(R.id.rvProduct)
    /**
     * Names are taken from the first adapter of the ConcatAdapter, cast to ProductAdapter; the
     * other adapters are not read.
     */
    private fun names() = ((rows().adapter as ConcatAdapter).adapters[0] as ProductAdapter).snapshot().items.map { it.name }

    private fun expectNames(expected: List<String>) {
        // A timeout is swallowed so that the assertion below reports the expected and actual
        // names, not a bare timeout.
        runCatching { waitFor { names() == expected } }
        assertEquals(expected, names())
    }

    /**
     * preselected gives the chip text expected to be checked and whether A-Z is expected to be
     * selected when the sheet opens. Each call therefore also checks that the previous filter was
     * kept.
     */
    private fun filter(chipText: String, aToZ: Boolean, preselected: Pair<String, Boolean>) {
        view<View>(R.id.imgFilter).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        val chips = sheet.requireViewById<ChipGroup>(R.id.chipCategoryFilterGroup)
        // The group needs three chips, the all-category chip plus the two seeded categories, and
        // they may appear only after the dialog is shown.
        waitFor { chips.childCount == 3 }
        val all = (0 until chips.childCount).map { chips.getChildAt(it) as Chip }
        assertEquals(listOf(preselected.first), all.filter { it.isChecked }.map { it.text.toString() })
        assertEquals(preselected.second, sheet.requireViewById<RadioButton>(R.id.rbAtoZ).isChecked)
        all.single { it.text == chipText }.performClick()
        sheet.requireViewById<RadioButton>(if (aToZ) R.id.rbAtoZ else R.id.rbZtoA).performClick()
        sheet.requireViewById<Button>(R.id.btnApply).performClick()
        assertTrue(!sheet.isShowing)
    }

    @Test fun listPagesSearchesAndShowsPrices() {
        openList()
        val everything = (food + drinks).sorted()
        // The seventeen names sorted A-Z run Kopi 01 to 08, then Roti 01 to 09. Only the first
        // fifteen are expected after the first load.
        expectNames(everything.take(15))
        waitFor { rows().findViewHolderForAdapterPosition(0) != null }
        val first = rows().findViewHolderForAdapterPosition(0)!!.itemView
        // The first row is Kopi 01. Its 12500.0 price must read "Rp. 12.500", and its category
        // must read Minuman.
        assertEquals("Rp. 12.500", first.requireViewById<TextView>(R.id.tvPrice).text.toString())
        assertEquals("Minuman", first.requireViewById<TextView>(R.id.tvCategory).text.toString())

        // Scrolling to the last loaded row, index 14, makes the list load the remaining two names.
        rows().scrollToPosition(14)
        expectNames(everything)

        // "ti 0" matches every Roti name and no Kopi name, so only the nine food products remain,
        // already in A-Z order.
        view<SearchView>(R.id.svProduct).setQuery("ti 0", false)
        expectNames(food)
        assertEquals(View.GONE, view<View>(R.id.tvProductNotFound).visibility)
        // No seeded name contains "teh", so the list empties and the not-found message must become
        // visible.
        view<SearchView>(R.id.svProduct).setQuery("teh", false)
        expectNames(emptyList())
        waitFor { view<View>(R.id.tvProductNotFound).visibility == View.VISIBLE }
    }

    @Test fun categoryChipsAndSortOrders() {
        openList()
        val all = context.getString(R.string.all_category)
        // The sheet first opens with the all-category chip checked and A-Z selected. Choosing
        // Minuman with Z-A gives Kopi 08 down to Kopi 01.
        filter("Minuman", aToZ = false, preselected = all to true)
        expectNames(drinks.reversed())
        // The sheet reopens with Minuman checked and Z-A kept. Choosing Makanan with A-Z gives the
        // nine Roti names in order.
        filter("Makanan", aToZ = true, preselected = "Minuman" to false)
        expectNames(food)
        // Back to all categories in Z-A order: Roti 09 to 01, then Kopi 08 to 03, which makes the
        // fifteen names of the first load.
        filter(all, aToZ = false, preselected = "Makanan" to true)
        expectNames((food + drinks).sortedDescending().take(15))
        // Each filter replaces the list's pager, so only the latest one is still collected.
        assertEquals(1, ViewModelProvider(list)[ProductViewModel::class.java].viewModelScope.coroutineContext.job.children.count())
    }

    @Test fun rowTapEditsAndFabAdds() {
        openList()
        view<View>(R.id.fabAddProduct).performClick()
        waitFor { host.navController.currentDestination?.id == R.id.productFormFragment }
        // The add button must open the form with productId -1, unlike a row tap, which passes the
        // product's id.
        assertEquals(-1, ProductFormFragmentArgs.fromBundle(host.navController.currentBackStackEntry!!.arguments!!).productId)

        host.navController.popBackStack()
        // After popping back, the inventory and product fragments are looked up again, so list
        // refers to the fragment now shown.
        val inventory = host.childFragmentManager.let { fm -> waitFor { fm.primaryNavigationFragment is InventoryFragment }; fm.primaryNavigationFragment!! }
        waitFor { inventory.childFragmentManager.fragments.any { it is ProductFragment && it.view != null } }
        list = inventory.childFragmentManager.fragments.filterIsInstance<ProductFragment>().single()
        waitFor { rows().findViewHolderForAdapterPosition(0) != null && names().isNotEmpty() }
        // With the default A-Z order the first row is Kopi 01, so the form must receive its stored
        // id.
        rows().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { host.navController.currentDestination?.id == R.id.productFormFragment }
        assertEquals(ids.getValue("Kopi 01"), ProductFormFragmentArgs.fromBundle(host.navController.currentBackStackEntry!!.arguments!!).productId)
    }
}
