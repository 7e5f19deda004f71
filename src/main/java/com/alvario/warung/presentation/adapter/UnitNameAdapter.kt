/*
 * Supplies unit choices to a dropdown and shows each unit by its name. The choices live in
 * unitsList, which updateUnitList replaces and which getCount, getItem and getView read instead of
 * ArrayAdapter's own storage, so the filter must hand that same list back.
 */
package com.alvario.warung.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import com.alvario.warung.data.remote.response.units.ListUnits

class UnitNameAdapter(context: Context) :
    ArrayAdapter<ListUnits>(context, android.R.layout.simple_dropdown_item_1line) {

    private var unitsList: List<ListUnits> = emptyList()

    override fun getCount(): Int = unitsList.size

    override fun getItem(position: Int): ListUnits? = unitsList.getOrNull(position)

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Typed text is ignored, so every query returns the whole current list and the
             * dropdown shows all units whatever the user types.
             */
            override fun performFiltering(p0: CharSequence?): FilterResults {
                val results = FilterResults()
                results.values = unitsList
                results.count = unitsList.size
                return results
            }

            // A picked unit fills the field with its name, not the data class's toString().
            override fun convertResultToString(resultValue: Any?): CharSequence =
                (resultValue as? ListUnits)?.name ?: ""

            /**
             * Assigning the result keeps the same list, but a null or non-list result empties it
             * until updateUnitList is called again.
             */
            override fun publishResults(p0: CharSequence?, results: FilterResults?) {
                @Suppress("UNCHECKED_CAST")
                unitsList = results?.values as? List<ListUnits> ?: emptyList()
                notifyDataSetChanged()
            }

        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(android.R.layout.simple_dropdown_item_1line, parent, false)

        // The cast holds because the simple_dropdown_item_1line layout, and any view recycled from
        // it, is a single TextView.
        val textView = view as TextView
        val item = getItem(position)
        item?.let {
            textView.text = it.name
        }

        return view
    }

    fun updateUnitList(units: List<ListUnits>) {
        unitsList = units
        notifyDataSetChanged()
    }
}
