/*
 * Binds the progress-dialog layout, a ConstraintLayout root with a single ProgressBar. inflate
 * passes the inflated root to bind. bind finds the bar by ID or throws a NullPointerException
 * carrying that ID's resource name.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.R;

public final class FragmentPermissionPlayOutProgressDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar permissionPlayOutLoadingProgress;

  private FragmentPermissionPlayOutProgressDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar permissionPlayOutLoadingProgress) {
    this.rootView = rootView;
    this.permissionPlayOutLoadingProgress = permissionPlayOutLoadingProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionPlayOutProgressDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionPlayOutProgressDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater call never attaches, so attaching happens only through addView below. A null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_permission_play_out_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionPlayOutProgressDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Held as a plain View until construction, where both it and the root are cast. Either cast
      // throws ClassCastException if the layout uses other view types.
      View permissionPlayOutLoadingProgress;
      id = R.id.permission_play_out_loading_progress;
      permissionPlayOutLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (permissionPlayOutLoadingProgress == null) {
        break missingId;
      }

      return new FragmentPermissionPlayOutProgressDialogBinding((ConstraintLayout) rootView, (ProgressBar) permissionPlayOutLoadingProgress);
    }
    // With a single lookup, id here can only be permission_play_out_loading_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
