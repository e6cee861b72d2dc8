/*
 * Wraps the mail_list_trusted_image_progress layout, whose whole tree is one ProgressBar, so the
 * binding holds only its root, and bind performs no child lookups.
 */
package com.meltarix.portal.mail.maillist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltarix.portal.mail.maillist.R;

public final class MailListTrustedImageProgressBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  private MailListTrustedImageProgressBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static MailListTrustedImageProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailListTrustedImageProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mail_list_trusted_image_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailListTrustedImageProgressBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else touches rootView before the cast, and casting null
    // succeeds in Java, so without this check a null argument would yield a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MailListTrustedImageProgressBinding((ProgressBar) rootView);
  }
}
