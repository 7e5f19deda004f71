/*
 * A unit's id and name, as passed to the unit-name dropdown.
 */
package com.alvario.warung.data.remote.response.units

import com.google.gson.annotations.SerializedName

data class ListUnits(

	@field:SerializedName("id")
	val id: Int,

	@field:SerializedName("name")
	val name: String
)
