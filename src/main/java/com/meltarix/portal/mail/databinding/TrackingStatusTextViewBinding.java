/*
 * Binds the tracking status text layout, a LinearLayout root holding a description text and an
 * icon image. The inflate overloads create the layout and pass its root to bind, which finds both
 * children by ID before it builds the binding.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.R;

public final class TrackingStatusTextViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imageIcon;

  /**
   * This is the same LinearLayout that getRoot returns, because bind passes the root for both
   * constructor arguments.
   */
  @NonNull
  public final LinearLayout rootView;

  private TrackingStatusTextViewBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView description, @NonNull ImageView imageIcon,
      @NonNull LinearLayout rootView) {
    this.rootLayout = rootLayout;
    this.description = description;
    this.imageIcon = imageIcon;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TrackingStatusTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackingStatusTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. The view is attached in the next step, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.tracking_status_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackingStatusTextViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // description is checked before image_icon. The first one missing breaks out with id set to
    // its ID, so the exception names it.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      // The root is not looked up by ID; the given root itself is cast and used. This throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout rootView1 = (LinearLayout) rootView;

      return new TrackingStatusTextViewBinding((LinearLayout) rootView, description, imageIcon,
          rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
