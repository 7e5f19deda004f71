/*
 * Parses the category list reply, where data is a JSON array and each element becomes a
 * ListCategory that carries its product count.
 */
package com.alvario.warung.data.remote.response.category

import com.google.gson.annotations.SerializedName
import com.alvario.warung.data.remote.response.Meta

data class CategoryResponse(

	@field:SerializedName("data")
	val data: List<ListCategory>,

	@field:SerializedName("meta")
	val meta: Meta
)
