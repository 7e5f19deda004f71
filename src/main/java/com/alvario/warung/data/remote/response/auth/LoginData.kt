/*
 * Gson fills the token and token_refresh JSON keys into two string fields.
 */
package com.alvario.warung.data.remote.response.auth

import com.google.gson.annotations.SerializedName

data class LoginData(

	@field:SerializedName("token_refresh")
	val tokenRefresh: String,

	@field:SerializedName("token")
	val token: String
)
