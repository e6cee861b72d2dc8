/*
 * Binds the debug_module_jobs layout, a LinearLayout root holding eight buttons, and exposes each
 * button as a public final field. inflate creates the tree and passes it to bind, and bind finds
 * every button by id in order. It either returns a complete holder or throws naming the first id
 * it could not find. No click handling is set up here, so callers attach listeners to the exposed
 * buttons.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.R;

public final class DebugModuleJobsBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it as a LinearLayout because bind
   * casts to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button startConfigDlJob;

  @NonNull
  public final Button startFaqConfig;

  @NonNull
  public final Button startIapfsRequest;

  @NonNull
  public final Button startLocalPclJob;

  @NonNull
  public final Button startOnboardingWizardConfigDlJob;

  @NonNull
  public final Button startPclJob;

  @NonNull
  public final Button startSmartWizardConfig;

  @NonNull
  public final Button startTrustedDialogConfig;

  /**
   * Only bind calls this, and only after all eight buttons were found, so no field is ever null.
   */
  private DebugModuleJobsBinding(@NonNull LinearLayout rootView,
      @NonNull Button startConfigDlJob, @NonNull Button startFaqConfig,
      @NonNull Button startIapfsRequest, @NonNull Button startLocalPclJob,
      @NonNull Button startOnboardingWizardConfigDlJob, @NonNull Button startPclJob,
      @NonNull Button startSmartWizardConfig, @NonNull Button startTrustedDialogConfig) {
    this.rootView = rootView;
    this.startConfigDlJob = startConfigDlJob;
    this.startFaqConfig = startFaqConfig;
    this.startIapfsRequest = startIapfsRequest;
    this.startLocalPclJob = startLocalPclJob;
    this.startOnboardingWizardConfigDlJob = startOnboardingWizardConfigDlJob;
    this.startPclJob = startPclJob;
    this.startSmartWizardConfig = startSmartWizardConfig;
    this.startTrustedDialogConfig = startTrustedDialogConfig;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with no parent and no attaching.
   */
  @NonNull
  public static DebugModuleJobsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugModuleJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so that layout params come from it while the attach
    // step stays under this method's control.
    View root = inflater.inflate(R.layout.debug_module_jobs, parent, false);
    // A true value needs a non-null parent, because a null parent here makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugModuleJobsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id naming it, and the code after the block runs only on
    // failure. Example: if start_pcl_job is missing, five buttons are found first and the message
    // ends in id/start_pcl_job.
    missingId: {
      id = R.id.start_config_dl_job;
      Button startConfigDlJob = ViewBindings.findChildViewById(rootView, id);
      if (startConfigDlJob == null) {
        break missingId;
      }

      id = R.id.start_faq_config;
      Button startFaqConfig = ViewBindings.findChildViewById(rootView, id);
      if (startFaqConfig == null) {
        break missingId;
      }

      id = R.id.start_iapfs_request;
      Button startIapfsRequest = ViewBindings.findChildViewById(rootView, id);
      if (startIapfsRequest == null) {
        break missingId;
      }

      id = R.id.start_local_pcl_job;
      Button startLocalPclJob = ViewBindings.findChildViewById(rootView, id);
      if (startLocalPclJob == null) {
        break missingId;
      }

      id = R.id.start_onboarding_wizard_config_dl_job;
      Button startOnboardingWizardConfigDlJob = ViewBindings.findChildViewById(rootView, id);
      if (startOnboardingWizardConfigDlJob == null) {
        break missingId;
      }

      id = R.id.start_pcl_job;
      Button startPclJob = ViewBindings.findChildViewById(rootView, id);
      if (startPclJob == null) {
        break missingId;
      }

      id = R.id.start_smart_wizard_config;
      Button startSmartWizardConfig = ViewBindings.findChildViewById(rootView, id);
      if (startSmartWizardConfig == null) {
        break missingId;
      }

      id = R.id.start_trusted_dialog_config;
      Button startTrustedDialogConfig = ViewBindings.findChildViewById(rootView, id);
      if (startTrustedDialogConfig == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new DebugModuleJobsBinding((LinearLayout) rootView, startConfigDlJob, startFaqConfig,
          startIapfsRequest, startLocalPclJob, startOnboardingWizardConfigDlJob, startPclJob,
          startSmartWizardConfig, startTrustedDialogConfig);
    }
    // Converts the failing id into its package:id/entry resource name so that the message names
    // the button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
