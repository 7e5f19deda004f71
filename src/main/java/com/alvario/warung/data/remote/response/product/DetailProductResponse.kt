/*
 * Envelope returned by getProduct, wrapping the detail payload with its meta.
 */
package com.alvario.warung.data.remote.response.product

import com.google.gson.annotations.SerializedName
import com.alvario.warung.data.remote.response.Meta

data class DetailProductResponse(

	@field:SerializedName("data")
	val data: DetailProductData,

	@field:SerializedName("meta")
	val meta: Meta
)
