/*
 * Binds the tracking_status_indicator_item_small layout with the same ids and the same field set
 * as the full-size status item binding, so code can address either one through identical field
 * names. bind finds the four image layers and the status symbol image below a FrameLayout root and
 * throws a NullPointerException naming the first id it cannot find. The root is kept both as the
 * private rootLayout behind getRoot and as the public rootView field.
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

public final class TrackingStatusIndicatorItemSmallBinding {
    /**
     * Backs getRoot; refers to the same view as the public rootView field.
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
     * Not found by id: it is the cast root passed to bind, the same object getRoot returns.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView statusSymbolImageView;

    private TrackingStatusIndicatorItemSmallBinding(@NonNull FrameLayout rootLayout,
            @NonNull ImageView animationCircle, @NonNull ImageView animationOutline, @NonNull ImageView finishedIcon,
            @NonNull ImageView initialIcon, @NonNull FrameLayout rootView, @NonNull ImageView statusSymbolImageView) {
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
    public static TrackingStatusIndicatorItemSmallBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the caller must attach the returned root before it is shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrackingStatusIndicatorItemSmallBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind always gets the layout's root. Passing parent
        // here only supplies layout parameters, and attaching with a null parent fails in addView.
        View root = inflater.inflate(R.layout.tracking_status_indicator_item_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrackingStatusIndicatorItemSmallBinding bind(@NonNull View rootView) {
        int id;
        // For example, if animation_circle exists but animation_outline does not, the block exits
        // with id equal to animation_outline and the remaining three lookups never run.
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

            // Cast directly rather than looked up, since the root cannot be found by
            // findChildViewById. A root of another type throws ClassCastException before
            // status_symbol_image_view is checked.
            FrameLayout rootView_ = (FrameLayout) rootView;

            id = R.id.status_symbol_image_view;
            ImageView statusSymbolImageView = ViewBindings.findChildViewById(rootView, id);
            if (statusSymbolImageView == null) {
                break missingId;
            }

            return new TrackingStatusIndicatorItemSmallBinding((FrameLayout) rootView, animationCircle,
                    animationOutline, finishedIcon, initialIcon, rootView_, statusSymbolImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
