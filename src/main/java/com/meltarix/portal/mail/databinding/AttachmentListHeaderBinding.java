/*
 * Gives typed access to the attachment_list_header layout, whose ConstraintLayout root must
 * contain two text views. Inflation hands the root to bind. bind looks up myAttachmentsTextView
 * and then numberOfAttachmentsTextView, and returns the holder or throws with the first missing
 * ID's name.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.R;

public final class AttachmentListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView myAttachmentsTextView;

  @NonNull
  public final TextView numberOfAttachmentsTextView;

  private AttachmentListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView myAttachmentsTextView, @NonNull TextView numberOfAttachmentsTextView) {
    this.rootView = rootView;
    this.myAttachmentsTextView = myAttachmentsTextView;
    this.numberOfAttachmentsTextView = numberOfAttachmentsTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by the explicit addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.attachment_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentListHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so if both texts are missing, the error names
    // myAttachmentsTextView, the one checked first.
    missingId: {
      id = R.id.myAttachmentsTextView;
      // The lookup's generic type comes from this variable, so a view with this ID that is not a
      // TextView throws ClassCastException.
      TextView myAttachmentsTextView = ViewBindings.findChildViewById(rootView, id);
      if (myAttachmentsTextView == null) {
        break missingId;
      }

      id = R.id.numberOfAttachmentsTextView;
      TextView numberOfAttachmentsTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberOfAttachmentsTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after both lookups succeed.
      return new AttachmentListHeaderBinding((ConstraintLayout) rootView, myAttachmentsTextView,
          numberOfAttachmentsTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
