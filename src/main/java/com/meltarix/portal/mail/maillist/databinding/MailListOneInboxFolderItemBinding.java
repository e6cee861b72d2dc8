/*
 * Binds the mail_list_one_inbox_folder_item layout, whose root is a LinearLayout, to typed fields
 * for six child views of a folder row. The inflate overloads create the tree, and bind resolves
 * the six IDs in order before the private constructor stores them with the root. The
 * ConstraintLayout here is a child found by ID, not the root. Any missing ID stops binding with a
 * NullPointerException naming it.
 */
package com.meltarix.portal.mail.maillist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.maillist.R;

public final class MailListOneInboxFolderItemBinding implements ViewBinding {
  /**
   * The LinearLayout root, returned by getRoot with that narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child of the LinearLayout root, not the root itself, so it has its own bounds and its own
   * visibility.
   */
  @NonNull
  public final ConstraintLayout contentFolderItem;

  @NonNull
  public final ImageView mailListFolderIcon;

  @NonNull
  public final MaterialTextView mailListFolderName;

  /**
   * Declared as a plain TextView, unlike its MaterialTextView neighbours; the layout tag only
   * needs to be a TextView or a subclass for the lookup to succeed.
   */
  @NonNull
  public final TextView mailListFolderNewLabel;

  @NonNull
  public final MaterialTextView mailListFolderPreview;

  /**
   * A ConstraintLayout Guideline only positions other views, but bind still requires it, so it
   * cannot be removed from the XML alone.
   */
  @NonNull
  public final Guideline mailListOneInboxRightGuideline;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private MailListOneInboxFolderItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout contentFolderItem, @NonNull ImageView mailListFolderIcon,
      @NonNull MaterialTextView mailListFolderName, @NonNull TextView mailListFolderNewLabel,
      @NonNull MaterialTextView mailListFolderPreview,
      @NonNull Guideline mailListOneInboxRightGuideline) {
    this.rootView = rootView;
    this.contentFolderItem = contentFolderItem;
    this.mailListFolderIcon = mailListFolderIcon;
    this.mailListFolderName = mailListFolderName;
    this.mailListFolderNewLabel = mailListFolderNewLabel;
    this.mailListFolderPreview = mailListFolderPreview;
    this.mailListOneInboxRightGuideline = mailListOneInboxRightGuideline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MailListOneInboxFolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailListOneInboxFolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the layout's own root while parent still
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.mail_list_one_inbox_folder_item, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailListOneInboxFolderItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // Setting id before each lookup means a break leaves id on the failed ID for the message
    // below.
    missingId: {
      id = R.id.content_folder_item;
      // findChildViewById returns null, not an exception, when no view under rootView has the ID.
      ConstraintLayout contentFolderItem = ViewBindings.findChildViewById(rootView, id);
      if (contentFolderItem == null) {
        break missingId;
      }

      id = R.id.mail_list_folder_icon;
      ImageView mailListFolderIcon = ViewBindings.findChildViewById(rootView, id);
      if (mailListFolderIcon == null) {
        break missingId;
      }

      id = R.id.mail_list_folder_name;
      MaterialTextView mailListFolderName = ViewBindings.findChildViewById(rootView, id);
      if (mailListFolderName == null) {
        break missingId;
      }

      id = R.id.mail_list_folder_new_label;
      TextView mailListFolderNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (mailListFolderNewLabel == null) {
        break missingId;
      }

      id = R.id.mail_list_folder_preview;
      MaterialTextView mailListFolderPreview = ViewBindings.findChildViewById(rootView, id);
      if (mailListFolderPreview == null) {
        break missingId;
      }

      id = R.id.mail_list_one_inbox_right_guideline;
      Guideline mailListOneInboxRightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (mailListOneInboxRightGuideline == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type in the layout throws
      // ClassCastException here.
      return new MailListOneInboxFolderItemBinding((LinearLayout) rootView, contentFolderItem,
          mailListFolderIcon, mailListFolderName, mailListFolderNewLabel, mailListFolderPreview,
          mailListOneInboxRightGuideline);
    }
    // getResourceName gives the ID's package:type/entry form, so the message names the first
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
