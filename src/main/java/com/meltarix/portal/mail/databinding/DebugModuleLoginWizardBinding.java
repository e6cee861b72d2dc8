/*
 * Binds the debug_module_login_wizard layout, a GridLayout root with three text fields and two
 * Material check boxes, to typed public fields. Both inflate overloads funnel into bind, which
 * looks up the five controls by id in order. It builds the holder only if all five are present,
 * and otherwise throws with the resource name of the first missing id.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.meltarix.portal.mail.R;

public final class DebugModuleLoginWizardBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final EditText maxShowCount;

  /**
   * A MaterialCheckBox from the Material Components library rather than the framework CheckBox, so
   * the lookup below casts to that class.
   */
  @NonNull
  public final MaterialCheckBox reminderDebugOverride;

  @NonNull
  public final MaterialCheckBox reminderEnable;

  @NonNull
  public final EditText reminderTimeout;

  @NonNull
  public final EditText wizardTimeout;

  /**
   * Private, so bind is the single creator and always passes five non-null views.
   */
  private DebugModuleLoginWizardBinding(@NonNull GridLayout rootView,
      @NonNull EditText maxShowCount, @NonNull MaterialCheckBox reminderDebugOverride,
      @NonNull MaterialCheckBox reminderEnable, @NonNull EditText reminderTimeout,
      @NonNull EditText wizardTimeout) {
    this.rootView = rootView;
    this.maxShowCount = maxShowCount;
    this.reminderDebugOverride = reminderDebugOverride;
    this.reminderEnable = reminderEnable;
    this.reminderTimeout = reminderTimeout;
    this.wizardTimeout = wizardTimeout;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugModuleLoginWizardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugModuleLoginWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate time; the optional addView below does the attaching and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.debug_module_login_wizard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugModuleLoginWizardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: with reminder_timeout missing, max_show_count and both check boxes are found, the
    // break leaves id at R.id.reminder_timeout, and wizard_timeout is never looked up.
    missingId: {
      id = R.id.max_show_count;
      EditText maxShowCount = ViewBindings.findChildViewById(rootView, id);
      if (maxShowCount == null) {
        break missingId;
      }

      id = R.id.reminder_debug_override;
      MaterialCheckBox reminderDebugOverride = ViewBindings.findChildViewById(rootView, id);
      if (reminderDebugOverride == null) {
        break missingId;
      }

      id = R.id.reminder_enable;
      MaterialCheckBox reminderEnable = ViewBindings.findChildViewById(rootView, id);
      if (reminderEnable == null) {
        break missingId;
      }

      id = R.id.reminder_timeout;
      EditText reminderTimeout = ViewBindings.findChildViewById(rootView, id);
      if (reminderTimeout == null) {
        break missingId;
      }

      id = R.id.wizard_timeout;
      EditText wizardTimeout = ViewBindings.findChildViewById(rootView, id);
      if (wizardTimeout == null) {
        break missingId;
      }

      // The GridLayout cast throws ClassCastException for any other root type.
      return new DebugModuleLoginWizardBinding((GridLayout) rootView, maxShowCount,
          reminderDebugOverride, reminderEnable, reminderTimeout, wizardTimeout);
    }
    // getResourceName renders the failing id as package:id/entry so that the message names the
    // control.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
