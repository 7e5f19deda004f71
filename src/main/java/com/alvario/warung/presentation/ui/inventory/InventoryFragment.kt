/*
 * Hosts the category and product lists as two swipeable tabs and navigates to their forms. The
 * pager creates CategoryFragment at tab 0 and ProductFragment at tab 1, and TabLayoutMediator
 * titles the tabs to match. The pages reach the two navigation methods through their parent
 * fragment. Those methods pass either an item id or -1 into the form's arguments.
 */
package com.alvario.warung.presentation.ui.inventory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alvario.warung.R
import com.alvario.warung.databinding.FragmentInventoryBinding
import com.alvario.warung.presentation.ui.category.CategoryFormFragmentArgs
import com.alvario.warung.presentation.ui.category.CategoryFragment
import com.alvario.warung.presentation.ui.product.ProductFormFragmentArgs
import com.alvario.warung.presentation.ui.product.ProductFragment
import com.google.android.material.tabs.TabLayoutMediator

class InventoryFragment : Fragment() {

    private var _binding: FragmentInventoryBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInventoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hosted by this fragment, so each page's requireParentFragment() is this InventoryFragment.
        binding.vp2Inventory.adapter = object : FragmentStateAdapter(this) {
            // The count must agree with createFragment and the tab titles; any position other than
            // 0 yields the product page.
            override fun getItemCount() = 2
            override fun createFragment(position: Int): Fragment =
                if (position == 0) CategoryFragment() else ProductFragment()
        }
        TabLayoutMediator(binding.tlInventory, binding.vp2Inventory) { tab, position ->
            tab.setText(if (position == 0) R.string.nav_category else R.string.nav_product)
        }.attach()
    }

    /**
     * The default -1 opens an empty form, and a real id opens that category.
     */
    fun navigateToCategoryForm(categoryId: Int = -1) {
        findNavController().navigate(
            R.id.action_inventoryFragment_to_categoryFormFragment,
            CategoryFormFragmentArgs(categoryId).toBundle()
        )
    }

    /**
     * ProductFragment calls this with no argument from its add button and with the row's id from a
     * list tap.
     */
    fun navigateToProductForm(productId: Int = -1) {
        findNavController().navigate(
            R.id.action_inventoryFragment_to_productFormFragment,
            ProductFormFragmentArgs(productId).toBundle()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
