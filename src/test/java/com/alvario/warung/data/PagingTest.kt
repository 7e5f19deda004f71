/*
 * Calls the paging sources' load directly, without a pager, against a backend seeded within each
 * test, and checks keys, order, filtering and how errors are reported. Each test instance comes
 * with a new server and so an empty store. The page helper casts a result to LoadResult.Page, so
 * an unexpected error result fails the test with a cast exception.
 */
package com.alvario.warung.data

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.test.core.app.ApplicationProvider
import com.alvario.warung.data.paging.CategoryPagingSource
import com.alvario.warung.data.paging.ProductPagingSource
import com.alvario.warung.data.remote.request.UnitsItem
import com.alvario.warung.data.repository.CategoryRepository
import com.alvario.warung.data.repository.ProductRepository
import com.alvario.warung.login
import com.alvario.warung.startBackend
import com.alvario.warung.util.TokenManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PagingTest {
    private val server = startBackend()
    private val tokens = TokenManager(ApplicationProvider.getApplicationContext())
    private val categories = CategoryRepository(tokens)
    private val products = ProductRepository(tokens)

    @After fun stop() = server.stop()

    private fun <T : Any> page(result: LoadResult<Int, T>) = result as LoadResult.Page<Int, T>

    @Test fun categoryPagesFollowOnWithoutOverlapAndEnd() = runBlocking {
        login(ApplicationProvider.getApplicationContext())
        val names = (1..12).map { "Kategori %02d".format(it) }
        names.shuffled().forEach { categories.addCategory(it).getOrThrow() }

        // The first load is larger than a page: the next key skips the pages it already covered.
        val first = page(CategoryPagingSource(categories, null, "name").load(LoadParams.Refresh(null, 10, false)))
        // Ten items from page 1 cover pages 1 and 2 at five per page, so the next key is 3.
        assertEquals(3, first.nextKey)
        // Page 3 holds only the remaining two names, Kategori 11 and 12, and it ends the list with
        // a null next key.
        val last = page(CategoryPagingSource(categories, null, "name").load(LoadParams.Append(3, 5, false)))
        assertNull(last.nextKey)
        // Together the two loads give all twelve names in order with no repeats, although they
        // were stored in shuffled order.
        assertEquals(names, (first.data + last.data).map { it.name })

        val desc = page(CategoryPagingSource(categories, null, "-name").load(LoadParams.Refresh(null, 5, false)))
        // Sorting by -name gives Kategori 12 down to 08 first, and the key after page 1 is 2.
        assertEquals(names.reversed().take(5), desc.data.map { it.name })
        assertEquals(2, desc.nextKey)

        // "ri 07" matches inside just one name. The new category has no products, and the single
        // result ends the list.
        val found = page(CategoryPagingSource(categories, "ri 07", "name").load(LoadParams.Refresh(null, 5, false)))
        assertEquals(listOf("Kategori 07" to 0), found.data.map { it.name to it.productCount })
        assertNull(found.nextKey)
    }

    @Test fun productsFilterByCategoryAndSearch() = runBlocking {
        login(ApplicationProvider.getApplicationContext())
        categories.addCategory("Minuman").getOrThrow()
        categories.addCategory("Makanan").getOrThrow()
        // No sort is given, so this relies on the list coming back in creation order, with Minuman
        // first.
        val (drinks, food) = categories.getAllCategory().getOrThrow().data.map { it.id }
        // Each product gets one image and two units. A list row is expected to carry the first
        // unit's SKU and price and the first image.
        suspend fun add(name: String, category: Int, sku: String) =
            products.addProduct(name, "", category, listOf("http://img/$sku.jpg"), listOf(UnitsItem("pcs", sku, 1, 3000.0), UnitsItem("box", "$sku-B", 10, 28000.0))).getOrThrow()
        add("Teh", drinks, "T1"); add("Kopi", drinks, "K1"); add("Roti", food, "R1")

        val inDrinks = page(ProductPagingSource(products, null, "-name", drinks).load(LoadParams.Refresh(null, 5, false)))
        // Sorted by -name within Minuman, the result is Teh then Kopi; Roti belongs to the other
        // category.
        assertEquals(listOf("Teh", "Kopi"), inDrinks.data.map { it.name })
        assertEquals(Triple("Minuman", "T1", 3000.0), inDrinks.data[0].let { Triple(it.categoriesName, it.sku, it.sellingPrice) })
        assertEquals("http://img/T1.jpg", inDrinks.data[0].image)

        val searched = page(ProductPagingSource(products, "ro", "name", null).load(LoadParams.Refresh(null, 5, false)))
        assertEquals(listOf("Roti"), searched.data.map { it.name })
        // A category search for "minum" matches only Minuman, which now holds two products.
        assertEquals(2, categories.getAllCategory("minum").getOrThrow().data.single().productCount)
    }

    @Test fun refusedPageIsLoadErrorWithBackendMessage() = runBlocking {
        // No login ran, so no token is sent, and the backend's refusal message must surface as the
        // error's message.
        val result = CategoryPagingSource(categories, null, "name").load(LoadParams.Refresh(null, 5, false))
        assertEquals("Token tidak ditemukan", (result as LoadResult.Error).throwable.message)
    }
}
