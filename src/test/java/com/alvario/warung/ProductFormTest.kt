/*
 * Robolectric tests of the product form in MainActivity. They cover adding a product with units, a
 * category and two photos, editing it and deleting it, and rejecting invalid input. Each test gets
 * its own backend, logs in and seeds the categories "Makanan" and "Minuman" before the activity
 * opens. The form is reached by navigating straight to productFormFragment, and results are
 * checked both on screen and through ProductRepository. Camera and crop do not run: their intents
 * are intercepted and answered with generated JPEG files.
 */
package com.alvario.warung

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.alvario.warung.data.remote.response.units.ListUnits
import com.alvario.warung.data.repository.CategoryRepository
import com.alvario.warung.data.repository.ProductRepository
import com.alvario.warung.databinding.ProductUnitFormItemBinding
import com.alvario.warung.helper.validator.UnitFormValidator
import com.alvario.warung.presentation.adapter.ImageUploadAdapter
import com.alvario.warung.presentation.adapter.ProductUnitAdapter
import com.alvario.warung.presentation.ui.product.ProductFormFragment
import com.alvario.warung.presentation.ui.product.ProductFormFragmentArgs
import com.alvario.warung.util.TokenManager
import com.google.android.material.textfield.TextInputLayout
import com.yalantis.ucrop.UCrop
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProductFormTest {
    /**
     * Started when JUnit creates the test instance, which happens once per test, and stopped in
     * stop().
     */
    private val server = startBackend()
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Lazy, so it is built on first use, after login has run in seed().
     */
    private val products by lazy { ProductRepository(TokenManager(context)) }
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
    private lateinit var form: ProductFormFragment

    /**
     * Runs before each test: login, then the two categories that pickCategory expects, then the
     * activity launch.
     */
    @Before fun seed() = runBlocking {
        login(context)
        CategoryRepository(TokenManager(context)).run {
            addCategory("Makanan").getOrThrow()
            addCategory("Minuman").getOrThrow()
        }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After fun stop() = server.stop()

    private fun open(productId: Int) {
        // productId -1 opens an empty form for a new product; an existing id loads that product.
        host.navController.navigate(R.id.productFormFragment, ProductFormFragmentArgs(productId).toBundle())
        shown()
    }

    private fun shown() {
        waitFor { (host.childFragmentManager.primaryNavigationFragment as? ProductFormFragment)?.view != null }
        // Cached for view(). It must be read again after recreation because the old fragment
        // instance is gone.
        form = host.childFragmentManager.primaryNavigationFragment as ProductFormFragment
    }

    private fun <T : View> view(id: Int): T = form.requireView().requireViewById(id)
    private fun text(id: Int) = view<TextView>(id).text.toString()
    private fun error(id: Int) = view<TextInputLayout>(id).error?.toString()
    private fun units() = view<RecyclerView>(R.id.rvProductUnit)
    private fun images() = view<RecyclerView>(R.id.rvProductImages)

    private fun row(i: Int): ProductUnitFormItemBinding {
        waitFor { units().findViewHolderForAdapterPosition(i) != null }
        // The row must be bound before its binding can be read.
        return (units().findViewHolderForAdapterPosition(i) as ProductUnitAdapter.ViewHolder).binding
    }

    private fun fill(i: Int, name: String?, conversion: String, sku: String, price: String) = row(i).run {
        // A null name leaves the unit name field as it is, for a unit already picked from the
        // dropdown.
        name?.let { actvUnitsName.setText(it) }
        edConversion.setText(conversion)
        edSku.setText(sku)
        edPrice.setText(price)
    }

    private fun toast(text: String) = waitFor { ShadowToast.getTextOfLatestToast() == text }

    private fun writeImage(file: File) = file.outputStream().use {
        // Writes a real 40x40 JPEG, so the form finds an image file where it expects the camera or
        // crop output.
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
    }

    private fun takePhoto() {
        view<View>(R.id.btnAddImage).performClick()
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.btn_camera).performClick()
        // The camera does not run. Its intent is taken, an image is written in the app's external
        // Pictures directory under the file name from EXTRA_OUTPUT, and RESULT_OK is returned with
        // no data.
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        val shot = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!.lastPathSegment!!
        writeImage(File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), shot))
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null)

        // A successful shot starts uCrop next. The image is written to its output path and
        // returned in the result intent, which leads to the upload toast.
        val crop = shadowOf(activity).nextStartedActivityForResult.intent
        val output = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI, Uri::class.java)!!
        writeImage(File(output.path!!))
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
        toast("Unggah gambar berhasil")
    }

    private fun pickCategory() {
        view<View>(R.id.edProductCategory).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.requireViewById<RecyclerView>(R.id.rvCategoryDialog)
        // Both seeded categories are listed first. "zz" matches none and shows the empty view, and
        // "kan" matches only "Makanan".
        waitFor { list.adapter!!.itemCount == 2 }
        dialog.requireViewById<EditText>(R.id.edCategorySearch).setText("zz")
        waitFor { dialog.requireViewById<View>(R.id.tvNoCategory).visibility == View.VISIBLE }
        dialog.requireViewById<EditText>(R.id.edCategorySearch).setText("kan")
        waitFor { list.visibility == View.VISIBLE && list.adapter!!.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("Makanan", text(R.id.edProductCategory))
        assertFalse(dialog.isShowing)
    }

    private fun saved() = runBlocking {
        // single throws unless exactly one listed product is named "Roti Bakar"; its detail is
        // then loaded.
        val id = products.getProductPage(1, 10, null, "name", null).getOrThrow().data.single { it.name == "Roti Bakar" }.id
        products.getDetailProduct(id).getOrThrow().data
    }

    @Test fun addEditAndDeleteProduct() {
        open(-1)
        view<EditText>(R.id.edProductName).setText("Roti Bakar")
        pickCategory()

        val dropdown = row(0).actvUnitsName
        dropdown.setText("pc")
        // Typing "pc" narrows the unit suggestions to the single "pcs".
        waitFor { dropdown.adapter.count == 1 && (dropdown.adapter.getItem(0) as ListUnits).name == "pcs" }
        // Out of touch mode, DPAD_DOWN selects the popup's first item, and performCompletion then
        // writes that selection into the field.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        dropdown.showDropDown()
        ShadowLooper.idleMainLooper()
        dropdown.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN))
        dropdown.performCompletion()
        assertEquals("pcs", dropdown.text.toString())
        fill(0, null, "1", "RB-1", "12500")
        view<View>(R.id.btnAddUnit).performClick()
        assertEquals("Unit 2", row(1).tvUnitTitle.text.toString())
        fill(1, "box", "10", "RB-10", "120000")
        var inserted = 0
        // Counts items reported as inserted. Two photos must arrive as two insert notifications,
        // which a whole-list notifyDataSetChanged would not produce.
        images().adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += itemCount }
        })
        takePhoto()
        takePhoto()
        waitFor { images().adapter!!.itemCount == 2 }
        assertEquals(2, inserted)

        view<View>(R.id.btnActionProduct).performClick()
        toast("Tambah Product Berhasil")
        // The stored product keeps unit order and prices, "pcs" at 12500.0 before "box" at
        // 120000.0, along with both images.
        saved().run {
            assertEquals("Makanan", product.categoriesName)
            assertEquals(listOf("pcs" to 12500.0, "box" to 120000.0), units.map { it.name to it.sellingPrice })
            assertEquals(2, images.size)
        }
        // The second stored image; deleting position 0 below must leave only this one.
        val kept = saved().images[1]

        open(saved().product.id)
        waitFor { text(R.id.edProductName) == "Roti Bakar" && units().adapter!!.itemCount == 2 && images().adapter!!.itemCount == 2 }
        assertEquals("Makanan", text(R.id.edProductCategory))
        assertEquals("120000", row(1).edPrice.text.toString())
        // Edits made before recreation: a new box price and the first image removed.
        row(1).edPrice.setText("110000")
        waitFor { images().findViewHolderForAdapterPosition(0) != null }
        images().findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(R.id.ivDeleteImage).performClick()
        waitFor { images().adapter!!.itemCount == 1 }
        controller.recreate()
        shown()
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        // Recreation keeps the edits: the stored product is not loaded over them again.
        assertEquals("110000", row(1).edPrice.text.toString())
        assertEquals(listOf(kept), (images().adapter as ImageUploadAdapter).currentList)
        // Saving sends the edited price and only the kept image.
        view<View>(R.id.btnActionProduct).performClick()
        toast("Ubah Product Berhasil")
        saved().run {
            assertEquals(listOf("pcs" to 12500.0, "box" to 110000.0), units.map { it.name to it.sellingPrice })
            assertEquals(listOf(kept), images)
        }

        open(saved().product.id)
        waitFor { text(R.id.edProductName) == "Roti Bakar" }
        // Cancelling the delete dialog just closes it. Confirming removes the product and leaves
        // the first page empty.
        shadowOf(activity).clickMenuItem(R.id.action_delete)
        ShadowAlertDialog.getLatestAlertDialog().run {
            getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            ShadowLooper.idleMainLooper()
            assertFalse(isShowing)
        }
        shadowOf(activity).clickMenuItem(R.id.action_delete)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        toast("Hapus Product Berhasil")
        assertEquals(emptyList<Any>(), runBlocking { products.getProductPage(1, 10, null, "name", null).getOrThrow().data })
    }

    @Test fun submitShowsErrorsAndKeepsOneUnit() {
        open(-1)
        // An empty submit marks the product name, the category and the first unit's name.
        view<View>(R.id.btnActionProduct).performClick()
        assertEquals("Nama Product Harus Diisi!", error(R.id.tilProductName))
        assertEquals("Category Harus Diisi!", error(R.id.tilProductCategory))
        assertEquals(UnitFormValidator.ERROR_EMPTY_NAME, row(0).tilUnitsName.error)

        // The last remaining unit cannot be removed: a toast says so and one row stays.
        row(0).ivRemoveUnit.performClick()
        toast("Tidak bisa hapus, minimal ada 1 unit")
        assertEquals(1, units().adapter!!.itemCount)

        view<EditText>(R.id.edProductName).setText("Roti Bakar")
        pickCategory()
        fill(0, "pcs", "1", "RB-1", "12500")
        view<View>(R.id.btnAddUnit).performClick()
        // Both units are named "pcs". Only the second row gets the duplicate-name error, and the
        // earlier name and category errors are cleared.
        fill(1, "pcs", "10", "RB-10", "120000")
        view<View>(R.id.btnActionProduct).performClick()
        assertNull(error(R.id.tilProductName))
        assertNull(error(R.id.tilProductCategory))
        assertNull(row(0).tilUnitsName.error)
        assertEquals(UnitFormValidator.ERROR_DUPLICATE_NAME, row(1).tilUnitsName.error)

        // With the duplicate removed, the form saves with its single "pcs" unit.
        row(1).ivRemoveUnit.performClick()
        waitFor { units().adapter!!.itemCount == 1 }
        view<View>(R.id.btnActionProduct).performClick()
        toast("Tambah Product Berhasil")
        assertEquals(listOf("pcs"), saved().units.map { it.name })
    }
}
