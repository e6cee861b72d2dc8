/*
 * Binds the tracking_status_indicator_view layout: four BigStatusIndicatorItem steps (submitted,
 * ordered, on road, deliver) and three plain Views whose ids end in _line, all under a
 * RelativeLayout root. Either inflate overload creates the layout and passes its root to bind.
 * bind requires all seven children and otherwise throws a NullPointerException naming the first
 * missing id. There are four item fields but only three line fields; ordered has no matching line
 * view.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.R;
import com.meltarix.portal.trackandtrace.views.status.BigStatusIndicatorItem;

public final class TrackingStatusIndicatorViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BigStatusIndicatorItem statusDeliver;

    @NonNull
    public final View statusDeliverLine;

    @NonNull
    public final BigStatusIndicatorItem statusOnRoad;

    @NonNull
    public final View statusOnRoadLine;

    @NonNull
    public final BigStatusIndicatorItem statusOrdered;

    @NonNull
    public final BigStatusIndicatorItem statusSubmitted;

    @NonNull
    public final View statusSubmittedLine;

    /**
     * Arguments bind by position. Four parameters share the BigStatusIndicatorItem type and three
     * share View, so swapping two of the same type would still compile but would set the wrong
     * fields.
     */
    private TrackingStatusIndicatorViewBinding(@NonNull RelativeLayout rootView,
            @NonNull BigStatusIndicatorItem statusDeliver, @NonNull View statusDeliverLine,
            @NonNull BigStatusIndicatorItem statusOnRoad, @NonNull View statusOnRoadLine,
            @NonNull BigStatusIndicatorItem statusOrdered, @NonNull BigStatusIndicatorItem statusSubmitted,
            @NonNull View statusSubmittedLine) {
        this.rootView = rootView;
        this.statusDeliver = statusDeliver;
        this.statusDeliverLine = statusDeliverLine;
        this.statusOnRoad = statusOnRoad;
        this.statusOnRoadLine = statusOnRoadLine;
        this.statusOrdered = statusOrdered;
        this.statusSubmitted = statusSubmitted;
        this.statusSubmittedLine = statusSubmittedLine;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrackingStatusIndicatorViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached; the caller must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrackingStatusIndicatorViewBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent supplies only layout parameters. Attaching is done by
        // the addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.tracking_status_indicator_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrackingStatusIndicatorViewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run deliver, deliver line, on road, on road line, ordered, submitted, then
        // submitted line. When several views are missing, the message names the earliest in this
        // order. For example, with status_on_road and status_submitted both absent, id holds
        // status_on_road at the break and status_submitted is never searched.
        missingId: {
            id = R.id.status_deliver;
            BigStatusIndicatorItem statusDeliver = ViewBindings.findChildViewById(rootView, id);
            if (statusDeliver == null) {
                break missingId;
            }

            id = R.id.status_deliver_line;
            View statusDeliverLine = ViewBindings.findChildViewById(rootView, id);
            if (statusDeliverLine == null) {
                break missingId;
            }

            id = R.id.status_on_road;
            BigStatusIndicatorItem statusOnRoad = ViewBindings.findChildViewById(rootView, id);
            if (statusOnRoad == null) {
                break missingId;
            }

            id = R.id.status_on_road_line;
            View statusOnRoadLine = ViewBindings.findChildViewById(rootView, id);
            if (statusOnRoadLine == null) {
                break missingId;
            }

            id = R.id.status_ordered;
            BigStatusIndicatorItem statusOrdered = ViewBindings.findChildViewById(rootView, id);
            if (statusOrdered == null) {
                break missingId;
            }

            id = R.id.status_submitted;
            BigStatusIndicatorItem statusSubmitted = ViewBindings.findChildViewById(rootView, id);
            if (statusSubmitted == null) {
                break missingId;
            }

            id = R.id.status_submitted_line;
            View statusSubmittedLine = ViewBindings.findChildViewById(rootView, id);
            if (statusSubmittedLine == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed. A root that is not a RelativeLayout
            // throws ClassCastException here.
            return new TrackingStatusIndicatorViewBinding((RelativeLayout) rootView, statusDeliver, statusDeliverLine,
                    statusOnRoad, statusOnRoadLine, statusOrdered, statusSubmitted, statusSubmittedLine);
        }
        // Converts the failed id into its resource name so the exception identifies which required
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
