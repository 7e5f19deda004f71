/*
 * Binds the bottom_sheet_product_photo_picker layout. Its LinearLayout root contains two
 * LinearLayouts, exposed as btnCamera and btnGallery, plus an image. inflate builds the view tree,
 * and bind resolves the three children by ID, returning a binding only when all of them are
 * present.
 */
package com.alvario.warung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvario.warung.ResourceIds;

import androidx.viewbinding.ViewBindings;

public final class BottomSheetProductPhotoPickerBinding {
  /**
   * Here the root is a LinearLayout, and getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, not Button, so only View and LinearLayout methods are available on it;
   * the same holds for btnGallery.
   */
  @NonNull
  public final LinearLayout btnCamera;

  @NonNull
  public final LinearLayout btnGallery;

  @NonNull
  public final ImageView imageView;

  private BottomSheetProductPhotoPickerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCamera, @NonNull LinearLayout btnGallery,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnGallery = btnGallery;
    this.imageView = imageView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetProductPhotoPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetProductPhotoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attaching off; if attachToParent is true the root is added to parent by hand,
    // which needs a non-null parent.
    View root = inflater.inflate(ResourceIds.layout.bottom_sheet_product_photo_picker, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetProductPhotoPickerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // The IDs use underscores (btn_camera, btn_gallery) while the fields are camel case; the
      // lookup goes by the ID.
      id = ResourceIds.id.btn_camera;
      LinearLayout btnCamera = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = ResourceIds.id.btn_gallery;
      LinearLayout btnGallery = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = ResourceIds.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast only after the three lookups, so a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new BottomSheetProductPhotoPickerBinding((LinearLayout) rootView, btnCamera,
          btnGallery, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
