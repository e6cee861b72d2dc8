/*
 * Wraps the debug_module_one_inbox layout, whose root is a LinearLayout holding one CheckBox, so
 * callers reach that box through a typed field instead of by id lookup. Both inflate overloads
 * build the view tree and pass it to bind, which finds the CheckBox and builds the instance; bind
 * also works on a tree inflated elsewhere.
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

public final class DebugModuleOneInboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox enableOneInboxCheckBox;

  private DebugModuleOneInboxBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox enableOneInboxCheckBox) {
    this.rootView = rootView;
    this.enableOneInboxCheckBox = enableOneInboxCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugModuleOneInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugModuleOneInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the parent supply layout params, and the
    // separate addView keeps the returned root as the layout root, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.debug_module_one_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugModuleOneInboxBinding bind(@NonNull View rootView) {
    // Resolves each required view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.enableOneInboxCheckBox;
      CheckBox enableOneInboxCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (enableOneInboxCheckBox == null) {
        break missingId;
      }

      // This cast needs the layout root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new DebugModuleOneInboxBinding((LinearLayout) rootView, enableOneInboxCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
