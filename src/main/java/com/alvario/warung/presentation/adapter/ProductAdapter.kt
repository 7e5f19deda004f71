/*
 * Shows paged product rows. PagingDataAdapter hands each loaded item to a view holder, which fills
 * in the name, category, SKU and formatted price, loads the image with Glide and passes a row tap
 * to the callback given to the adapter. DiffUtilCallback compares items when new pages arrive.
 */
package com.alvario.warung.presentation.adapter

import formatting.PriceFormatter
import android.annotation.SuppressLint
import android.graphics.drawable.AnimationDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alvario.warung.R
import com.alvario.warung.data.remote.response.product.ListProduct
import com.alvario.warung.databinding.ProductItemBinding
import com.alvario.warung.util.DiffUtilCallback

class ProductAdapter(
    private val onEditClick: (ListProduct) -> Unit
) : PagingDataAdapter<ListProduct, ProductAdapter.ProductViewHolder>(DiffUtilCallback()) {

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val product = getItem(position)
        // getItem can return null for a position whose page is not loaded yet, and such a row is
        // not bound.
        product?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val binding = ProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductViewHolder(binding, onEditClick)
    }

    class ProductViewHolder(
        private val binding: ProductItemBinding,
        private val onEditClick: (ListProduct) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(product: ListProduct) {
            // An empty image string is replaced by a generated placeholder image labelled with the
            // first character of the name, so a product named "Kopi" shows a K tile.
            val displayImage = if (product.image == "") {
                "https://placehold.co/100x100/skyblue/white.png?text=${product.name.first()}"
            } else {
                product.image
            }

            binding.tvProductName.text = product.name
            binding.tvCategory.text = product.categoriesName
            binding.tvSKU.text = product.sku
            binding.tvPrice.text = "Rp. ${PriceFormatter.format(product.sellingPrice)}"

            // A new animated drawable is made and started on each bind so the spinner moves while
            // Glide loads, since an AnimationDrawable does not animate until start() is called.
            val loadingAnim = binding.root.context.getDrawable(R.drawable.loading_progress_anim)
            (loadingAnim as? AnimationDrawable)?.start()
            Log.d("GlideDebug", "Final Image URL: $displayImage")
            Glide.with(binding.root.context)
                .load(displayImage)
                .placeholder(loadingAnim)
                .error("https://placehold.co/100x100/skyblue/white?text=Err")
                .into(binding.imgProduct)

            // The listener is set again on every bind so a recycled holder reports the product it
            // now shows.
            binding.root.setOnClickListener {
                onEditClick(product)
            }
        }
    }
}
