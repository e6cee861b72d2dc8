/*
 * Binds the mail_list_empty_folder_item layout, a ConstraintLayout holding a button, a divider, an
 * image, a text view and a barrier, all required. inflate creates the root detached and optionally
 * adds it to a parent. bind looks up each child in order and either returns the typed binding or
 * throws naming the first missing id.
 */
package com.meltarix.portal.mail.maillist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.maillist.R;

public final class MailListEmptyFolderItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton emptyFolderButton;

    /**
     * Typed as plain View, so any View subclass carrying this id satisfies the lookup.
     */
    @NonNull
    public final View emptyFolderDivider;

    @NonNull
    public final ImageView emptyFolderImage;

    @NonNull
    public final MaterialTextView emptyFolderText;

    /**
     * Required barrier; its absence makes bind throw.
     */
    @NonNull
    public final Barrier horizontalBarrier;

    private MailListEmptyFolderItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton emptyFolderButton, @NonNull View emptyFolderDivider,
            @NonNull ImageView emptyFolderImage, @NonNull MaterialTextView emptyFolderText,
            @NonNull Barrier horizontalBarrier) {
        this.rootView = rootView;
        this.emptyFolderButton = emptyFolderButton;
        this.emptyFolderDivider = emptyFolderDivider;
        this.emptyFolderImage = emptyFolderImage;
        this.emptyFolderText = emptyFolderText;
        this.horizontalBarrier = horizontalBarrier;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MailListEmptyFolderItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no layout params are derived from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MailListEmptyFolderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout root because attachToRoot is false. A non-null parent only supplies
        // the layout params.
        View root = inflater.inflate(R.layout.mail_list_empty_folder_item, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MailListEmptyFolderItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing required view.
        int id;
        missingId: {
            // The button is checked first, then the divider, image, text and barrier. That order
            // decides which id a failure reports: with image and barrier both missing, the image
            // is named.
            id = R.id.empty_folder_button;
            MaterialButton emptyFolderButton = ViewBindings.findChildViewById(rootView, id);
            if (emptyFolderButton == null) {
                break missingId;
            }

            id = R.id.empty_folder_divider;
            View emptyFolderDivider = ViewBindings.findChildViewById(rootView, id);
            if (emptyFolderDivider == null) {
                break missingId;
            }

            id = R.id.empty_folder_image;
            ImageView emptyFolderImage = ViewBindings.findChildViewById(rootView, id);
            if (emptyFolderImage == null) {
                break missingId;
            }

            id = R.id.empty_folder_text;
            MaterialTextView emptyFolderText = ViewBindings.findChildViewById(rootView, id);
            if (emptyFolderText == null) {
                break missingId;
            }

            id = R.id.horizontalBarrier;
            Barrier horizontalBarrier = ViewBindings.findChildViewById(rootView, id);
            if (horizontalBarrier == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout; a layout root of another type throws
            // ClassCastException.
            return new MailListEmptyFolderItemBinding((ConstraintLayout) rootView, emptyFolderButton,
                    emptyFolderDivider, emptyFolderImage, emptyFolderText, horizontalBarrier);
        }
        // Reached only through break. The failing id is resolved to its resource name so the
        // message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
