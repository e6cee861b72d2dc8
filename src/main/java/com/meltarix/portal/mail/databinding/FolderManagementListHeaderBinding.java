/*
 * Wraps the folder management list header layout, giving typed access to a sorting checkbox, a
 * sort icon and a folder-name text view under a ConstraintLayout root. Every inflate path goes
 * through bind. bind fetches the three children by id in declaration order and throws a
 * NullPointerException naming the first absent one. The binding holds no state beyond these final
 * view references.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.R;

public final class FolderManagementListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox folderManagementIsAlphabeticalSorting;

  @NonNull
  public final ImageView folderManagementSortImageView;

  @NonNull
  public final MaterialTextView foldername;

  private FolderManagementListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox folderManagementIsAlphabeticalSorting,
      @NonNull ImageView folderManagementSortImageView, @NonNull MaterialTextView foldername) {
    this.rootView = rootView;
    this.folderManagementIsAlphabeticalSorting = folderManagementIsAlphabeticalSorting;
    this.folderManagementSortImageView = folderManagementSortImageView;
    this.foldername = foldername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderManagementListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument inflate with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderManagementListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the header root itself. Attaching is done
    // by hand below, which keeps the value handed to bind the same in both cases.
    View root = inflater.inflate(R.layout.folder_management_list_header, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderManagementListHeaderBinding bind(@NonNull View rootView) {
    // Breaks out to missingId with the id of the first view not found.
    int id;
    // Falling off the end of this block is impossible, because it ends in a return. The code after
    // it therefore runs only on a break.
    missingId: {
      id = R.id.folder_management_is_alphabetical_sorting;
      MaterialCheckBox folderManagementIsAlphabeticalSorting = ViewBindings.findChildViewById(rootView, id);
      if (folderManagementIsAlphabeticalSorting == null) {
        break missingId;
      }

      id = R.id.folder_management_sort_image_view;
      ImageView folderManagementSortImageView = ViewBindings.findChildViewById(rootView, id);
      if (folderManagementSortImageView == null) {
        break missingId;
      }

      id = R.id.foldername;
      MaterialTextView foldername = ViewBindings.findChildViewById(rootView, id);
      if (foldername == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new FolderManagementListHeaderBinding((ConstraintLayout) rootView,
          folderManagementIsAlphabeticalSorting, folderManagementSortImageView, foldername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
