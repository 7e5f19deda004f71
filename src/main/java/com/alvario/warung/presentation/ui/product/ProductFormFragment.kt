/*
 * Drives a product add-or-edit form. A productId argument other than -1 switches it to edit mode,
 * loads the product detail into the form and offers a delete menu item. Photos come from the
 * camera or the gallery, pass through a square UCrop step, and are then compressed and handed to
 * the image upload view model, whose results feed the horizontal image list. Unit rows live in
 * ProductViewModel's unitsList, which the unit adapter both edits through callbacks and redraws
 * from, and categories are picked by name in a search dialog. On submit, productAction validates
 * the form and calls add or update, and the matching result observer shows a toast and pops the
 * back stack.
 */
package com.alvario.warung.presentation.ui.product

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.ComponentDialog
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.alvario.warung.R
import com.alvario.warung.data.remote.response.product.DetailProductResponse
import com.alvario.warung.data.repository.CategoryRepository
import com.alvario.warung.data.repository.ImageUploadRepository
import com.alvario.warung.data.repository.ProductRepository
import com.alvario.warung.data.repository.UnitRepository
import com.alvario.warung.databinding.BottomSheetProductPhotoPickerBinding
import com.alvario.warung.databinding.CategorySpinnerDialogBinding
import com.alvario.warung.databinding.FragmentProductFormBinding
import com.alvario.warung.helper.MapperHelper
import com.alvario.warung.helper.validator.UnitFormValidator
import com.alvario.warung.presentation.adapter.CategorySpinnerAdapter
import com.alvario.warung.presentation.adapter.ImageUploadAdapter
import com.alvario.warung.presentation.adapter.ProductUnitAdapter
import com.alvario.warung.presentation.adapter.UnitNameAdapter
import com.alvario.warung.presentation.ui.category.DialogActionListener
import com.alvario.warung.presentation.viewmodel.CategoryViewModel
import com.alvario.warung.presentation.viewmodel.ProductViewModel
import com.alvario.warung.presentation.viewmodel.UnitViewModel
import com.alvario.warung.presentation.viewmodel.global.ImageUploadViewModel
import com.alvario.warung.presentation.viewmodelfactory.CategoryViewModelFactory
import com.alvario.warung.presentation.viewmodelfactory.ProductViewModelFactory
import com.alvario.warung.presentation.viewmodelfactory.UnitViewModelFactory
import com.alvario.warung.presentation.viewmodelfactory.global.ImageUploadViewModelFactory
import com.alvario.warung.util.TokenManager
import com.alvario.warung.util.toCompressedFile
import com.yalantis.ucrop.UCrop
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Implements MenuProvider itself so it can register as the source of the delete menu in edit mode.
 */
class ProductFormFragment : Fragment(), MenuProvider {

    /**
     * Non-null only between onCreateView and onDestroyView. Reading binding outside that window
     * throws, so view code must run only while the view exists.
     */
    private var _binding: FragmentProductFormBinding? = null
    private val binding get() = _binding!!

    private lateinit var categorySpinnerAdapter: CategorySpinnerAdapter
    private lateinit var categoryViewModel: CategoryViewModel
    private lateinit var productViewModel: ProductViewModel
    private lateinit var imageUploadViewModel: ImageUploadViewModel
    private lateinit var unitViewModel: UnitViewModel
    private lateinit var imageAdapter: ImageUploadAdapter
    private lateinit var productUnitAdapter: ProductUnitAdapter
    private lateinit var unitNameAdapter: UnitNameAdapter
    private lateinit var unitValidator: UnitFormValidator
    /**
     * Set by openCamera just before the camera is launched. cameraLauncher reads it to find the
     * photo that was just taken.
     */
    private lateinit var currentPhotoUri: Uri
    private val args: ProductFormFragmentArgs by navArgs()

    /**
     * TakePicture writes the photo into the Uri it was launched with and reports only a Boolean,
     * so the crop step starts from currentPhotoUri. A false result, such as the user backing out,
     * does nothing.
     */
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        if (success) {
            try {
                openImageCropper(currentPhotoUri)
            } catch (e: Exception) {
                Toast.makeText(requireContext(), "Error: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The chosen image's Uri is in result.data.data. A non-OK result or a missing Uri is ignored
     * without a message.
     */
    private val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.data?.let {  uri ->
                    try {
                        openImageCropper(uri)
                    } catch (e: Exception) {
                        Toast.makeText(requireContext(), "Error processing image: ${e.message}", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

    /**
     * Last stage of the photo pipeline: a successful crop is compressed into a file and uploaded.
     * The upload outcome arrives later through uploadEvent and uploadedImages.
     */
    private val cropImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when(result.resultCode) {
            Activity.RESULT_OK -> {
                val resultUri = UCrop.getOutput(result.data!!)
                resultUri?.let {
                    try {
                        val file = it.toCompressedFile(requireContext())
                        imageUploadViewModel.uploadImage(file)
                    } catch (e: Exception) {
                        Toast.makeText(requireContext(), "Error processing image: ${e.message}", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            Activity.RESULT_CANCELED -> {
                Toast.makeText(requireContext(), "Crop canceled", Toast.LENGTH_SHORT).show()
            }
            // UCrop uses its own result code for failures, and getError reads the throwable from
            // the returned intent.
            UCrop.RESULT_ERROR -> {
                val cropError = UCrop.getError(result.data!!)
                Toast.makeText(requireContext(), "Cancelled ${cropError?.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Creates an empty .jpg in the app's external Pictures directory for the camera to fill.
     * createTempFile adds characters after the timestamped prefix, so two shots in the same second
     * still get distinct files.
     */
    private fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val fileName = "IMG_${timeStamp}_"
        val storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(fileName, ".jpg", storageDir)
    }

    private fun openCamera() {
        try {
            val photoFile = createImageFile()
            // The camera app is given a content Uri rather than a file path. The Uri comes from
            // the FileProvider whose authority is the package name plus ".fileprovider", and a
            // provider with that authority must exist for this call to succeed.
            val photoUri = FileProvider.getUriForFile(
                requireContext(),
                "${requireContext().packageName}.fileprovider",
                photoFile
            )
            currentPhotoUri = photoUri
            cameraLauncher.launch(photoUri)
            // The image list becomes visible as soon as a source is launched, before any image has
            // been uploaded.
            binding.rvProductImages.visibility = View.VISIBLE

        } catch (e: Exception) {
            Log.d("openCamera", "Error: ${e.message}")
            Toast.makeText(requireContext(), "Error: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    private fun openImageCropper(sourceUri: Uri) {
        // Each crop writes to its own cache file named by the current millisecond, so a new crop
        // does not overwrite an earlier output.
        val destinationUri = Uri.fromFile(File(requireContext().cacheDir, "cropped_image_${System.currentTimeMillis()}.jpg"))

        val options = UCrop.Options().apply {
            // 100 is the highest quality UCrop saves the cropped JPEG at.
            setCompressionQuality(100)
            setToolbarTitle("Crop Gambar")
            setFreeStyleCropEnabled(true)
        }

        // The crop box starts at 1:1, but free-style cropping lets the user resize it to any
        // shape.
        UCrop.of(sourceUri, destinationUri)
            .withOptions(options)
            .withAspectRatio(1f, 1f)
            .getIntent(requireContext())
            .let { cropImageLauncher.launch(it) }
    }

    private fun openImagePicker() {
        val pickImage = Intent(Intent.ACTION_PICK).apply { type = "image/*" }
        imagePickerLauncher.launch(pickImage)
        binding.rvProductImages.visibility = View.VISIBLE
    }

    /**
     * Gathers the form into a create or update call. Images are only the successful upload
     * results: uploads [success(a), failure, success(b)] give [a, b]. The category is looked up by
     * the text shown in the field, so it resolves only if categoryViewModel knows that name.
     */
    private fun productAction() {
        val name = binding.edProductName.text.toString()
        val description = binding.edProductDescription.text.toString()
        val categoryName = binding.edProductCategory.text.toString()
        val categoryId = categoryViewModel.getCategoryIdByName(categoryName)

        val image = imageUploadViewModel.uploadedImageUrls.mapNotNull { it.getOrNull() }

        val unitList = productViewModel.unitsList.value ?: emptyList()
        val units = unitList.map {
            with(MapperHelper) { it.toUnitsItem() }
        }

        // All checks run before the decision, so every invalid field shows its error in one pass,
        // and a field that is now valid has its old error cleared.
        var isFormValid = true

        if (name.isEmpty()) {
            binding.tilProductName.error = "Nama Product Harus Diisi!"
            isFormValid = false
        } else {
            binding.tilProductName.error = null
        }

        if (categoryId == null) {
            binding.tilProductCategory.error = "Category Harus Diisi!"
            isFormValid = false
        } else {
            binding.tilProductCategory.error = null
        }

        // Runs even when the name or category has already failed, so unit errors appear together
        // with the others.
        val isUnitValid = unitValidator.applyValidationWithAdapter(binding.rvProductUnit, unitList)

        // categoryId is non-null here, because a null value leaves isFormValid false. A productId
        // of -1 means add; any other id updates that product.
        if (isUnitValid && isFormValid) {
            if (args.productId != -1) {
                productViewModel.updateProduct(args.productId, name, description, categoryId!!, image, units)
            } else {
                productViewModel.addProduct(name, description, categoryId!!, image, units)
            }
        }

    }
    /**
     * Fills the form from a fetched product and seeds the view models with its images and units,
     * so a later productAction sends them back along with new uploads and unit edits.
     */
    private fun setDetailProductData(productDetailResponse: DetailProductResponse) {
        binding.edProductName.setText(productDetailResponse.data.product.name)
        binding.edProductDescription.setText(productDetailResponse.data.product.description)
        binding.edProductCategory.setText(productDetailResponse.data.product.categoriesName)

        imageAdapter.submitList(productDetailResponse.data.images)
        // INVISIBLE, unlike GONE, keeps the list's space in the layout.
        if (productDetailResponse.data.images.isNotEmpty()) {
            binding.rvProductImages.visibility = View.VISIBLE
        } else {
            binding.rvProductImages.visibility = View.INVISIBLE
        }
        // Existing URLs are wrapped as successes so they sit in the same Result list as fresh
        // uploads, which productAction filters with getOrNull.
        val image = productDetailResponse.data.images.map { url ->
            Result.success(url)
        }

        val imageUrls = image
            .mapNotNull { it.getOrNull() }

        imageUploadViewModel.setUploadedImages(image)
        imageAdapter.submitList(imageUrls)

        val units = productDetailResponse.data.units.map {
            with(MapperHelper) { it.toUnitUiModel() }
        }

        // unitsList is the list productAction submits. The adapter is also fed directly, so the
        // rows show without waiting for the unitsList observer.
        productViewModel.setUnitsList(units)
        productUnitAdapter.submitList(units)

    }

    /**
     * Adapter callbacks write unit edits, removals and searches back to the view models, so
     * unitsList, not the adapter, holds the unit rows that get saved. The image adapter receives
     * imageUploadViewModel, so the view model must exist before this runs.
     */
    private fun setupAdapter() {
        imageAdapter = ImageUploadAdapter(imageUploadViewModel)
        unitNameAdapter = UnitNameAdapter(requireContext())
        productUnitAdapter = ProductUnitAdapter()

        productUnitAdapter.apply {
            setUnitNameAdapter(unitNameAdapter)
            setOnUnitChangedListener { unit ->
                productViewModel.updateUnit(unit)
            }
            setOnRemoveUnitListener { unitId ->
                productViewModel.removeUnit(unitId)
            }
            setOnUnitSearchListener { query ->
                unitViewModel.searchUnit(query)
            }
        }
        unitValidator = UnitFormValidator()
    }
    private fun setupListener() {
        binding.apply {
            btnAddImage.setOnClickListener { showImagePickerBottomSheet() }
            // Adding a unit goes through the view model, and the new row reaches the screen
            // through the unitsList observer.
            btnAddUnit.setOnClickListener { productViewModel.addUnit() }
            edProductCategory.setOnClickListener { showCategorySpinnerDialog() }
            btnActionProduct.setOnClickListener { productAction() }
        }
    }
    private fun setupObservers() {
        // These requests are issued each time a view is created, and their results arrive through
        // the observers below.
        categoryViewModel.getCategoryProduct()
        unitViewModel.getAllUnit()

        unitViewModel.unitData.observe(viewLifecycleOwner) { result ->
            result.exceptionOrNull()?.let {
                Toast.makeText(requireContext(), "Error: ${it.message}", Toast.LENGTH_SHORT).show()
            } ?: run {
                // Success case
                val unitData = result.getOrThrow().data
                productUnitAdapter.updateUnitsDropdown(unitData)
            }
        }

        // toList() hands the adapter a new list instance each time, even if the view model changes
        // the same list in place. updateUnitTitles is passed as the callback that goes with the
        // list.
        productViewModel.unitsList.observe(viewLifecycleOwner) { units ->
            productUnitAdapter.submitList(units.toList()) {
                productUnitAdapter.updateUnitTitles()
            }
        }

        productViewModel.toastMessage.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }

        // Success closes the form by popping back to the previous destination.
        productViewModel.addProductResult.observe(viewLifecycleOwner) { result ->
            result.exceptionOrNull()?.let {
                Toast.makeText(requireContext(), "Error: ${it.message}", Toast.LENGTH_LONG).show()
            } ?: run {
                Toast.makeText(requireContext(), "Tambah Product Berhasil", Toast.LENGTH_SHORT).show()
                findNavController().popBackStack()
            }
        }

        // The submit button is disabled while a product request runs, so it cannot be pressed
        // again during that request.
        productViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.btnActionProduct.isEnabled = !isLoading
        }

        imageUploadViewModel.uploadedImages.observe(viewLifecycleOwner) { images ->
            // A new view's empty list takes all images at once, as after recreation.
            if (imageAdapter.itemCount == 0) imageAdapter.submitList(images.mapNotNull { it.getOrNull() })
            else images.lastOrNull()?.getOrNull()?.let {
                imageAdapter.addImage(it)
            }
        }

        // getContentIfNotHandled supplies the result, and a null return shows nothing. Success and
        // failure each show their own toast.
        imageUploadViewModel.uploadEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { result ->
                result.getOrNull()?.let {
                    Toast.makeText(requireContext(), "Unggah gambar berhasil", Toast.LENGTH_SHORT).show()
                }
                result.exceptionOrNull()?.let {
                    Toast.makeText(requireContext(), "Error: ${it.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }

        // The add-image button is disabled while an upload is in progress.
        imageUploadViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                binding.pbImageUpload.visibility = View.VISIBLE
                binding.btnAddImage.isEnabled = false
            } else {
                binding.pbImageUpload.visibility = View.INVISIBLE
                binding.btnAddImage.isEnabled = true
            }
        }

        if (args.productId != -1) {
            // The fetched detail fills the form through setDetailProductData, including the unit
            // list productAction later reads. It runs once, so a recreated view keeps the edits.
            if (productViewModel.detailProductData.value == null) productViewModel.getDetailProduct(args.productId)

            productViewModel.detailProductData.observe(viewLifecycleOwner) { event ->
                val result = event.getContentIfNotHandled() ?: return@observe
                result.exceptionOrNull()?.let {
                    Toast.makeText(requireContext(), "Error: ${it.message}", Toast.LENGTH_LONG).show()
                } ?: run {
                    result.getOrNull()?.let {
                        setDetailProductData(it)
                    }
                }
            }

            // Update and delete results are observed only in edit mode, the only mode in which
            // updateProduct is called and the delete menu is offered.
            productViewModel.updateProductResult.observe(viewLifecycleOwner) { result ->
                result.exceptionOrNull()?.let {
                    Toast.makeText(requireContext(), "Error: ${it.message}", Toast.LENGTH_LONG).show()
                } ?: run {
                    Toast.makeText(requireContext(), "Ubah Product Berhasil", Toast.LENGTH_SHORT).show()
                    findNavController().popBackStack()
                }
            }

            productViewModel.deleteProductResult.observe(viewLifecycleOwner) { result ->
                result.exceptionOrNull()?.let {
                    Toast.makeText(requireContext(), "Error: ${it.message}", Toast.LENGTH_LONG).show()
                } ?: run {
                    Toast.makeText(requireContext(), "Hapus Product Berhasil", Toast.LENGTH_SHORT).show()
                    findNavController().popBackStack()
                }
            }
        }
    }
    /**
     * Images scroll sideways and units stack vertically. Both adapters must already exist, which
     * setupAdapter ensures.
     */
    private fun setupRecyclerView() {
        binding.apply {
            rvProductImages.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            rvProductImages.adapter = imageAdapter

            rvProductUnit.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            rvProductUnit.adapter = productUnitAdapter
            rvProductUnit.visibility = View.VISIBLE
        }
    }
    private fun showCategorySpinnerDialog() {
        val dialog = ComponentDialog(requireContext())
        val binding = CategorySpinnerDialogBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)

        // Window.setLayout takes pixel values, so the dialog's size does not scale with screen
        // density.
        val width = 950
        val height = 1000

        dialog.window?.setLayout(width, height)
        binding.rvCategoryDialog.layoutManager = LinearLayoutManager(requireContext())
        // A tap writes the category name into the field and closes the dialog, and productAction
        // later turns that name back into an id. A new adapter is built each time the dialog
        // opens.
        categorySpinnerAdapter = CategorySpinnerAdapter { category ->
            this@ProductFormFragment.binding.edProductCategory.setText(category.name)
            dialog.dismiss()
        }

        binding.rvCategoryDialog.adapter = categorySpinnerAdapter

        binding.edCategorySearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            // Every text change issues a search with the trimmed text. An empty query is passed on
            // like any other.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val query = p0.toString().trim()
                categoryViewModel.searchCategoryProduct(query)
            }

            override fun afterTextChanged(p0: Editable?) {}
        })

        // The dialog owns these observers, so they end when it is dismissed.
        categoryViewModel.categoryData.observe(dialog) { result ->
            result.onFailure {
                Toast.makeText(requireContext(), "Error: ${it.message}", Toast.LENGTH_SHORT).show()
            }.onSuccess { response ->
                if (response.data.isEmpty()) {
                    binding.tvNoCategory.visibility = View.VISIBLE
                    binding.rvCategoryDialog.visibility = View.INVISIBLE

                } else {
                    binding.tvNoCategory.visibility = View.INVISIBLE
                    binding.rvCategoryDialog.visibility = View.VISIBLE
                    categorySpinnerAdapter.submitList(response.data)
                }
            }
        }

        categoryViewModel.isLoading.observe(dialog) {
            if (it) {
                binding.pbCategorySpinner.visibility = View.VISIBLE
            } else {
                binding.pbCategorySpinner.visibility = View.INVISIBLE
            }
        }

        dialog.show()
    }
    /**
     * Yes deletes the product being edited, and the outcome arrives at the deleteProductResult
     * observer in setupObservers.
     */
    private fun showDeleteDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle("Hapus Product")
            .setMessage("Apakah yakin ingin menghapus product ini?")
            .setPositiveButton("Ya") { _, _ ->
                productViewModel.deleteProduct(args.productId)
            }
            .setNegativeButton("Tidak", DialogActionListener(1))
            .show()
    }
    /**
     * Each option launches its image source and then closes the sheet.
     */
    private fun showImagePickerBottomSheet() {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        val bottomSheetBinding = BottomSheetProductPhotoPickerBinding.inflate(layoutInflater)
        bottomSheetDialog.setContentView(bottomSheetBinding.root)
        bottomSheetBinding.btnCamera.setOnClickListener {
            openCamera()
            bottomSheetDialog.dismiss()
        }
        bottomSheetBinding.btnGallery.setOnClickListener {
            openImagePicker()
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProductFormBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    /**
     * The form's mode is set first. Then come the view models, scoped to this fragment so they
     * outlive view recreation, and then the adapters, recycler views, observers and listeners in
     * that order, since each step uses what the earlier ones created.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (args.productId != -1) {
            // The delete menu is added only in edit mode, and only while the view is at least
            // RESUMED.
            requireActivity().addMenuProvider(this@ProductFormFragment, viewLifecycleOwner, Lifecycle.State.RESUMED)
            binding.tvProductForm.text = "Ubah Product"
            binding.btnActionProduct.text = "Ubah Product"
        } else {
            binding.tvProductForm.text = "Tambah Product"
            binding.btnActionProduct.text = "Tambah Product"
        }

        // One TokenManager is shared by all four repositories.
        val token = TokenManager(requireContext())
        val productRepository = ProductRepository(token)
        val productViewModelFactory = ProductViewModelFactory(productRepository)
        productViewModel = ViewModelProvider(this,productViewModelFactory)[ProductViewModel::class.java]

        val categoryRepository = CategoryRepository(token)
        val categoryViewModelFactory = CategoryViewModelFactory(categoryRepository)
        categoryViewModel = ViewModelProvider(this,categoryViewModelFactory)[CategoryViewModel::class.java]

        val imageUploadRepository = ImageUploadRepository(token)
        val imageUploadViewModelFactory = ImageUploadViewModelFactory(imageUploadRepository)
        imageUploadViewModel = ViewModelProvider(this,imageUploadViewModelFactory)[ImageUploadViewModel::class.java]

        val unitRepository = UnitRepository(token)
        val unitViewModelFactory = UnitViewModelFactory(unitRepository)
        unitViewModel = ViewModelProvider(this,unitViewModelFactory)[UnitViewModel::class.java]

        setupAdapter()
        setupRecyclerView()
        setupObservers()
        setupListener()
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // Called only after registration, which onViewCreated does only in edit mode.
        menuInflater.inflate(R.menu.detail_menu, menu)
    }
    override fun onPrepareMenu(menu: Menu) {}

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Returning true marks the delete item as handled, and false leaves any other item to
        // other handlers.
        return when (menuItem.itemId) {
            R.id.action_delete -> {
                showDeleteDialog()
                true
            }

            else -> false
        }
    }
    override fun onMenuClosed(menu: Menu) {}

    companion object {
        /**
         * Has the DialogInterface.OnClickListener shape. The which argument is ignored, and the
         * dialog is dismissed.
         */
        @JvmStatic
        fun dismissDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
