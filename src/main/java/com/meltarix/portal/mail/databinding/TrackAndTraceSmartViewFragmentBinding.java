/*
 * Holds typed references to the two required children of the track_and_trace_smart_view_fragment
 * layout: a LinearLayout shipment container and a SmartInboxHeaderView. inflate creates the layout
 * and passes its root to bind. bind looks up both children and fails with a NullPointerException
 * naming the first missing id; otherwise it returns a binding whose root is the layout's
 * LinearLayout.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.R;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderView;

public final class TrackAndTraceSmartViewFragmentBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout shipmentContainer;

    @NonNull
    public final SmartInboxHeaderView smartInboxHeaderView;

    private TrackAndTraceSmartViewFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout shipmentContainer, @NonNull SmartInboxHeaderView smartInboxHeaderView) {
        this.rootView = rootView;
        this.shipmentContainer = shipmentContainer;
        this.smartInboxHeaderView = smartInboxHeaderView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrackAndTraceSmartViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is left detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrackAndTraceSmartViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so parent only supplies layout parameters. The explicit
        // addView below does any attaching, which needs a non-null parent.
        View root = inflater.inflate(R.layout.track_and_trace_smart_view_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrackAndTraceSmartViewFragmentBinding bind(@NonNull View rootView) {
        int id;
        // shipment_container is checked before smartInboxHeaderView, so if both are missing the
        // exception names shipment_container.
        missingId: {
            id = R.id.shipment_container;
            LinearLayout shipmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (shipmentContainer == null) {
                break missingId;
            }

            id = R.id.smartInboxHeaderView;
            SmartInboxHeaderView smartInboxHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (smartInboxHeaderView == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new TrackAndTraceSmartViewFragmentBinding((LinearLayout) rootView, shipmentContainer,
                    smartInboxHeaderView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
