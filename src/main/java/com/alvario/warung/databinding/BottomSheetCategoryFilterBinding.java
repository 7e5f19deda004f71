/*
 * Binds the bottom_sheet_category_filter layout. Its required children are an apply button, an
 * image, a radio group, two radio buttons and a label, all under a ConstraintLayout root. inflate
 * produces the view tree and delegates to bind, which resolves each child by ID in a fixed order
 * before calling the private constructor.
 */
package com.alvario.warung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvario.warung.ResourceIds;

import androidx.viewbinding.ViewBindings;

public final class BottomSheetCategoryFilterBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final ImageView imageView;

  /**
   * rbAtoZ and rbZtoA are found by their own IDs, searched from the root, not through radioGroup.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbAtoZ;

  @NonNull
  public final RadioButton rbZtoA;

  @NonNull
  public final TextView textView4;

  /**
   * Called only from bind, once all six lookups succeed.
   */
  private BottomSheetCategoryFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnApply, @NonNull ImageView imageView, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbAtoZ, @NonNull RadioButton rbZtoA, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.imageView = imageView;
    this.radioGroup = radioGroup;
    this.rbAtoZ = rbAtoZ;
    this.rbZtoA = rbZtoA;
    this.textView4 = textView4;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCategoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCategoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attaching is requested, addView below does it and
    // needs a non-null parent.
    View root = inflater.inflate(ResourceIds.layout.bottom_sheet_category_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCategoryFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // If more than one child is missing, only the first in this order is named. For example, with
    // both rbAtoZ and textView4 absent, the exception names rbAtoZ.
    missingId: {
      id = ResourceIds.id.btnApply;
      Button btnApply = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = ResourceIds.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.id.radioGroup;
      RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = ResourceIds.id.rbAtoZ;
      RadioButton rbAtoZ = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbAtoZ == null) {
        break missingId;
      }

      id = ResourceIds.id.rbZtoA;
      RadioButton rbZtoA = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbZtoA == null) {
        break missingId;
      }

      id = ResourceIds.id.textView4;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The root is cast only at construction, so a root of the wrong type passes all lookups and
      // then fails here with ClassCastException.
      return new BottomSheetCategoryFilterBinding((ConstraintLayout) rootView, btnApply, imageView,
          radioGroup, rbAtoZ, rbZtoA, textView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
