/*
 * Binds the category_spinner_dialog layout: a ScrollView root holding a search field with its
 * input layout, a progress bar, a RecyclerView, and two text views including tvNoCategory. inflate
 * turns the layout into views and calls bind. bind looks up all six children by ID in field-name
 * order and passes them to the private constructor. A missing child stops binding with an
 * exception naming its ID, so callers never receive a binding with a null field.
 */
package com.alvario.warung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alvario.warung.ResourceIds;

import androidx.viewbinding.ViewBindings;

public final class CategorySpinnerDialogBinding {
  /**
   * The root is typed as ScrollView, and getRoot returns this type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText edCategorySearch;

  @NonNull
  public final ProgressBar pbCategorySpinner;

  /**
   * Only found here; this class sets neither its adapter nor its layout manager.
   */
  @NonNull
  public final RecyclerView rvCategoryDialog;

  @NonNull
  public final TextInputLayout textInputLayout6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvNoCategory;

  /**
   * Reached only from bind, after every lookup has returned a view.
   */
  private CategorySpinnerDialogBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText edCategorySearch, @NonNull ProgressBar pbCategorySpinner,
      @NonNull RecyclerView rvCategoryDialog, @NonNull TextInputLayout textInputLayout6,
      @NonNull TextView textView7, @NonNull TextView tvNoCategory) {
    this.rootView = rootView;
    this.edCategorySearch = edCategorySearch;
    this.pbCategorySpinner = pbCategorySpinner;
    this.rvCategoryDialog = rvCategoryDialog;
    this.textInputLayout6 = textInputLayout6;
    this.textView7 = textView7;
    this.tvNoCategory = tvNoCategory;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CategorySpinnerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategorySpinnerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent, when given, only supplies layout parameters. Adding to
    // parent happens below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(ResourceIds.layout.category_spinner_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategorySpinnerDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Example: with pbCategorySpinner and tvNoCategory both absent, the lookup stops at
    // pbCategorySpinner, and that ID is the one reported.
    missingId: {
      id = ResourceIds.id.edCategorySearch;
      TextInputEditText edCategorySearch = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (edCategorySearch == null) {
        break missingId;
      }

      id = ResourceIds.id.pbCategorySpinner;
      ProgressBar pbCategorySpinner = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbCategorySpinner == null) {
        break missingId;
      }

      id = ResourceIds.id.rvCategoryDialog;
      RecyclerView rvCategoryDialog = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryDialog == null) {
        break missingId;
      }

      id = ResourceIds.id.textInputLayout6;
      TextInputLayout textInputLayout6 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout6 == null) {
        break missingId;
      }

      id = ResourceIds.id.textView7;
      TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = ResourceIds.id.tvNoCategory;
      TextView tvNoCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoCategory == null) {
        break missingId;
      }

      // The ScrollView cast comes after the six lookups, so a root of another type passes them and
      // then fails with ClassCastException.
      return new CategorySpinnerDialogBinding((ScrollView) rootView, edCategorySearch,
          pbCategorySpinner, rvCategoryDialog, textInputLayout6, textView7, tvNoCategory);
    }
    // getResourceName turns the stored int ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
