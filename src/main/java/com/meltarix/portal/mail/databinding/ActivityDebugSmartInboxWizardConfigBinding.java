/*
 * Binds a debug layout with one text field and cancel, done and reload buttons, resolving each
 * once and keeping it in a final field. inflate builds the tree and passes it to bind. bind checks
 * all four IDs and creates the binding only when none is missing. A missing view ends in a
 * NullPointerException naming it. No listeners or text are set here, so all behaviour is attached
 * by whoever holds the binding.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.R;

public final class ActivityDebugSmartInboxWizardConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button smartInboxWizardConfigCancelButton;

  @NonNull
  public final Button smartInboxWizardConfigDoneButton;

  /**
   * Only the view reference is held. The text lives in the EditText and is read from it when
   * needed.
   */
  @NonNull
  public final EditText smartInboxWizardConfigEditText;

  @NonNull
  public final Button smartInboxWizardConfigReloadButton;

  private ActivityDebugSmartInboxWizardConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button smartInboxWizardConfigCancelButton,
      @NonNull Button smartInboxWizardConfigDoneButton,
      @NonNull EditText smartInboxWizardConfigEditText,
      @NonNull Button smartInboxWizardConfigReloadButton) {
    this.rootView = rootView;
    this.smartInboxWizardConfigCancelButton = smartInboxWizardConfigCancelButton;
    this.smartInboxWizardConfigDoneButton = smartInboxWizardConfigDoneButton;
    this.smartInboxWizardConfigEditText = smartInboxWizardConfigEditText;
    this.smartInboxWizardConfigReloadButton = smartInboxWizardConfigReloadButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugSmartInboxWizardConfigBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attach, so the caller adds
    // the root to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugSmartInboxWizardConfigBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the layout root, not the parent, comes back from
    // inflate. Attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_debug_smart_inbox_wizard_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugSmartInboxWizardConfigBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding the ID that was not found.
    int id;
    missingId: {
      // The checks run cancel, done, edit text, reload, matching field order, and that is the
      // order in which a missing view is reported.
      id = R.id.smartInboxWizardConfigCancelButton;
      Button smartInboxWizardConfigCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (smartInboxWizardConfigCancelButton == null) {
        break missingId;
      }

      id = R.id.smartInboxWizardConfigDoneButton;
      Button smartInboxWizardConfigDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (smartInboxWizardConfigDoneButton == null) {
        break missingId;
      }

      id = R.id.smartInboxWizardConfigEditText;
      EditText smartInboxWizardConfigEditText = ViewBindings.findChildViewById(rootView, id);
      if (smartInboxWizardConfigEditText == null) {
        break missingId;
      }

      id = R.id.smartInboxWizardConfigReloadButton;
      Button smartInboxWizardConfigReloadButton = ViewBindings.findChildViewById(rootView, id);
      if (smartInboxWizardConfigReloadButton == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityDebugSmartInboxWizardConfigBinding((ConstraintLayout) rootView,
          smartInboxWizardConfigCancelButton, smartInboxWizardConfigDoneButton,
          smartInboxWizardConfigEditText, smartInboxWizardConfigReloadButton);
    }
    // getResourceName gives the package:id/name form, so the message identifies the exact missing
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
