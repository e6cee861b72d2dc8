/*
 * Gives typed access to the check-mark screen's image, text, progress and constraint Group views.
 * Group is a ConstraintLayout helper that sets the visibility of the views it references. inflate
 * builds the tree and hands it to bind, which casts the root and then finds seven children by ID.
 * Only when all are present does the private constructor run, so no field is null. The first
 * absent view is reported by name in a NullPointerException.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.R;

public final class ActivityCheckMarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: the root layout itself bears this ID, so bind casts it instead of
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout checkMarkConstraintLayout;

  @NonNull
  public final ImageView checkMarkImageView;

  /**
   * A Group is a helper, not a container. Its referenced views stay direct children of the layout,
   * and their visibility follows the group's.
   */
  @NonNull
  public final Group checkMarkLoadingGroup;

  @NonNull
  public final ImageView checkMarkLoadingImageView;

  @NonNull
  public final ProgressBar checkMarkLoadingProgressBar;

  @NonNull
  public final Group checkMarkResultGroup;

  @NonNull
  public final TextView checkMarkSubTitleTextView;

  @NonNull
  public final TextView checkMarkTitleTextView;

  private ActivityCheckMarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout checkMarkConstraintLayout,
      @NonNull ImageView checkMarkImageView, @NonNull Group checkMarkLoadingGroup,
      @NonNull ImageView checkMarkLoadingImageView,
      @NonNull ProgressBar checkMarkLoadingProgressBar, @NonNull Group checkMarkResultGroup,
      @NonNull TextView checkMarkSubTitleTextView, @NonNull TextView checkMarkTitleTextView) {
    this.rootView = rootView;
    this.checkMarkConstraintLayout = checkMarkConstraintLayout;
    this.checkMarkImageView = checkMarkImageView;
    this.checkMarkLoadingGroup = checkMarkLoadingGroup;
    this.checkMarkLoadingImageView = checkMarkLoadingImageView;
    this.checkMarkLoadingProgressBar = checkMarkLoadingProgressBar;
    this.checkMarkResultGroup = checkMarkResultGroup;
    this.checkMarkSubTitleTextView = checkMarkSubTitleTextView;
    this.checkMarkTitleTextView = checkMarkTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout root rather than
    // the parent. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_check_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckMarkBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding the ID that was not found.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // before any missing-view check.
      ConstraintLayout checkMarkConstraintLayout = (ConstraintLayout) rootView;

      // Seven lookups follow in field order, and the first null stops the block. For example, a
      // layout lacking both groups reports checkMarkLoadingGroup, because it is checked before
      // checkMarkResultGroup.
      id = R.id.checkMarkImageView;
      ImageView checkMarkImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkMarkImageView == null) {
        break missingId;
      }

      id = R.id.checkMarkLoadingGroup;
      Group checkMarkLoadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkMarkLoadingGroup == null) {
        break missingId;
      }

      id = R.id.checkMarkLoadingImageView;
      ImageView checkMarkLoadingImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkMarkLoadingImageView == null) {
        break missingId;
      }

      id = R.id.checkMarkLoadingProgressBar;
      ProgressBar checkMarkLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (checkMarkLoadingProgressBar == null) {
        break missingId;
      }

      id = R.id.checkMarkResultGroup;
      Group checkMarkResultGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkMarkResultGroup == null) {
        break missingId;
      }

      id = R.id.checkMarkSubTitleTextView;
      TextView checkMarkSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkMarkSubTitleTextView == null) {
        break missingId;
      }

      id = R.id.checkMarkTitleTextView;
      TextView checkMarkTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkMarkTitleTextView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as checkMarkConstraintLayout, so both
      // fields and getRoot refer to one view.
      return new ActivityCheckMarkBinding((ConstraintLayout) rootView, checkMarkConstraintLayout,
          checkMarkImageView, checkMarkLoadingGroup, checkMarkLoadingImageView,
          checkMarkLoadingProgressBar, checkMarkResultGroup, checkMarkSubTitleTextView,
          checkMarkTitleTextView);
    }
    // The message reads "Missing required view with ID: " followed by the package:id/name form of
    // the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
