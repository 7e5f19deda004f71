/*
 * One page of list rows with meta; the paging source turns data into a page.
 */
package com.alvario.warung.data.remote.response.product

import com.google.gson.annotations.SerializedName
import com.alvario.warung.data.remote.response.Meta

data class ProductResponse(

	@field:SerializedName("data")
	val data: List<ListProduct>,

	@field:SerializedName("meta")
	val meta: Meta
)
