/*
 * Shows the paged product list with search, pull-to-refresh and a bottom-sheet filter for sort
 * order and category. onViewCreated creates both view models before the setup methods that use
 * them, then calls getAllProduct. The adapter collects productPagingFlow for the view's lifetime,
 * and the load-state listener drives the progress bar and the empty message. Search and the filter
 * sheet only call into ProductViewModel; the list changes when its flow emits new data.
 */
package com.alvario.warung.presentation.ui.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.alvario.warung.R
import com.alvario.warung.data.remote.response.category.ListCategory
import com.alvario.warung.data.repository.CategoryRepository
import com.alvario.warung.data.repository.ProductRepository
import com.alvario.warung.databinding.BottomSheetProductFilterBinding
import com.alvario.warung.databinding.FragmentProductBinding
import com.alvario.warung.presentation.adapter.PagingStateAdapter
import com.alvario.warung.presentation.adapter.ProductAdapter
import com.alvario.warung.presentation.ui.category.FilterApplyListener
import com.alvario.warung.presentation.ui.inventory.InventoryFragment
import com.alvario.warung.presentation.viewmodel.CategoryViewModel
import com.alvario.warung.presentation.viewmodel.ProductViewModel
import com.alvario.warung.presentation.viewmodelfactory.CategoryViewModelFactory
import com.alvario.warung.presentation.viewmodelfactory.ProductViewModelFactory
import com.alvario.warung.util.TokenManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ProductFragment : Fragment() {

    private var _binding: FragmentProductBinding? = null
    private val binding get() = _binding!!
    /**
     * Set in onViewCreated, so no listener may read them earlier.
     */
    private lateinit var productViewModel: ProductViewModel
    private lateinit var categoryViewModel: CategoryViewModel

    private fun setupListener() {
        binding.fabAddProduct.setOnClickListener {
            (requireParentFragment() as InventoryFragment).navigateToProductForm()
        }

        binding.imgFilter.setOnClickListener {
            showBottomSheetFilter()
        }

        binding.srlProductList.setOnRefreshListener {
            productViewModel.getAllProduct()
            // The swipe spinner is dropped at once; pbProduct shows the refresh through the
            // load-state listener.
            binding.srlProductList.isRefreshing = false
        }

        binding.svProduct.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Each keystroke and each submit pass the text to searchProduct, with a null sent as
            // an empty string; returning false keeps the SearchView's default handling.
            override fun onQueryTextChange(newText: String?): Boolean {
                productViewModel.searchProduct(newText ?: "")
                return false
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                productViewModel.searchProduct(query ?: "")
                return false
            }
        })
    }

    private fun setupRecyclerView() {
        val productAdapter = ProductAdapter { product ->
            (requireParentFragment() as InventoryFragment).navigateToProductForm(product.id)
        }

        binding.rvProduct.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            // The footer's retry re-runs the failed load through productAdapter.retry.
            adapter = productAdapter.withLoadStateFooter(
                footer = PagingStateAdapter { productAdapter.retry() }
            )
        }

        // Collection stops when the view is destroyed, and collectLatest cancels an older
        // submitData when newer PagingData arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            productViewModel.productPagingFlow.collectLatest {
                productAdapter.submitData(it)
            }
        }

        // Only the source refresh state counts. The bar shows while a refresh loads, and the empty
        // text shows once a refresh ends with no items; a refresh error shows neither.
        productAdapter.addLoadStateListener { loadStates ->
            binding.pbProduct.visibility = if (loadStates.source.refresh is LoadState.Loading) View.VISIBLE else View.GONE
            binding.tvProductNotFound.visibility = if (
                loadStates.source.refresh is LoadState.NotLoading &&
                productAdapter.itemCount == 0
            ) View.VISIBLE else View.GONE
        }
    }

    private fun showBottomSheetFilter() {
        val dialog = BottomSheetDialog(requireActivity(), R.style.BottomSheetDialogTheme)
        val binding = BottomSheetProductFilterBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)

        // A null sort flag counts as A to Z, so before any filter is applied the sheet opens with
        // A to Z checked.
        if (productViewModel.isSortByName.value != false) binding.rbAtoZ.isChecked = true
        else binding.rbZtoA.isChecked = true

        binding.chipCategoryFilterGroup.isSingleSelection = true
        // The chips are rebuilt from the latest categories while the sheet is open; the null
        // entry is the chip for all categories.
        categoryViewModel.categoryData.observe(dialog) { result ->
            binding.chipCategoryFilterGroup.removeAllViews()
            // For example, two categories give the chips All, then those two; a failed result
            // leaves only All.
            val categories = listOf<ListCategory?>(null) + (result.getOrNull()?.data ?: emptyList())
            categories.forEach { category ->
                binding.chipCategoryFilterGroup.addView(Chip(requireContext()).apply {
                    text = category?.name ?: getString(R.string.all_category)
                    // The tag holds the id that is read back on apply, and it is null for the All
                    // chip.
                    tag = category?.id
                    isCheckable = true
                    // With no category selected, null equals null, so All starts checked.
                    isChecked = category?.id == productViewModel.selectedCategoryId.value
                })
            }
        }
        categoryViewModel.getCategoryProduct()

        binding.btnApply.setOnClickListener(FilterApplyListener(binding, this, dialog, 1))
        dialog.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProductBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tokenManager = TokenManager(requireContext())
        productViewModel = ViewModelProvider(
            this, ProductViewModelFactory(ProductRepository(tokenManager))
        )[ProductViewModel::class.java]
        categoryViewModel = ViewModelProvider(
            this, CategoryViewModelFactory(CategoryRepository(tokenManager))
        )[CategoryViewModel::class.java]

        setupRecyclerView()
        setupListener()
        productViewModel.getAllProduct()
    }

    companion object {
        /**
         * It sits in the companion but takes the fragment as a parameter, because a companion may
         * read the fragment's private productViewModel.
         */
        @JvmStatic
        fun onApplyFilterClick(
            binding: BottomSheetProductFilterBinding,
            fragment: ProductFragment,
            dialog: BottomSheetDialog,
            view: View
        ) {
            val group = binding.chipCategoryFilterGroup
            // With no chip checked, checkedChipId is View.NO_ID and the lookup gives null, so both
            // no chip and the All chip yield a null categoryId.
            val checkedChip = group.findViewById<Chip>(group.checkedChipId)
            // byName true means A to Z; sort and category go to the view model in one call.
            fragment.productViewModel.applyFilter(
                byName = binding.rbAtoZ.isChecked,
                categoryId = checkedChip?.tag as Int?
            )
            dialog.dismiss()
        }
    }
}
