/*
 * Gives typed access to the banner_debug_activity layout: two buttons, an edit field, a label and
 * a WebView under a LinearLayout root. Both inflate overloads inflate the layout, which builds the
 * WebView at that point, and pass the root to bind. bind resolves the five children in a fixed
 * order and throws with the first missing ID's name.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.R;

public final class BannerDebugActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonAdCycle;

  @NonNull
  public final Button buttonAdId;

  @NonNull
  public final EditText editAdId;

  @NonNull
  public final TextView labelAdId;

  /**
   * Created as part of the inflated tree, so it exists once the inflate call has returned.
   */
  @NonNull
  public final WebView webview;

  private BannerDebugActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonAdCycle, @NonNull Button buttonAdId, @NonNull EditText editAdId,
      @NonNull TextView labelAdId, @NonNull WebView webview) {
    this.rootView = rootView;
    this.buttonAdCycle = buttonAdCycle;
    this.buttonAdId = buttonAdId;
    this.editAdId = editAdId;
    this.labelAdId = labelAdId;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerDebugActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerDebugActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. The addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.banner_debug_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerDebugActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is button_ad_cycle, button_ad_id, edit_ad_id, label_ad_id, webview, with id set
    // before each search. For example, if only label_ad_id and webview are absent, the error names
    // label_ad_id.
    missingId: {
      id = R.id.button_ad_cycle;
      // The lookup's generic type comes from this variable, so a view with this ID that is not a
      // Button throws ClassCastException, not the missing-ID error.
      Button buttonAdCycle = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdCycle == null) {
        break missingId;
      }

      id = R.id.button_ad_id;
      Button buttonAdId = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdId == null) {
        break missingId;
      }

      id = R.id.edit_ad_id;
      EditText editAdId = ViewBindings.findChildViewById(rootView, id);
      if (editAdId == null) {
        break missingId;
      }

      id = R.id.label_ad_id;
      TextView labelAdId = ViewBindings.findChildViewById(rootView, id);
      if (labelAdId == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all five children are found. The root must be a LinearLayout, or this
      // cast throws.
      return new BannerDebugActivityBinding((LinearLayout) rootView, buttonAdCycle, buttonAdId,
          editAdId, labelAdId, webview);
    }
    // getResourceName produces a package:type/entry name, such as one ending in id/webview, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
