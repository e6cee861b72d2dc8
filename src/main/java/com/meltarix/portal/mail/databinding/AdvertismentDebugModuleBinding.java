/*
 * Binds the advertisment_debug_module layout, rooted at a GridLayout, to typed fields for one
 * button, two checkboxes, two text inputs and two spinners. Callers read and write these controls
 * directly; the class stores no values of its own. Inflate either builds the tree detached or adds
 * it to a parent, then bind looks up all seven ids in field order and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.meltarix.portal.mail.R;

public final class AdvertismentDebugModuleBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final MaterialButton adInspection;

  @NonNull
  public final MaterialCheckBox bypassPppTimeout;

  /**
   * Holds text only, so callers convert and validate its content themselves.
   */
  @NonNull
  public final TextInputEditText debugIbaTimeout;

  @NonNull
  public final MaterialCheckBox debugInterstitialAd;

  /**
   * Bind only finds this spinner; its adapter and selection are set outside this class.
   */
  @NonNull
  public final Spinner debugPppMode;

  @NonNull
  public final Spinner pppBackButtonAllowed;

  @NonNull
  public final TextInputEditText pppForcedLayer;

  /**
   * Private, so every instance passes through the null checks in bind first.
   */
  private AdvertismentDebugModuleBinding(@NonNull GridLayout rootView,
      @NonNull MaterialButton adInspection, @NonNull MaterialCheckBox bypassPppTimeout,
      @NonNull TextInputEditText debugIbaTimeout,
      @NonNull MaterialCheckBox debugInterstitialAd, @NonNull Spinner debugPppMode,
      @NonNull Spinner pppBackButtonAllowed, @NonNull TextInputEditText pppForcedLayer) {
    this.rootView = rootView;
    this.adInspection = adInspection;
    this.bypassPppTimeout = bypassPppTimeout;
    this.debugIbaTimeout = debugIbaTimeout;
    this.debugInterstitialAd = debugInterstitialAd;
    this.debugPppMode = debugPppMode;
    this.pppBackButtonAllowed = pppBackButtonAllowed;
    this.pppForcedLayer = pppForcedLayer;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached tree whose root has no layout params from a container.
   */
  @NonNull
  public static AdvertismentDebugModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertismentDebugModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, so a given parent only shapes layout params;
    // attaching happens in the next step, and only if it was requested.
    View root = inflater.inflate(R.layout.advertisment_debug_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertismentDebugModuleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookup order fixes which id is named when several views are missing. For example, with
    // both debug_ppp_mode and ppp_forced_layer absent, the message names debug_ppp_mode.
    missingId: {
      id = R.id.ad_inspection;
      MaterialButton adInspection = ViewBindings.findChildViewById(rootView, id);
      if (adInspection == null) {
        break missingId;
      }

      id = R.id.bypass_ppp_timeout;
      MaterialCheckBox bypassPppTimeout = ViewBindings.findChildViewById(rootView, id);
      if (bypassPppTimeout == null) {
        break missingId;
      }

      id = R.id.debug_iba_timeout;
      TextInputEditText debugIbaTimeout = ViewBindings.findChildViewById(rootView, id);
      if (debugIbaTimeout == null) {
        break missingId;
      }

      id = R.id.debug_interstitial_ad;
      MaterialCheckBox debugInterstitialAd = ViewBindings.findChildViewById(rootView, id);
      if (debugInterstitialAd == null) {
        break missingId;
      }

      id = R.id.debug_ppp_mode;
      Spinner debugPppMode = ViewBindings.findChildViewById(rootView, id);
      if (debugPppMode == null) {
        break missingId;
      }

      id = R.id.ppp_back_button_allowed;
      Spinner pppBackButtonAllowed = ViewBindings.findChildViewById(rootView, id);
      if (pppBackButtonAllowed == null) {
        break missingId;
      }

      id = R.id.ppp_forced_layer;
      TextInputEditText pppForcedLayer = ViewBindings.findChildViewById(rootView, id);
      if (pppForcedLayer == null) {
        break missingId;
      }

      // The cast needs a GridLayout root; a mismatch throws ClassCastException instead of the
      // missing-view error.
      return new AdvertismentDebugModuleBinding((GridLayout) rootView, adInspection,
          bypassPppTimeout, debugIbaTimeout, debugInterstitialAd, debugPppMode,
          pppBackButtonAllowed, pppForcedLayer);
    }
    // id still holds its last assignment before the break, which is the first view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
