/*
 * Binds the loading-state item layout, a ConstraintLayout root holding an error message, a
 * progress bar and a retry button, to typed fields. inflate creates the view and hands it to bind.
 * bind looks up the three children in a fixed order and either builds the binding or throws,
 * naming the first child it could not find.
 */
package com.alvario.warung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvario.warung.R;

import androidx.viewbinding.ViewBindings;

public final class ItemLoadingStateBinding implements ViewBinding {
   private final ConstraintLayout rootView;

   public final TextView errorMsg;

   public final ProgressBar progressBar;

   public final Button retryButton;

   private ItemLoadingStateBinding(ConstraintLayout rootView, TextView errorMsg,
       ProgressBar progressBar, Button retryButton) {
      this.rootView = rootView;
      this.errorMsg = errorMsg;
      this.progressBar = progressBar;
      this.retryButton = retryButton;
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   public static ItemLoadingStateBinding inflate(LayoutInflater inflater) {
      // With no parent, the root gets no layout params from one and is never attached.
      return inflate(inflater, null, false);
   }

   public static ItemLoadingStateBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.item_loading_state, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }

   public static ItemLoadingStateBinding bind(View rootView) {
      // id holds the view being looked up, so a missing one can be named in the error.
      int id;
      // Each failed lookup breaks out of this block to the throw below; the return inside is
      // reached only when all three views were found. For example, if the error message and
      // progress bar are present but there is no retry button, id is left at R.id.retry_button, so
      // that name is reported.
      missingId: {
        id = R.id.error_msg;
        TextView errorMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (errorMsg == null) {
          break missingId;
        }

        id = R.id.progress_bar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
          break missingId;
        }

        id = R.id.retry_button;
        Button retryButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (retryButton == null) {
          break missingId;
        }

        return new ItemLoadingStateBinding((ConstraintLayout) rootView, errorMsg, progressBar,
            retryButton);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
