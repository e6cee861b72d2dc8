/*
 * Wraps the mail drawer folders layout: two RecyclerViews, three text views, a button, two image
 * buttons, a constraint Barrier and a plain divider View under a ConstraintLayout root. inflate
 * creates the tree and passes it to bind. bind checks the ten children in a fixed order and
 * constructs the binding only when all exist. If one is absent, bind throws a NullPointerException
 * naming the first missing id, and later ids are not checked. The binding attaches no listeners or
 * adapters; it only stores final references for callers.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.R;

public final class FragmentMailDrawerFoldersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView folderNavigationDrawerRecyclerView;

  @NonNull
  public final MaterialTextView foldersTitleTextView;

  @NonNull
  public final MaterialButton foldersVisibilityButton;

  @NonNull
  public final ImageButton manageFoldersImageButton;

  @NonNull
  public final ImageButton refreshFoldersImageButton;

  /**
   * A Barrier is a ConstraintLayout helper that positions other views and draws nothing, yet bind
   * still requires it to be present.
   */
  @NonNull
  public final Barrier smartInboxBarrier;

  /**
   * Typed only as View, so a widget of any class with this id satisfies bind.
   */
  @NonNull
  public final View smartInboxDivider;

  /**
   * A second RecyclerView, separate from folderNavigationDrawerRecyclerView. Each is looked up
   * under its own id, and nothing links them here.
   */
  @NonNull
  public final RecyclerView smartInboxNavigationDrawerRecyclerView;

  @NonNull
  public final MaterialTextView smartInboxTeaserTextView;

  @NonNull
  public final MaterialTextView smartInboxTitleTextView;

  private FragmentMailDrawerFoldersBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView folderNavigationDrawerRecyclerView,
      @NonNull MaterialTextView foldersTitleTextView,
      @NonNull MaterialButton foldersVisibilityButton,
      @NonNull ImageButton manageFoldersImageButton,
      @NonNull ImageButton refreshFoldersImageButton, @NonNull Barrier smartInboxBarrier,
      @NonNull View smartInboxDivider,
      @NonNull RecyclerView smartInboxNavigationDrawerRecyclerView,
      @NonNull MaterialTextView smartInboxTeaserTextView,
      @NonNull MaterialTextView smartInboxTitleTextView) {
    this.rootView = rootView;
    this.folderNavigationDrawerRecyclerView = folderNavigationDrawerRecyclerView;
    this.foldersTitleTextView = foldersTitleTextView;
    this.foldersVisibilityButton = foldersVisibilityButton;
    this.manageFoldersImageButton = manageFoldersImageButton;
    this.refreshFoldersImageButton = refreshFoldersImageButton;
    this.smartInboxBarrier = smartInboxBarrier;
    this.smartInboxDivider = smartInboxDivider;
    this.smartInboxNavigationDrawerRecyclerView = smartInboxNavigationDrawerRecyclerView;
    this.smartInboxTeaserTextView = smartInboxTeaserTextView;
    this.smartInboxTitleTextView = smartInboxTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMailDrawerFoldersBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument inflate with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMailDrawerFoldersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the inflated ConstraintLayout root, not parent, so bind
    // searches the right tree. The parent still provides the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_mail_drawer_folders, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMailDrawerFoldersBinding bind(@NonNull View rootView) {
    // Breaks out to missingId with the id of the first view not found.
    int id;
    // Ids in this layout are camel-case, so each R.id constant below matches its field name
    // exactly.
    missingId: {
      id = R.id.folderNavigationDrawerRecyclerView;
      RecyclerView folderNavigationDrawerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (folderNavigationDrawerRecyclerView == null) {
        break missingId;
      }

      id = R.id.foldersTitleTextView;
      MaterialTextView foldersTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (foldersTitleTextView == null) {
        break missingId;
      }

      id = R.id.foldersVisibilityButton;
      MaterialButton foldersVisibilityButton = ViewBindings.findChildViewById(rootView, id);
      if (foldersVisibilityButton == null) {
        break missingId;
      }

      id = R.id.manageFoldersImageButton;
      ImageButton manageFoldersImageButton = ViewBindings.findChildViewById(rootView, id);
      if (manageFoldersImageButton == null) {
        break missingId;
      }

      id = R.id.refreshFoldersImageButton;
      ImageButton refreshFoldersImageButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshFoldersImageButton == null) {
        break missingId;
      }

      // The Barrier is looked up like any other child. A layout without a view of this id fails
      // binding at this point.
      id = R.id.smartInboxBarrier;
      Barrier smartInboxBarrier = ViewBindings.findChildViewById(rootView, id);
      if (smartInboxBarrier == null) {
        break missingId;
      }

      id = R.id.smartInboxDivider;
      View smartInboxDivider = ViewBindings.findChildViewById(rootView, id);
      if (smartInboxDivider == null) {
        break missingId;
      }

      id = R.id.smartInboxNavigationDrawerRecyclerView;
      RecyclerView smartInboxNavigationDrawerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (smartInboxNavigationDrawerRecyclerView == null) {
        break missingId;
      }

      id = R.id.smartInboxTeaserTextView;
      MaterialTextView smartInboxTeaserTextView = ViewBindings.findChildViewById(rootView, id);
      if (smartInboxTeaserTextView == null) {
        break missingId;
      }

      id = R.id.smartInboxTitleTextView;
      MaterialTextView smartInboxTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (smartInboxTitleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentMailDrawerFoldersBinding((ConstraintLayout) rootView,
          folderNavigationDrawerRecyclerView, foldersTitleTextView, foldersVisibilityButton,
          manageFoldersImageButton, refreshFoldersImageButton, smartInboxBarrier, smartInboxDivider,
          smartInboxNavigationDrawerRecyclerView, smartInboxTeaserTextView, smartInboxTitleTextView);
    }
    // Example: if only refreshFoldersImageButton is absent, the four lookups before it succeed and
    // the message names its resource. The five later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
