/*
 * Wraps the view tree of the activity_auth layout and exposes its login controls as typed final
 * fields: a button, two text-input fields with their layouts, and two labels. The static inflate
 * methods build the tree from the layout and hand the root to bind. bind looks up each child by ID
 * and passes them all to the private constructor. An instance therefore exists only once every
 * required view has been found.
 */
package com.alvario.warung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alvario.warung.ResourceIds;

import androidx.viewbinding.ViewBindings;

public final class ActivityAuthBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextInputEditText edEmail;

  @NonNull
  public final TextInputEditText edPassword;

  /**
   * Same object as rootView, because bind casts the root instead of searching for it by ID.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputLayout textInputLayout2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView10;

  /**
   * Only bind calls this, and only after every lookup succeeds, so no argument is null.
   */
  private ActivityAuthBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull TextInputEditText edEmail, @NonNull TextInputEditText edPassword,
      @NonNull ConstraintLayout main, @NonNull TextInputLayout textInputLayout,
      @NonNull TextInputLayout textInputLayout2, @NonNull TextView textView,
      @NonNull TextView textView10) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.edEmail = edEmail;
    this.edPassword = edPassword;
    this.main = main;
    this.textInputLayout = textInputLayout;
    this.textInputLayout2 = textInputLayout2;
    this.textView = textView;
    this.textView10 = textView10;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so parent only resolves layout parameters and
    // attaching is done by hand below. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(ResourceIds.layout.activity_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // The labeled block lets a failed lookup jump straight to the throw below, with id still
    // holding the ID that failed. Reaching the return skips the throw.
    missingId: {
      id = ResourceIds.id.btnLogin;
      Button btnLogin = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = ResourceIds.id.edEmail;
      TextInputEditText edEmail = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (edEmail == null) {
        break missingId;
      }

      id = ResourceIds.id.edPassword;
      TextInputEditText edPassword = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      // The root itself is cast, not looked up. A root that is not a ConstraintLayout fails here
      // with ClassCastException, after the first three lookups have already succeeded.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = ResourceIds.id.textInputLayout;
      TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = ResourceIds.id.textInputLayout2;
      TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout2 == null) {
        break missingId;
      }

      id = ResourceIds.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.id.textView10;
      TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      return new ActivityAuthBinding((ConstraintLayout) rootView, btnLogin, edEmail, edPassword,
          main, textInputLayout, textInputLayout2, textView, textView10);
    }
    // Example: if edEmail is missing, id holds the edEmail ID and the message ends with its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
