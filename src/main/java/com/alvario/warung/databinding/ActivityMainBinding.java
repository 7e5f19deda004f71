/*
 * Binds the activity_main layout, exposing its chip navigation bar, fragment container and toolbar
 * as typed fields alongside the root ConstraintLayout. Callers go through inflate, which inflates
 * the layout and calls bind, or they call bind directly on a view that is already inflated. Either
 * way the private constructor receives only views that were found.
 */
package com.alvario.warung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.ismaeldivita.chipnavigation.ChipNavigationBar;
import com.alvario.warung.ResourceIds;

import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipNavigationBar bottomNavigation;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Holds the root view again; it is never looked up by ID.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipNavigationBar bottomNavigation,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ConstraintLayout main,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.fragmentContainer = fragmentContainer;
    this.main = main;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the root is added to parent afterwards, which
    // requires parent to be non-null.
    View root = inflater.inflate(ResourceIds.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // The resource ID bottom_navigation differs in form from the field name bottomNavigation;
      // the lookup goes by the ID only.
      id = ResourceIds.id.bottom_navigation;
      ChipNavigationBar bottomNavigation = (ChipNavigationBar) ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = ResourceIds.id.fragment_container;
      FragmentContainerView fragmentContainer =
          (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root is cast only after two lookups, so a missing bottom_navigation is reported before
      // a wrong root type would be.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = ResourceIds.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigation,
          fragmentContainer, main, toolbar);
    }
    // Reached only through a break; id then names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
