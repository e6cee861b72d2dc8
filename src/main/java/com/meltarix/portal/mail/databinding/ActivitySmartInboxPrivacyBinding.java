/*
 * Binds the activity_smart_inbox_privacy layout, a LinearLayout root holding a ProgressBar and a
 * WebView, to typed fields. inflate creates the root and calls bind, which throws an exception
 * naming the first of the two views it cannot find.
 */
package com.meltarix.portal.mail.databinding;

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

import com.meltarix.portal.mail.R;

public final class ActivitySmartInboxPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final WebView webviewPrivacy;

  private ActivitySmartInboxPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressbar, @NonNull WebView webviewPrivacy) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.webviewPrivacy = webviewPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartInboxPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartInboxPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is the layout root itself. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_smart_inbox_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartInboxPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // The block is left normally only through the return. A null lookup breaks out with id set to
    // the missing view, for example R.id.webview_privacy when the progress bar exists but the web
    // view does not.
    missingId: {
      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.webview_privacy;
      WebView webviewPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (webviewPrivacy == null) {
        break missingId;
      }

      return new ActivitySmartInboxPrivacyBinding((LinearLayout) rootView, progressbar,
          webviewPrivacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
