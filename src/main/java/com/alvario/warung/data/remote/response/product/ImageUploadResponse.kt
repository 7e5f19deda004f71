package com.alvario.warung.data.remote.response.product

import com.google.gson.annotations.SerializedName
import com.alvario.warung.data.remote.response.Meta

/**
 * "data" is the URL the uploaded image is served from.
 */
data class ImageUploadResponse(

	@field:SerializedName("data")
	val data: String,

	@field:SerializedName("meta")
	val meta: Meta
)
