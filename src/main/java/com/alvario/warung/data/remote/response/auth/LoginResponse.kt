/*
 * Parses the login reply, with the LoginData tokens under the data key and the common Meta block
 * under meta.
 */
package com.alvario.warung.data.remote.response.auth

import com.google.gson.annotations.SerializedName
import com.alvario.warung.data.remote.response.Meta

data class LoginResponse(

	@field:SerializedName("data")
	val data: LoginData,

	@field:SerializedName("meta")
	val meta: Meta
)
