/*
 * Binds the product unit form card to typed fields: a unit name field, conversion, price and SKU
 * edit texts, four text input layouts, a title and a remove icon. inflate creates the card and
 * passes it to bind. bind checks all ten child views in turn and builds the binding only when each
 * one was found; otherwise it throws, naming the first one missing. The text input layouts and the
 * edit texts are bound as separate fields, so callers can reach either one directly.
 */
package com.alvario.warung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alvario.warung.R;

import androidx.viewbinding.ViewBindings;

public final class ProductUnitFormItemBinding implements ViewBinding {
   private final CardView rootView;

   /**
    * Unit name entry is an AutoCompleteTextView, so it can show suggestions from an adapter while
    * still accepting typed text.
    */
   public final AutoCompleteTextView actvUnitsName;

   public final TextInputEditText edConversion;

   public final TextInputEditText edPrice;

   public final TextInputEditText edSku;

   public final ImageView ivRemoveUnit;

   public final TextInputLayout tilConversion;

   public final TextInputLayout tilPrice;

   public final TextInputLayout tilSku;

   public final TextInputLayout tilUnitsName;

   public final TextView tvUnitTitle;

   /**
    * Views come in alphabetical order of their ids, both here and in bind, and that order also
    * fixes which missing id is reported first.
    */
   private ProductUnitFormItemBinding(CardView rootView,
       AutoCompleteTextView actvUnitsName, TextInputEditText edConversion,
       TextInputEditText edPrice, TextInputEditText edSku,
       ImageView ivRemoveUnit, TextInputLayout tilConversion,
       TextInputLayout tilPrice, TextInputLayout tilSku,
       TextInputLayout tilUnitsName, TextView tvUnitTitle) {
      this.rootView = rootView;
      this.actvUnitsName = actvUnitsName;
      this.edConversion = edConversion;
      this.edPrice = edPrice;
      this.edSku = edSku;
      this.ivRemoveUnit = ivRemoveUnit;
      this.tilConversion = tilConversion;
      this.tilPrice = tilPrice;
      this.tilSku = tilSku;
      this.tilUnitsName = tilUnitsName;
      this.tvUnitTitle = tvUnitTitle;
   }

   @Override
   public CardView getRoot() {
      return rootView;
   }

   public static ProductUnitFormItemBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ProductUnitFormItemBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
      // parent only supplies layout params to the inflated card; the card is attached to it by the
      // check below, not by the inflater.
      View root = inflater.inflate(R.layout.product_unit_form_item, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }

   public static ProductUnitFormItemBinding bind(View rootView) {
      // id holds the view being looked up, so a missing one can be named in the error.
      int id;
      // If the card lacks ivRemoveUnit, the four lookups before it succeed, id is set to
      // R.id.ivRemoveUnit, the null check breaks out of this block, and the message below names
      // that id. The remaining five lookups are never tried.
      missingId: {
        id = R.id.actvUnitsName;
        AutoCompleteTextView actvUnitsName = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
        if (actvUnitsName == null) {
          break missingId;
        }

        id = R.id.edConversion;
        TextInputEditText edConversion = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
        if (edConversion == null) {
          break missingId;
        }

        id = R.id.edPrice;
        TextInputEditText edPrice = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
        if (edPrice == null) {
          break missingId;
        }

        id = R.id.edSku;
        TextInputEditText edSku = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
        if (edSku == null) {
          break missingId;
        }

        id = R.id.ivRemoveUnit;
        ImageView ivRemoveUnit = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivRemoveUnit == null) {
          break missingId;
        }

        id = R.id.tilConversion;
        TextInputLayout tilConversion = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
        if (tilConversion == null) {
          break missingId;
        }

        id = R.id.tilPrice;
        TextInputLayout tilPrice = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
        if (tilPrice == null) {
          break missingId;
        }

        id = R.id.tilSku;
        TextInputLayout tilSku = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
        if (tilSku == null) {
          break missingId;
        }

        id = R.id.tilUnitsName;
        TextInputLayout tilUnitsName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
        if (tilUnitsName == null) {
          break missingId;
        }

        id = R.id.tvUnitTitle;
        TextView tvUnitTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvUnitTitle == null) {
          break missingId;
        }

        return new ProductUnitFormItemBinding((CardView) rootView, actvUnitsName, edConversion,
            edPrice, edSku, ivRemoveUnit, tilConversion, tilPrice, tilSku, tilUnitsName,
            tvUnitTitle);
      }
      // getResourceName turns the integer id back into its package:type/entry name, so the message
      // names the view rather than a bare number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
