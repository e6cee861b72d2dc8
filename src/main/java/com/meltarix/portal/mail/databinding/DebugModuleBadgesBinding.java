/*
 * Inflates or wraps the debug_module_badges layout and exposes its root LinearLayout and a single
 * check box as typed fields. Both inflate overloads end in bind, which looks the check box up by
 * id and builds the holder only when it is found, so every instance has non-null fields.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.R;

public final class DebugModuleBadgesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox showBadgeInNewsCheckBox;

  /**
   * Private so that bind is the only way to create an instance, which keeps both fields non-null.
   */
  private DebugModuleBadgesBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox showBadgeInNewsCheckBox) {
    this.rootView = rootView;
    this.showBadgeInNewsCheckBox = showBadgeInNewsCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugModuleBadgesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugModuleBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from the
    // parent; attaching is then done by hand, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.debug_module_badges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugModuleBadgesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.showBadgeInNewsCheckBox;
      CheckBox showBadgeInNewsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (showBadgeInNewsCheckBox == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new DebugModuleBadgesBinding((LinearLayout) rootView, showBadgeInNewsCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
