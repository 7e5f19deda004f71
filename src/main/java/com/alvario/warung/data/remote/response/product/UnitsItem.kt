/*
 * A stored unit inside a product detail; unlike the request UnitsItem, it carries the backend id.
 */
package com.alvario.warung.data.remote.response.product

import com.google.gson.annotations.SerializedName

data class UnitsItem(

	@field:SerializedName("id")
	val id: Int,

	@field:SerializedName("name")
	val name: String,

	@field:SerializedName("conversion")
	val conversion: Int,

	@field:SerializedName("sku")
	val sku: String,

	@field:SerializedName("selling_price")
	val sellingPrice: Double
)
