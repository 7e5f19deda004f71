/*
 * Ties the upload-image item layout, a FrameLayout root holding a delete icon and the uploaded
 * picture, to typed fields. Callers either inflate the layout through inflate, which then binds
 * it, or pass an already inflated view to bind. Either way, bind checks that both child views
 * exist before a binding object is built, so a returned binding never holds a null view.
 */
package com.alvario.warung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.alvario.warung.R;

import androidx.viewbinding.ViewBindings;

public final class ImageProductUploadItemBinding implements ViewBinding {
   private final FrameLayout rootView;

   public final ImageView ivDeleteImage;

   public final ImageView ivUploadedImage;

   /**
    * Private, so instances come only from bind, after both views were found.
    */
   private ImageProductUploadItemBinding(FrameLayout rootView,
         ImageView ivDeleteImage, ImageView ivUploadedImage) {
      this.rootView = rootView;
      this.ivDeleteImage = ivDeleteImage;
      this.ivUploadedImage = ivUploadedImage;
   }

   @Override
   public FrameLayout getRoot() {
      return rootView;
   }

   public static ImageProductUploadItemBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ImageProductUploadItemBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
      // The parent is passed only so the root gets layout params from it; attaching is left to the
      // next step, so false is fixed here.
      View root = inflater.inflate(R.layout.image_product_upload_item, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }

   public static ImageProductUploadItemBinding bind(View rootView) {
      // id holds the view being looked up, so a missing one can be named in the error.
      int id;
      missingId: {
        id = R.id.ivDeleteImage;
        ImageView ivDeleteImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivDeleteImage == null) {
          break missingId;
        }

        id = R.id.ivUploadedImage;
        ImageView ivUploadedImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivUploadedImage == null) {
          break missingId;
        }

        return new ImageProductUploadItemBinding((FrameLayout) rootView, ivDeleteImage,
            ivUploadedImage);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
