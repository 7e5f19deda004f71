/*
 * Shows categories in a RecyclerView list, with new lists diffed through CategoryDiffUtilCallback.
 * Each row shows a category name. Tapping a row plays a brief shrink-and-restore animation and
 * opens a popup menu whose edit and delete items pass that row's category to the callbacks given
 * to the adapter. The adapter hands its two callbacks to every view holder it creates. Binding
 * only sets the text and replaces the click listener, so a recycled holder acts on the category it
 * was last bound to.
 */
package com.alvario.warung.ui.category.adapter

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alvario.warung.R
import com.alvario.warung.data.remote.response.category.ListCategory
import com.alvario.warung.databinding.CategoryItemBinding
import com.alvario.warung.util.CategoryDiffUtilCallback

class CategoryAdapter(
    private val onEditClick: (ListCategory) -> Unit,
    private val onDeleteClick: (ListCategory) -> Unit
) : ListAdapter<ListCategory, CategoryAdapter.CategoryViewHolder>(CategoryDiffUtilCallback()) {
    class CategoryViewHolder(
        private val binding: CategoryItemBinding,
        private val onEditClick: (ListCategory) -> Unit,
        private val onDeleteClick: (ListCategory) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The listener is set again on each bind so the click captures the current category; the
         * animation and popup are built only when the row is tapped, not here.
         */
        fun bind(category: ListCategory) {
            binding.tvCategoryName.text = category.name
            binding.root.setOnClickListener {
                // click animation
                val scaleDownX =
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 0.8f)
                val scaleDownY =
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.8f)
                // Each half lasts 100 ms, and this half shrinks the row to 80% of its size; played
                // in sequence, the whole pulse takes 200 ms before the row is back at full size.
                val scaleDown = ObjectAnimator.ofPropertyValuesHolder(it, scaleDownX, scaleDownY).apply {
                    duration = 100
                }

                val scaleUpX =
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 1f)
                val scaleUpY =
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f)
                val scaleUp = ObjectAnimator.ofPropertyValuesHolder(it, scaleUpX, scaleUpY).apply {
                    duration = 100
                }

                val animatorSet = AnimatorSet().apply {
                    playSequentially(scaleDown, scaleUp)
                }
                animatorSet.start()

                // A new popup is built on each click, anchored to the row and aligned to its end
                // edge.
                val popupMenu = PopupMenu(
                    binding.root.context,
                    binding.root,
                    Gravity.END,
                    0,
                    R.style.MyPopupMenu
                )
                popupMenu.menuInflater.inflate(R.menu.category_action_menu, popupMenu.menu)
                // Returning true marks the item as handled; any other item id returns false and
                // leaves the click unhandled.
                popupMenu.setOnMenuItemClickListener { menuItem ->
                    when (menuItem.itemId) {
                        R.id.category_act_edit -> {
                            onEditClick(category)
                            true
                        }
                        R.id.category_act_delete -> {
                            onDeleteClick(category)
                            true
                        }
                        else -> false
                    }
                }
                popupMenu.show()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = CategoryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The adapter's callbacks are passed through unchanged, so every row reports to the same
        // two handlers.
        return CategoryViewHolder(binding, onEditClick, onDeleteClick)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        // getItem reads from the list most recently submitted to the ListAdapter.
        val category = getItem(position)
        holder.bind(category)
    }
}
