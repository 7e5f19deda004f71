// A stand-in for the ChipNavigationBar library view (not served): one chip per item of the layout's menu.
package com.ismaeldivita.chipnavigation

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import com.alvario.warung.R

/**
 * Builds one dimmed text chip per item of the layout's menu resource; a click highlights that chip
 * and reports its id, while setItemSelected highlights it without reporting.
 */
class ChipNavigationBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var listener: ((Int) -> Unit)? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ChipNavigationBar)
        val menuRes = a.getResourceId(R.styleable.ChipNavigationBar_cnb_menuResource, 0)
        a.recycle()
        val menu = PopupMenu(context, this).apply { if (menuRes != 0) menuInflater.inflate(menuRes, menu) }.menu
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            addView(TextView(context).apply {
                id = item.itemId
                text = item.title
                gravity = Gravity.CENTER
                alpha = 0.5f
                setOnClickListener { select(item.itemId, true) }
            }, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
    }

    fun setOnItemSelectedListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    fun setItemSelected(id: Int) = select(id, false)

    private fun select(id: Int, notify: Boolean) {
        val chip = findViewById<View>(id) ?: return
        if (chip.isSelected) return
        for (i in 0 until childCount) getChildAt(i).let {
            it.isSelected = it === chip
            it.alpha = if (it === chip) 1f else 0.5f
        }
        if (notify) listener?.invoke(id)
    }
}
