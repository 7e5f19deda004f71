package com.alvario.warung.data.remote.response.product

import com.google.gson.annotations.SerializedName
import com.alvario.warung.data.remote.response.Meta

/**
 * Result of add, update and delete: the product as stored (or as it was before deletion).
 */
data class AddProductResponse(

	@field:SerializedName("data")
	val data: ProductItem?,

	@field:SerializedName("meta")
	val meta: Meta
)
