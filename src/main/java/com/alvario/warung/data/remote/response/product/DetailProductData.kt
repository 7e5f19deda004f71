/*
 * Payload of a product detail: the product, its image URLs and its units with their ids.
 */
package com.alvario.warung.data.remote.response.product

import com.google.gson.annotations.SerializedName

data class DetailProductData(

	@field:SerializedName("product")
	val product: ProductItem,

	@field:SerializedName("images")
	val images: List<String>,

	@field:SerializedName("units")
	val units: List<UnitsItem>
)
