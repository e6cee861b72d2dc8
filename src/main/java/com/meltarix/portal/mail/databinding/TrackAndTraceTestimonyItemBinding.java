/*
 * Holds typed references to the name text, photo and body text of the
 * track_and_trace_testimony_item layout. Either inflate overload creates the layout and routes its
 * root through bind. bind requires all three views and returns a binding whose root is the item's
 * ConstraintLayout. A missing view ends bind with a NullPointerException naming that view's id.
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

import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.R;

public final class TrackAndTraceTestimonyItemBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView onboardingTestimonialName;

    @NonNull
    public final ImageView onboardingTestimonialPhoto;

    @NonNull
    public final MaterialTextView onboardingTestimonialText;

    /**
     * Only bind calls this, and only after checking each view, so all three fields are non-null.
     */
    private TrackAndTraceTestimonyItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView onboardingTestimonialName, @NonNull ImageView onboardingTestimonialPhoto,
            @NonNull MaterialTextView onboardingTestimonialText) {
        this.rootView = rootView;
        this.onboardingTestimonialName = onboardingTestimonialName;
        this.onboardingTestimonialPhoto = onboardingTestimonialPhoto;
        this.onboardingTestimonialText = onboardingTestimonialText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrackAndTraceTestimonyItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a root with no parent; the caller must add it to a hierarchy for it to be
        // shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrackAndTraceTestimonyItemBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false gives the root the parent's layout
        // parameters without adding it. Attaching happens only in the addView call below.
        View root = inflater.inflate(R.layout.track_and_trace_testimony_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrackAndTraceTestimonyItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run name, photo, then text, and the first null breaks out with id still set to
        // that view's id. For example, a present name with a missing photo yields a message naming
        // onboarding_testimonial_photo.
        missingId: {
            id = R.id.onboarding_testimonial_name;
            MaterialTextView onboardingTestimonialName = ViewBindings.findChildViewById(rootView, id);
            if (onboardingTestimonialName == null) {
                break missingId;
            }

            id = R.id.onboarding_testimonial_photo;
            ImageView onboardingTestimonialPhoto = ViewBindings.findChildViewById(rootView, id);
            if (onboardingTestimonialPhoto == null) {
                break missingId;
            }

            id = R.id.onboarding_testimonial_text;
            MaterialTextView onboardingTestimonialText = ViewBindings.findChildViewById(rootView, id);
            if (onboardingTestimonialText == null) {
                break missingId;
            }

            return new TrackAndTraceTestimonyItemBinding((ConstraintLayout) rootView, onboardingTestimonialName,
                    onboardingTestimonialPhoto, onboardingTestimonialText);
        }
        // getResourceName gives the package-qualified name, which is appended to the fixed message
        // before throwing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
