/*
 * Binds the fragment_product_form layout, whose root is a ScrollView holding name, description and
 * category inputs, two RecyclerViews, three buttons, a progress bar and several text views.
 * inflate reads the layout and calls bind. bind resolves all fifteen children by id in declaration
 * order and throws, naming the first one absent. Each text input is exposed twice, as the
 * TextInputLayout and as its TextInputEditText, each found by its own id.
 */
package com.alvario.warung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alvario.warung.ResourceIds;

import androidx.viewbinding.ViewBindings;

public final class FragmentProductFormBinding implements ViewBinding {
  /**
   * Unlike the other layouts here, the root is a ScrollView, so getRoot returns that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnActionProduct;

  @NonNull
  public final Button btnAddImage;

  @NonNull
  public final Button btnAddUnit;

  @NonNull
  public final TextInputEditText edProductCategory;

  @NonNull
  public final TextInputEditText edProductDescription;

  @NonNull
  public final TextInputEditText edProductName;

  @NonNull
  public final ProgressBar pbImageUpload;

  @NonNull
  public final RecyclerView rvProductImages;

  @NonNull
  public final RecyclerView rvProductUnit;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextInputLayout tilProductCategory;

  @NonNull
  public final TextInputLayout tilProductDescription;

  @NonNull
  public final TextInputLayout tilProductName;

  @NonNull
  public final TextView tvProductForm;

  private FragmentProductFormBinding(@NonNull ScrollView rootView,
      @NonNull Button btnActionProduct, @NonNull Button btnAddImage, @NonNull Button btnAddUnit,
      @NonNull TextInputEditText edProductCategory,
      @NonNull TextInputEditText edProductDescription,
      @NonNull TextInputEditText edProductName, @NonNull ProgressBar pbImageUpload,
      @NonNull RecyclerView rvProductImages, @NonNull RecyclerView rvProductUnit,
      @NonNull TextView textView6, @NonNull TextView textView8,
      @NonNull TextInputLayout tilProductCategory,
      @NonNull TextInputLayout tilProductDescription,
      @NonNull TextInputLayout tilProductName, @NonNull TextView tvProductForm) {
    this.rootView = rootView;
    this.btnActionProduct = btnActionProduct;
    this.btnAddImage = btnAddImage;
    this.btnAddUnit = btnAddUnit;
    this.edProductCategory = edProductCategory;
    this.edProductDescription = edProductDescription;
    this.edProductName = edProductName;
    this.pbImageUpload = pbImageUpload;
    this.rvProductImages = rvProductImages;
    this.rvProductUnit = rvProductUnit;
    this.textView6 = textView6;
    this.textView8 = textView8;
    this.tilProductCategory = tilProductCategory;
    this.tilProductDescription = tilProductDescription;
    this.tilProductName = tilProductName;
    this.tvProductForm = tvProductForm;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the ScrollView root rather than the parent, and attaching
    // happens through addView below.
    View root = inflater.inflate(ResourceIds.layout.fragment_product_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductFormBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in declaration order, so when several are absent only the earliest is reported;
    // with both btnAddUnit and tvProductForm missing, the message names btnAddUnit.
    missingId: {
      id = ResourceIds.id.btnActionProduct;
      Button btnActionProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnActionProduct == null) {
        break missingId;
      }

      id = ResourceIds.id.btnAddImage;
      Button btnAddImage = ViewBindings.findChildViewById(rootView, id);
      if (btnAddImage == null) {
        break missingId;
      }

      id = ResourceIds.id.btnAddUnit;
      Button btnAddUnit = ViewBindings.findChildViewById(rootView, id);
      if (btnAddUnit == null) {
        break missingId;
      }

      // The edit texts are found directly by their own ids, not through the TextInputLayouts
      // looked up further down.
      id = ResourceIds.id.edProductCategory;
      TextInputEditText edProductCategory = ViewBindings.findChildViewById(rootView, id);
      if (edProductCategory == null) {
        break missingId;
      }

      id = ResourceIds.id.edProductDescription;
      TextInputEditText edProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (edProductDescription == null) {
        break missingId;
      }

      id = ResourceIds.id.edProductName;
      TextInputEditText edProductName = ViewBindings.findChildViewById(rootView, id);
      if (edProductName == null) {
        break missingId;
      }

      id = ResourceIds.id.pbImageUpload;
      ProgressBar pbImageUpload = ViewBindings.findChildViewById(rootView, id);
      if (pbImageUpload == null) {
        break missingId;
      }

      // The images list and the units list are separate RecyclerViews found under distinct ids.
      id = ResourceIds.id.rvProductImages;
      RecyclerView rvProductImages = ViewBindings.findChildViewById(rootView, id);
      if (rvProductImages == null) {
        break missingId;
      }

      id = ResourceIds.id.rvProductUnit;
      RecyclerView rvProductUnit = ViewBindings.findChildViewById(rootView, id);
      if (rvProductUnit == null) {
        break missingId;
      }

      id = ResourceIds.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = ResourceIds.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // Each TextInputLayout is checked separately from its edit text, so either one missing on
      // its own stops the bind.
      id = ResourceIds.id.tilProductCategory;
      TextInputLayout tilProductCategory = ViewBindings.findChildViewById(rootView, id);
      if (tilProductCategory == null) {
        break missingId;
      }

      id = ResourceIds.id.tilProductDescription;
      TextInputLayout tilProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (tilProductDescription == null) {
        break missingId;
      }

      id = ResourceIds.id.tilProductName;
      TextInputLayout tilProductName = ViewBindings.findChildViewById(rootView, id);
      if (tilProductName == null) {
        break missingId;
      }

      id = ResourceIds.id.tvProductForm;
      TextView tvProductForm = ViewBindings.findChildViewById(rootView, id);
      if (tvProductForm == null) {
        break missingId;
      }

      // The ScrollView cast runs only after every lookup succeeds, so a root of another type
      // throws ClassCastException here.
      return new FragmentProductFormBinding((ScrollView) rootView, btnActionProduct, btnAddImage,
          btnAddUnit, edProductCategory, edProductDescription, edProductName, pbImageUpload,
          rvProductImages, rvProductUnit, textView6, textView8, tilProductCategory,
          tilProductDescription, tilProductName, tvProductForm);
    }
    // id still holds the value from the failed lookup, and getResourceName renders it as
    // package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
