/*
 * Binds a grid that holds a banner manager button and a targeting overwrite checkbox, with the
 * GridLayout itself as root. inflate inflates the layout without attaching it, optionally adds it
 * to parent, then calls bind. bind finds both children by id and throws NullPointerException
 * naming the first one absent.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.R;

public final class TargetingDebugModuleBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final Button buttonBannerManager;

  @NonNull
  public final CheckBox debugTargetingOverwriteCheckbox;

  private TargetingDebugModuleBinding(@NonNull GridLayout rootView,
      @NonNull Button buttonBannerManager, @NonNull CheckBox debugTargetingOverwriteCheckbox) {
    this.rootView = rootView;
    this.buttonBannerManager = buttonBannerManager;
    this.debugTargetingOverwriteCheckbox = debugTargetingOverwriteCheckbox;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TargetingDebugModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TargetingDebugModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's LayoutParams; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.targeting_debug_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TargetingDebugModuleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break exits with id naming the failed lookup. Example: if the button exists but the
    // checkbox does not, the message ends in id/debug_targeting_overwrite_checkbox.
    missingId: {
      id = R.id.button_banner_manager;
      Button buttonBannerManager = ViewBindings.findChildViewById(rootView, id);
      if (buttonBannerManager == null) {
        break missingId;
      }

      id = R.id.debug_targeting_overwrite_checkbox;
      CheckBox debugTargetingOverwriteCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (debugTargetingOverwriteCheckbox == null) {
        break missingId;
      }

      // The cast succeeds only when the root view is a GridLayout; any other class throws
      // ClassCastException after both lookups pass.
      return new TargetingDebugModuleBinding((GridLayout) rootView, buttonBannerManager,
          debugTargetingOverwriteCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
