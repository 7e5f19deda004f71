/*
 * Parses the reply for one category, where data is a single object mapped to CategoryItem, which
 * has no product count unlike the list form.
 */
package com.alvario.warung.data.remote.response.category

import com.google.gson.annotations.SerializedName
import com.alvario.warung.data.remote.response.Meta

data class CategorySingleResponse(

	@field:SerializedName("data")
	val data: CategoryItem,

	@field:SerializedName("meta")
	val meta: Meta
)
