/*
 * Binds the activity_smart_inbox_settings_overview layout, rooted in a LinearLayout, to
 * twenty-three typed view fields plus a nested ToolbarWrapperBinding. inflate creates the root and
 * passes it to bind, and bind can also take a root inflated elsewhere. bind looks up every view by
 * id in a fixed sequence and throws on the first one it cannot find, so a returned object never
 * carries a null field. The fields are eleven MaterialTextViews, three ProgressBars, three
 * LinearLayouts, two plain Views, a ScrollView, a switch, a button and a ConstraintLayout Group.
 * The class only collects these views and sets no state on them.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.R;

public final class ActivitySmartInboxSettingsOverviewBinding implements ViewBinding {
  /**
   * The same view that bind receives, after a cast; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton descriptionLinkButton;

  @NonNull
  public final MaterialTextView descriptionTextView;

  @NonNull
  public final MaterialTextView descriptionTitleTextView;

  /**
   * Typed as plain View, so a view of any class with this id matches without a cast failure; the
   * same holds for dividerViewFeature.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final View dividerViewFeature;

  @NonNull
  public final MaterialTextView featuresTitleTextView;

  @NonNull
  public final LinearLayout packageTrackingSettingsLayout;

  @NonNull
  public final MaterialTextView packageTrackingSubtitleTextView;

  @NonNull
  public final MaterialTextView packageTrackingTextView;

  @NonNull
  public final ProgressBar packetTrackProgressBar;

  @NonNull
  public final MaterialTextView servicesTitleTextView;

  @NonNull
  public final ProgressBar smartAdProgressBar;

  @NonNull
  public final LinearLayout smartAdSettingsLayout;

  @NonNull
  public final MaterialTextView smartAdSubtitleTextView;

  @NonNull
  public final MaterialTextView smartAdTextView;

  @NonNull
  public final ScrollView smartInboxOverviewScrollView;

  @NonNull
  public final ProgressBar smartInboxProgressBar;

  @NonNull
  public final LinearLayout smartInboxSettingsLayout;

  @NonNull
  public final MaterialTextView smartInboxSubtitleTextView;

  @NonNull
  public final MaterialTextView smartInboxTextView;

  /**
   * A ConstraintLayout helper rather than a container. Setting its visibility applies to every
   * view it references, and those references are declared in the layout, not here.
   */
  @NonNull
  public final Group sortByCategoriesGroup;

  @NonNull
  public final SwitchMaterial sortByCategoriesSwitch;

  @NonNull
  public final MaterialTextView sortByCategoryTextView;

  /**
   * Not a View: the toolbar is exposed as its own binding, built from the view with id
   * toolbarContainer.
   */
  @NonNull
  public final ToolbarWrapperBinding toolbarContainer;

  /**
   * Private so instances come only from bind, which checks every argument for null before calling
   * here. Argument order must match the call in bind, because many parameters share a type and a
   * swap would still compile.
   */
  private ActivitySmartInboxSettingsOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton descriptionLinkButton,
      @NonNull MaterialTextView descriptionTextView,
      @NonNull MaterialTextView descriptionTitleTextView, @NonNull View dividerView,
      @NonNull View dividerViewFeature, @NonNull MaterialTextView featuresTitleTextView,
      @NonNull LinearLayout packageTrackingSettingsLayout,
      @NonNull MaterialTextView packageTrackingSubtitleTextView,
      @NonNull MaterialTextView packageTrackingTextView,
      @NonNull ProgressBar packetTrackProgressBar, @NonNull MaterialTextView servicesTitleTextView,
      @NonNull ProgressBar smartAdProgressBar, @NonNull LinearLayout smartAdSettingsLayout,
      @NonNull MaterialTextView smartAdSubtitleTextView,
      @NonNull MaterialTextView smartAdTextView,
      @NonNull ScrollView smartInboxOverviewScrollView,
      @NonNull ProgressBar smartInboxProgressBar, @NonNull LinearLayout smartInboxSettingsLayout,
      @NonNull MaterialTextView smartInboxSubtitleTextView,
      @NonNull MaterialTextView smartInboxTextView, @NonNull Group sortByCategoriesGroup,
      @NonNull SwitchMaterial sortByCategoriesSwitch,
      @NonNull MaterialTextView sortByCategoryTextView,
      @NonNull ToolbarWrapperBinding toolbarContainer) {
    // Only assigns. No listener, text or visibility is set, so all view state comes from the
    // layout and from code that uses these fields.
    this.rootView = rootView;
    this.descriptionLinkButton = descriptionLinkButton;
    this.descriptionTextView = descriptionTextView;
    this.descriptionTitleTextView = descriptionTitleTextView;
    this.dividerView = dividerView;
    this.dividerViewFeature = dividerViewFeature;
    this.featuresTitleTextView = featuresTitleTextView;
    this.packageTrackingSettingsLayout = packageTrackingSettingsLayout;
    this.packageTrackingSubtitleTextView = packageTrackingSubtitleTextView;
    this.packageTrackingTextView = packageTrackingTextView;
    this.packetTrackProgressBar = packetTrackProgressBar;
    this.servicesTitleTextView = servicesTitleTextView;
    this.smartAdProgressBar = smartAdProgressBar;
    this.smartAdSettingsLayout = smartAdSettingsLayout;
    this.smartAdSubtitleTextView = smartAdSubtitleTextView;
    this.smartAdTextView = smartAdTextView;
    this.smartInboxOverviewScrollView = smartInboxOverviewScrollView;
    this.smartInboxProgressBar = smartInboxProgressBar;
    this.smartInboxSettingsLayout = smartInboxSettingsLayout;
    this.smartInboxSubtitleTextView = smartInboxSubtitleTextView;
    this.smartInboxTextView = smartInboxTextView;
    this.sortByCategoriesGroup = sortByCategoriesGroup;
    this.sortByCategoriesSwitch = sortByCategoriesSwitch;
    this.sortByCategoryTextView = sortByCategoryTextView;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartInboxSettingsOverviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartInboxSettingsOverviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so inflate returns the layout root rather than the
    // parent, and the parent only lends layout params. Attaching happens next by hand and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_smart_inbox_settings_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so if bind throws, the root stays in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySmartInboxSettingsOverviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this labeled block with id still set to that
    // view, skipping the return. For example, a layout without the switch leaves id at
    // R.id.sortByCategoriesSwitch and reports that name even if later views are also absent.
    missingId: {
      id = R.id.descriptionLinkButton;
      // findChildViewById is generic, so this assignment casts. A view with this id but another
      // class throws ClassCastException here rather than the missing-view error below.
      MaterialButton descriptionLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLinkButton == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      MaterialTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTitleTextView;
      MaterialTextView descriptionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitleTextView == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.dividerViewFeature;
      View dividerViewFeature = ViewBindings.findChildViewById(rootView, id);
      if (dividerViewFeature == null) {
        break missingId;
      }

      id = R.id.featuresTitleTextView;
      MaterialTextView featuresTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (featuresTitleTextView == null) {
        break missingId;
      }

      id = R.id.packageTrackingSettingsLayout;
      LinearLayout packageTrackingSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (packageTrackingSettingsLayout == null) {
        break missingId;
      }

      id = R.id.packageTrackingSubtitleTextView;
      MaterialTextView packageTrackingSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (packageTrackingSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.packageTrackingTextView;
      MaterialTextView packageTrackingTextView = ViewBindings.findChildViewById(rootView, id);
      if (packageTrackingTextView == null) {
        break missingId;
      }

      id = R.id.packetTrackProgressBar;
      ProgressBar packetTrackProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (packetTrackProgressBar == null) {
        break missingId;
      }

      id = R.id.servicesTitleTextView;
      MaterialTextView servicesTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (servicesTitleTextView == null) {
        break missingId;
      }

      id = R.id.smartAdProgressBar;
      ProgressBar smartAdProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (smartAdProgressBar == null) {
        break missingId;
      }

      id = R.id.smartAdSettingsLayout;
      LinearLayout smartAdSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartAdSettingsLayout == null) {
        break missingId;
      }

      id = R.id.smartAdSubtitleTextView;
      MaterialTextView smartAdSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (smartAdSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.smartAdTextView;
      MaterialTextView smartAdTextView = ViewBindings.findChildViewById(rootView, id);
      if (smartAdTextView == null) {
        break missingId;
      }

      id = R.id.smartInboxOverviewScrollView;
      ScrollView smartInboxOverviewScrollView = ViewBindings.findChildViewById(rootView, id);
      if (smartInboxOverviewScrollView == null) {
        break missingId;
      }

      id = R.id.smartInboxProgressBar;
      ProgressBar smartInboxProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (smartInboxProgressBar == null) {
        break missingId;
      }

      id = R.id.smartInboxSettingsLayout;
      LinearLayout smartInboxSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartInboxSettingsLayout == null) {
        break missingId;
      }

      id = R.id.smartInboxSubtitleTextView;
      MaterialTextView smartInboxSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (smartInboxSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.smartInboxTextView;
      MaterialTextView smartInboxTextView = ViewBindings.findChildViewById(rootView, id);
      if (smartInboxTextView == null) {
        break missingId;
      }

      id = R.id.sortByCategoriesGroup;
      // Found like any child view, so the Group must sit in the hierarchy under rootView with this
      // id.
      Group sortByCategoriesGroup = ViewBindings.findChildViewById(rootView, id);
      if (sortByCategoriesGroup == null) {
        break missingId;
      }

      id = R.id.sortByCategoriesSwitch;
      SwitchMaterial sortByCategoriesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sortByCategoriesSwitch == null) {
        break missingId;
      }

      id = R.id.sortByCategoryTextView;
      MaterialTextView sortByCategoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (sortByCategoryTextView == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      // Looked up as a plain View and handed to ToolbarWrapperBinding.bind only after the null
      // check, so that call never receives null from here.
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // Any failure inside ToolbarWrapperBinding.bind comes from that call, not from the
      // missing-view path of this method.
      ToolbarWrapperBinding binding_toolbarContainer = ToolbarWrapperBinding.bind(toolbarContainer);

      // The cast to LinearLayout is the only check on the root's type, and it runs last, after all
      // lookups. A different root class throws ClassCastException even when every child was found.
      return new ActivitySmartInboxSettingsOverviewBinding((LinearLayout) rootView,
          descriptionLinkButton, descriptionTextView, descriptionTitleTextView, dividerView,
          dividerViewFeature, featuresTitleTextView, packageTrackingSettingsLayout,
          packageTrackingSubtitleTextView, packageTrackingTextView, packetTrackProgressBar,
          servicesTitleTextView, smartAdProgressBar, smartAdSettingsLayout,
          smartAdSubtitleTextView, smartAdTextView, smartInboxOverviewScrollView,
          smartInboxProgressBar, smartInboxSettingsLayout, smartInboxSubtitleTextView,
          smartInboxTextView, sortByCategoriesGroup, sortByCategoriesSwitch, sortByCategoryTextView,
          binding_toolbarContainer);
    }
    // Reached only through a break, so id is the first missing view's id. getResourceName turns it
    // into the resource name quoted in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that catch a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
