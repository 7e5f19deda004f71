/*
 * Wraps the inflated category_spinner_item layout, exposing its root ConstraintLayout and the
 * single TextView inside it. Either inflate overload reads the layout through the given
 * LayoutInflater and hands the result to bind. bind finds the TextView by id and builds the
 * instance, and it can also be called directly on a view inflated elsewhere.
 */
package com.alvario.warung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvario.warung.ResourceIds;

import androidx.viewbinding.ViewBindings;

public final class CategorySpinnerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCategoryNameSpinner;

  private CategorySpinnerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCategoryNameSpinner) {
    this.rootView = rootView;
    this.tvCategoryNameSpinner = tvCategoryNameSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategorySpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategorySpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // is what bind expects; attaching is done by addView below instead.
    View root = inflater.inflate(ResourceIds.layout.category_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategorySpinnerItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = ResourceIds.id.tvCategoryNameSpinner;
      TextView tvCategoryNameSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryNameSpinner == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new CategorySpinnerItemBinding((ConstraintLayout) rootView, tvCategoryNameSpinner);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
