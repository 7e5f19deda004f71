package com.alvario.warung.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Envelope with meta only; also read from error bodies for the backend's message.
 */
data class CommonResponse(

	@field:SerializedName("meta")
	val meta: Meta
)
