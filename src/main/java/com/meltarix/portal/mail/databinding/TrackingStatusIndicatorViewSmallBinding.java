/*
 * Binds the views of the small tracking status layout: a RelativeLayout root holding four
 * SmallStatusIndicatorItem steps and three connector views. The inflate overloads create the
 * layout and hand its root to bind; callers can also call bind on a root they already hold. bind
 * looks up every child by ID in a fixed order and builds the binding only once all seven are
 * found, so no field is ever null.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.R;
import com.meltarix.portal.trackandtrace.views.status.SmallStatusIndicatorItem;

public final class TrackingStatusIndicatorViewSmallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmallStatusIndicatorItem statusDeliver;

  @NonNull
  public final View statusDeliverLine;

  @NonNull
  public final SmallStatusIndicatorItem statusOnRoad;

  @NonNull
  public final View statusOnRoadLine;

  @NonNull
  public final SmallStatusIndicatorItem statusOrdered;

  @NonNull
  public final SmallStatusIndicatorItem statusSubmitted;

  @NonNull
  public final View statusSubmittedLine;

  private TrackingStatusIndicatorViewSmallBinding(@NonNull RelativeLayout rootView,
      @NonNull SmallStatusIndicatorItem statusDeliver, @NonNull View statusDeliverLine,
      @NonNull SmallStatusIndicatorItem statusOnRoad, @NonNull View statusOnRoadLine,
      @NonNull SmallStatusIndicatorItem statusOrdered,
      @NonNull SmallStatusIndicatorItem statusSubmitted, @NonNull View statusSubmittedLine) {
    this.rootView = rootView;
    this.statusDeliver = statusDeliver;
    this.statusDeliverLine = statusDeliverLine;
    this.statusOnRoad = statusOnRoad;
    this.statusOnRoadLine = statusOnRoadLine;
    this.statusOrdered = statusOrdered;
    this.statusSubmitted = statusSubmitted;
    this.statusSubmittedLine = statusSubmittedLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackingStatusIndicatorViewSmallBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackingStatusIndicatorViewSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching lets the inflater build layout params for the root from
    // the parent's type. It also keeps the returned view as the layout root, so bind searches the
    // right tree. Attaching is done by hand next, and a true attachToParent needs a non-null
    // parent because addView is called on it.
    View root = inflater.inflate(R.layout.tracking_status_indicator_view_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackingStatusIndicatorViewSmallBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // A break from this labelled block skips the return and falls through to the exception, with
    // id still holding the ID that was not found. For example, if status_deliver and its line are
    // found but status_on_road is not, the message names status_on_road. Only the first missing
    // view is reported.
    missingId: {
      id = R.id.status_deliver;
      SmallStatusIndicatorItem statusDeliver = ViewBindings.findChildViewById(rootView, id);
      if (statusDeliver == null) {
        break missingId;
      }

      id = R.id.status_deliver_line;
      View statusDeliverLine = ViewBindings.findChildViewById(rootView, id);
      if (statusDeliverLine == null) {
        break missingId;
      }

      id = R.id.status_on_road;
      SmallStatusIndicatorItem statusOnRoad = ViewBindings.findChildViewById(rootView, id);
      if (statusOnRoad == null) {
        break missingId;
      }

      id = R.id.status_on_road_line;
      View statusOnRoadLine = ViewBindings.findChildViewById(rootView, id);
      if (statusOnRoadLine == null) {
        break missingId;
      }

      id = R.id.status_ordered;
      SmallStatusIndicatorItem statusOrdered = ViewBindings.findChildViewById(rootView, id);
      if (statusOrdered == null) {
        break missingId;
      }

      id = R.id.status_submitted;
      SmallStatusIndicatorItem statusSubmitted = ViewBindings.findChildViewById(rootView, id);
      if (statusSubmitted == null) {
        break missingId;
      }

      id = R.id.status_submitted_line;
      View statusSubmittedLine = ViewBindings.findChildViewById(rootView, id);
      if (statusSubmittedLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new TrackingStatusIndicatorViewSmallBinding((RelativeLayout) rootView, statusDeliver,
          statusDeliverLine, statusOnRoad, statusOnRoadLine, statusOrdered, statusSubmitted,
          statusSubmittedLine);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
