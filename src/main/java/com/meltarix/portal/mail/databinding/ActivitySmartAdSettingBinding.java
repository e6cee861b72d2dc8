/*
 * Binds the views of the activity_smart_ad_setting layout to typed fields, with a
 * CoordinatorLayout at the root. Both inflate methods end in bind, and bind can also be called on
 * a root that is already inflated. bind requires four views by id and throws when any is absent,
 * so a constructed object holds only non-null references. The toolbar view is wrapped in its own
 * ToolbarWrapperBinding rather than kept as a raw view.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.R;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsView;

public final class ActivitySmartAdSettingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout smartAdsContainer;

  @NonNull
  public final ScrollView smartAdsScrollView;

  @NonNull
  public final SmartInboxSettingsView smartInboxViewSmartAd;

  /**
   * A nested binding built from the view with id toolbar_container, not that view itself.
   */
  @NonNull
  public final ToolbarWrapperBinding toolbarContainer;

  private ActivitySmartAdSettingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout smartAdsContainer, @NonNull ScrollView smartAdsScrollView,
      @NonNull SmartInboxSettingsView smartInboxViewSmartAd,
      @NonNull ToolbarWrapperBinding toolbarContainer) {
    this.rootView = rootView;
    this.smartAdsContainer = smartAdsContainer;
    this.smartAdsScrollView = smartAdsScrollView;
    this.smartInboxViewSmartAd = smartInboxViewSmartAd;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartAdSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartAdSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent still supplies layout params,
    // and attaching by hand below keeps root as the inflated layout rather than the parent that
    // inflate would otherwise return. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_smart_ad_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartAdSettingBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding that view's id, so the message below names
    // the first absent view in lookup order. For example, a missing scroll view leaves id at
    // R.id.smartAdsScrollView.
    missingId: {
      id = R.id.smartAdsContainer;
      LinearLayout smartAdsContainer = ViewBindings.findChildViewById(rootView, id);
      if (smartAdsContainer == null) {
        break missingId;
      }

      id = R.id.smartAdsScrollView;
      ScrollView smartAdsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (smartAdsScrollView == null) {
        break missingId;
      }

      id = R.id.smartInboxViewSmartAd;
      SmartInboxSettingsView smartInboxViewSmartAd = ViewBindings.findChildViewById(rootView, id);
      if (smartInboxViewSmartAd == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      ToolbarWrapperBinding binding_toolbarContainer = ToolbarWrapperBinding.bind(toolbarContainer);

      // The cast assumes the layout root is a CoordinatorLayout; any other root type fails here
      // with ClassCastException.
      return new ActivitySmartAdSettingBinding((CoordinatorLayout) rootView, smartAdsContainer,
          smartAdsScrollView, smartInboxViewSmartAd, binding_toolbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
