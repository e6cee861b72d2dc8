/*
 * Binds the smart inbox settings views: a checkbox, a header wrapper, a link button, a progress
 * bar and three text views. Unlike the other bindings here, inflate adds the layout's views
 * straight into the caller's parent and then binds the parent itself, so getRoot returns that
 * parent as a plain View. bind finds all seven children by id in a fixed order and throws
 * NullPointerException naming the first one not present. There is no one-argument inflate, because
 * a parent is always needed to receive the views.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.R;

public final class SmartInboxSettingsViewBinding implements ViewBinding {
  /**
   * Typed View rather than a layout class because it is whatever container was passed to inflate
   * or bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCheckBox smartInboxSettingsCheckbox;

  @NonNull
  public final ConstraintLayout smartInboxSettingsHeaderWrapper;

  @NonNull
  public final MaterialButton smartInboxSettingsLinkButton;

  @NonNull
  public final MaterialTextView smartInboxSettingsMessageTextView;

  @NonNull
  public final ProgressBar smartInboxSettingsProgressBar;

  @NonNull
  public final MaterialTextView smartInboxSettingsSubtitleTextView;

  @NonNull
  public final MaterialTextView smartInboxSettingsTitleTextView;

  private SmartInboxSettingsViewBinding(@NonNull View rootView,
      @NonNull MaterialCheckBox smartInboxSettingsCheckbox,
      @NonNull ConstraintLayout smartInboxSettingsHeaderWrapper,
      @NonNull MaterialButton smartInboxSettingsLinkButton,
      @NonNull MaterialTextView smartInboxSettingsMessageTextView,
      @NonNull ProgressBar smartInboxSettingsProgressBar,
      @NonNull MaterialTextView smartInboxSettingsSubtitleTextView,
      @NonNull MaterialTextView smartInboxSettingsTitleTextView) {
    this.rootView = rootView;
    this.smartInboxSettingsCheckbox = smartInboxSettingsCheckbox;
    this.smartInboxSettingsHeaderWrapper = smartInboxSettingsHeaderWrapper;
    this.smartInboxSettingsLinkButton = smartInboxSettingsLinkButton;
    this.smartInboxSettingsMessageTextView = smartInboxSettingsMessageTextView;
    this.smartInboxSettingsProgressBar = smartInboxSettingsProgressBar;
    this.smartInboxSettingsSubtitleTextView = smartInboxSettingsSubtitleTextView;
    this.smartInboxSettingsTitleTextView = smartInboxSettingsTitleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartInboxSettingsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front because the layout's views have nowhere else to go and
    // bind needs a container to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, this two-argument inflate attaches the views to it and returns
    // parent, not a new root. That return value is ignored and parent is bound instead.
    inflater.inflate(R.layout.smart_inbox_settings_view, parent);
    // bind searches all of parent's descendants, not just the views added on the previous line.
    return bind(parent);
  }

  @NonNull
  public static SmartInboxSettingsViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a failed lookup, break leaves id set to that view's id, which the lines after the block
    // turn into a readable name. Example: if the checkbox and header wrapper are found but the
    // link button is absent, id is R.id.smartInboxSettingsLinkButton and the message ends in
    // id/smartInboxSettingsLinkButton.
    missingId: {
      id = R.id.smartInboxSettingsCheckbox;
      MaterialCheckBox smartInboxSettingsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (smartInboxSettingsCheckbox == null) {
        break missingId;
      }

      id = R.id.smartInboxSettingsHeaderWrapper;
      ConstraintLayout smartInboxSettingsHeaderWrapper = ViewBindings.findChildViewById(rootView, id);
      if (smartInboxSettingsHeaderWrapper == null) {
        break missingId;
      }

      id = R.id.smartInboxSettingsLinkButton;
      MaterialButton smartInboxSettingsLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (smartInboxSettingsLinkButton == null) {
        break missingId;
      }

      id = R.id.smartInboxSettingsMessageTextView;
      MaterialTextView smartInboxSettingsMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (smartInboxSettingsMessageTextView == null) {
        break missingId;
      }

      id = R.id.smartInboxSettingsProgressBar;
      ProgressBar smartInboxSettingsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (smartInboxSettingsProgressBar == null) {
        break missingId;
      }

      id = R.id.smartInboxSettingsSubtitleTextView;
      MaterialTextView smartInboxSettingsSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (smartInboxSettingsSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.smartInboxSettingsTitleTextView;
      MaterialTextView smartInboxSettingsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (smartInboxSettingsTitleTextView == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast, so a root of any View class is accepted.
      return new SmartInboxSettingsViewBinding(rootView, smartInboxSettingsCheckbox,
          smartInboxSettingsHeaderWrapper, smartInboxSettingsLinkButton,
          smartInboxSettingsMessageTextView, smartInboxSettingsProgressBar,
          smartInboxSettingsSubtitleTextView, smartInboxSettingsTitleTextView);
    }
    // Reached only through a break; getResourceName yields the package:id/name form of the failing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
