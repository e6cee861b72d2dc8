/*
 * Binds the date, description and time views of the tracking_history_step_view layout. Here the
 * layout is inflated straight into a required parent, and the binding's root is that parent rather
 * than a view of the layout. bind then finds the three children under it and fails with a
 * NullPointerException naming the first missing id, checking date, then description, then time.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.R;

public final class TrackingHistoryStepViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final MaterialTextView dateView;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final MaterialTextView timeView;

    private TrackingHistoryStepViewBinding(@NonNull View rootView, @NonNull MaterialTextView dateView,
            @NonNull TextView descriptionView, @NonNull MaterialTextView timeView) {
        this.rootView = rootView;
        this.dateView = dateView;
        this.descriptionView = descriptionView;
        this.timeView = timeView;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no overload without a parent; the layout's views are always added to parent.
     */
    @NonNull
    public static TrackingHistoryStepViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, so bind below is given
        // parent itself.
        inflater.inflate(R.layout.tracking_history_step_view, parent);
        return bind(parent);
    }

    @NonNull
    public static TrackingHistoryStepViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.date_view;
            // Lookups search parent's children. If parent already holds views with these ids,
            // those earlier matches may be bound instead of the newly inflated ones.
            MaterialTextView dateView = ViewBindings.findChildViewById(rootView, id);
            if (dateView == null) {
                break missingId;
            }

            id = R.id.description_view;
            TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionView == null) {
                break missingId;
            }

            id = R.id.time_view;
            MaterialTextView timeView = ViewBindings.findChildViewById(rootView, id);
            if (timeView == null) {
                break missingId;
            }

            return new TrackingHistoryStepViewBinding(rootView, dateView, descriptionView, timeView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
