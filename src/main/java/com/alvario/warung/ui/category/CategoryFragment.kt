/*
 * Shows a searchable list of categories and lets the user add, edit or delete them. onViewCreated
 * builds a CategoryViewModel from a TokenManager-backed CategoryRepository, wires the search box
 * and add button, registers observers and then asks for the full list. The observers drive the
 * spinner, rebuild the list on each result and reload it after a delete succeeds. Add and edit
 * both open the category form: edit passes the category id, and add leaves the id at its default
 * of -1.
 */
package com.alvario.warung.ui.category

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvario.warung.data.remote.response.category.ListCategory
import com.alvario.warung.data.repository.CategoryRepository
import com.alvario.warung.databinding.FragmentCategoryBinding
import com.alvario.warung.ui.category.adapter.CategoryAdapter
import com.alvario.warung.ui.category.viewmodel.CategoryViewModel
import com.alvario.warung.ui.category.viewmodel.CategoryViewModelFactory
import com.alvario.warung.util.TokenManager
import androidx.lifecycle.ViewModelProvider

class CategoryFragment : Fragment() {

    private var _binding: FragmentCategoryBinding? = null
    /**
     * Throws if read after onDestroyView has cleared _binding, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!
    private lateinit var categoryViewModel: CategoryViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup ViewModel
        val tokenManager = TokenManager(requireContext())
        val repository = CategoryRepository(tokenManager)
        val factory = CategoryViewModelFactory(repository)

        // The provider is scoped to this fragment, so the factory is used only when no
        // CategoryViewModel is stored for it yet.
        categoryViewModel = ViewModelProvider(
            this, factory
        )[CategoryViewModel::class.java]

        // Setup RecyclerView
        binding.rvListCategory.layoutManager = LinearLayoutManager(requireActivity())

        // clearFocus supaya input pada SearchView bisa di hapus/hilang
        binding.category.setOnTouchListener { _, _ ->
            binding.svCategory.clearFocus()
            // Returning false lets the touch go on to the normal handling after focus is cleared.
            false
        }

        // logik input SearchView
        val searchView = binding.svCategory
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Implementasi pencarian category
                categoryViewModel.searchCategory(query ?: "")
                // Submit and text change both call searchCategory, so a submit repeats the search
                // already sent by the last change; a null query becomes "". Returning false keeps
                // the SearchView's default submit handling.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Implementasi pencarian real-time
                categoryViewModel.searchCategory(newText ?: "")
                return false
            }
        })

        // onClickListner dari addCategory
        binding.fabAddCategory.setOnClickListener {
            try {
                // Called with no argument, so categoryId stays at -1, which the form receives for
                // a new category.
                val action = CategoryFragmentDirections.actionCategoryFragmentToCategoryFormFragment()

                findNavController().navigate(action)
            } catch (e: Exception) {
                // A navigation failure is only logged and the user sees nothing.
                Log.e("Navigation", "Navigation failed: ${e.message}", e)
            }
        }

        // Setup observers
        setupObservers()

        // Load category data
        loadCategoryData()
    }

    private fun setupObservers() {
        // Observing with viewLifecycleOwner stops callbacks once the view is destroyed, so they
        // never touch a cleared binding.
        categoryViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            setLoading(isLoading)
        }

        categoryViewModel.categoryData.observe(viewLifecycleOwner) { result ->
            result.fold(
                onSuccess = { response ->
                    // handle jika sukses
                    setCategoryData(response.data)
                },
                onFailure = { error ->
                    // handle jika error
                    Toast.makeText(
                        requireContext(),
                        "Error: ${error.message}",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            )
        }

        // Success shows a toast and then reloads the whole list.
        categoryViewModel.deleteCategoryResult.observe(viewLifecycleOwner) { result ->
            result.fold(
                onSuccess = { response ->
                    // handle jika sukses
                    Toast.makeText(requireContext(), "Berhasil menghapus category", Toast.LENGTH_SHORT).show()
                    // Refresh data setelah delete
                    loadCategoryData()
                },
                onFailure = { error ->
                    // handle jika error
                    Toast.makeText(
                        requireContext(),
                        "Error: ${error.message}",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            )
        }
    }

    private fun loadCategoryData() {
        categoryViewModel.getAllCategory()
    }

    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.pbLoading.visibility = View.VISIBLE
            // INVISIBLE hides the list but keeps its layout space while loading.
            binding.rvListCategory.visibility = View.INVISIBLE
        } else {
            binding.pbLoading.visibility = View.INVISIBLE
            binding.rvListCategory.visibility = View.VISIBLE
        }
    }

    private fun setCategoryData(categoryData: List<ListCategory>) {
        // An empty result shows the not-found text, and an empty adapter is still set below.
        if (categoryData.isEmpty()) {
            binding.tvCategoryNotFound.visibility = View.VISIBLE
        } else {
            binding.tvCategoryNotFound.visibility = View.INVISIBLE
        }

        // A new adapter replaces the old one for every result. Edit passes category.id to the
        // form, while delete asks for confirmation first.
        val adapter = CategoryAdapter(
            onEditClick = { category ->
                val action = CategoryFragmentDirections.actionCategoryFragmentToCategoryFormFragment(category.id)

                findNavController().navigate(action)
            },
            onDeleteClick = { category ->
                showDeleteDialog(category)
            }
        )
        adapter.submitList(categoryData)

        binding.rvListCategory.adapter = adapter
    }

    /**
     * deleteCategory runs only on "Ya"; "Tidak" just closes the dialog.
     */
    private fun showDeleteDialog(categoryData: ListCategory) {
        AlertDialog.Builder(requireContext())
            .setTitle("Hapus Category")
            .setMessage("Apakah yakin ingin menghapus category ${categoryData.name} ini?")
            .setPositiveButton("Ya") { _, _ ->
                categoryViewModel.deleteCategory(categoryData.id)
            }
            .setNegativeButton("Tidak") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view is not held while the fragment lives on.
        _binding = null
    }
}
