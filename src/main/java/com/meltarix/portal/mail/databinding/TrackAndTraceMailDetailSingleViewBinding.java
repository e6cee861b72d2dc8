/*
 * Holds typed references to the views of the track_and_trace_mail_detail_single_view layout so
 * that callers can reach them without repeated id lookups. Either inflate overload creates the
 * layout and hands its root to bind. bind finds each of the nine required children by id and
 * passes them, with the root cast to ConstraintLayout, to the private constructor. A missing child
 * stops binding with a NullPointerException that names the first absent id, so a returned instance
 * has every field set.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.meltarix.portal.mail.R;
import com.meltarix.portal.trackandtrace.views.HistoryView;
import com.meltarix.portal.trackandtrace.views.IconAppCompatTextView;
import com.meltarix.portal.trackandtrace.views.status.BigStatusIndicatorView;

/**
 * All fields are final and set once. The constructor is private, so instances come only from bind,
 * directly or through inflate.
 */
public final class TrackAndTraceMailDetailSingleViewBinding {
    /**
     * The same view that bind received, kept private and exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton carrierLink;

    @NonNull
    public final ImageView carrierLogo;

    @NonNull
    public final IconAppCompatTextView estimatedDeliveryDateTextView;

    @NonNull
    public final HistoryView historyView;

    @NonNull
    public final ImageView infoImageView;

    @NonNull
    public final View separator;

    @NonNull
    public final View shipmentTitle;

    @NonNull
    public final BigStatusIndicatorView statusView;

    @NonNull
    public final View statusViewStatus;

    private TrackAndTraceMailDetailSingleViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton carrierLink, @NonNull ImageView carrierLogo,
            @NonNull IconAppCompatTextView estimatedDeliveryDateTextView, @NonNull HistoryView historyView,
            @NonNull ImageView infoImageView, @NonNull View separator, @NonNull View shipmentTitle,
            @NonNull BigStatusIndicatorView statusView, @NonNull View statusViewStatus) {
        this.rootView = rootView;
        this.carrierLink = carrierLink;
        this.carrierLogo = carrierLogo;
        this.estimatedDeliveryDateTextView = estimatedDeliveryDateTextView;
        this.historyView = historyView;
        this.infoImageView = infoImageView;
        this.separator = separator;
        this.shipmentTitle = shipmentTitle;
        this.statusView = statusView;
        this.statusViewStatus = statusViewStatus;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrackAndTraceMailDetailSingleViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the returned root has no parent and the caller must
        // add it to a view hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrackAndTraceMailDetailSingleViewBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given. The parent then only supplies layout
        // parameters for the root, and bind always receives the layout's own root rather than the
        // parent.
        View root = inflater.inflate(R.layout.track_and_trace_mail_detail_single_view, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise this addView call throws
        // a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrackAndTraceMailDetailSingleViewBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before searching, so when a break leaves this block, id still holds
        // the id that failed and the later lookups are skipped. For example, if carrier_link is
        // found but carrier_logo is not, id holds carrier_logo's id at the break.
        missingId: {
            id = R.id.carrier_link;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself.
            MaterialButton carrierLink = ViewBindings.findChildViewById(rootView, id);
            if (carrierLink == null) {
                break missingId;
            }

            id = R.id.carrier_logo;
            ImageView carrierLogo = ViewBindings.findChildViewById(rootView, id);
            if (carrierLogo == null) {
                break missingId;
            }

            id = R.id.estimated_delivery_date_text_view;
            IconAppCompatTextView estimatedDeliveryDateTextView = ViewBindings.findChildViewById(rootView, id);
            if (estimatedDeliveryDateTextView == null) {
                break missingId;
            }

            id = R.id.history_view;
            HistoryView historyView = ViewBindings.findChildViewById(rootView, id);
            if (historyView == null) {
                break missingId;
            }

            id = R.id.info_image_view;
            ImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
            if (infoImageView == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.shipment_title;
            View shipmentTitle = ViewBindings.findChildViewById(rootView, id);
            if (shipmentTitle == null) {
                break missingId;
            }

            id = R.id.status_view;
            BigStatusIndicatorView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.status_view_status;
            View statusViewStatus = ViewBindings.findChildViewById(rootView, id);
            if (statusViewStatus == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed. The cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new TrackAndTraceMailDetailSingleViewBinding((ConstraintLayout) rootView, carrierLink,
                    carrierLogo, estimatedDeliveryDateTextView, historyView, infoImageView, separator, shipmentTitle,
                    statusView, statusViewStatus);
        }
        // Turns the failed numeric id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
