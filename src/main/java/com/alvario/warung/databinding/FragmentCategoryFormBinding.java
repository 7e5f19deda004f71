/*
 * Binds the fragment_category_form layout: a ConstraintLayout root with a title text, a text input
 * for the category name, an action button and a progress bar. inflate reads the layout and calls
 * bind. bind finds each child by id in order and throws, naming the first one that is absent. The
 * fragmentCategoryFormContainer field is the root itself, so it and getRoot return the same
 * object.
 */
package com.alvario.warung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.alvario.warung.ResourceIds;

import androidx.viewbinding.ViewBindings;

public final class FragmentCategoryFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnActForm;

  @NonNull
  public final TextInputEditText edCategoryName;

  /**
   * Holds the same object as rootView; bind fills it by casting the root, so it can never be
   * reported missing.
   */
  @NonNull
  public final ConstraintLayout fragmentCategoryFormContainer;

  @NonNull
  public final ProgressBar pbCategoryForm;

  @NonNull
  public final TextView tvCategoryFormTitle;

  private FragmentCategoryFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnActForm, @NonNull TextInputEditText edCategoryName,
      @NonNull ConstraintLayout fragmentCategoryFormContainer, @NonNull ProgressBar pbCategoryForm,
      @NonNull TextView tvCategoryFormTitle) {
    this.rootView = rootView;
    this.btnActForm = btnActForm;
    this.edCategoryName = edCategoryName;
    this.fragmentCategoryFormContainer = fragmentCategoryFormContainer;
    this.pbCategoryForm = pbCategoryForm;
    this.tvCategoryFormTitle = tvCategoryFormTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's root rather than the parent, which bind then
    // casts.
    View root = inflater.inflate(ResourceIds.layout.fragment_category_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryFormBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // The first absent view ends the search; if btnActForm and tvCategoryFormTitle are both
    // missing, the message names btnActForm because it is checked first.
    missingId: {
      id = ResourceIds.id.btnActForm;
      Button btnActForm = ViewBindings.findChildViewById(rootView, id);
      if (btnActForm == null) {
        break missingId;
      }

      id = ResourceIds.id.edCategoryName;
      TextInputEditText edCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (edCategoryName == null) {
        break missingId;
      }

      // id is left at edCategoryName's value here, but it is reassigned before the next lookup, so
      // a later failure still reports the right view.
      ConstraintLayout fragmentCategoryFormContainer = (ConstraintLayout) rootView;

      id = ResourceIds.id.pbCategoryForm;
      ProgressBar pbCategoryForm = ViewBindings.findChildViewById(rootView, id);
      if (pbCategoryForm == null) {
        break missingId;
      }

      id = ResourceIds.id.tvCategoryFormTitle;
      TextView tvCategoryFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryFormTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout already fails at the earlier cast, so this second
      // cast cannot fail on its own.
      return new FragmentCategoryFormBinding((ConstraintLayout) rootView, btnActForm, edCategoryName,
          fragmentCategoryFormContainer, pbCategoryForm, tvCategoryFormTitle);
    }
    // getResourceName renders the failing id as package:type/name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
