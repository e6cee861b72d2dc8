/*
 * Binds the debug_module_content_aio layout, a GridLayout root holding twenty debug controls:
 * eight edit texts, eight SwitchCompat toggles, two check boxes, one spinner and one button.
 * Callers get an instance from inflate, which builds the view tree and hands it to bind, or they
 * call bind directly on a tree they already have. bind resolves each control by id in a fixed
 * order and stops at the first one that is missing, so an instance is built only when all twenty
 * are present. The fields are final and set once, so the holder never changes after bind returns.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.R;

public final class DebugModuleContentAioBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot and typed as GridLayout because bind casts the
   * passed view to that type.
   */
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final EditText debugCocosBucketSetting;

  @NonNull
  public final EditText debugCocosNotificationDelay;

  /**
   * Declared as a CheckBox even though its id and name say switch, so code that reads it must use
   * the CheckBox type, not SwitchCompat.
   */
  @NonNull
  public final CheckBox debugDisableStrictModeSwitch;

  @NonNull
  public final EditText debugFoldersWithTrustedDialogDiscountOffers;

  @NonNull
  public final EditText debugFoldersWithTrustedDialogImages;

  @NonNull
  public final SwitchCompat debugFullTextSearchEnabledSwitch;

  @NonNull
  public final SwitchCompat debugGoogleAdsSwitch;

  @NonNull
  public final SwitchCompat debugIapEnabledSwitch;

  @NonNull
  public final EditText debugInboxAdsSmartCategories;

  @NonNull
  public final SwitchCompat debugLoginVerificationEnabledSwitch;

  @NonNull
  public final SwitchCompat debugLoginVerificationPromptEnabledSwitch;

  @NonNull
  public final EditText debugMaxAgeInDaysTrustedDialogWithImage;

  @NonNull
  public final EditText debugMinDistanceTrustedDialogWithImage;

  @NonNull
  public final SwitchCompat debugTrackfreeOverrideSwitch;

  @NonNull
  public final SwitchCompat debugTrackingToastStageSwitch;

  /**
   * Like debugDisableStrictModeSwitch, this is a CheckBox, while its stage sibling above is a
   * SwitchCompat.
   */
  @NonNull
  public final CheckBox debugTrackingToastSwitch;

  /**
   * The only Spinner among the controls; this holder only exposes it and gives it no items or
   * selection.
   */
  @NonNull
  public final Spinner debugTrafficControlMode;

  @NonNull
  public final SwitchCompat debugWebLoginEnabledSwitch;

  @NonNull
  public final EditText debugXUiAppHeader;

  /**
   * The only Button among the controls; the holder attaches no click handler, so callers must wire
   * it themselves.
   */
  @NonNull
  public final Button exportAllDbPrefs;

  /**
   * Private so the only caller is bind, which passes a checked, non-null view for each parameter;
   * the argument order matches the field order.
   */
  private DebugModuleContentAioBinding(@NonNull GridLayout rootView,
      @NonNull EditText debugCocosBucketSetting, @NonNull EditText debugCocosNotificationDelay,
      @NonNull CheckBox debugDisableStrictModeSwitch,
      @NonNull EditText debugFoldersWithTrustedDialogDiscountOffers,
      @NonNull EditText debugFoldersWithTrustedDialogImages,
      @NonNull SwitchCompat debugFullTextSearchEnabledSwitch,
      @NonNull SwitchCompat debugGoogleAdsSwitch, @NonNull SwitchCompat debugIapEnabledSwitch,
      @NonNull EditText debugInboxAdsSmartCategories,
      @NonNull SwitchCompat debugLoginVerificationEnabledSwitch,
      @NonNull SwitchCompat debugLoginVerificationPromptEnabledSwitch,
      @NonNull EditText debugMaxAgeInDaysTrustedDialogWithImage,
      @NonNull EditText debugMinDistanceTrustedDialogWithImage,
      @NonNull SwitchCompat debugTrackfreeOverrideSwitch,
      @NonNull SwitchCompat debugTrackingToastStageSwitch,
      @NonNull CheckBox debugTrackingToastSwitch, @NonNull Spinner debugTrafficControlMode,
      @NonNull SwitchCompat debugWebLoginEnabledSwitch, @NonNull EditText debugXUiAppHeader,
      @NonNull Button exportAllDbPrefs) {
    this.rootView = rootView;
    this.debugCocosBucketSetting = debugCocosBucketSetting;
    this.debugCocosNotificationDelay = debugCocosNotificationDelay;
    this.debugDisableStrictModeSwitch = debugDisableStrictModeSwitch;
    this.debugFoldersWithTrustedDialogDiscountOffers = debugFoldersWithTrustedDialogDiscountOffers;
    this.debugFoldersWithTrustedDialogImages = debugFoldersWithTrustedDialogImages;
    this.debugFullTextSearchEnabledSwitch = debugFullTextSearchEnabledSwitch;
    this.debugGoogleAdsSwitch = debugGoogleAdsSwitch;
    this.debugIapEnabledSwitch = debugIapEnabledSwitch;
    this.debugInboxAdsSmartCategories = debugInboxAdsSmartCategories;
    this.debugLoginVerificationEnabledSwitch = debugLoginVerificationEnabledSwitch;
    this.debugLoginVerificationPromptEnabledSwitch = debugLoginVerificationPromptEnabledSwitch;
    this.debugMaxAgeInDaysTrustedDialogWithImage = debugMaxAgeInDaysTrustedDialogWithImage;
    this.debugMinDistanceTrustedDialogWithImage = debugMinDistanceTrustedDialogWithImage;
    this.debugTrackfreeOverrideSwitch = debugTrackfreeOverrideSwitch;
    this.debugTrackingToastStageSwitch = debugTrackingToastStageSwitch;
    this.debugTrackingToastSwitch = debugTrackingToastSwitch;
    this.debugTrafficControlMode = debugTrafficControlMode;
    this.debugWebLoginEnabledSwitch = debugWebLoginEnabledSwitch;
    this.debugXUiAppHeader = debugXUiAppHeader;
    this.exportAllDbPrefs = exportAllDbPrefs;
  }

  /**
   * Returns the same GridLayout given to bind, typed more narrowly than the View declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent, so the root gets no layout params from a parent and is
   * left detached.
   */
  @NonNull
  public static DebugModuleContentAioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugModuleContentAioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build layout params for the root; false stops the
    // inflater from attaching, because attaching is handled just below.
    View root = inflater.inflate(R.layout.debug_module_content_aio, parent, false);
    // With attachToParent true, parent must be non-null or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when a control is missing the exception is thrown after the
    // root is already in the parent.
    return bind(root);
  }

  /**
   * Checks the root's subtree for each required control and returns a holder, or throws naming the
   * first control not found. Example: if debug_google_ads_switch is absent, the six lookups before
   * it succeed, the break leaves id set to R.id.debug_google_ads_switch, the message ends in
   * id/debug_google_ads_switch, and later ids are never looked up.
   */
  @NonNull
  public static DebugModuleContentAioBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labelled block: every failed lookup breaks out of it to the error code below, while full
    // success returns from inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.debug_cocos_bucket_setting;
      // findChildViewById returns null rather than throwing when no view has this id; assigning
      // the result to a typed local also casts it, so a view with this id but another class throws
      // ClassCastException.
      EditText debugCocosBucketSetting = ViewBindings.findChildViewById(rootView, id);
      if (debugCocosBucketSetting == null) {
        break missingId;
      }

      id = R.id.debug_cocos_notification_delay;
      EditText debugCocosNotificationDelay = ViewBindings.findChildViewById(rootView, id);
      if (debugCocosNotificationDelay == null) {
        break missingId;
      }

      id = R.id.debug_disable_strict_mode_switch;
      CheckBox debugDisableStrictModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugDisableStrictModeSwitch == null) {
        break missingId;
      }

      id = R.id.debug_folders_with_trusted_dialog_discount_offers;
      EditText debugFoldersWithTrustedDialogDiscountOffers = ViewBindings.findChildViewById(rootView, id);
      if (debugFoldersWithTrustedDialogDiscountOffers == null) {
        break missingId;
      }

      id = R.id.debug_folders_with_trusted_dialog_images;
      EditText debugFoldersWithTrustedDialogImages = ViewBindings.findChildViewById(rootView, id);
      if (debugFoldersWithTrustedDialogImages == null) {
        break missingId;
      }

      id = R.id.debug_full_text_search_enabled_switch;
      SwitchCompat debugFullTextSearchEnabledSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugFullTextSearchEnabledSwitch == null) {
        break missingId;
      }

      id = R.id.debug_google_ads_switch;
      SwitchCompat debugGoogleAdsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugGoogleAdsSwitch == null) {
        break missingId;
      }

      id = R.id.debug_iap_enabled_switch;
      SwitchCompat debugIapEnabledSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugIapEnabledSwitch == null) {
        break missingId;
      }

      id = R.id.debug_inbox_ads_smart_categories;
      EditText debugInboxAdsSmartCategories = ViewBindings.findChildViewById(rootView, id);
      if (debugInboxAdsSmartCategories == null) {
        break missingId;
      }

      id = R.id.debug_login_verification_enabled_switch;
      SwitchCompat debugLoginVerificationEnabledSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugLoginVerificationEnabledSwitch == null) {
        break missingId;
      }

      id = R.id.debug_login_verification_prompt_enabled_switch;
      SwitchCompat debugLoginVerificationPromptEnabledSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugLoginVerificationPromptEnabledSwitch == null) {
        break missingId;
      }

      id = R.id.debug_max_age_in_days_trusted_dialog_with_image;
      EditText debugMaxAgeInDaysTrustedDialogWithImage = ViewBindings.findChildViewById(rootView, id);
      if (debugMaxAgeInDaysTrustedDialogWithImage == null) {
        break missingId;
      }

      id = R.id.debug_min_distance_trusted_dialog_with_image;
      EditText debugMinDistanceTrustedDialogWithImage = ViewBindings.findChildViewById(rootView, id);
      if (debugMinDistanceTrustedDialogWithImage == null) {
        break missingId;
      }

      id = R.id.debug_trackfree_override_switch;
      SwitchCompat debugTrackfreeOverrideSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugTrackfreeOverrideSwitch == null) {
        break missingId;
      }

      id = R.id.debug_tracking_toast_stage_switch;
      SwitchCompat debugTrackingToastStageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugTrackingToastStageSwitch == null) {
        break missingId;
      }

      id = R.id.debug_tracking_toast_switch;
      CheckBox debugTrackingToastSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugTrackingToastSwitch == null) {
        break missingId;
      }

      id = R.id.debug_traffic_control_mode;
      Spinner debugTrafficControlMode = ViewBindings.findChildViewById(rootView, id);
      if (debugTrafficControlMode == null) {
        break missingId;
      }

      id = R.id.debug_web_login_enabled_switch;
      SwitchCompat debugWebLoginEnabledSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugWebLoginEnabledSwitch == null) {
        break missingId;
      }

      id = R.id.debug_x_ui_app_header;
      EditText debugXUiAppHeader = ViewBindings.findChildViewById(rootView, id);
      if (debugXUiAppHeader == null) {
        break missingId;
      }

      // Last lookup; the order of these checks decides which id is reported when several controls
      // are missing at once.
      id = R.id.export_all_db_prefs;
      Button exportAllDbPrefs = ViewBindings.findChildViewById(rootView, id);
      if (exportAllDbPrefs == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast throws ClassCastException if the
      // root view is not a GridLayout.
      return new DebugModuleContentAioBinding((GridLayout) rootView, debugCocosBucketSetting,
          debugCocosNotificationDelay, debugDisableStrictModeSwitch,
          debugFoldersWithTrustedDialogDiscountOffers, debugFoldersWithTrustedDialogImages,
          debugFullTextSearchEnabledSwitch, debugGoogleAdsSwitch, debugIapEnabledSwitch,
          debugInboxAdsSmartCategories, debugLoginVerificationEnabledSwitch,
          debugLoginVerificationPromptEnabledSwitch, debugMaxAgeInDaysTrustedDialogWithImage,
          debugMinDistanceTrustedDialogWithImage, debugTrackfreeOverrideSwitch,
          debugTrackingToastStageSwitch, debugTrackingToastSwitch, debugTrafficControlMode,
          debugWebLoginEnabledSwitch, debugXUiAppHeader, exportAllDbPrefs);
    }
    // id still holds the lookup that failed; getResourceName turns it into a string of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the missing required view, and its message carries the
    // resource name rather than the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
