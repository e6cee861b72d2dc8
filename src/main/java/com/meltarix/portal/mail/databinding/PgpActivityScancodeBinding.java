package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.R;

/**
 * A view binding class for the view R.layout.pgp_activity_scancode.
 */
public final class PgpActivityScancodeBinding {
  /**
   * Root is a ConstraintLayout containing the camera preview.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view referenced by the "cameraView" id within this layout.
   */
  @NonNull
  public final PreviewView cameraView;

  @NonNull
  public View getRoot() {
    return rootView;
  }

  private PgpActivityScancodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreviewView cameraView) {
    this.rootView = rootView;
    this.cameraView = cameraView;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  /**
   * Inflates the layout of this view binding
   */
  @NonNull
  public static PgpActivityScancodeBinding inflate(LayoutInflater inflater) {
    return PgpActivityScancodeBinding.inflate(inflater, null, false);
  }

  /**
   * Inflates the layout of this view binding
   */
  @NonNull
  public static PgpActivityScancodeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so layout params come from parent while the binding stays rooted
    // at this layout.
    View root = inflater.inflate(R.layout.pgp_activity_scancode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views of the layout to a view binding class
   */
  @NonNull
  public static PgpActivityScancodeBinding bind(@NonNull View rootView) {
    int id;
    // The preview is the only required child; a layout without it fails here with its resource
    // name.
    missingId: {
      id = R.id.cameraView;
      PreviewView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new PgpActivityScancodeBinding((ConstraintLayout) rootView, cameraView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
