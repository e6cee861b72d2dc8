/*
 * Binds layout_pinlock_delete_item, a ConstraintLayout root holding one ImageView. bind requires
 * only that image, and the root also serves as pinlockDrawableButtonContainer, so getRoot() and
 * that field return the same object.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.R;

public final class LayoutPinlockDeleteItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView pinlockDrawableButton;

  @NonNull
  public final ConstraintLayout pinlockDrawableButtonContainer;

  private LayoutPinlockDeleteItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView pinlockDrawableButton,
      @NonNull ConstraintLayout pinlockDrawableButtonContainer) {
    this.rootView = rootView;
    this.pinlockDrawableButton = pinlockDrawableButton;
    this.pinlockDrawableButtonContainer = pinlockDrawableButtonContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPinlockDeleteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPinlockDeleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets this layout's root; parent only shapes the
    // LayoutParams unless attachToParent calls addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_pinlock_delete_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPinlockDeleteItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pinlock_drawable_button;
      ImageView pinlockDrawableButton = ViewBindings.findChildViewById(rootView, id);
      if (pinlockDrawableButton == null) {
        break missingId;
      }

      // Taken from the root by a cast, not a lookup, so this step cannot reach the missing-view
      // path; a root of another class throws ClassCastException here.
      ConstraintLayout pinlockDrawableButtonContainer = (ConstraintLayout) rootView;

      return new LayoutPinlockDeleteItemBinding((ConstraintLayout) rootView, pinlockDrawableButton,
          pinlockDrawableButtonContainer);
    }
    // Reached only when pinlock_drawable_button is absent, since that is the single id checked
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
