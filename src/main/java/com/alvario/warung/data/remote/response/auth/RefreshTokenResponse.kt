/*
 * Has the same data-plus-meta shape as the login reply, but its data key is parsed as RefreshData.
 */
package com.alvario.warung.data.remote.response.auth

import com.google.gson.annotations.SerializedName
import com.alvario.warung.data.remote.response.Meta

data class RefreshTokenResponse(

	@field:SerializedName("data")
	val data: RefreshData,

	@field:SerializedName("meta")
	val meta: Meta
)
