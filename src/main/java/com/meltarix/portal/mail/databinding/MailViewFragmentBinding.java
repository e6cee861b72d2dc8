package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.R;
import com.meltarix.portal.ui.EmptyView;

/**
 * A view binding class for the view R.layout.mail_view_fragment: the header include, and the
 * empty view shown when the mail could not be loaded.
 */
public final class MailViewFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ElementMessageHeaderBinding layMessageHeader;

  @NonNull
  public final CoordinatorLayout mailViewCoordinator;

  @NonNull
  public final EmptyView mailViewLoadingFailed;

  @NonNull
  public final FrameLayout mailViewLoadingFailedContainer;

  private MailViewFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ElementMessageHeaderBinding layMessageHeader,
      @NonNull CoordinatorLayout mailViewCoordinator, @NonNull EmptyView mailViewLoadingFailed,
      @NonNull FrameLayout mailViewLoadingFailedContainer) {
    this.rootView = rootView;
    this.layMessageHeader = layMessageHeader;
    this.mailViewCoordinator = mailViewCoordinator;
    this.mailViewLoadingFailed = mailViewLoadingFailed;
    this.mailViewLoadingFailedContainer = mailViewLoadingFailedContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MailViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mail_view_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailViewFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layMessageHeader;
      View layMessageHeader = ViewBindings.findChildViewById(rootView, id);
      if (layMessageHeader == null) {
        break missingId;
      }
      ElementMessageHeaderBinding binding_layMessageHeader = ElementMessageHeaderBinding.bind(layMessageHeader);

      // The coordinator is the root itself.
      CoordinatorLayout mailViewCoordinator = (CoordinatorLayout) rootView;

      id = R.id.mail_view_loading_failed;
      EmptyView mailViewLoadingFailed = ViewBindings.findChildViewById(rootView, id);
      if (mailViewLoadingFailed == null) {
        break missingId;
      }

      id = R.id.mail_view_loading_failed_container;
      FrameLayout mailViewLoadingFailedContainer = ViewBindings.findChildViewById(rootView, id);
      if (mailViewLoadingFailedContainer == null) {
        break missingId;
      }

      return new MailViewFragmentBinding((CoordinatorLayout) rootView, binding_layMessageHeader,
          mailViewCoordinator, mailViewLoadingFailed, mailViewLoadingFailedContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
