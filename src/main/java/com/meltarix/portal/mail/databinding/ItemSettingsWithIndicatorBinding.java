/*
 * Binds item_settings_with_indicator, a ConstraintLayout root holding an icon, an indicator image,
 * and title and subtitle texts. bind looks up the four children, takes the root itself as
 * settingsWithIndicatorLayout, and constructs the binding. A missing child stops it with a
 * NullPointerException naming that child's id.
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

public final class ItemSettingsWithIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final ImageView settingsIndicator;

  @NonNull
  public final MaterialTextView settingsSubtitleText;

  @NonNull
  public final MaterialTextView settingsTitleText;

  /**
   * Same object as getRoot(), exposed under the root's own id.
   */
  @NonNull
  public final ConstraintLayout settingsWithIndicatorLayout;

  private ItemSettingsWithIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView settingsIcon, @NonNull ImageView settingsIndicator,
      @NonNull MaterialTextView settingsSubtitleText,
      @NonNull MaterialTextView settingsTitleText,
      @NonNull ConstraintLayout settingsWithIndicatorLayout) {
    this.rootView = rootView;
    this.settingsIcon = settingsIcon;
    this.settingsIndicator = settingsIndicator;
    this.settingsSubtitleText = settingsSubtitleText;
    this.settingsTitleText = settingsTitleText;
    this.settingsWithIndicatorLayout = settingsWithIndicatorLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsWithIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsWithIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here means bind receives the ConstraintLayout root rather than the parent;
    // parent still supplies LayoutParams, and when attachToParent is true it must be non-null.
    View root = inflater.inflate(R.layout.item_settings_with_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsWithIndicatorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run icon, indicator, subtitle, title; a layout that lacks only the title passes
    // the first three and reports settings_title_text.
    missingId: {
      id = R.id.settings_icon;
      ImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.settings_indicator;
      ImageView settingsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (settingsIndicator == null) {
        break missingId;
      }

      id = R.id.settings_subtitle_text;
      MaterialTextView settingsSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (settingsSubtitleText == null) {
        break missingId;
      }

      id = R.id.settings_title_text;
      MaterialTextView settingsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitleText == null) {
        break missingId;
      }

      // The root carries this id itself, so it is cast from rootView rather than searched for, and
      // it needs no null check because rootView is the inflated root.
      ConstraintLayout settingsWithIndicatorLayout = (ConstraintLayout) rootView;

      return new ItemSettingsWithIndicatorBinding((ConstraintLayout) rootView, settingsIcon,
          settingsIndicator, settingsSubtitleText, settingsTitleText, settingsWithIndicatorLayout);
    }
    // id still holds the last value assigned before the break, which is the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
