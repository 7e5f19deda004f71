/*
 * Lists categories as tappable rows for a picker and passes the tapped category to onItemClick.
 * Unlike CategoryAdapter it is given a whole list through submitList rather than paged data, so
 * every position has an item.
 */
package com.alvario.warung.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alvario.warung.data.remote.response.category.ListCategory
import com.alvario.warung.databinding.CategorySpinnerItemBinding
import com.alvario.warung.util.DiffUtilCallback

class CategorySpinnerAdapter(private val onItemClick: (ListCategory) -> Unit) : ListAdapter<ListCategory, CategorySpinnerAdapter.ViewHolder>(DiffUtilCallback<ListCategory>()) {

    class ViewHolder(private val binding: CategorySpinnerItemBinding, private val onItemClick: (ListCategory) -> Unit) : RecyclerView.ViewHolder(binding.root) {

        fun bind(category: ListCategory) {
            binding.tvCategoryNameSpinner.text = category.name
            // The listener is reset on each bind so a reused holder reports the category now
            // shown, not the one it was first bound to.
            binding.root.setOnClickListener {
                onItemClick(category)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            CategorySpinnerItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onItemClick
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
