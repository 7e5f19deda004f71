/*
 * Token pair returned by refresh; the authenticator saves both before it retries.
 */
package com.alvario.warung.data.remote.response.auth

import com.google.gson.annotations.SerializedName

data class RefreshData(

	@field:SerializedName("token_refresh")
	val tokenRefresh: String,

	@field:SerializedName("token")
	val token: String
)
