package com.alvario.warung.presentation.viewmodel

import com.alvario.warung.data.remote.response.Meta
import com.alvario.warung.data.remote.response.units.ListUnits
import com.google.gson.annotations.SerializedName

/**
 * Units list envelope, as UnitRepository returns it to UnitViewModel.
 */
data class UnitDataWrapper(

	@field:SerializedName("data")
	val data: List<ListUnits>,

	@field:SerializedName("meta")
	val meta: Meta
)
