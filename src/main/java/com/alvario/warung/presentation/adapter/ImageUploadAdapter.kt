/*
 * Shows uploaded image URLs loaded with Glide, each with a delete control. addImage and
 * removeImage build a new list for submitList, which diffs it against the current one. After a
 * removal is applied, the URL is also removed from ImageUploadViewModel, so the model follows what
 * is shown.
 */
package com.alvario.warung.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alvario.warung.databinding.ImageProductUploadItemBinding
import com.alvario.warung.presentation.viewmodel.global.ImageUploadViewModel
import com.alvario.warung.util.DiffUtilCallback

class ImageUploadAdapter(private val imageUploadViewModel: ImageUploadViewModel) : ListAdapter<String, ImageUploadAdapter.ImageUploadViewHolder>(DiffUtilCallback<String>()) {
    fun addImage(imageUrl: String?) {
        // A null or already present URL is ignored, so adding the same URL twice leaves one row.
        if (imageUrl != null && !currentList.contains(imageUrl)) {
            val mutableList = currentList.toMutableList()
            mutableList.add(imageUrl)
            submitList(mutableList)
        }
    }

    fun removeImage(position: Int) {
        if (position in currentList.indices) {
            val imageUrl = currentList[position]
            val mutableList = currentList.toMutableList()
            mutableList.removeAt(position)
            // The callback runs once the new list is committed, so the view model changes after
            // the row is gone.
            submitList(mutableList) {
                imageUploadViewModel.removeImageUrl(imageUrl)
            }
        }
    }

    override fun onBindViewHolder(holder: ImageUploadViewHolder, position: Int) {
        val imageUrl = getItem(position)
        Glide.with(holder.itemView.context)
            .load(imageUrl)
            .into(holder.image)

        holder.deleteButton.setOnClickListener {
            // The position is read at click time because earlier removals shift rows; NO_POSITION
            // (-1) fails the range check in removeImage.
            removeImage(holder.bindingAdapterPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageUploadViewHolder {
        val view = ImageProductUploadItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageUploadViewHolder(view)
    }

    class ImageUploadViewHolder(binding: ImageProductUploadItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val image: ImageView = binding.ivUploadedImage
        val deleteButton: ImageView = binding.ivDeleteImage
    }

}
