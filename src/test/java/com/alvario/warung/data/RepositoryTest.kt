/*
 * Calls each repository against a backend that is logged into before every test, and checks that
 * what is written comes back. The first test follows one category and one product through create,
 * update, read and delete, including the refusal to delete a category that is still in use. The
 * second covers unit search and an image upload read back through its URL.
 */
package com.alvario.warung.data

import androidx.test.core.app.ApplicationProvider
import com.alvario.warung.data.remote.request.UnitsItem
import com.alvario.warung.data.repository.CategoryRepository
import com.alvario.warung.data.repository.ImageUploadRepository
import com.alvario.warung.data.repository.ProductRepository
import com.alvario.warung.data.repository.UnitRepository
import com.alvario.warung.login
import com.alvario.warung.startBackend
import com.alvario.warung.util.TokenManager
import java.io.File
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RepositoryTest {
    private val server = startBackend()
    private val tokens = TokenManager(ApplicationProvider.getApplicationContext())

    @Before fun signIn() = login(ApplicationProvider.getApplicationContext())
    @After fun stop() = server.stop()

    @Test fun categoryAndProductCallsReturnWhatWasStored() = runBlocking {
        val categories = CategoryRepository(tokens)
        categories.addCategory("Minuman").getOrThrow()
        // single() also checks that the category was stored exactly once.
        val id = categories.getAllCategory().getOrThrow().data.single().id
        categories.updateCategory(id, "Minuman Dingin").getOrThrow()
        assertEquals("Minuman Dingin", categories.getDetailCategory(id).getOrThrow().data.name)

        val products = ProductRepository(tokens)
        val units = listOf(UnitsItem("pcs", "T1", 1, 3000.0), UnitsItem("lusin", "T12", 12, 33000.0))
        val productId = products.addProduct("Teh", "manis", id, listOf("http://img/1.jpg"), units).getOrThrow().data!!.id
        // The update drops the image and the lusin unit, so the detail below must show only what
        // the update sent.
        products.updateProduct(productId, "Teh Botol", "tawar", id, emptyList(), units.take(1)).getOrThrow()
        val detail = products.getDetailProduct(productId).getOrThrow().data
        // The category name must be the renamed one, not the name the category had when the
        // product was added.
        assertEquals(listOf("Teh Botol", "tawar", "Minuman Dingin"), detail.product.let { listOf(it.name, it.description, it.categoriesName) })
        assertEquals(emptyList<String>(), detail.images)
        assertEquals(listOf(Triple("pcs", "T1", 3000.0)), detail.units.map { Triple(it.name, it.sku, it.sellingPrice) })

        // Deleting a category while a product uses it must fail with this message and leave the
        // category in place; the later successful delete relies on that.
        assertEquals("Kategori masih dipakai oleh produk", categories.deleteCategory(id).exceptionOrNull()?.message)
        products.deleteProduct(productId).getOrThrow()
        // After deletion the detail call fails with the backend's not-found message.
        assertEquals("Produk tidak ditemukan", products.getDetailProduct(productId).exceptionOrNull()?.message)
        categories.deleteCategory(id).getOrThrow()
        assertEquals(emptyList<Any>(), categories.getAllCategory().getOrThrow().data)
    }

    @Test fun unitSearchAndImageUpload() = runBlocking {
        // "lus" is matched inside the unit names, which gives only lusin.
        assertEquals(listOf("lusin"), UnitRepository(tokens).getAllUnit("lus").getOrThrow().data.map { it.name })

        val bytes = byteArrayOf(-1, -40, 13, 10, 0, 45, 45, 1, -39)
        val file = File.createTempFile("photo", ".jpg").apply { writeBytes(bytes) }
        val url = ImageUploadRepository(tokens).uploadImage(file).getOrThrow()
        // The returned URL is fetched directly and must give back exactly the uploaded bytes.
        assertArrayEquals(bytes, URL(url).readBytes())
    }
}
