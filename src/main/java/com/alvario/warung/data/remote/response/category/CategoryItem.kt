/*
 * Holds one category's name and integer id, the payload of a single-category reply.
 */
package com.alvario.warung.data.remote.response.category

import com.google.gson.annotations.SerializedName

data class CategoryItem(

	@field:SerializedName("name")
	val name: String,

	@field:SerializedName("id")
	val id: Int
)
