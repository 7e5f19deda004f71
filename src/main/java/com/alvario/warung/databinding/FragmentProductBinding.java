/*
 * Binds the fragment_product layout: a ConstraintLayout root with a search card, a search view, a
 * filter image, a progress bar, a swipe-refresh container, a RecyclerView, two text views and an
 * add button. inflate reads the layout and calls bind. bind looks each child up by id in
 * declaration order, and the first one not found ends the search with an exception naming it.
 * Unlike the category screen, no field aliases the root; it is reachable only through getRoot.
 */
package com.alvario.warung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.alvario.warung.ResourceIds;

import androidx.viewbinding.ViewBindings;

public final class FragmentProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardSearchView;

  @NonNull
  public final FloatingActionButton fabAddProduct;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final ProgressBar pbProduct;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final SwipeRefreshLayout srlProductList;

  @NonNull
  public final SearchView svProduct;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvProductNotFound;

  private FragmentProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardSearchView, @NonNull FloatingActionButton fabAddProduct,
      @NonNull ImageView imgFilter, @NonNull ProgressBar pbProduct, @NonNull RecyclerView rvProduct,
      @NonNull SwipeRefreshLayout srlProductList, @NonNull SearchView svProduct,
      @NonNull TextView textView5, @NonNull TextView tvProductNotFound) {
    this.rootView = rootView;
    this.cardSearchView = cardSearchView;
    this.fabAddProduct = fabAddProduct;
    this.imgFilter = imgFilter;
    this.pbProduct = pbProduct;
    this.rvProduct = rvProduct;
    this.srlProductList = srlProductList;
    this.svProduct = svProduct;
    this.textView5 = textView5;
    this.tvProductNotFound = tvProductNotFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's root rather than the parent; attaching is done by
    // addView afterwards.
    View root = inflater.inflate(ResourceIds.layout.fragment_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Only the first missing view is reported; with both imgFilter and tvProductNotFound absent,
    // the message names imgFilter because it is checked earlier.
    missingId: {
      id = ResourceIds.id.cardSearchView;
      // findChildViewById searches beneath the root and returns null for an id it cannot find,
      // triggering the break.
      MaterialCardView cardSearchView = ViewBindings.findChildViewById(rootView, id);
      if (cardSearchView == null) {
        break missingId;
      }

      id = ResourceIds.id.fabAddProduct;
      FloatingActionButton fabAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (fabAddProduct == null) {
        break missingId;
      }

      id = ResourceIds.id.imgFilter;
      ImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = ResourceIds.id.pbProduct;
      ProgressBar pbProduct = ViewBindings.findChildViewById(rootView, id);
      if (pbProduct == null) {
        break missingId;
      }

      id = ResourceIds.id.rvProduct;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = ResourceIds.id.srlProductList;
      SwipeRefreshLayout srlProductList = ViewBindings.findChildViewById(rootView, id);
      if (srlProductList == null) {
        break missingId;
      }

      id = ResourceIds.id.svProduct;
      SearchView svProduct = ViewBindings.findChildViewById(rootView, id);
      if (svProduct == null) {
        break missingId;
      }

      id = ResourceIds.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = ResourceIds.id.tvProductNotFound;
      TextView tvProductNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNotFound == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another type surfaces as ClassCastException after
      // all lookups have succeeded.
      return new FragmentProductBinding((ConstraintLayout) rootView, cardSearchView, fabAddProduct,
          imgFilter, pbProduct, rvProduct, srlProductList, svProduct, textView5, tvProductNotFound);
    }
    // id was set just before the lookup that failed, so the resource name identifies that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
