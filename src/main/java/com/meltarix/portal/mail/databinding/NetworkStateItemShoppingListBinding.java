package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.R;

/**
 * A view binding class for the view R.layout.network_state_item_shopping_list.
 */
public final class NetworkStateItemShoppingListBinding {
  /**
   * Root is a LinearLayout; bind casts to it, so a layout whose root changes type fails at bind
   * time.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view referenced by the "error_msg" id within this layout.
   */
  @NonNull
  public final MaterialTextView errorMsg;

  /**
   * A view referenced by the "progress_bar" id within this layout.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * A view referenced by the "retry_button" id within this layout.
   */
  @NonNull
  public final Button retryButton;

  @NonNull
  public View getRoot() {
    return rootView;
  }

  private NetworkStateItemShoppingListBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView errorMsg, @NonNull ProgressBar progressBar,
      @NonNull Button retryButton) {
    this.rootView = rootView;
    this.errorMsg = errorMsg;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  /**
   * Inflates the layout of this view binding
   */
  @NonNull
  public static NetworkStateItemShoppingListBinding inflate(LayoutInflater inflater) {
    return NetworkStateItemShoppingListBinding.inflate(inflater, null, false);
  }

  /**
   * Inflates the layout of this view binding
   */
  @NonNull
  public static NetworkStateItemShoppingListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation passes false and adds the view afterwards, so bind always receives the inflated
    // row rather than the parent.
    View root = inflater.inflate(R.layout.network_state_item_shopping_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views of the layout to a view binding class
   */
  @NonNull
  public static NetworkStateItemShoppingListBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order; the first missing view stops the search and the exception
    // reports only that id.
    missingId: {
      id = R.id.error_msg;
      MaterialTextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // All three children were found non-null before this point, which keeps the @NonNull fields
      // true.
      return new NetworkStateItemShoppingListBinding((LinearLayout) rootView, errorMsg,
          progressBar, retryButton);
    }
    // id still holds the value of the lookup that failed, since it is assigned just before each
    // search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
