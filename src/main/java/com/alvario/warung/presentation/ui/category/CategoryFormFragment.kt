/*
 * Creates or edits a category in one form, choosing the mode from the navigation argument
 * categoryId: -1 means add, and any other value means edit, which also adds a delete menu item and
 * loads the current name. onViewCreated builds the view model from a token manager and repository,
 * attaches observers, then wires the button. The button calls add or update on the view model, and
 * each result LiveData shows a toast and pops the back stack on success. The binding is valid only
 * between onCreateView and onDestroyView.
 */
package com.alvario.warung.presentation.ui.category

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.alvario.warung.R
import com.alvario.warung.data.repository.CategoryRepository
import com.alvario.warung.databinding.FragmentCategoryFormBinding
import com.alvario.warung.presentation.viewmodel.CategoryViewModel
import com.alvario.warung.presentation.viewmodelfactory.CategoryViewModelFactory
import com.alvario.warung.util.TokenManager

class CategoryFormFragment : Fragment(), MenuProvider {
    /**
     * Nullable backing field, cleared in onDestroyView, so the fragment drops its views when they
     * are destroyed; reading binding outside that window throws.
     */
    private var _binding: FragmentCategoryFormBinding? = null
    private val binding get() = _binding!!
    private lateinit var categoryViewModel: CategoryViewModel
    /**
     * When the bundle has no categoryId this is -1, which every check in this fragment treats as
     * add mode.
     */
    private val args: CategoryFormFragmentArgs by navArgs()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCategoryFormBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val categoryId = args.categoryId
        val token = TokenManager(requireContext())
        val repository = CategoryRepository(token)
        val viewModelFactory = CategoryViewModelFactory(repository)
        // ViewModelProvider scoped to this fragment returns the existing CategoryViewModel after a
        // configuration change, so the factory and new repository are only used when none exists
        // yet.
        categoryViewModel = ViewModelProvider(
            this, viewModelFactory
        )[CategoryViewModel::class.java]

        if(categoryId != -1){
            // Tied to viewLifecycleOwner and RESUMED, the delete menu shows only in edit mode
            // while the fragment is resumed and is removed with the view.
            requireActivity().addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
            binding.tvCategoryFormTitle.text = "Update Category"
            binding.btnActForm.text = "Update Category"
        }else{
            binding.tvCategoryFormTitle.text = "Tambah Category"
            binding.btnActForm.text = "Tambah Category"
        }

        // Observers are attached before the click listener, so every add or update result has a
        // receiver before one can be requested.
        setObserve()
        clickListener()
    }

    private fun clickListener() {
        binding.btnActForm.setOnClickListener{
            val name = binding.edCategoryName.text.toString()
            // Only a zero-length string is rejected; a name of spaces alone passes through.
            if(name.isEmpty()){
                binding.edCategoryName.error = "Nama Category Harus Diisi!"
                return@setOnClickListener
            }
            // The mode is read from args again on each click, using the same -1 rule as
            // onViewCreated.
            if(args.categoryId != -1){
                Log.d("CategoryForm", "Masuk Update")
                categoryViewModel.updateCategory(args.categoryId, name)
            }else{
                Log.d("CategoryForm", "Masuk add")
                categoryViewModel.addCategory(name)
            }
        }
    }

    private fun setObserve(){
        // Both the add and update observers are attached in either mode, though a given categoryId
        // only ever triggers one of the two calls.
        categoryViewModel.addCategoryResult.observe(viewLifecycleOwner) { result ->
            result.fold(
                onSuccess = { _ ->
                    Toast.makeText(requireContext(), "Tambah Category Berhasil", Toast.LENGTH_SHORT).show()
                    findNavController().popBackStack()
                },
                onFailure = { error ->
                    Log.d("CategoryFormFragment", "Error: ${error.message}")
                    Toast.makeText(requireContext(), "Gagal: ${error.message}", Toast.LENGTH_SHORT).show()
                }
            )
        }

        categoryViewModel.updateCategoryResult.observe(viewLifecycleOwner) { result ->
            result.fold(
                onSuccess = { _ ->
                    Toast.makeText(requireContext(), "Update Category Berhasil", Toast.LENGTH_SHORT).show()
                    findNavController().popBackStack()
                },
                onFailure = { error ->
                    Toast.makeText(requireContext(), "Gagal: ${error.message}", Toast.LENGTH_SHORT).show()
                }
            )
        }

        if(args.categoryId != -1){
            // The fetch starts before the observer is attached. LiveData hands its latest value to
            // an observer once it becomes active, so the result is not lost. It runs and fills the
            // form once, so a recreated view keeps the name being edited.
            if (categoryViewModel.detailCategoryData.value == null) categoryViewModel.getDetailCategory(args.categoryId)
            categoryViewModel.detailCategoryData.observe(viewLifecycleOwner) { event ->
                val result = event.getContentIfNotHandled() ?: return@observe
                result.fold(
                    { category ->
                        // Success: tampilkan data
                        binding.edCategoryName.setText(category.data.name)
                    },
                    { error ->
                        Toast.makeText(requireContext(),"Gagal mengambil detail: ${error.message}",Toast.LENGTH_SHORT).show()
                    }
                )
            }

            // While the detail loads, the field is locked so typing cannot be replaced by the
            // fetched name; INVISIBLE keeps the bar's space in the layout.
            categoryViewModel.detailLoading.observe(viewLifecycleOwner) { loading ->
                binding.edCategoryName.isEnabled = !loading
                binding.pbCategoryForm.visibility = if (loading) View.VISIBLE else View.INVISIBLE
            }

            categoryViewModel.deleteCategoryResult.observe(viewLifecycleOwner) { result ->
                result.fold(
                    onSuccess = { _ ->
                        Toast.makeText(requireContext(), "Berhasil menghapus category", Toast.LENGTH_SHORT).show()
                        findNavController().popBackStack()
                    },
                    onFailure = { error ->
                        Toast.makeText(requireContext(), "Gagal: ${error.message}", Toast.LENGTH_SHORT).show()
                    }
                )
            }
        }

        // Shared across add, update and delete, this disables the button whenever the view model
        // reports loading, in both modes.
        categoryViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.btnActForm.isEnabled = !isLoading
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Returning true marks the delete item as handled; false leaves any other item to other
        // providers.
        return when (menuItem.itemId) {
            R.id.action_delete -> {
                showDeleteDialog()
                true
            }
            else -> false
        }
    }

    override fun onPrepareMenu(menu: Menu) {}

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.detail_menu, menu)
    }

    override fun onMenuClosed(menu: Menu) {}

    /**
     * Delete is requested only from the positive button, and its result arrives through
     * deleteCategoryResult, which is observed only in edit mode.
     */
    private fun showDeleteDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle("Hapus Category")
            .setMessage("Apakah yakin ingin menghapus category ini?")
            .setPositiveButton("Ya") { _, _ ->
                categoryViewModel.deleteCategory(args.categoryId)
            }
            .setNegativeButton("Tidak", DialogActionListener(0))
            .show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        @JvmStatic
        fun dismissDeleteDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
