/*
 * Status block of the response envelopes; errorMessage reads message from error bodies.
 */
package com.alvario.warung.data.remote.response

import com.google.gson.annotations.SerializedName

data class Meta(

	@field:SerializedName("code")
	val code: Int,

	@field:SerializedName("status")
	val status: String,

	@field:SerializedName("message")
	val message: String
)
