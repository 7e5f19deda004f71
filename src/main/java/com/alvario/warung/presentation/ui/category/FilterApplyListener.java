/*
 * Handles the apply button of a filter bottom sheet for either the category screen or the product
 * screen, passing the sheet's binding, the fragment and the dialog to the matching static handler.
 */
package com.alvario.warung.presentation.ui.category;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.alvario.warung.databinding.BottomSheetCategoryFilterBinding;
import com.alvario.warung.databinding.BottomSheetProductFilterBinding;
import com.alvario.warung.presentation.ui.product.ProductFragment;

public final class FilterApplyListener implements View.OnClickListener {
    public final int type;
    /**
     * Stored as Object and Fragment so one class serves both screens; their real types must match
     * type, since onClick casts them.
     */
    public final Object binding;
    public final BottomSheetDialog dialog;
    public final Fragment fragment;

    public FilterApplyListener(Object binding, Fragment fragment, BottomSheetDialog bottomSheetDialog, int type) {
        this.type = type;
        this.binding = binding;
        this.fragment = fragment;
        this.dialog = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Type 0 expects a BottomSheetCategoryFilterBinding and a CategoryFragment. Any other type
        // expects the product pair, and a mismatch throws ClassCastException.
        switch (this.type) {
            case 0:
                CategoryFragment.onApplyFilterClick((BottomSheetCategoryFilterBinding) this.binding, (CategoryFragment) this.fragment, this.dialog, view);
                break;
            default:
                ProductFragment.onApplyFilterClick((BottomSheetProductFilterBinding) this.binding, (ProductFragment) this.fragment, this.dialog, view);
                break;
        }
    }
}
