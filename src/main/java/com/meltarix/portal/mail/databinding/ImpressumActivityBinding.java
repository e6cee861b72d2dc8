/*
 * Wraps the impressum_activity layout, a LinearLayout root holding one WebView that bind requires.
 * Both inflate overloads end in bind, which returns a binding with the WebView set or throws a
 * NullPointerException naming the absent id.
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

public final class ImpressumActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView impressumWebview;

  private ImpressumActivityBinding(@NonNull LinearLayout rootView,
      @NonNull WebView impressumWebview) {
    this.rootView = rootView;
    this.impressumWebview = impressumWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImpressumActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImpressumActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so bind gets the inflated LinearLayout itself,
    // while parent still supplies LayoutParams. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.impressum_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImpressumActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.impressum_webview;
      WebView impressumWebview = ViewBindings.findChildViewById(rootView, id);
      if (impressumWebview == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException even though
      // the WebView was already found.
      return new ImpressumActivityBinding((LinearLayout) rootView, impressumWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
