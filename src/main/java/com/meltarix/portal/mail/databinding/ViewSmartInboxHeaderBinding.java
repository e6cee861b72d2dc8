/*
 * Binds the smart inbox header, whose layout is inflated straight into a caller's parent rather
 * than into a root of its own. Inflation adds the layout's children to parent. bind then searches
 * parent for the progress bar, label, label click area and action button, so the parent itself
 * becomes the binding's root.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.R;

public final class ViewSmartInboxHeaderBinding implements ViewBinding {
  /**
   * This is typed as View, not as a layout class, because it is whichever container the children
   * were added to.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar circularProgressBar;

  @NonNull
  public final MaterialTextView labelTextView;

  @NonNull
  public final FrameLayout labelTextViewClickArea;

  @NonNull
  public final MaterialButton smartInboxActionButton;

  private ViewSmartInboxHeaderBinding(@NonNull View rootView,
      @NonNull ProgressBar circularProgressBar, @NonNull MaterialTextView labelTextView,
      @NonNull FrameLayout labelTextViewClickArea,
      @NonNull MaterialButton smartInboxActionButton) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.labelTextView = labelTextView;
    this.labelTextViewClickArea = labelTextViewClickArea;
    this.smartInboxActionButton = smartInboxActionButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSmartInboxHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check throws even though the parameter is marked non-null, because Java callers are not
    // held to the annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, so the layout joins parent at once.
    // No overload here leaves the views detached.
    inflater.inflate(R.layout.view_smart_inbox_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSmartInboxHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // The four IDs are checked in order, and the first one not found under the root is the one
    // named in the exception.
    missingId: {
      id = R.id.circularProgressBar;
      ProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      MaterialTextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.labelTextViewClickArea;
      FrameLayout labelTextViewClickArea = ViewBindings.findChildViewById(rootView, id);
      if (labelTextViewClickArea == null) {
        break missingId;
      }

      id = R.id.smartInboxActionButton;
      MaterialButton smartInboxActionButton = ViewBindings.findChildViewById(rootView, id);
      if (smartInboxActionButton == null) {
        break missingId;
      }

      return new ViewSmartInboxHeaderBinding(rootView, circularProgressBar, labelTextView,
          labelTextViewClickArea, smartInboxActionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
