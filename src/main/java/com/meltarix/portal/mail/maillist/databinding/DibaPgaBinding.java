/*
 * Binds the diba_pga layout, an image plus a progress bar, as content merged directly into a
 * caller-supplied parent. inflate requires that parent and binds against it, so the binding root
 * is the parent view itself. bind checks the two children in order and reports the first one that
 * is absent.
 */
package com.meltarix.portal.mail.maillist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.maillist.R;

public final class DibaPgaBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView pgaImage;

    @NonNull
    public final ProgressBar pgaProgress;

    private DibaPgaBinding(@NonNull View rootView, @NonNull ImageView pgaImage,
            @NonNull ProgressBar pgaProgress) {
        this.rootView = rootView;
        this.pgaImage = pgaImage;
        this.pgaProgress = pgaProgress;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DibaPgaBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected up front because the layout is inflated straight into it and
        // the parent then becomes the binding root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This two-argument inflate attaches to parent and returns parent, so its result is
        // ignored and bind searches parent for the children.
        inflater.inflate(R.layout.diba_pga, parent);
        return bind(parent);
    }

    @NonNull
    public static DibaPgaBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing required view.
        int id;
        missingId: {
            // The image is checked before the progress bar; if both are absent, the error names
            // pgaImage.
            id = R.id.pgaImage;
            ImageView pgaImage = ViewBindings.findChildViewById(rootView, id);
            if (pgaImage == null) {
                break missingId;
            }

            id = R.id.pgaProgress;
            ProgressBar pgaProgress = ViewBindings.findChildViewById(rootView, id);
            if (pgaProgress == null) {
                break missingId;
            }

            // rootView stays a plain View because it is the caller's parent, not a root of fixed
            // type from this layout.
            return new DibaPgaBinding(rootView, pgaImage, pgaProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
