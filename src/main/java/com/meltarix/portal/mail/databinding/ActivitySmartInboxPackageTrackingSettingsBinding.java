/*
 * Binds the activity_smart_inbox_package_tracking_settings layout, rooted in a LinearLayout, to
 * typed fields. inflate creates the root and hands it to bind, and bind can also take a root
 * inflated elsewhere. Three views are required by id, and the toolbar becomes a nested
 * ToolbarWrapperBinding. Any missing view stops construction with an exception that names it.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.R;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsView;

public final class ActivitySmartInboxPackageTrackingSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView packageTrackingScrollView;

  @NonNull
  public final SmartInboxSettingsView packageTrackingSmartInboxSettingsView;

  @NonNull
  public final ToolbarWrapperBinding toolbarContainer;

  private ActivitySmartInboxPackageTrackingSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView packageTrackingScrollView,
      @NonNull SmartInboxSettingsView packageTrackingSmartInboxSettingsView,
      @NonNull ToolbarWrapperBinding toolbarContainer) {
    this.rootView = rootView;
    this.packageTrackingScrollView = packageTrackingScrollView;
    this.packageTrackingSmartInboxSettingsView = packageTrackingSmartInboxSettingsView;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartInboxPackageTrackingSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartInboxPackageTrackingSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's own root, with the parent only lending
    // layout params. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_smart_inbox_package_tracking_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartInboxPackageTrackingSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first null breaks out here with id left on the missing
    // view for the error message.
    missingId: {
      id = R.id.packageTrackingScrollView;
      ScrollView packageTrackingScrollView = ViewBindings.findChildViewById(rootView, id);
      if (packageTrackingScrollView == null) {
        break missingId;
      }

      id = R.id.packageTrackingSmartInboxSettingsView;
      // findChildViewById is generic, so this assignment casts. A view with this id but another
      // class throws ClassCastException instead of the missing-view error.
      SmartInboxSettingsView packageTrackingSmartInboxSettingsView = ViewBindings.findChildViewById(rootView, id);
      if (packageTrackingSmartInboxSettingsView == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      ToolbarWrapperBinding binding_toolbarContainer = ToolbarWrapperBinding.bind(toolbarContainer);

      // Requires the inflated root to be a LinearLayout for this cast to succeed.
      return new ActivitySmartInboxPackageTrackingSettingsBinding((LinearLayout) rootView,
          packageTrackingScrollView, packageTrackingSmartInboxSettingsView,
          binding_toolbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
