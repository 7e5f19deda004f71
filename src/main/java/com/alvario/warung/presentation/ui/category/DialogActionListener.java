/*
 * Forwards a dialog button press to a static dismiss handler on either the category form or the
 * product form, picked by type.
 */
package com.alvario.warung.presentation.ui.category;

import android.content.DialogInterface;

import com.alvario.warung.presentation.ui.product.ProductFormFragment;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int type;

    public DialogActionListener(int type) {
        this.type = type;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Only 0 selects the category delete dialog; which is passed on unchanged as the pressed
        // button.
        switch (this.type) {
            case 0:
                CategoryFormFragment.dismissDeleteDialog(dialogInterface, which);
                break;
            default:
                ProductFormFragment.dismissDialog(dialogInterface, which);
                break;
        }
    }
}
