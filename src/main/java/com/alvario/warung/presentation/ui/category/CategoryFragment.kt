/*
 * Shows a paged, searchable list of categories inside a parent InventoryFragment, with sorting
 * chosen from a bottom sheet. onViewCreated builds the repository, factory and CategoryViewModel,
 * then wires the list, observers, listeners, the first load and search, in that order. Paging data
 * from the ViewModel's flow is pushed into the adapter, and the adapter's load states drive the
 * progress bar, error toasts and the empty-result text. Add and edit requests go to the parent
 * fragment, while sort changes go back to the ViewModel.
 */
package com.alvario.warung.presentation.ui.category

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.alvario.warung.R
import com.alvario.warung.data.repository.CategoryRepository
import com.alvario.warung.databinding.BottomSheetCategoryFilterBinding
import com.alvario.warung.databinding.FragmentCategoryBinding
import com.alvario.warung.presentation.adapter.CategoryAdapter
import com.alvario.warung.presentation.adapter.PagingStateAdapter
import com.alvario.warung.presentation.ui.inventory.InventoryFragment
import com.alvario.warung.presentation.viewmodel.CategoryViewModel
import com.alvario.warung.presentation.viewmodelfactory.CategoryViewModelFactory
import com.alvario.warung.util.TokenManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CategoryFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views once its
     * view is gone.
     */
    private var _binding: FragmentCategoryBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in onViewCreated before any setup method runs, and every setup method reads it.
     */
    private lateinit var categoryViewModel: CategoryViewModel


    private fun loadCategoryData() {
        categoryViewModel.getAllCategory()
    }

    /**
     * INVISIBLE keeps the list's layout space while loading. The load-state listener also writes
     * pbLoading, so whichever runs last decides its visibility.
     */
    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.pbLoading.visibility = View.VISIBLE
            binding.rvListCategory.visibility = View.INVISIBLE
        } else {
            binding.pbLoading.visibility = View.INVISIBLE
            binding.rvListCategory.visibility = View.VISIBLE
        }
    }

    private fun setupCategorySearch() {
        binding.svCategory.setOnQueryTextListener(object : androidx.appcompat.widget.SearchView.OnQueryTextListener {

            // A null query becomes an empty string. Returning false leaves the SearchView's
            // default handling in place.
            override fun onQueryTextChange(newText: String?): Boolean {
                categoryViewModel.searchCategory(newText ?: "")
                return false
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                categoryViewModel.searchCategory(query ?: "")
                return false
            }

        })
    }


    /**
     * Both clicks go to CategoryActionListener with this fragment and a different integer code, 0
     * or 1.
     */
    private fun setupListener() {
        binding.fabAddCategory.setOnClickListener(CategoryActionListener(this, 0))

        binding.ivCategoryFilter.setOnClickListener(CategoryActionListener(this, 1))

        binding.srlCategoryList.setOnRefreshListener {
            categoryViewModel.getAllCategory()
            // The spinner is cleared as soon as the request is sent, not when the data arrives.
            binding.srlCategoryList.isRefreshing = false
        }
    }

    private fun setupObservers() {
        // Tied to viewLifecycleOwner so setLoading never touches a cleared binding after
        // onDestroyView.
        categoryViewModel.isLoading.observe(viewLifecycleOwner) {
            setLoading(it)
        }
    }

    private fun setupRecyclerview() {
        // Edit clicks navigate only when the parent is an InventoryFragment. requireParentFragment
        // throws if the fragment has no parent fragment.
        val categoryAdapter = CategoryAdapter(onEditClick = { category ->
            val parentFragment = requireParentFragment()
            if (parentFragment is InventoryFragment) {
                parentFragment.navigateToCategoryForm(category.id)
            }
        })

        binding.rvListCategory.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            // The footer shows append load state, and its retry callback re-runs the adapter's
            // failed load.
            adapter = categoryAdapter.withLoadStateFooter(
                footer = PagingStateAdapter {
                    categoryAdapter.retry()
                }
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops an unfinished submitData when a new PagingData arrives, for
            // example after a new search or sort.
            categoryViewModel.categoryPagingFlow.collectLatest {
                categoryAdapter.submitData(it)
            }
        }

        categoryAdapter.addLoadStateListener { loadStates ->
            binding.pbLoading.visibility = if (loadStates.source.refresh is LoadState.Loading) View.VISIBLE else View.GONE

            // First error found among the source and combined append/prepend states
            val error =
                loadStates.source.append as? LoadState.Error ?:
                        loadStates.source.prepend as? LoadState.Error ?:
                        loadStates.append as? LoadState.Error ?:
                        loadStates.prepend as? LoadState.Error

            error?.let {
                Toast.makeText(requireContext(), "Error: ${it.error.message}", Toast.LENGTH_SHORT).show()
            }

            // Shown only after a finished refresh that yields zero items, such as a search with no
            // matches. It stays hidden while loading.
            binding.tvCategoryNotFound.visibility = if (
                loadStates.source.refresh is LoadState.NotLoading &&
                categoryAdapter.itemCount == 0
            ) View.VISIBLE else View.GONE
        }

    }

    private fun showBottomSheetFilter() {
        val dialog = BottomSheetDialog(requireActivity(), R.style.BottomSheetDialogTheme)
        // This local binding shadows the fragment's binding and belongs to the dialog.
        val binding = BottomSheetCategoryFilterBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)

        // Observed with the dialog as lifecycle owner, so the radio buttons follow isSortByName:
        // true checks A to Z and false checks Z to A.
        categoryViewModel.isSortByName.observe(dialog) {
            if (it) binding.rbAtoZ.isChecked = true
            else binding.rbZtoA.isChecked = true
        }

        // The apply button gets FilterApplyListener with the sheet binding, this fragment, the
        // dialog and code 0.
        binding.btnApply.setOnClickListener(FilterApplyListener(binding, this, dialog, 0))
        dialog.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container here, because the fragment manager adds the returned root
        // view itself.
        _binding = FragmentCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These objects are built on every onViewCreated, but ViewModelProvider reuses an existing
        // CategoryViewModel for this fragment. The factory is therefore only used the first time.
        val tokenManager = TokenManager(requireContext())
        val categoryRepository = CategoryRepository(tokenManager)
        val viewModelFactory = CategoryViewModelFactory(categoryRepository)

        categoryViewModel = ViewModelProvider(this, viewModelFactory)[CategoryViewModel::class.java]
        setupRecyclerview()
        setupObservers()
        setupListener()
        loadCategoryData()
        setupCategorySearch()

    }

    /**
     * These functions take the fragment as an explicit argument and reach its private members
     * through it.
     */
    companion object {
        @JvmStatic
        fun onAddCategoryClick(fragment: CategoryFragment, view: View) {
            val parentFragment = fragment.requireParentFragment()
            if (parentFragment is InventoryFragment) {
                parentFragment.navigateToCategoryForm()
            }
        }

        @JvmStatic
        fun onFilterClick(fragment: CategoryFragment, view: View) {
            fragment.showBottomSheetFilter()
        }

        @JvmStatic
        fun onApplyFilterClick(
            binding: BottomSheetCategoryFilterBinding,
            fragment: CategoryFragment,
            dialog: BottomSheetDialog,
            view: View
        ) {
            // The sort is true only when A to Z is checked. Anything else, including no selection,
            // sorts with false.
            if (binding.rbAtoZ.isChecked) fragment.categoryViewModel.sortCategoryByName(true)
            else fragment.categoryViewModel.sortCategoryByName(false)
            // The dialog closes right after the sort request, and its observer stops with it.
            dialog.dismiss()
        }
    }
}
