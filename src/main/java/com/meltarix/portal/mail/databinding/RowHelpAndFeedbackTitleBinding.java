/*
 * Wraps the row_help_and_feedback_title layout in an object that holds its root and two child
 * views. Both inflate overloads build the view tree from the layout resource and end in bind. bind
 * finds the separator and the title by id and passes them to the private constructor. A root
 * inflated elsewhere can go straight to bind. A layout missing either id fails in bind with a
 * NullPointerException naming that resource.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.R;

public final class RowHelpAndFeedbackTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View feedbackSeparator;

  @NonNull
  public final MaterialTextView feedbackTitle;

  private RowHelpAndFeedbackTitleBinding(@NonNull LinearLayout rootView,
      @NonNull View feedbackSeparator, @NonNull MaterialTextView feedbackTitle) {
    this.rootView = rootView;
    this.feedbackSeparator = feedbackSeparator;
    this.feedbackTitle = feedbackTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHelpAndFeedbackTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHelpAndFeedbackTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent so it can build layout params for the root from that container,
    // but attaching is left to the addView call below. Without a parent, the root is returned with
    // no such params.
    View root = inflater.inflate(R.layout.row_help_and_feedback_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHelpAndFeedbackTitleBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // id is set before each lookup and the block is left at the first null, so the message names
    // the first missing view in lookup order. With both views absent, it reports
    // feedbackSeparator.
    missingId: {
      id = R.id.feedbackSeparator;
      View feedbackSeparator = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSeparator == null) {
        break missingId;
      }

      id = R.id.feedbackTitle;
      MaterialTextView feedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTitle == null) {
        break missingId;
      }

      return new RowHelpAndFeedbackTitleBinding((LinearLayout) rootView, feedbackSeparator,
          feedbackTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
