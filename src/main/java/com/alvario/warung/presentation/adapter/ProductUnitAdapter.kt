/*
 * Shows the product form's editable unit rows and reports each edit back as a whole UnitUiModel. A
 * row's text watchers copy the holder's current unit with one field changed and pass the copy to
 * the host. Binding fills the fields while a flag mutes those watchers, so filling a row is not
 * reported as an edit. The dropdown adapter must be set before rows are created, because each row
 * reads it once; the listeners are read at each event.
 */
package com.alvario.warung.presentation.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alvario.warung.data.model.UnitUiModel
import com.alvario.warung.data.remote.response.units.ListUnits
import com.alvario.warung.databinding.ProductUnitFormItemBinding

class ProductUnitAdapter : ListAdapter<UnitUiModel, ProductUnitAdapter.ViewHolder>(UnitDiffCallback) {

    /**
     * Shared by every row's name field, so updateUnitsDropdown refreshes all dropdowns at once.
     */
    private var unitNameAdapter: UnitNameAdapter? = null
    private var onUnitChanged: (UnitUiModel) -> Unit = {}
    private var onRemoveUnit: (String) -> Unit = {}
    private var onUnitSearch: (String) -> Unit = {}

    fun setUnitNameAdapter(adapter: UnitNameAdapter) {
        unitNameAdapter = adapter
    }

    fun setOnUnitChangedListener(listener: (UnitUiModel) -> Unit) {
        onUnitChanged = listener
    }

    fun setOnRemoveUnitListener(listener: (String) -> Unit) {
        onRemoveUnit = listener
    }

    fun setOnUnitSearchListener(listener: (String) -> Unit) {
        onUnitSearch = listener
    }

    fun updateUnitsDropdown(units: List<ListUnits>) {
        unitNameAdapter?.updateUnitList(units)
    }

    /**
     * Only the titles are rebound (payload), so a field being typed in keeps its text and focus.
     */
    fun updateUnitTitles() {
        // For example, after the first of three rows is removed, the remaining two are retitled
        // Unit 1 and Unit 2 and their fields are not reset.
        notifyItemRangeChanged(0, itemCount, TITLE_PAYLOAD)
    }

    /**
     * The row keeps its own latest unit: edits copy it, so the id stays and no edit is lost while
     * the list diff is still running.
     */
    class ViewHolder(val binding: ProductUnitFormItemBinding) : RecyclerView.ViewHolder(binding.root) {
        lateinit var unit: UnitUiModel
        /**
         * True only while onBindViewHolder fills the fields, because setText fires the watchers.
         */
        var isBinding = false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(ProductUnitFormItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        // Edits read holder.unit rather than a position, so a watcher on a recycled row changes
        // the unit bound to that row at the time.
        fun edit(change: (UnitUiModel) -> UnitUiModel) {
            if (holder.isBinding) return
            holder.unit = change(holder.unit)
            onUnitChanged(holder.unit)
        }
        holder.binding.apply {
            actvUnitsName.setAdapter(unitNameAdapter)
            actvUnitsName.doAfterTextChanged { text ->
                if (!holder.isBinding) onUnitSearch(text.toString())
                edit { it.copy(name = text.toString()) }
            }
            // Empty or non-numeric text becomes 0, and binding shows 0 as an empty field, so
            // clearing the field round-trips.
            edConversion.doAfterTextChanged { text -> edit { it.copy(conversion = text.toString().toIntOrNull() ?: 0) } }
            edSku.doAfterTextChanged { text -> edit { it.copy(sku = text.toString()) } }
            edPrice.doAfterTextChanged { text -> edit { it.copy(sellingPrice = text.toString().toDoubleOrNull() ?: 0.0) } }
            ivRemoveUnit.setOnClickListener { onRemoveUnit(holder.unit.id) }
        }
        return holder
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val unit = getItem(position)
        holder.unit = unit
        holder.isBinding = true
        holder.binding.apply {
            tvUnitTitle.text = "Unit ${position + 1}"
            actvUnitsName.setText(unit.name, false)
            edConversion.setText(if (unit.conversion == 0) "" else unit.conversion.toString())
            edSku.setText(unit.sku)
            // Trailing zeros are stripped and plain notation is kept: 12000.0 shows as 12000
            // rather than 1.2E+4, and 2.50 shows as 2.5.
            edPrice.setText(if (unit.sellingPrice == 0.0) "" else unit.sellingPrice.toBigDecimal().stripTrailingZeros().toPlainString())
        }
        holder.isBinding = false
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list calls for a full bind, as for a row newly shown; any payload
        // updates the title only.
        if (payloads.isEmpty()) onBindViewHolder(holder, position)
        else holder.binding.tvUnitTitle.text = "Unit ${position + 1}"
    }

    private object UnitDiffCallback : DiffUtil.ItemCallback<UnitUiModel>() {
        override fun areItemsTheSame(oldItem: UnitUiModel, newItem: UnitUiModel) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: UnitUiModel, newItem: UnitUiModel) = oldItem == newItem
        /**
         * Every content change asks for the title payload, so DiffUtil never fully rebinds a
         * changed row.
         */
        override fun getChangePayload(oldItem: UnitUiModel, newItem: UnitUiModel) = TITLE_PAYLOAD
    }

    companion object {
        private const val TITLE_PAYLOAD = "title"
    }
}
