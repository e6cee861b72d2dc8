/*
 * Wraps the account settings storage layout so that callers reach its three Compose hosts and two
 * divider views through typed fields instead of repeated lookups. Either inflate overload builds
 * the view tree and passes it to bind. bind resolves each child by ID and calls the private
 * constructor only once all five are found, so a returned binding never holds a null field. A
 * missing view ends in a NullPointerException naming the resource. A root that is not a
 * ConstraintLayout fails at the cast.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.R;

public final class AccountSettingsStorageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView accountSettingsAccountInfo;

  @NonNull
  public final ComposeView accountSettingsStorageInfo;

  @NonNull
  public final View accountSettingsStorageViewDivider;

  @NonNull
  public final View accountSettingsStorageViewDividerBottom;

  @NonNull
  public final ComposeView accountSettingsUpgradeInfo;

  private AccountSettingsStorageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView accountSettingsAccountInfo,
      @NonNull ComposeView accountSettingsStorageInfo,
      @NonNull View accountSettingsStorageViewDivider,
      @NonNull View accountSettingsStorageViewDividerBottom,
      @NonNull ComposeView accountSettingsUpgradeInfo) {
    this.rootView = rootView;
    this.accountSettingsAccountInfo = accountSettingsAccountInfo;
    this.accountSettingsStorageInfo = accountSettingsStorageInfo;
    this.accountSettingsStorageViewDivider = accountSettingsStorageViewDivider;
    this.accountSettingsStorageViewDividerBottom = accountSettingsStorageViewDividerBottom;
    this.accountSettingsUpgradeInfo = accountSettingsUpgradeInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSettingsStorageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so root attributes that need a parent's LayoutParams are not applied, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSettingsStorageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching, so the parent only supplies layout parameters and
    // the add happens explicitly below. attachToParent true with a null parent therefore throws at
    // addView.
    View root = inflater.inflate(R.layout.account_settings_storage_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSettingsStorageViewBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding the ID that was not found.
    int id;
    missingId: {
      // Views are looked up in field order, so when several are missing the exception names the
      // first one. For example, if only the storage and upgrade hosts are absent, id stops at
      // account_settings_storage_info.
      id = R.id.account_settings_account_info;
      ComposeView accountSettingsAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (accountSettingsAccountInfo == null) {
        break missingId;
      }

      id = R.id.account_settings_storage_info;
      ComposeView accountSettingsStorageInfo = ViewBindings.findChildViewById(rootView, id);
      if (accountSettingsStorageInfo == null) {
        break missingId;
      }

      id = R.id.account_settings_storage_view_divider;
      View accountSettingsStorageViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (accountSettingsStorageViewDivider == null) {
        break missingId;
      }

      id = R.id.account_settings_storage_view_divider_bottom;
      View accountSettingsStorageViewDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (accountSettingsStorageViewDividerBottom == null) {
        break missingId;
      }

      id = R.id.account_settings_upgrade_info;
      ComposeView accountSettingsUpgradeInfo = ViewBindings.findChildViewById(rootView, id);
      if (accountSettingsUpgradeInfo == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. Any other root type
      // throws ClassCastException here rather than the missing-view error.
      return new AccountSettingsStorageViewBinding((ConstraintLayout) rootView,
          accountSettingsAccountInfo, accountSettingsStorageInfo, accountSettingsStorageViewDivider,
          accountSettingsStorageViewDividerBottom, accountSettingsUpgradeInfo);
    }
    // getResourceName yields the full package:type/entry name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
