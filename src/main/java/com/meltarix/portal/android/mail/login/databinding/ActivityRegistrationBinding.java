/*
 * Wraps activity_registration, whose LinearLayout root holds a ProgressBar, a WebView, a
 * MaterialToolbar and an AppBarLayout, all required. Callers inflate or bind once and then reach
 * the children through the public final fields instead of repeated id lookups. bind throws if any
 * child is missing, so a layout edit that drops or renames one of these ids fails at bind time
 * rather than later.
 */
package com.meltarix.portal.android.mail.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.meltarix.portal.android.mail.login.R;

public final class ActivityRegistrationBinding implements ViewBinding {
  /**
   * Stored as LinearLayout, so getRoot hands callers the concrete type without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView registrationWebview;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarWrapperAppbar;

  private ActivityRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull WebView registrationWebview,
      @NonNull MaterialToolbar toolbar, @NonNull AppBarLayout toolbarWrapperAppbar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.registrationWebview = registrationWebview;
    this.toolbar = toolbar;
    this.toolbarWrapperAppbar = toolbarWrapperAppbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to parent only on request, so a null parent is only
    // allowed when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error below.
    int id;
    // Each failed lookup leaves id set to the view it was looking for. If registration_webview is
    // missing, for instance, the progress bar is found first and the error then names
    // registration_webview.
    missingId: {
      // The search is limited to views under rootView. The same id name in dialog_progress
      // therefore cannot be picked up here unless that layout is nested inside this one.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.registration_webview;
      WebView registrationWebview = ViewBindings.findChildViewById(rootView, id);
      if (registrationWebview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found at any depth under rootView, not only among its direct children.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_wrapper_appbar;
      AppBarLayout toolbarWrapperAppbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWrapperAppbar == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast requires the layout root to be a
      // LinearLayout.
      return new ActivityRegistrationBinding((LinearLayout) rootView, progressBar,
          registrationWebview, toolbar, toolbarWrapperAppbar);
    }
    // The exception message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
