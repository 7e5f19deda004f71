/*
 * Routes a click on the category screen to one of two static handlers on CategoryFragment, chosen
 * by the type given at construction.
 */
package com.alvario.warung.presentation.ui.category;

import android.view.View;

public final class CategoryActionListener implements View.OnClickListener {
    public final int type;
    public final CategoryFragment categoryFragment;

    public CategoryActionListener(CategoryFragment categoryFragment, int type) {
        this.type = type;
        this.categoryFragment = categoryFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Type 0 means add category; every other value, not just 1, goes to the filter handler.
        switch (this.type) {
            case 0:
                CategoryFragment.onAddCategoryClick(this.categoryFragment, view);
                break;
            default:
                CategoryFragment.onFilterClick(this.categoryFragment, view);
                break;
        }
    }
}
