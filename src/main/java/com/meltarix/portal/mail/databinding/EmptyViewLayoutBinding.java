/*
 * Binds the empty_view_layout layout, a LinearLayout root holding a Lottie animation view between
 * two MaterialTextViews, into typed fields. inflate builds the tree and delegates to bind. bind
 * resolves description, image and title in that order, returning a binding only when all three
 * exist and otherwise throwing with the name of the first absent id.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.R;

public final class EmptyViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView emptyFolderDescription;

  /**
   * Typed as LottieAnimationView, so the view under empty_folder_image must be that class or a
   * subclass, or bind fails with ClassCastException on assignment.
   */
  @NonNull
  public final LottieAnimationView emptyFolderImage;

  @NonNull
  public final MaterialTextView emptyFolderTitle;

  private EmptyViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView emptyFolderDescription,
      @NonNull LottieAnimationView emptyFolderImage, @NonNull MaterialTextView emptyFolderTitle) {
    this.rootView = rootView;
    this.emptyFolderDescription = emptyFolderDescription;
    this.emptyFolderImage = emptyFolderImage;
    this.emptyFolderTitle = emptyFolderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false yields parent-based layout params while returning the
    // layout root; attaching happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.empty_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewLayoutBinding bind(@NonNull View rootView) {
    // Resolves each required view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // id is updated before every lookup so a break carries the failing id out of the block; if
      // description and title are both absent, only empty_folder_description is reported.
      id = R.id.empty_folder_description;
      MaterialTextView emptyFolderDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyFolderDescription == null) {
        break missingId;
      }

      id = R.id.empty_folder_image;
      LottieAnimationView emptyFolderImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyFolderImage == null) {
        break missingId;
      }

      id = R.id.empty_folder_title;
      MaterialTextView emptyFolderTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyFolderTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast even when all three children were found.
      return new EmptyViewLayoutBinding((LinearLayout) rootView, emptyFolderDescription,
          emptyFolderImage, emptyFolderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
