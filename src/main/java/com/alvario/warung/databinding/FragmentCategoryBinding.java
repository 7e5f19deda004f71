/*
 * Binds the fragment_category layout: a ConstraintLayout root holding a search card, a search
 * view, a filter image, a swipe-refresh container, a RecyclerView, a progress bar, two text views
 * and an add button. inflate reads the layout and calls bind. bind looks each child up by id in a
 * fixed order, stops at the first absent one and throws with that view's resource name. The
 * category field and getRoot both refer to the root view itself.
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

public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardSearchView;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout category;

  @NonNull
  public final FloatingActionButton fabAddCategory;

  @NonNull
  public final ImageView ivCategoryFilter;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvListCategory;

  @NonNull
  public final SwipeRefreshLayout srlCategoryList;

  @NonNull
  public final SearchView svCategory;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvCategoryNotFound;

  private FragmentCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardSearchView, @NonNull ConstraintLayout category,
      @NonNull FloatingActionButton fabAddCategory, @NonNull ImageView ivCategoryFilter,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvListCategory,
      @NonNull SwipeRefreshLayout srlCategoryList, @NonNull SearchView svCategory,
      @NonNull TextView textView2, @NonNull TextView tvCategoryNotFound) {
    this.rootView = rootView;
    this.cardSearchView = cardSearchView;
    this.category = category;
    this.fabAddCategory = fabAddCategory;
    this.ivCategoryFilter = ivCategoryFilter;
    this.pbLoading = pbLoading;
    this.rvListCategory = rvListCategory;
    this.srlCategoryList = srlCategoryList;
    this.svCategory = svCategory;
    this.textView2 = textView2;
    this.tvCategoryNotFound = tvCategoryNotFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's root instead of the parent, which is what bind
    // casts.
    View root = inflater.inflate(ResourceIds.layout.fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Views are checked in this order, so when several are missing only the first is reported;
    // with both pbLoading and svCategory absent, the message names pbLoading.
    missingId: {
      id = ResourceIds.id.cardSearchView;
      // findChildViewById searches below the root for the id and returns null when nothing
      // matches, which drives the break.
      MaterialCardView cardSearchView = ViewBindings.findChildViewById(rootView, id);
      if (cardSearchView == null) {
        break missingId;
      }

      // No lookup and no id change happen here, because this view is the root itself and cannot be
      // missing; a root of another type fails here with ClassCastException.
      ConstraintLayout category = (ConstraintLayout) rootView;

      id = ResourceIds.id.fabAddCategory;
      FloatingActionButton fabAddCategory = ViewBindings.findChildViewById(rootView, id);
      if (fabAddCategory == null) {
        break missingId;
      }

      id = ResourceIds.id.ivCategoryFilter;
      ImageView ivCategoryFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryFilter == null) {
        break missingId;
      }

      id = ResourceIds.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = ResourceIds.id.rvListCategory;
      RecyclerView rvListCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvListCategory == null) {
        break missingId;
      }

      id = ResourceIds.id.srlCategoryList;
      SwipeRefreshLayout srlCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (srlCategoryList == null) {
        break missingId;
      }

      id = ResourceIds.id.svCategory;
      SearchView svCategory = ViewBindings.findChildViewById(rootView, id);
      if (svCategory == null) {
        break missingId;
      }

      id = ResourceIds.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ResourceIds.id.tvCategoryNotFound;
      TextView tvCategoryNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryNotFound == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so rootView and category hold the
      // same ConstraintLayout.
      return new FragmentCategoryBinding((ConstraintLayout) rootView, cardSearchView, category,
          fabAddCategory, ivCategoryFilter, pbLoading, rvListCategory, srlCategoryList, svCategory,
          textView2, tvCategoryNotFound);
    }
    // id still holds the value set just before the failed lookup, so it identifies exactly the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
