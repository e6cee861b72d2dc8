/*
 * Wraps the mail_list_attachment_button layout, whose root is itself a MaterialButton. The binding
 * therefore has no child fields, and getRoot returns the button already typed. inflate builds the
 * view detached, optionally adds it to a parent, and hands it to bind.
 */
package com.meltarix.portal.mail.maillist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.meltarix.portal.mail.maillist.R;

public final class MailListAttachmentButtonBinding implements ViewBinding {
    @NonNull
    private final MaterialButton rootView;

    private MailListAttachmentButtonBinding(@NonNull MaterialButton rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public MaterialButton getRoot() {
        return rootView;
    }

    @NonNull
    public static MailListAttachmentButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MailListAttachmentButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the button rather than the parent. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.mail_list_attachment_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MailListAttachmentButtonBinding bind(@NonNull View rootView) {
        // With no children to look up, this null check is the only validation before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a MaterialButton.
        return new MailListAttachmentButtonBinding((MaterialButton) rootView);
    }
}
