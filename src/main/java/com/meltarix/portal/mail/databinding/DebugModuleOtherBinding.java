/*
 * Wraps the debug_module_other layout, a LinearLayout holding two Buttons, into typed fields.
 * inflate builds the tree and hands it to bind, which looks up both buttons in a fixed order. It
 * then either returns a binding holding them or throws an exception that names the first one it
 * could not find.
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

public final class DebugModuleOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button throwHandledException;

  @NonNull
  public final Button throwUnhandledException;

  private DebugModuleOtherBinding(@NonNull LinearLayout rootView,
      @NonNull Button throwHandledException, @NonNull Button throwUnhandledException) {
    this.rootView = rootView;
    this.throwHandledException = throwHandledException;
    this.throwUnhandledException = throwUnhandledException;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugModuleOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is returned
    // unattached, ready to be added or set as content by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugModuleOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but with parent known keeps parent-derived layout params while
    // the return value stays the layout root; attaching is done by the explicit addView
    // afterwards.
    View root = inflater.inflate(R.layout.debug_module_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugModuleOtherBinding bind(@NonNull View rootView) {
    // Resolves each required view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.throw_handled_exception;
      Button throwHandledException = ViewBindings.findChildViewById(rootView, id);
      if (throwHandledException == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so after a break it still holds the id that failed:
      // with both buttons absent the message names throw_handled_exception, since that one is
      // checked first.
      id = R.id.throw_unhandled_exception;
      Button throwUnhandledException = ViewBindings.findChildViewById(rootView, id);
      if (throwUnhandledException == null) {
        break missingId;
      }

      return new DebugModuleOtherBinding((LinearLayout) rootView, throwHandledException,
          throwUnhandledException);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
