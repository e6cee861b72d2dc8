/*
 * Binds the indeterminate progress indicator layout, a RelativeLayout root with a single spinner
 * image. It either inflates the layout and binds its root or binds a root the caller already
 * holds.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.R;

public final class ViewIndeterminateProgressIndicatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageProgressSpinner;

  private ViewIndeterminateProgressIndicatorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageProgressSpinner) {
    this.rootView = rootView;
    this.imageProgressSpinner = imageProgressSpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIndeterminateProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIndeterminateProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. The root is added to parent afterwards, only when
    // attachToParent is true, so bind always gets the layout root and not the parent.
    View root = inflater.inflate(R.layout.view_indeterminate_progress_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIndeterminateProgressIndicatorBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // With only one lookup, a break here always means image_progress_spinner is missing, and the
    // exception below names it through getResourceName.
    missingId: {
      id = R.id.image_progress_spinner;
      ImageView imageProgressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (imageProgressSpinner == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new ViewIndeterminateProgressIndicatorBinding((RelativeLayout) rootView,
          imageProgressSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
