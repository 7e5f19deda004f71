/*
 * Holds one entry of the category list, with its name, id and product_count, the last mapped from
 * snake_case to productCount.
 */
package com.alvario.warung.data.remote.response.category

import com.google.gson.annotations.SerializedName

data class ListCategory(

	@field:SerializedName("name")
	val name: String,

	@field:SerializedName("product_count")
	val productCount: Int,

	@field:SerializedName("id")
	val id: Int
)
