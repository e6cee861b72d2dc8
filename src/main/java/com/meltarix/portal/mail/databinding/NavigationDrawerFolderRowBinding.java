/*
 * Wraps an inflated folder-row layout, which has a ConstraintLayout root, and holds typed
 * references to its three child views. Instances come only from bind, which is called directly or
 * through either inflate overload. bind looks up each child by id and builds the binding only when
 * all three are found. Otherwise it throws a NullPointerException naming the first id that was not
 * found.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.R;

/**
 * A view binding class for the view R.layout.navigation_drawer_folder_row.
 */
public final class NavigationDrawerFolderRowBinding {
  /**
   * getRoot and getRootView both return this same object; getRoot only widens its type to View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view referenced by the "navigationDrawerCountTextView" id within this layout.
   */
  @NonNull
  public final MaterialTextView navigationDrawerCountTextView;

  /**
   * A view referenced by the "navigationDrawerFolderImageView" id within this layout.
   */
  @NonNull
  public final ImageView navigationDrawerFolderImageView;

  /**
   * A view referenced by the "navigationDrawerFolderNameTextView" id within this layout.
   */
  @NonNull
  public final MaterialTextView navigationDrawerFolderNameTextView;

  @NonNull
  public View getRoot() {
    return rootView;
  }

  private NavigationDrawerFolderRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView navigationDrawerCountTextView,
      @NonNull ImageView navigationDrawerFolderImageView,
      @NonNull MaterialTextView navigationDrawerFolderNameTextView) {
    this.rootView = rootView;
    this.navigationDrawerCountTextView = navigationDrawerCountTextView;
    this.navigationDrawerFolderImageView = navigationDrawerFolderImageView;
    this.navigationDrawerFolderNameTextView = navigationDrawerFolderNameTextView;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  /**
   * Inflates the layout of this view binding
   */
  @NonNull
  public static NavigationDrawerFolderRowBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no parent and is not attached.
    return NavigationDrawerFolderRowBinding.inflate(inflater, null, false);
  }

  /**
   * Inflates the layout of this view binding
   */
  @NonNull
  public static NavigationDrawerFolderRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then adds the root itself below; passing attachToParent
    // true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.navigation_drawer_folder_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views of the layout to a view binding class
   */
  @NonNull
  public static NavigationDrawerFolderRowBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up, so after a break it names the view that was not found.
    int id;
    // Lookups run in the order count, image, name; if the image view is absent, id ends as
    // R.id.navigationDrawerFolderImageView and the name view is never searched.
    missingId: {
      id = R.id.navigationDrawerCountTextView;
      MaterialTextView navigationDrawerCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (navigationDrawerCountTextView == null) {
        break missingId;
      }

      id = R.id.navigationDrawerFolderImageView;
      ImageView navigationDrawerFolderImageView = ViewBindings.findChildViewById(rootView, id);
      if (navigationDrawerFolderImageView == null) {
        break missingId;
      }

      id = R.id.navigationDrawerFolderNameTextView;
      MaterialTextView navigationDrawerFolderNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (navigationDrawerFolderNameTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new NavigationDrawerFolderRowBinding((ConstraintLayout) rootView,
          navigationDrawerCountTextView, navigationDrawerFolderImageView,
          navigationDrawerFolderNameTextView);
    }
    // Converts the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
