/*
 * Binds the debug_module_newsletter_webview layout, a GridLayout root with a single text field,
 * and exposes that field. inflate builds the tree and passes it to bind, which returns a holder
 * only if the field is found by id and otherwise throws with its resource name.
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

import com.meltarix.portal.mail.R;

public final class DebugModuleNewsletterWebviewBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final EditText debugWebViewOverrideUrl;

  /**
   * Only bind calls this, so the field is never null.
   */
  private DebugModuleNewsletterWebviewBinding(@NonNull GridLayout rootView,
      @NonNull EditText debugWebViewOverrideUrl) {
    this.rootView = rootView;
    this.debugWebViewOverrideUrl = debugWebViewOverrideUrl;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugModuleNewsletterWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugModuleNewsletterWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is a separate step that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.debug_module_newsletter_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugModuleNewsletterWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.debug_web_view_override_url;
      EditText debugWebViewOverrideUrl = ViewBindings.findChildViewById(rootView, id);
      if (debugWebViewOverrideUrl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a GridLayout.
      return new DebugModuleNewsletterWebviewBinding((GridLayout) rootView,
          debugWebViewOverrideUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
