/*
 * Binds the tracking_history_indicator_view layout, whose root is itself a MaterialTextView and is
 * its only bound view. bind does no child lookup. It casts the root and uses that same object for
 * both the root and headerTitle, so getRoot() and headerTitle refer to one view.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.R;

public final class TrackingHistoryIndicatorViewBinding {
    @NonNull
    private final MaterialTextView rootView;

    @NonNull
    public final MaterialTextView headerTitle;

    private TrackingHistoryIndicatorViewBinding(@NonNull MaterialTextView rootView,
            @NonNull MaterialTextView headerTitle) {
        this.rootView = rootView;
        this.headerTitle = headerTitle;
    }

    @NonNull
    public MaterialTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static TrackingHistoryIndicatorViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrackingHistoryIndicatorViewBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tracking_history_indicator_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrackingHistoryIndicatorViewBinding bind(@NonNull View rootView) {
        // Apart from a bad cast, this is the only failure: a null root is rejected up front with
        // the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's root is not a MaterialTextView.
        MaterialTextView headerTitle = (MaterialTextView) rootView;

        return new TrackingHistoryIndicatorViewBinding((MaterialTextView) rootView, headerTitle);
    }
}
