/*
 * Product header as the backend returns it, with its category given both as id and as name; the
 * detail and write responses carry it.
 */
package com.alvario.warung.data.remote.response.product

import com.google.gson.annotations.SerializedName

data class ProductItem(

	@field:SerializedName("id")
	val id: Int,

	@field:SerializedName("name")
	val name: String,

	@field:SerializedName("description")
	val description: String,

	@field:SerializedName("categories_id")
	val categoriesId: Int,

	@field:SerializedName("categories_name")
	val categoriesName: String
)
