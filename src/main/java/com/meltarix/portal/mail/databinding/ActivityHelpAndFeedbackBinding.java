/*
 * Binds the help and feedback screen: a RecyclerView plus an included toolbar wrapper that gets
 * its own nested binding. bind finds both by ID, then hands the toolbar container view to
 * ToolbarWrapperBinding.bind. The outer binding therefore exposes the inner binding rather than
 * the raw view.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.R;

public final class ActivityHelpAndFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView helpAndFeedbackRecyclerView;

  /**
   * Holds the nested binding built from the view with ID toolbarContainer, not that view itself.
   */
  @NonNull
  public final ToolbarWrapperBinding toolbarContainer;

  private ActivityHelpAndFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView helpAndFeedbackRecyclerView,
      @NonNull ToolbarWrapperBinding toolbarContainer) {
    this.rootView = rootView;
    this.helpAndFeedbackRecyclerView = helpAndFeedbackRecyclerView;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpAndFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpAndFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root is returned. With attachToParent true, parent
    // must be non-null for addView below.
    View root = inflater.inflate(R.layout.activity_help_and_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpAndFeedbackBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding the ID that was not found.
    int id;
    missingId: {
      id = R.id.helpAndFeedbackRecyclerView;
      RecyclerView helpAndFeedbackRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (helpAndFeedbackRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      // Any exception thrown inside the nested bind call comes after this check passes. It is not
      // caught here, so it leaves this method without the missing-ID message below.
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      ToolbarWrapperBinding binding_toolbarContainer = ToolbarWrapperBinding.bind(toolbarContainer);

      return new ActivityHelpAndFeedbackBinding((LinearLayout) rootView,
          helpAndFeedbackRecyclerView, binding_toolbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
