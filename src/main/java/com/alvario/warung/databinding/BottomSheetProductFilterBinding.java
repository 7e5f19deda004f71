/*
 * Binds the bottom_sheet_product_filter layout: a ConstraintLayout root holding an apply button, a
 * chip group, a horizontal scroll view, an image, a radio group with two radio buttons, and three
 * labels. The two static inflate methods turn the layout into views and pass the root to bind.
 * bind finds ten children by ID and only then builds the binding; any missing child raises an
 * exception instead. The fields are public and final, so callers read the views directly and the
 * binding never changes after construction.
 */
package com.alvario.warung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.ChipGroup;
import com.alvario.warung.ResourceIds;

import androidx.viewbinding.ViewBindings;

public final class BottomSheetProductFilterBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApply;

  /**
   * Required like the others: bind fails if it is absent, and it does not check what the group
   * contains.
   */
  @NonNull
  public final ChipGroup chipCategoryFilterGroup;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbAtoZ;

  @NonNull
  public final RadioButton rbZtoA;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView9;

  /**
   * Parameter order follows the lookup order in bind; all eleven arguments are non-null when bind
   * calls it.
   */
  private BottomSheetProductFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnApply, @NonNull ChipGroup chipCategoryFilterGroup,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull ImageView imageView,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbAtoZ, @NonNull RadioButton rbZtoA,
      @NonNull TextView textView11, @NonNull TextView textView4, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.chipCategoryFilterGroup = chipCategoryFilterGroup;
    this.horizontalScrollView = horizontalScrollView;
    this.imageView = imageView;
    this.radioGroup = radioGroup;
    this.rbAtoZ = rbAtoZ;
    this.rbZtoA = rbZtoA;
    this.textView11 = textView11;
    this.textView4 = textView4;
    this.textView9 = textView9;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetProductFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetProductFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only informs layout parameters. attachToParent true then calls
    // addView, so parent must not be null.
    View root = inflater.inflate(ResourceIds.layout.bottom_sheet_product_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetProductFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Lookups run in field-name string order, which puts textView11 before textView4 and
    // textView9. If textView11 and textView9 were both missing, the message would name textView11.
    missingId: {
      id = ResourceIds.id.btnApply;
      Button btnApply = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = ResourceIds.id.chipCategoryFilterGroup;
      ChipGroup chipCategoryFilterGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (chipCategoryFilterGroup == null) {
        break missingId;
      }

      id = ResourceIds.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView =
          (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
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

      id = ResourceIds.id.textView11;
      TextView textView11 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = ResourceIds.id.textView4;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = ResourceIds.id.textView9;
      TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // The root is cast here, after all ten lookups; a root that is not a ConstraintLayout passes
      // them and then fails with ClassCastException.
      return new BottomSheetProductFilterBinding((ConstraintLayout) rootView, btnApply,
          chipCategoryFilterGroup, horizontalScrollView, imageView, radioGroup, rbAtoZ, rbZtoA,
          textView11, textView4, textView9);
    }
    // id still holds the last ID looked up, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
