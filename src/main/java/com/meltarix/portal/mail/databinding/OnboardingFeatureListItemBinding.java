package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.R;

/**
 * A view binding class for the view R.layout.onboarding_feature_list_item.
 */
public final class OnboardingFeatureListItemBinding {
  /**
   * The layout consists of a single text view, which is both the root and the named field.
   */
  @NonNull
  private final MaterialTextView rootView;

  /**
   * The root view of this layout.
   */
  @NonNull
  public final MaterialTextView onboardingFeatureListItemTextView;

  @NonNull
  public View getRoot() {
    return rootView;
  }

  private OnboardingFeatureListItemBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView onboardingFeatureListItemTextView) {
    this.rootView = rootView;
    this.onboardingFeatureListItemTextView = onboardingFeatureListItemTextView;
  }

  @NonNull
  public MaterialTextView getRootView() {
    return rootView;
  }

  /**
   * Inflates the layout of this view binding
   */
  @NonNull
  public static OnboardingFeatureListItemBinding inflate(LayoutInflater inflater) {
    return OnboardingFeatureListItemBinding.inflate(inflater, null, false);
  }

  /**
   * Inflates the layout of this view binding
   */
  @NonNull
  public static OnboardingFeatureListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.onboarding_feature_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views of the layout to a view binding class
   */
  @NonNull
  public static OnboardingFeatureListItemBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly because no child search runs that would otherwise fail on it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a MaterialTextView.
    MaterialTextView onboardingFeatureListItemTextView = (MaterialTextView) rootView;
    // Both constructor arguments are the same view, so getRootView and
    // onboardingFeatureListItemTextView always match.
    return new OnboardingFeatureListItemBinding(onboardingFeatureListItemTextView, onboardingFeatureListItemTextView);
  }
}
