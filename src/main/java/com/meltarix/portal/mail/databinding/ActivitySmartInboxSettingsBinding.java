/*
 * Binds the activity_smart_inbox_settings layout, rooted in a LinearLayout, to typed fields. The
 * root comes from inflate or from a caller. bind looks up four required views by id: two
 * SmartInboxSettingsView instances, a ScrollView and the toolbar, which becomes a nested
 * ToolbarWrapperBinding. A missing view stops construction with an exception naming it, so every
 * public field of a returned object is non-null.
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

public final class ActivitySmartInboxSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of two fields of the same view type, told apart only by their ids,
   * qualitySmartInboxSettingsView and smartInboxSettingsView.
   */
  @NonNull
  public final SmartInboxSettingsView qualitySmartInboxSettingsView;

  @NonNull
  public final ScrollView smartInboxScrollView;

  @NonNull
  public final SmartInboxSettingsView smartInboxSettingsView;

  @NonNull
  public final ToolbarWrapperBinding toolbarContainer;

  private ActivitySmartInboxSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull SmartInboxSettingsView qualitySmartInboxSettingsView,
      @NonNull ScrollView smartInboxScrollView,
      @NonNull SmartInboxSettingsView smartInboxSettingsView,
      @NonNull ToolbarWrapperBinding toolbarContainer) {
    this.rootView = rootView;
    this.qualitySmartInboxSettingsView = qualitySmartInboxSettingsView;
    this.smartInboxScrollView = smartInboxScrollView;
    this.smartInboxSettingsView = smartInboxSettingsView;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartInboxSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartInboxSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the layout's own view, not the parent.
    // Attaching, when asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_smart_inbox_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartInboxSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in a fixed order, and the first null breaks out with id left on that view. The
    // message therefore reports only the first absent view, even if several are missing.
    missingId: {
      id = R.id.qualitySmartInboxSettingsView;
      SmartInboxSettingsView qualitySmartInboxSettingsView = ViewBindings.findChildViewById(rootView, id);
      if (qualitySmartInboxSettingsView == null) {
        break missingId;
      }

      id = R.id.smartInboxScrollView;
      ScrollView smartInboxScrollView = ViewBindings.findChildViewById(rootView, id);
      if (smartInboxScrollView == null) {
        break missingId;
      }

      id = R.id.smartInboxSettingsView;
      SmartInboxSettingsView smartInboxSettingsView = ViewBindings.findChildViewById(rootView, id);
      if (smartInboxSettingsView == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // Built only after all four lookups succeed. Any failure inside ToolbarWrapperBinding.bind
      // comes from that call, not from this block.
      ToolbarWrapperBinding binding_toolbarContainer = ToolbarWrapperBinding.bind(toolbarContainer);

      return new ActivitySmartInboxSettingsBinding((LinearLayout) rootView,
          qualitySmartInboxSettingsView, smartInboxScrollView, smartInboxSettingsView,
          binding_toolbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
