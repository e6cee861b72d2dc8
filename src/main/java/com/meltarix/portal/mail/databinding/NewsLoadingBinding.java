package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltarix.portal.mail.R;

/**
 * A view binding class for the view R.layout.news_loading.
 */
public final class NewsLoadingBinding {
  /**
   * This layout has no bound children, so the binding holds only its root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public View getRoot() {
    return rootView;
  }

  private NewsLoadingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  /**
   * Inflates the layout of this view binding
   */
  @NonNull
  public static NewsLoadingBinding inflate(LayoutInflater inflater) {
    return NewsLoadingBinding.inflate(inflater, null, false);
  }

  /**
   * Inflates the layout of this view binding
   */
  @NonNull
  public static NewsLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views of the layout to a view binding class
   */
  @NonNull
  public static NewsLoadingBinding bind(@NonNull View rootView) {
    // Explicit null check, since there are no child lookups here that would fail first on a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new NewsLoadingBinding((ConstraintLayout) rootView);
  }
}
