/*
 * Wraps the mail_list_attachment_plus_textview layout, whose only view is a MaterialTextView root.
 * getRoot returns it typed, so callers can set text without casting. Both inflate overloads end in
 * bind, which only checks the root for null and casts it.
 */
package com.meltarix.portal.mail.maillist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.maillist.R;

public final class MailListAttachmentPlusTextviewBinding implements ViewBinding {
    @NonNull
    private final MaterialTextView rootView;

    private MailListAttachmentPlusTextviewBinding(@NonNull MaterialTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public MaterialTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static MailListAttachmentPlusTextviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached; the caller decides where the text view is added.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MailListAttachmentPlusTextviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the text view itself, because attachToRoot is false. Adding it to the parent
        // below needs parent to be non-null.
        View root = inflater.inflate(R.layout.mail_list_attachment_plus_textview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MailListAttachmentPlusTextviewBinding bind(@NonNull View rootView) {
        // Checked explicitly because no child lookup would touch rootView before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast fails with ClassCastException if the root is another view type.
        return new MailListAttachmentPlusTextviewBinding((MaterialTextView) rootView);
    }
}
