/*
 * Holds the views of the tracking_status_indicator_item layout: five ImageViews (animation circle,
 * animation outline, finished icon, initial icon and status symbol) inside a FrameLayout root.
 * bind looks up the five images by id, stopping with a NullPointerException that names the first
 * missing one, and casts the root to FrameLayout. The root is stored twice, as the private
 * rootLayout returned by getRoot and as the public rootView field, so both refer to the same
 * object.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.R;

public final class TrackingStatusIndicatorItemBinding {
    /**
     * Returned by getRoot; holds the same object as the public rootView field.
     */
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final ImageView animationCircle;

    @NonNull
    public final ImageView animationOutline;

    @NonNull
    public final ImageView finishedIcon;

    @NonNull
    public final ImageView initialIcon;

    /**
     * The layout's root FrameLayout itself, not a child found by id; identical to getRoot().
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView statusSymbolImageView;

    private TrackingStatusIndicatorItemBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView animationCircle,
            @NonNull ImageView animationOutline, @NonNull ImageView finishedIcon, @NonNull ImageView initialIcon,
            @NonNull FrameLayout rootView, @NonNull ImageView statusSymbolImageView) {
        this.rootLayout = rootLayout;
        this.animationCircle = animationCircle;
        this.animationOutline = animationOutline;
        this.finishedIcon = finishedIcon;
        this.initialIcon = initialIcon;
        this.rootView = rootView;
        this.statusSymbolImageView = statusSymbolImageView;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TrackingStatusIndicatorItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrackingStatusIndicatorItemBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false lets parent supply layout parameters only. The addView below attaches
        // only when asked, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.tracking_status_indicator_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrackingStatusIndicatorItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is animation_circle, animation_outline, finished_icon, initial_icon, then
        // status_symbol_image_view. id holds the current one, so the exception names the first
        // that is absent.
        missingId: {
            id = R.id.animation_circle;
            ImageView animationCircle = ViewBindings.findChildViewById(rootView, id);
            if (animationCircle == null) {
                break missingId;
            }

            id = R.id.animation_outline;
            ImageView animationOutline = ViewBindings.findChildViewById(rootView, id);
            if (animationOutline == null) {
                break missingId;
            }

            id = R.id.finished_icon;
            ImageView finishedIcon = ViewBindings.findChildViewById(rootView, id);
            if (finishedIcon == null) {
                break missingId;
            }

            id = R.id.initial_icon;
            ImageView initialIcon = ViewBindings.findChildViewById(rootView, id);
            if (initialIcon == null) {
                break missingId;
            }

            // The root is not looked up, because findChildViewById searches only below rootView;
            // it is cast directly. A root that is not a FrameLayout throws ClassCastException
            // here, before the status symbol lookup.
            FrameLayout rootView_ = (FrameLayout) rootView;

            id = R.id.status_symbol_image_view;
            ImageView statusSymbolImageView = ViewBindings.findChildViewById(rootView, id);
            if (statusSymbolImageView == null) {
                break missingId;
            }

            // The root is passed twice, as rootLayout and as rootView_, so both fields point at
            // the same view.
            return new TrackingStatusIndicatorItemBinding((FrameLayout) rootView, animationCircle, animationOutline,
                    finishedIcon, initialIcon, rootView_, statusSymbolImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
