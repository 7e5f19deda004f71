/*
 * Holds a profile's name, integer id and email, each read by Gson from the JSON key of the same
 * name.
 */
package com.alvario.warung.data.remote.response.auth

import com.google.gson.annotations.SerializedName

data class ProfileData(

	@field:SerializedName("name")
	val name: String,

	@field:SerializedName("id")
	val id: Int,

	@field:SerializedName("email")
	val email: String
)
