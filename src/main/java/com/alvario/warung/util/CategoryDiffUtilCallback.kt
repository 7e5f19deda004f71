/*
 * Lets RecyclerView diff category lists: rows match by id, and a matched row is rebound only when
 * equals reports a change.
 */
package com.alvario.warung.util

import androidx.recyclerview.widget.DiffUtil
import com.alvario.warung.data.remote.response.category.ListCategory

class CategoryDiffUtilCallback : DiffUtil.ItemCallback<ListCategory>() {
    override fun areItemsTheSame(oldItem: ListCategory, newItem: ListCategory) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ListCategory, newItem: ListCategory) = oldItem == newItem
}
