/*
 * Robolectric tests that drive the category screens of MainActivity against a backend started
 * before each test. They cover paging with retry, search, sorting, refresh, opening the form,
 * validation, edit, delete and backend errors. Data is seeded and read back through
 * CategoryRepository apart from the UI, while the shown list is read from the CategoryAdapter's
 * paging snapshot. Each test starts with open(). Form tests then go through openRow or the FAB,
 * and a save or a confirmed delete returns to the list.
 */
package com.alvario.warung

import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.Navigation
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import com.alvario.warung.data.repository.CategoryRepository
import com.alvario.warung.presentation.adapter.CategoryAdapter
import com.alvario.warung.util.TokenManager
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CategoryTest {
    private lateinit var server: backend.BackendServer
    private lateinit var controller: ActivityController<MainActivity>
    private val main get() = controller.get()
    /**
     * A new repository is built on each access, over a TokenManager for the same application
     * context that setUp passes to login.
     */
    private val repository get() = CategoryRepository(TokenManager(ApplicationProvider.getApplicationContext()))

    @Before fun setUp() {
        server = startBackend()
        login(ApplicationProvider.getApplicationContext())
    }

    @After fun tearDown() = server.stop()

    /**
     * Adds the names in argument order; getOrThrow turns a failed add into a test error rather
     * than a silently missing row.
     */
    private fun seed(vararg names: String) = runBlocking { names.forEach { repository.addCategory(it).getOrThrow() } }
    private fun stored() = runBlocking { repository.getAllCategory().getOrThrow().data.map { it.name } }

    private fun open() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.requireViewById<View>(R.id.nav_inventory).performClick()
        waitFor { main.findViewById<View>(R.id.rvListCategory) != null }
    }

    private fun <T : View> view(id: Int): T = main.requireViewById(id)
    private fun rows() = view<RecyclerView>(R.id.rvListCategory)
    /**
     * Reads loaded rows only: the RecyclerView holds a ConcatAdapter whose first child is the
     * CategoryAdapter, and its snapshot lists the items fetched so far. Passing an earlier adapter
     * reads a list that is no longer on screen.
     */
    private fun names(adapter: RecyclerView.Adapter<*>? = rows().adapter) = ((adapter as ConcatAdapter).adapters[0] as CategoryAdapter).snapshot().items.map { it.name }
    private fun destination() = Navigation.findNavController(main, R.id.fragment_container).currentBackStackEntry!!
    private fun expectNames(expected: List<String>) {
        // A waitFor failure is caught here, so the assertEquals below fails instead and prints
        // both the expected and the actual names.
        runCatching { waitFor { names() == expected } }
        assertEquals(expected, names())
    }
    private fun scrollToEnd() {
        // itemCount counts the rows of every child adapter of the ConcatAdapter; the 100 ms of
        // idling lets the scroll's follow-up work run.
        rows().scrollToPosition(rows().adapter!!.itemCount - 1)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }
    private fun openRow(index: Int) {
        // The row must be bound before it can be clicked; the form is open once its name field
        // exists.
        waitFor { rows().findViewHolderForAdapterPosition(index) != null }
        rows().findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        waitFor { main.findViewById<View>(R.id.edCategoryName) != null }
    }
    private fun save(name: String) {
        view<EditText>(R.id.edCategoryName).setText(name)
        view<View>(R.id.btnActForm).performClick()
    }
    private fun expectToastAndList(toast: String) {
        // Waiting for the list view as well means the form has closed back to the list.
        waitFor { ShadowToast.getTextOfLatestToast() == toast && main.findViewById<View>(R.id.rvListCategory) != null }
    }

    @Test fun listPagesAndRetriesAFailedPage() {
        // Zero padding keeps text order equal to number order, e.g. "Kategori 09" before "Kategori
        // 10". Seeding in shuffled order shows that the list order comes from sorting, not from
        // insertion.
        val all = (1..22).map { "Kategori %02d".format(it) }
        seed(*all.shuffled().toTypedArray())
        open()
        // The first load shows 15 of the 22 rows.
        expectNames(all.take(15))
        assertEquals("0", rows().findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<TextView>(R.id.tvCategoryProductCount).text)
        // The port is kept so the server can restart on it: a url ending in ":8080/" gives
        // "8080/", which is trimmed to 8080.
        val port = server.url.substringAfterLast(":").trim('/').toInt()
        server.stop()
        // With the backend stopped, loading the next page fails, which shows the retry row and a
        // toast starting with "Error: ".
        scrollToEnd()
        waitFor { rows().findViewById<View>(R.id.retry_button)?.visibility == View.VISIBLE }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error: "))
        // The server is restarted on the same port, then login and seeding run again before Retry
        // asks for the failed page.
        server = backend.BackendServer.start(port = port)
        login(ApplicationProvider.getApplicationContext())
        seed(*all.toTypedArray())
        rows().findViewById<View>(R.id.retry_button).performClick()
        // The retried page brings the count to 20; a further scroll loads the last 2.
        waitFor { names().size == 20 }
        scrollToEnd()
        expectNames(all)
    }

    @Test fun searchFindsSomeOrNone() {
        // Seeded out of order; the list shows the names sorted A to Z.
        seed("Minuman", "Makanan", "Minyak", "Sabun")
        open()
        expectNames(listOf("Makanan", "Minuman", "Minyak", "Sabun"))
        // The lowercase query "min" matches "Minuman" and "Minyak", so matching ignores case, and
        // "Makanan" is left out.
        view<SearchView>(R.id.svCategory).setQuery("min", false)
        expectNames(listOf("Minuman", "Minyak"))
        assertEquals(View.GONE, view<View>(R.id.tvCategoryNotFound).visibility)
        // A query with no match empties the list and shows the not-found text.
        view<SearchView>(R.id.svCategory).setQuery("roti", false)
        waitFor { view<View>(R.id.tvCategoryNotFound).visibility == View.VISIBLE }
        assertEquals(emptyList<String>(), names())
    }

    @Test fun sortSheetAndSwipeRefreshReload() {
        seed("Beras", "Gula", "Kopi")
        open()
        expectNames(listOf("Beras", "Gula", "Kopi"))
        view<View>(R.id.ivCategoryFilter).performClick()
        // Idling lets the sheet bind its views before its default A to Z choice is checked.
        val sheet = ShadowDialog.getLatestDialog()
        ShadowLooper.idleMainLooper()
        assertTrue(sheet.requireViewById<RadioButton>(R.id.rbAtoZ).isChecked)
        sheet.requireViewById<RadioButton>(R.id.rbZtoA).isChecked = true
        sheet.requireViewById<Button>(R.id.btnApply).performClick()
        assertFalse(sheet.isShowing)
        expectNames(listOf("Kopi", "Gula", "Beras"))

        // Added after the list loaded, so only a reload can show it.
        seed("Teh")
        // A pull ends in a spinner animation that needs drawing to finish: call the listener it ends in.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(view(R.id.srlCategoryList)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The reload keeps the Z to A order chosen earlier, so "Teh" comes first.
        expectNames(listOf("Teh", "Kopi", "Gula", "Beras"))
    }

    @Test fun rowOpensItsFormAndFabAnEmptyOne() {
        seed("Beras", "Gula")
        open()
        expectNames(listOf("Beras", "Gula"))
        // Row 1 is "Gula" in A to Z order; its id must reach the form as the categoryId argument.
        val gula = ((rows().adapter as ConcatAdapter).adapters[0] as CategoryAdapter).snapshot().items[1].id
        openRow(1)
        assertEquals(gula, destination().arguments!!.getInt("categoryId"))
        waitFor { view<EditText>(R.id.edCategoryName).text.toString() == "Gula" }
        // Back returns to the list, and the FAB then opens the same form destination with
        // categoryId -1 and an empty name.
        main.onBackPressedDispatcher.onBackPressed()
        waitFor { main.findViewById<View>(R.id.fabAddCategory) != null }
        view<View>(R.id.fabAddCategory).performClick()
        waitFor { main.findViewById<View>(R.id.edCategoryName) != null }
        assertEquals(R.id.categoryFormFragment, destination().destination.id)
        assertEquals(-1, destination().arguments!!.getInt("categoryId"))
        assertEquals("", view<EditText>(R.id.edCategoryName).text.toString())
    }

    @Test fun addRejectsAnEmptyNameThenSaves() {
        open()
        view<View>(R.id.fabAddCategory).performClick()
        waitFor { main.findViewById<View>(R.id.edCategoryName) != null }
        // An empty name is rejected on the field itself; after 300 ms of idling the backend still
        // stores nothing.
        save("")
        assertEquals("Nama Category Harus Diisi!", view<EditText>(R.id.edCategoryName).error)
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        assertEquals(emptyList<String>(), stored())
        save("Minuman")
        expectToastAndList("Tambah Category Berhasil")
        assertEquals(listOf("Minuman"), stored())
        expectNames(listOf("Minuman"))
    }

    @Test fun editSavesTheNewName() {
        seed("Minuman")
        open()
        openRow(0)
        waitFor { view<EditText>(R.id.edCategoryName).text.toString() == "Minuman" }
        view<EditText>(R.id.edCategoryName).setText("Minuman Dingin")
        // The activity is recreated after the edit. Once the field is enabled again and 300 ms
        // have passed, the typed name must still be there rather than the stored "Minuman".
        controller.recreate()
        waitFor { main.findViewById<View>(R.id.edCategoryName)?.isEnabled == true }
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        assertEquals("Minuman Dingin", view<EditText>(R.id.edCategoryName).text.toString())
        view<View>(R.id.btnActForm).performClick()
        expectToastAndList("Update Category Berhasil")
        expectNames(listOf("Minuman Dingin"))
    }

    @Test fun deleteOnlyAfterConfirm() {
        seed("Minuman")
        open()
        // Captured while the list is on screen, for the check at the end.
        val first = rows().adapter
        openRow(0)
        waitFor { view<EditText>(R.id.edCategoryName).text.toString() == "Minuman" }
        // Opens the delete dialog from the toolbar menu and presses the given button.
        fun confirm(which: Int) {
            view<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_delete, 0)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
            ShadowLooper.idleMainLooper()
        }
        // Cancelling only closes the dialog, and the category stays stored.
        confirm(DialogInterface.BUTTON_NEGATIVE)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(listOf("Minuman"), stored())
        // Confirming deletes the category, shows a toast, returns to the list and shows the
        // not-found text because no rows are left.
        confirm(DialogInterface.BUTTON_POSITIVE)
        expectToastAndList("Berhasil menghapus category")
        assertEquals(emptyList<String>(), stored())
        waitFor { view<View>(R.id.tvCategoryNotFound).visibility == View.VISIBLE }
        // The list shown before the form stopped with its view and took no later data.
        assertEquals(listOf("Minuman"), names(first))
    }

    @Test fun failedSaveToastsTheBackendMessage() {
        seed("Makanan", "Minuman")
        open()
        openRow(0)
        waitFor { view<EditText>(R.id.edCategoryName).text.toString() == "Makanan" }
        // Renaming "Makanan" to the existing "Minuman" is refused by the backend. Its message is
        // toasted after "Gagal: " and the form stays open.
        save("Minuman")
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Gagal: Kategori Minuman sudah ada", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.categoryFormFragment, destination().destination.id)
    }
}
