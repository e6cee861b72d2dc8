/*
 * Wraps the info row layout, made of an icon, a text, a settings button and a divider, in typed
 * references. inflate turns the layout resource into views and hands the root to bind. bind looks
 * up each child by id in a fixed order, then either builds the holder or throws with the name of
 * the first id it could not find. Callers read the public final fields directly and reach the root
 * through getRoot.
 */
package com.meltarix.portal.mail.maillist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.maillist.R;

/**
 * ExpireDays info block
 */
public final class MailListExpireDaysInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView expireDaysIcon;

  @NonNull
  public final MaterialButton expireDaysSettingsButton;

  @NonNull
  public final MaterialTextView expireDaysText;

  private MailListExpireDaysInfoItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView expireDaysIcon, @NonNull MaterialButton expireDaysSettingsButton,
      @NonNull MaterialTextView expireDaysText) {
    this.rootView = rootView;
    this.divider = divider;
    this.expireDaysIcon = expireDaysIcon;
    this.expireDaysSettingsButton = expireDaysSettingsButton;
    this.expireDaysText = expireDaysText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MailListExpireDaysInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and the caller must add the
    // root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailListExpireDaysInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout's own root
    // rather than parent; parent only supplies layout params. When attachToParent is true the root
    // is added here afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.mail_list_expire_days_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailListExpireDaysInfoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labelled block: any failed lookup breaks out with id still holding the id being searched,
    // and control falls through to the error path below, while success returns from inside the
    // block.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expire_days_icon;
      ImageView expireDaysIcon = ViewBindings.findChildViewById(rootView, id);
      if (expireDaysIcon == null) {
        break missingId;
      }

      id = R.id.expire_days_settings_button;
      MaterialButton expireDaysSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (expireDaysSettingsButton == null) {
        break missingId;
      }

      id = R.id.expire_days_text;
      MaterialTextView expireDaysText = ViewBindings.findChildViewById(rootView, id);
      if (expireDaysText == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; a different root type
      // fails here with ClassCastException.
      return new MailListExpireDaysInfoItemBinding((ConstraintLayout) rootView, divider,
          expireDaysIcon, expireDaysSettingsButton, expireDaysText);
    }
    // Reached only after a break; getResourceName turns the int id into its package:type/entry
    // form for the message, so a missing expire_days_text is reported by that entry name rather
    // than by a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
