package com.alvario.warung.data.model

import java.util.UUID

/**
 * One unit row of the product form; id keeps the row stable while its fields change.
 */
data class UnitUiModel(
	val id: String = UUID.randomUUID().toString(),
	val name: String = "",
	val conversion: Int = 0,
	val sku: String = "",
	val sellingPrice: Double = 0.0,
	val quantity: Int = 0,
	val baseRate: Double = 0.0
)
