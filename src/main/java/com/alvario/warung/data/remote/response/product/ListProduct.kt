package com.alvario.warung.data.remote.response.product

import com.google.gson.annotations.SerializedName

/**
 * List row: image is the first image URL or "", sku and sellingPrice come from the first unit.
 */
data class ListProduct(

	@field:SerializedName("id")
	val id: Int,

	@field:SerializedName("name")
	val name: String,

	@field:SerializedName("image")
	val image: String,

	@field:SerializedName("categories_name")
	val categoriesName: String,

	@field:SerializedName("sku")
	val sku: String,

	@field:SerializedName("selling_price")
	val sellingPrice: Double
)
