/*
 * Parses the profile reply, with the ProfileData under data and the common Meta object under meta.
 */
package com.alvario.warung.data.remote.response.auth

import com.google.gson.annotations.SerializedName
import com.alvario.warung.data.remote.response.Meta

data class ProfileResponse(

	@field:SerializedName("data")
	val data: ProfileData,

	@field:SerializedName("meta")
	val meta: Meta
)
