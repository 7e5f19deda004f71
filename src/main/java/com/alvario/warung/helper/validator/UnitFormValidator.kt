/*
 * Checks unit form entries and shows the messages on a RecyclerView of ProductUnitAdapter rows.
 * validateUnit checks the fields of one entry, and validateAllUnits gathers those results by list
 * position and adds checks for duplicate names and SKUs. applyValidationWithAdapter clears old
 * messages, runs the list check, then writes each message onto that field's input layout. Only
 * rows that currently have a view holder can show or clear a message.
 */
package com.alvario.warung.helper.validator

import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.alvario.warung.data.model.UnitUiModel
import com.alvario.warung.presentation.adapter.ProductUnitAdapter

class UnitFormValidator {

    /**
     * Returns field key to message, empty when the unit passes; the keys match those
     * applyValidationWithAdapter reads, and a name of only spaces passes here.
     */
    fun validateUnit(unit: UnitUiModel): Map<String, String> {
        val errors = mutableMapOf<String, String>()

        if (unit.name.isEmpty()) {
            errors["name"] = ERROR_EMPTY_NAME
        }

        if (unit.conversion <= 0) {
            errors["conversion"] = ERROR_ZERO_CONVERSION
        }

        if (unit.sku.isEmpty()) {
            errors["sku"] = ERROR_EMPTY_SKU
        }

        if (unit.sellingPrice <= 0.0) {
            errors["sellingPrice"] = ERROR_ZERO_PRICE
        }

        return errors
    }

    /**
     * Maps list index to that entry's field errors; an index with no errors has no key.
     */
    fun validateAllUnits(units: List<UnitUiModel>): MutableMap<Int, Map<String, String>> {
        val allErrors = mutableMapOf<Int, Map<String, String>>()

        units.forEachIndexed { index, unit ->
            Log.d("UnitValidator", "Unit $index: name='${unit.name}', sku='${unit.sku}'")
            val errors = validateUnit(unit)
            if (errors.isNotEmpty()) {
                allErrors[index] = errors
            }
        }

        val namePositions = mutableMapOf<String, Int>()
        val skuPositions = mutableMapOf<String, Int>()

        // The first entry with a given name or SKU is recorded as its owner, and only later
        // repeats are flagged: names A, B, A mark only index 2. Blank values are skipped so empty
        // fields are not also called duplicates.
        units.forEachIndexed { index, unit ->
            if (unit.name.isNotBlank()) {
                if (namePositions.containsKey(unit.name)) {
                    // The map from validateUnit is read-only, so it is copied before the duplicate
                    // message is added.
                    val err = allErrors[index]?.toMutableMap() ?: mutableMapOf()
                    err["name"] = ERROR_DUPLICATE_NAME
                    allErrors[index] = err
                } else {
                    namePositions[unit.name] = index
                }
            }

            if (unit.sku.isNotBlank()) {
                if (skuPositions.containsKey(unit.sku)) {
                    val err = allErrors[index]?.toMutableMap() ?: mutableMapOf()
                    err["sku"] = ERROR_DUPLICATE_SKU
                    allErrors[index] = err
                } else {
                    skuPositions[unit.sku] = index
                }
            }
        }

        return allErrors
    }

    fun applyValidationWithAdapter(recyclerView: RecyclerView, units: List<UnitUiModel>): Boolean {
        clearErrors(recyclerView)

        val errors = validateAllUnits(units)

        // True only when no entry has any error.
        if (errors.isEmpty()) return true

        // Rows scrolled out of view have no holder and are skipped, so their messages are not
        // shown.
        errors.forEach { (position, error) ->
            val holder = recyclerView.findViewHolderForAdapterPosition(position) as? ProductUnitAdapter.ViewHolder ?: return@forEach
            error["name"]?.let { holder.binding.tilUnitsName.error = it }
            error["conversion"]?.let { holder.binding.tilConversion.error = it }
            error["sku"]?.let { holder.binding.tilSku.error = it }
            error["sellingPrice"]?.let { holder.binding.tilPrice.error = it }
        }

        // Keys keep insertion order: first-pass positions in ascending order, then positions that
        // only have a duplicate error, so this is not always the highest index.
        errors.keys.lastOrNull()?.let { lastErrorPosition ->
            recyclerView.smoothScrollToPosition(lastErrorPosition)
        }

        return false
    }

    fun clearErrors(recyclerView: RecyclerView) {
        val adapter = recyclerView.adapter ?: return
        val itemCount = adapter.itemCount

        // Visits every adapter position, but only rows with a current holder are cleared.
        for (position in 0 until itemCount) {
            val holder = recyclerView.findViewHolderForAdapterPosition(position) as? ProductUnitAdapter.ViewHolder ?: continue
            holder.binding.tilUnitsName.error = null
            holder.binding.tilConversion.error = null
            holder.binding.tilSku.error = null
            holder.binding.tilPrice.error = null
        }
    }

    companion object {
        const val ERROR_DUPLICATE_NAME = "Nama unit tidak boleh sama"
        const val ERROR_DUPLICATE_SKU = "SKU tidak boleh sama"
        const val ERROR_EMPTY_NAME = "Nama unit tidak boleh kosong"
        const val ERROR_EMPTY_SKU = "SKU tidak boleh kosong"
        const val ERROR_ZERO_CONVERSION = "Konversi harus lebih dari 0"
        const val ERROR_ZERO_PRICE = "Harga jual harus lebih dari 0"
    }
}
