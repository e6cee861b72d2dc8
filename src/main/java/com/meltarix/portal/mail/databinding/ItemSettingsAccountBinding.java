/*
 * Binds item_settings_account, a ConstraintLayout root with an ImageView, an ImageButton and three
 * MaterialTextViews. bind resolves all five children by id in a fixed order, stops at the first
 * absent one, and only then builds the binding through the private constructor. The two inflate
 * overloads differ only in whether a parent supplies LayoutParams and then receives the root.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.R;

public final class ItemSettingsAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView settingsAccountEmail;

  @NonNull
  public final ImageView settingsAccountIcon;

  /**
   * Typed as ImageButton, not a plain ImageView; a view of another class under this id makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final ImageButton settingsAccountRemoveButton;

  @NonNull
  public final MaterialTextView settingsAccountStorageAvailable;

  @NonNull
  public final MaterialTextView settingsAccountStorageSpace;

  /**
   * All six references are stored as given, with no checks here, because bind has already made
   * sure each one is non-null.
   */
  private ItemSettingsAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView settingsAccountEmail, @NonNull ImageView settingsAccountIcon,
      @NonNull ImageButton settingsAccountRemoveButton,
      @NonNull MaterialTextView settingsAccountStorageAvailable,
      @NonNull MaterialTextView settingsAccountStorageSpace) {
    this.rootView = rootView;
    this.settingsAccountEmail = settingsAccountEmail;
    this.settingsAccountIcon = settingsAccountIcon;
    this.settingsAccountRemoveButton = settingsAccountRemoveButton;
    this.settingsAccountStorageAvailable = settingsAccountStorageAvailable;
    this.settingsAccountStorageSpace = settingsAccountStorageSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always sees this layout's root; parent only shapes the
    // LayoutParams unless attachToParent asks for addView, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_settings_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in this order: email, icon, remove button, storage available, storage space. If
    // the icon and storage space are both missing, id holds settings_account_icon when the block
    // is left, so that name is reported.
    missingId: {
      id = R.id.settings_account_email;
      MaterialTextView settingsAccountEmail = ViewBindings.findChildViewById(rootView, id);
      if (settingsAccountEmail == null) {
        break missingId;
      }

      id = R.id.settings_account_icon;
      ImageView settingsAccountIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsAccountIcon == null) {
        break missingId;
      }

      id = R.id.settings_account_remove_button;
      ImageButton settingsAccountRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsAccountRemoveButton == null) {
        break missingId;
      }

      id = R.id.settings_account_storage_available;
      MaterialTextView settingsAccountStorageAvailable = ViewBindings.findChildViewById(rootView, id);
      if (settingsAccountStorageAvailable == null) {
        break missingId;
      }

      id = R.id.settings_account_storage_space;
      MaterialTextView settingsAccountStorageSpace = ViewBindings.findChildViewById(rootView, id);
      if (settingsAccountStorageSpace == null) {
        break missingId;
      }

      return new ItemSettingsAccountBinding((ConstraintLayout) rootView, settingsAccountEmail,
          settingsAccountIcon, settingsAccountRemoveButton, settingsAccountStorageAvailable,
          settingsAccountStorageSpace);
    }
    // Every id checked here comes from R, so getResourceName resolves it to its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
