/*
 * Binds the fragment_inventory layout: a ConstraintLayout root holding a TabLayout and a
 * ViewPager2. inflate reads the layout and passes the root to bind. bind finds the tab layout and
 * then the pager by id and builds the binding only when both are present; otherwise it throws,
 * naming the first one missing. Nothing here links the tabs to the pager; the binding only holds
 * the references.
 */
package com.alvario.warung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.alvario.warung.ResourceIds;

import androidx.viewbinding.ViewBindings;

public final class FragmentInventoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tlInventory;

  @NonNull
  public final ViewPager2 vp2Inventory;

  private FragmentInventoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tlInventory, @NonNull ViewPager2 vp2Inventory) {
    this.rootView = rootView;
    this.tlInventory = tlInventory;
    this.vp2Inventory = vp2Inventory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's root rather than the parent, and addView below
    // handles attaching.
    View root = inflater.inflate(ResourceIds.layout.fragment_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInventoryBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // tlInventory is checked before vp2Inventory, so if both are absent the message names
    // tlInventory.
    missingId: {
      id = ResourceIds.id.tlInventory;
      TabLayout tlInventory = ViewBindings.findChildViewById(rootView, id);
      if (tlInventory == null) {
        break missingId;
      }

      id = ResourceIds.id.vp2Inventory;
      ViewPager2 vp2Inventory = ViewBindings.findChildViewById(rootView, id);
      if (vp2Inventory == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentInventoryBinding((ConstraintLayout) rootView, tlInventory, vp2Inventory);
    }
    // id holds the value of the lookup that failed, and getResourceName renders it as
    // package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
