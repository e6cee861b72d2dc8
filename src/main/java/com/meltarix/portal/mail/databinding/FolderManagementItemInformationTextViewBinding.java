/*
 * Wraps the folder-information row layout, holding its ConstraintLayout root and four text views
 * so callers can reach them without repeated lookups. Either inflate method inflates the layout
 * and hands the view to bind. bind looks up each child by id in a fixed order and builds the
 * binding only when all four are found. Otherwise it throws a NullPointerException naming the
 * first id that was absent. The fields are set once in the private constructor, so an instance
 * keeps pointing at the same views.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.R;

public final class FolderManagementItemInformationTextViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView folderExpireDays;

  @NonNull
  public final MaterialTextView foldername;

  @NonNull
  public final MaterialTextView subfolders;

  @NonNull
  public final MaterialTextView syncText;

  private FolderManagementItemInformationTextViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView folderExpireDays, @NonNull MaterialTextView foldername,
      @NonNull MaterialTextView subfolders, @NonNull MaterialTextView syncText) {
    this.rootView = rootView;
    this.folderExpireDays = folderExpireDays;
    this.foldername = foldername;
    this.subfolders = subfolders;
    this.syncText = syncText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderManagementItemInformationTextViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderManagementItemInformationTextViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the inflated root. With true, LayoutInflater would
    // return parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.folder_management_item_information_text_view, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderManagementItemInformationTextViewBinding bind(@NonNull View rootView) {
    // Breaks out to missingId with the id of the first view not found.
    int id;
    missingId: {
      id = R.id.folder_expire_days;
      MaterialTextView folderExpireDays = ViewBindings.findChildViewById(rootView, id);
      if (folderExpireDays == null) {
        break missingId;
      }

      id = R.id.foldername;
      MaterialTextView foldername = ViewBindings.findChildViewById(rootView, id);
      if (foldername == null) {
        break missingId;
      }

      id = R.id.subfolders;
      MaterialTextView subfolders = ViewBindings.findChildViewById(rootView, id);
      if (subfolders == null) {
        break missingId;
      }

      id = R.id.sync_text;
      MaterialTextView syncText = ViewBindings.findChildViewById(rootView, id);
      if (syncText == null) {
        break missingId;
      }

      return new FolderManagementItemInformationTextViewBinding((ConstraintLayout) rootView,
          folderExpireDays, foldername, subfolders, syncText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
