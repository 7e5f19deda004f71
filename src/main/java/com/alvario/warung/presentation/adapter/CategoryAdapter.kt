/*
 * Shows paged categories as rows with the name and product count. Tapping a row passes its
 * category to onEditClick, and DiffUtilCallback compares items as pages update.
 */
package com.alvario.warung.presentation.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alvario.warung.data.remote.response.category.ListCategory
import com.alvario.warung.databinding.CategoryItemBinding
import com.alvario.warung.util.DiffUtilCallback

class CategoryAdapter(private val onEditClick: (ListCategory) -> Unit) : PagingDataAdapter<ListCategory, CategoryAdapter.CategoryViewHolder>(DiffUtilCallback<ListCategory>()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = CategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return CategoryViewHolder(
            binding,
            onEditClick
        )
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = getItem(position)
        // Paging returns null for a placeholder that has not loaded yet; that row is left unbound
        // and keeps whatever its reused holder last showed.
        category?.let { holder.bind(it) }
    }

    class CategoryViewHolder(private val binding: CategoryItemBinding, private val onEditClick: (ListCategory) -> Unit) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(category: ListCategory) {
            binding.tvCategoryName.text = category.name
            // The count is shown as a bare number with no label.
            binding.tvCategoryProductCount.text = category.productCount.toString()

            // The listener is set on every bind, so a reused holder reports its current category.
            binding.root.setOnClickListener {
                onEditClick(category)
            }
        }
    }
}
