/*
 * Binds the activity_splash layout, whose required children are a progress bar and a text label
 * under a ConstraintLayout root. inflate builds the layout and passes it to bind. bind finds both
 * children by ID and constructs the binding, or throws an exception naming the first child it
 * could not find.
 */
package com.alvario.warung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvario.warung.ResourceIds;

import androidx.viewbinding.ViewBindings;

public final class ActivitySplashBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final TextView textView3;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull ProgressBar progressBar2,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.main = main;
    this.progressBar2 = progressBar2;
    this.textView3 = textView3;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView below attaches it only when asked, so parent must be non-null in
    // that case.
    View root = inflater.inflate(ResourceIds.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before either ID is checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = ResourceIds.id.progressBar2;
      ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = ResourceIds.id.textView3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, main, progressBar2, textView3);
    }
    // Example: if progressBar2 is present and textView3 is absent, id holds the textView3 ID and
    // that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
