/*
 * Binds a layout whose only exposed view is its LinearLayout root, stored both as rootView and as
 * timepickerPreferenceContainer. bind does no id lookups.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltarix.portal.mail.R;

public final class TimepickerPreferenceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout timepickerPreferenceContainer;

  private TimepickerPreferenceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout timepickerPreferenceContainer) {
    this.rootView = rootView;
    this.timepickerPreferenceContainer = timepickerPreferenceContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimepickerPreferenceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimepickerPreferenceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.timepicker_preference_layout, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimepickerPreferenceLayoutBinding bind(@NonNull View rootView) {
    // An explicit check is needed because there is no findChildViewById call, and casting null
    // succeeds, so nothing else here would reject a null rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so both fields reference one object; a root that is not a
    // LinearLayout throws ClassCastException.
    LinearLayout timepickerPreferenceContainer = (LinearLayout) rootView;

    return new TimepickerPreferenceLayoutBinding((LinearLayout) rootView,
        timepickerPreferenceContainer);
  }
}
