/*
 * Binds the settings_layout screen: a CoordinatorLayout root with an account list, add-account and
 * general-settings entries, a container, an in-app update row and an included toolbar. inflate
 * creates the tree and passes its root to bind. bind looks up six children by id in declaration
 * order and wraps the included toolbar view in its own ToolbarWrapperBinding before building the
 * binding. The first missing id ends the lookups and is reported by resource name in a
 * NullPointerException. The toolbar is wrapped only after its view has been found.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.R;
import com.meltarix.portal.ui.settings.customview.SettingsItemWithIndicator;

public final class SettingsLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView settingsAccountList;

  @NonNull
  public final MaterialTextView settingsAddAccount;

  @NonNull
  public final LinearLayout settingsContainer;

  @NonNull
  public final MaterialTextView settingsGeneralSettings;

  @NonNull
  public final SettingsItemWithIndicator settingsInAppUpdateRow;

  /**
   * Holds a nested binding rather than the included view, so toolbar children are reached through
   * this object's own fields.
   */
  @NonNull
  public final ToolbarWrapperBinding toolbarInclude;

  private SettingsLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView settingsAccountList, @NonNull MaterialTextView settingsAddAccount,
      @NonNull LinearLayout settingsContainer,
      @NonNull MaterialTextView settingsGeneralSettings,
      @NonNull SettingsItemWithIndicator settingsInAppUpdateRow,
      @NonNull ToolbarWrapperBinding toolbarInclude) {
    this.rootView = rootView;
    this.settingsAccountList = settingsAccountList;
    this.settingsAddAccount = settingsAddAccount;
    this.settingsContainer = settingsContainer;
    this.settingsGeneralSettings = settingsGeneralSettings;
    this.settingsInAppUpdateRow = settingsInAppUpdateRow;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsLayoutBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Six lookups run in field order, from settings_account_list to toolbar_include. A layout
    // lacking both settings_container and settings_general_settings reports settings_container,
    // because id is left at the first failed lookup.
    missingId: {
      id = R.id.settings_account_list;
      RecyclerView settingsAccountList = ViewBindings.findChildViewById(rootView, id);
      if (settingsAccountList == null) {
        break missingId;
      }

      id = R.id.settings_add_account;
      MaterialTextView settingsAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (settingsAddAccount == null) {
        break missingId;
      }

      id = R.id.settings_container;
      LinearLayout settingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsContainer == null) {
        break missingId;
      }

      id = R.id.settings_general_settings;
      MaterialTextView settingsGeneralSettings = ViewBindings.findChildViewById(rootView, id);
      if (settingsGeneralSettings == null) {
        break missingId;
      }

      id = R.id.settings_in_app_update_row;
      SettingsItemWithIndicator settingsInAppUpdateRow = ViewBindings.findChildViewById(rootView, id);
      if (settingsInAppUpdateRow == null) {
        break missingId;
      }

      // The include is found like any other child, by the include's id, and only then handed to
      // ToolbarWrapperBinding.bind. A missing include is reported here under toolbar_include.
      id = R.id.toolbar_include;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // If ToolbarWrapperBinding.bind throws, the exception leaves this method directly. It does
      // not reach the message below, which covers only breaks out of this block.
      ToolbarWrapperBinding binding_toolbarInclude = ToolbarWrapperBinding.bind(toolbarInclude);

      // The root is cast to CoordinatorLayout, the type getRoot returns. The cast is unchecked, so
      // any other root type throws ClassCastException.
      return new SettingsLayoutBinding((CoordinatorLayout) rootView, settingsAccountList,
          settingsAddAccount, settingsContainer, settingsGeneralSettings, settingsInAppUpdateRow,
          binding_toolbarInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
