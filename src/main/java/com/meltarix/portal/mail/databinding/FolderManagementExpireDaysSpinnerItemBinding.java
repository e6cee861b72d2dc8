/*
 * Binds the folder_management_expire_days_spinner_item layout, a ConstraintLayout root with an
 * ImageView and a MaterialTextView, into typed fields. inflate creates the tree and delegates to
 * bind. bind checks the icon before the text, returning a binding when both are present and
 * throwing with the first missing id otherwise.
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

import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.R;

public final class FolderManagementExpireDaysSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView expireDaysSpinnerIcon;

  @NonNull
  public final MaterialTextView expireDaysSpinnerText;

  private FolderManagementExpireDaysSpinnerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView expireDaysSpinnerIcon, @NonNull MaterialTextView expireDaysSpinnerText) {
    this.rootView = rootView;
    this.expireDaysSpinnerIcon = expireDaysSpinnerIcon;
    this.expireDaysSpinnerText = expireDaysSpinnerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderManagementExpireDaysSpinnerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching; whoever receives the root must
    // place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderManagementExpireDaysSpinnerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; the returned root is always the
    // layout root, and addView runs only when attachToParent is true, when parent must be
    // non-null.
    View root = inflater.inflate(R.layout.folder_management_expire_days_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderManagementExpireDaysSpinnerItemBinding bind(@NonNull View rootView) {
    // Resolves each required view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // id holds the icon id until that lookup succeeds, so a missing icon is reported even if the
      // text view is also missing.
      id = R.id.expire_days_spinner_icon;
      ImageView expireDaysSpinnerIcon = ViewBindings.findChildViewById(rootView, id);
      if (expireDaysSpinnerIcon == null) {
        break missingId;
      }

      id = R.id.expire_days_spinner_text;
      MaterialTextView expireDaysSpinnerText = ViewBindings.findChildViewById(rootView, id);
      if (expireDaysSpinnerText == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast then requires the layout root to be a
      // ConstraintLayout.
      return new FolderManagementExpireDaysSpinnerItemBinding((ConstraintLayout) rootView,
          expireDaysSpinnerIcon, expireDaysSpinnerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
