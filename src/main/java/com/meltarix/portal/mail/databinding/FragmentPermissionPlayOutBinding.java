/*
 * Binds the permission play-out layout, whose CoordinatorLayout root holds a close ImageButton and
 * a WebView. inflate inflates the layout and hands the root to bind. bind resolves the two
 * children by ID and throws a NullPointerException naming the first one that is missing.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.R;

public final class FragmentPermissionPlayOutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton permissionPlayOutClose;

  @NonNull
  public final CoordinatorLayout permissionPlayOutMain;

  @NonNull
  public final WebView permissionPlayOutWebView;

  private FragmentPermissionPlayOutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton permissionPlayOutClose,
      @NonNull CoordinatorLayout permissionPlayOutMain,
      @NonNull WebView permissionPlayOutWebView) {
    this.rootView = rootView;
    this.permissionPlayOutClose = permissionPlayOutClose;
    this.permissionPlayOutMain = permissionPlayOutMain;
    this.permissionPlayOutWebView = permissionPlayOutWebView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionPlayOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionPlayOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false in the inflater call, so the parent only supplies layout params. The
    // manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_permission_play_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionPlayOutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The close button is looked up first, so if both children are missing the message names
    // permission_play_out_close.
    missingId: {
      id = R.id.permission_play_out_close;
      ImageButton permissionPlayOutClose = ViewBindings.findChildViewById(rootView, id);
      if (permissionPlayOutClose == null) {
        break missingId;
      }

      // The main container is the root itself rather than a child lookup, so it cannot be missing
      // and id is left unchanged. permissionPlayOutMain and getRoot() return the same object.
      CoordinatorLayout permissionPlayOutMain = (CoordinatorLayout) rootView;

      id = R.id.permission_play_out_web_view;
      WebView permissionPlayOutWebView = ViewBindings.findChildViewById(rootView, id);
      if (permissionPlayOutWebView == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout here, so a root of another type has already thrown
      // at the earlier cast.
      return new FragmentPermissionPlayOutBinding((CoordinatorLayout) rootView,
          permissionPlayOutClose, permissionPlayOutMain, permissionPlayOutWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
