/*
 * Binds a layout whose root is itself a SmartInboxHeaderView, so there are no child lookups. bind
 * checks for a null root, casts it, and stores the same object both as the root and as
 * smartInboxHeaderView.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltarix.portal.mail.R;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderView;

public final class FragmentSmartActionHeaderBinding implements ViewBinding {
  @NonNull
  private final SmartInboxHeaderView rootView;

  @NonNull
  public final SmartInboxHeaderView smartInboxHeaderView;

  private FragmentSmartActionHeaderBinding(@NonNull SmartInboxHeaderView rootView,
      @NonNull SmartInboxHeaderView smartInboxHeaderView) {
    this.rootView = rootView;
    this.smartInboxHeaderView = smartInboxHeaderView;
  }

  @Override
  @NonNull
  public SmartInboxHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartActionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartActionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_smart_action_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartActionHeaderBinding bind(@NonNull View rootView) {
    // This explicit check takes the place of the missing-ID path used when there are children to
    // find. The exception message is only the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    SmartInboxHeaderView smartInboxHeaderView = (SmartInboxHeaderView) rootView;

    return new FragmentSmartActionHeaderBinding((SmartInboxHeaderView) rootView,
        smartInboxHeaderView);
  }
}
