/*
 * Binds the category_item layout, a CardView root with two text views, tvCategoryName and
 * tvCategoryProductCount. inflate creates the card from the layout, and bind looks up both text
 * views by ID before constructing the binding. bind throws if either text view is absent.
 */
package com.alvario.warung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.alvario.warung.ResourceIds;

import androidx.viewbinding.ViewBindings;

public final class CategoryItemBinding {
  /**
   * The card itself; getRoot returns it typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvCategoryProductCount;

  private CategoryItemBinding(@NonNull CardView rootView, @NonNull TextView tvCategoryName,
      @NonNull TextView tvCategoryProductCount) {
    this.rootView = rootView;
    this.tvCategoryName = tvCategoryName;
    this.tvCategoryProductCount = tvCategoryProductCount;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.layout.category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // With both text views missing, only tvCategoryName is named, since it is checked first.
    missingId: {
      id = ResourceIds.id.tvCategoryName;
      TextView tvCategoryName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = ResourceIds.id.tvCategoryProductCount;
      TextView tvCategoryProductCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryProductCount == null) {
        break missingId;
      }

      // A root that is not a CardView fails the cast here with ClassCastException, after both
      // lookups have succeeded.
      return new CategoryItemBinding((CardView) rootView, tvCategoryName, tvCategoryProductCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
