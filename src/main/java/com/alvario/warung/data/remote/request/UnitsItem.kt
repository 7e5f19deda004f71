/*
 * One unit as sent in a product add or update body, written by Gson under the snake_case names
 * shown.
 */
package com.alvario.warung.data.remote.request

import com.google.gson.annotations.SerializedName

data class UnitsItem(

	@field:SerializedName("name")
	val name: String,

	@field:SerializedName("sku")
	val sku: String,

	@field:SerializedName("conversion")
	val conversion: Int,

	@field:SerializedName("selling_price")
	val sellingPrice: Double
)
