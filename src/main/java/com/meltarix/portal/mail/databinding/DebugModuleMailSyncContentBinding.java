/*
 * Binds the debug_module_mail_sync_content layout, a GridLayout root whose two text fields and one
 * check box are exposed as fields. inflate builds the tree and calls bind, which fetches the three
 * views by id and throws on the first one missing, so a returned holder always has all three.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.R;

public final class DebugModuleMailSyncContentBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final EditText debugMailSyncMaxSyncPoint;

  @NonNull
  public final CheckBox debugMailSyncOverride;

  @NonNull
  public final EditText debugMailSyncPageSize;

  /**
   * Private so that instances come only from bind, after each view was checked for null.
   */
  private DebugModuleMailSyncContentBinding(@NonNull GridLayout rootView,
      @NonNull EditText debugMailSyncMaxSyncPoint, @NonNull CheckBox debugMailSyncOverride,
      @NonNull EditText debugMailSyncPageSize) {
    this.rootView = rootView;
    this.debugMailSyncMaxSyncPoint = debugMailSyncMaxSyncPoint;
    this.debugMailSyncOverride = debugMailSyncOverride;
    this.debugMailSyncPageSize = debugMailSyncPageSize;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugModuleMailSyncContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugModuleMailSyncContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached but uses the parent for layout params; attaching, if asked for, happens
    // next and needs a non-null parent.
    View root = inflater.inflate(R.layout.debug_module_mail_sync_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugModuleMailSyncContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: if debug_mail_sync_override is missing, the page-size lookup never runs and the
    // message ends in id/debug_mail_sync_override.
    missingId: {
      id = R.id.debug_mail_sync_max_sync_point;
      EditText debugMailSyncMaxSyncPoint = ViewBindings.findChildViewById(rootView, id);
      if (debugMailSyncMaxSyncPoint == null) {
        break missingId;
      }

      id = R.id.debug_mail_sync_override;
      CheckBox debugMailSyncOverride = ViewBindings.findChildViewById(rootView, id);
      if (debugMailSyncOverride == null) {
        break missingId;
      }

      id = R.id.debug_mail_sync_page_size;
      EditText debugMailSyncPageSize = ViewBindings.findChildViewById(rootView, id);
      if (debugMailSyncPageSize == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a GridLayout.
      return new DebugModuleMailSyncContentBinding((GridLayout) rootView,
          debugMailSyncMaxSyncPoint, debugMailSyncOverride, debugMailSyncPageSize);
    }
    // id names the lookup that failed, and getResourceName renders it as a package:id/entry string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
