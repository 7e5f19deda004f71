/*
 * Binds the product item card layout to typed fields for its image, category, price, name and SKU
 * views. inflate creates the card and passes it to bind. bind looks up the five children one after
 * another and only then calls the private constructor, so a returned binding never carries a null
 * view.
 */
package com.alvario.warung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.alvario.warung.R;

import androidx.viewbinding.ViewBindings;

public final class ProductItemBinding implements ViewBinding {
   private final CardView rootView;

   public final ImageView imgProduct;

   public final TextView tvCategory;

   public final TextView tvPrice;

   public final TextView tvProductName;

   public final TextView tvSKU;

   private ProductItemBinding(CardView rootView, ImageView imgProduct,
       TextView tvCategory, TextView tvPrice, TextView tvProductName,
       TextView tvSKU) {
      this.rootView = rootView;
      this.imgProduct = imgProduct;
      this.tvCategory = tvCategory;
      this.tvPrice = tvPrice;
      this.tvProductName = tvProductName;
      this.tvSKU = tvSKU;
   }

   @Override
   public CardView getRoot() {
      return rootView;
   }

   public static ProductItemBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ProductItemBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
      // The root is inflated unattached, using parent only for layout params. It is added by hand
      // below when attachToParent is set, so bind gets the same view whether or not it was
      // attached.
      View root = inflater.inflate(R.layout.product_item, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }

   public static ProductItemBinding bind(View rootView) {
      // id holds the view being looked up, so a missing one can be named in the error.
      int id;
      // The lookups run in the same order the constructor takes its views, which is the
      // alphabetical order of the ids. The first null stops the rest, so if both tvPrice and tvSKU
      // are missing, only tvPrice is reported.
      missingId: {
        id = R.id.imgProduct;
        ImageView imgProduct = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imgProduct == null) {
          break missingId;
        }

        id = R.id.tvCategory;
        TextView tvCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvCategory == null) {
          break missingId;
        }

        id = R.id.tvPrice;
        TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvPrice == null) {
          break missingId;
        }

        id = R.id.tvProductName;
        TextView tvProductName = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvProductName == null) {
          break missingId;
        }

        id = R.id.tvSKU;
        TextView tvSKU = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvSKU == null) {
          break missingId;
        }

        // The cast assumes the layout's root is a CardView; any other root type would throw
        // ClassCastException here.
        return new ProductItemBinding((CardView) rootView, imgProduct, tvCategory, tvPrice,
            tvProductName, tvSKU);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
