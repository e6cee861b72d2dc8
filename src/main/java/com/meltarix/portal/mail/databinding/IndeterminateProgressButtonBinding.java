/*
 * Binds the indeterminate_progress_button layout, a FrameLayout root holding a ProgressBar and a
 * MaterialButton. inflate builds the tree, bind finds both children, and the private constructor
 * stores them, so a binding exists only when both are present. Nothing here changes either view's
 * visibility or state; that is left to callers.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.meltarix.portal.mail.R;

public final class IndeterminateProgressButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar indeterminateProgressButtonProgress;

  @NonNull
  public final MaterialButton indeterminateProgressButtonText;

  /**
   * Private, so the only way in is through bind, which guarantees both arguments are non-null.
   */
  private IndeterminateProgressButtonBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar indeterminateProgressButtonProgress,
      @NonNull MaterialButton indeterminateProgressButtonText) {
    this.rootView = rootView;
    this.indeterminateProgressButtonProgress = indeterminateProgressButtonProgress;
    this.indeterminateProgressButtonText = indeterminateProgressButtonText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndeterminateProgressButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndeterminateProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the returned View is this layout's FrameLayout and not
    // the parent; attaching, when requested, follows through addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.indeterminate_progress_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndeterminateProgressButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The progress view is looked up before the button, so when both are absent the message names
    // the progress id.
    missingId: {
      id = R.id.indeterminate_progress_button_progress;
      ProgressBar indeterminateProgressButtonProgress = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateProgressButtonProgress == null) {
        break missingId;
      }

      id = R.id.indeterminate_progress_button_text;
      MaterialButton indeterminateProgressButtonText = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateProgressButtonText == null) {
        break missingId;
      }

      return new IndeterminateProgressButtonBinding((FrameLayout) rootView,
          indeterminateProgressButtonProgress, indeterminateProgressButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
