/*
 * Wraps a LinearLayout root and the single WebView inside it, which bind finds by id. inflate
 * inflates the layout, optionally attaches it, then delegates to bind.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.R;

/**
 * This class is used to access the webview with id: terms_and_conditions_webview
 */
public final class TermsAndConditionsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView termsAndConditionsWebview;

  private TermsAndConditionsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull WebView termsAndConditionsWebview) {
    this.rootView = rootView;
    this.termsAndConditionsWebview = termsAndConditionsWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsAndConditionsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsAndConditionsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root. Attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.terms_and_conditions_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsAndConditionsActivityBinding bind(@NonNull View rootView) {
    // With only one view to find, the check is inline: no id variable or labeled block is needed,
    // and the id is resolved to its name only when the lookup fails.
    WebView termsAndConditionsWebview = ViewBindings.findChildViewById(rootView, R.id.terms_and_conditions_webview);
    if (termsAndConditionsWebview == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
      rootView.getResources().getResourceName(R.id.terms_and_conditions_webview)));
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new TermsAndConditionsActivityBinding((LinearLayout) rootView, termsAndConditionsWebview);
  }
}
