/*
 * Wraps the inflated fragment_account layout, whose root is a FrameLayout with no child views
 * bound. inflate reads the layout and passes it to bind, which only checks the root and casts it.
 * With no child lookups, no missing-view error can arise for this layout.
 */
package com.alvario.warung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvario.warung.ResourceIds;

public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentAccountBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's root, not the parent, so bind receives the
    // FrameLayout itself.
    View root = inflater.inflate(ResourceIds.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would be stored and fail only
    // later at first use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentAccountBinding((FrameLayout) rootView);
  }
}
