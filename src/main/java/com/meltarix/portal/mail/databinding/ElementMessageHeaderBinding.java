package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.R;

/**
 * A view binding class for the view R.layout.element_message_header, the header of an opened
 * mail (sender, subject, recipients).
 */
public final class ElementMessageHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mailDetails;

  private ElementMessageHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mailDetails) {
    this.rootView = rootView;
    this.mailDetails = mailDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementMessageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementMessageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.element_message_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementMessageHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mail_details;
      LinearLayout mailDetails = ViewBindings.findChildViewById(rootView, id);
      if (mailDetails == null) {
        break missingId;
      }

      return new ElementMessageHeaderBinding((LinearLayout) rootView, mailDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
