/*
 * Renders the load-state row that Paging shows around a list. A progress bar appears while
 * loading, and an error message with a retry button appears on error. The retry action comes from
 * the constructor and is handed to each holder.
 */
package com.alvario.warung.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alvario.warung.databinding.ItemLoadingStateBinding

class PagingStateAdapter(private val retry: () -> Unit) : LoadStateAdapter<PagingStateAdapter.LoadStateViewHolder>() {

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder {
        val binding = ItemLoadingStateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LoadStateViewHolder(binding, retry)
    }

    inner class LoadStateViewHolder(
        private val binding: ItemLoadingStateBinding,
        private val retry: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Set once per holder because the retry action does not change between binds.
            binding.retryButton.setOnClickListener {
                retry.invoke()
            }
        }

        fun bind(loadState: LoadState) {
            // NotLoading hides all three views, leaving the row empty.
            binding.progressBar.visibility = if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
            binding.retryButton.visibility = if (loadState is LoadState.Error) View.VISIBLE else View.GONE
            binding.errorMsg.visibility = if (loadState is LoadState.Error) View.VISIBLE else View.GONE

            if (loadState is LoadState.Error) {
                // localizedMessage may be null, which leaves the message text empty.
                binding.errorMsg.text = loadState.error.localizedMessage
            }
        }
    }
}
