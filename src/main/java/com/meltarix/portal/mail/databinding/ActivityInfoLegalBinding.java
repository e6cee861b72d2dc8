/*
 * Wraps the legal info screen, whose layout is a single FrameLayout with no required children.
 * bind therefore performs no ID lookups and never reports a missing view.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltarix.portal.mail.R;

public final class ActivityInfoLegalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root itself, so this field and rootView point to one FrameLayout.
   */
  @NonNull
  public final FrameLayout hostContainerSettings;

  private ActivityInfoLegalBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout hostContainerSettings) {
    this.rootView = rootView;
    this.hostContainerSettings = hostContainerSettings;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoLegalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoLegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the FrameLayout root is returned; attaching requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_info_legal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoLegalBinding bind(@NonNull View rootView) {
    // Explicit guard in place of lookups: a null argument fails here with the message rootView
    // instead of at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout hostContainerSettings = (FrameLayout) rootView;

    return new ActivityInfoLegalBinding((FrameLayout) rootView, hostContainerSettings);
  }
}
