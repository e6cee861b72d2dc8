/*
 * Wraps the attachment_scroll_bubble_view_big layout, whose root is a single TextView with no
 * children to look up. bind only checks the root and casts it, and getRoot returns that TextView.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltarix.portal.mail.R;

public final class AttachmentScrollBubbleViewBigBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private AttachmentScrollBubbleViewBigBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentScrollBubbleViewBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentScrollBubbleViewBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.attachment_scroll_bubble_view_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentScrollBubbleViewBigBinding bind(@NonNull View rootView) {
    // With no child lookups there is no ID to report, so a null root gets its own exception with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a TextView.
    return new AttachmentScrollBubbleViewBigBinding((TextView) rootView);
  }
}
