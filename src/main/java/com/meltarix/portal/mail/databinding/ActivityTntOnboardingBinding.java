/*
 * Inflates or wraps the activity_tnt_onboarding layout and exposes its views as typed final
 * fields, so callers need no findViewById calls or casts. Both inflate overloads end in bind,
 * which looks up thirteen child views by id in a fixed order, casts the root to ConstraintLayout
 * and wraps the toolbar subtree in its own ToolbarWrapperBinding. Instances come only from bind,
 * so each one holds non-null views from a single tree. A missing view stops binding with a
 * NullPointerException naming the resource id, so the layout and this class must change together.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.R;
import com.meltarix.portal.ui.maillist.view.NonSwipeViewPager;
import com.meltarix.portal.ui.view.IndeterminateProgressButton;

public final class ActivityTntOnboardingBinding implements ViewBinding {
  /**
   * Same object as onboardingRootView; it is kept private and handed out through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView onBoardingShowMoreLegalTextView;

  @NonNull
  public final IndeterminateProgressButton onboardingActivateButton;

  @NonNull
  public final MaterialButton onboardingActivateButtonInvisiblePlaceholder;

  @NonNull
  public final CoordinatorLayout onboardingCoordinatorLayout;

  @NonNull
  public final View onboardingDivider;

  @NonNull
  public final MaterialTextView onboardingMoreLegalInfoConsent;

  @NonNull
  public final MaterialButton onboardingMoreLegalInfoLink;

  @NonNull
  public final ScrollView onboardingMoreLegalInfoScrollView;

  @NonNull
  public final MaterialTextView onboardingMoreLegalInfoTextTextView;

  @NonNull
  public final MaterialTextView onboardingMoreLegalInfoTitleTextView;

  @NonNull
  public final MaterialButton onboardingNextButton;

  /**
   * Refers to the same ConstraintLayout object as rootView, because bind passes the cast root for
   * both.
   */
  @NonNull
  public final ConstraintLayout onboardingRootView;

  /**
   * Holds a nested binding built from the toolbar view, not the view itself, so the toolbar's own
   * children are reached through it.
   */
  @NonNull
  public final ToolbarWrapperBinding onboardingToolbar;

  @NonNull
  public final NonSwipeViewPager onboardingViewpager;

  /**
   * Private, so instances come only from bind, which has already checked each view for null; the
   * arguments are stored without further checks.
   */
  private ActivityTntOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView onBoardingShowMoreLegalTextView,
      @NonNull IndeterminateProgressButton onboardingActivateButton,
      @NonNull MaterialButton onboardingActivateButtonInvisiblePlaceholder,
      @NonNull CoordinatorLayout onboardingCoordinatorLayout, @NonNull View onboardingDivider,
      @NonNull MaterialTextView onboardingMoreLegalInfoConsent,
      @NonNull MaterialButton onboardingMoreLegalInfoLink,
      @NonNull ScrollView onboardingMoreLegalInfoScrollView,
      @NonNull MaterialTextView onboardingMoreLegalInfoTextTextView,
      @NonNull MaterialTextView onboardingMoreLegalInfoTitleTextView,
      @NonNull MaterialButton onboardingNextButton,
      @NonNull ConstraintLayout onboardingRootView, @NonNull ToolbarWrapperBinding onboardingToolbar,
      @NonNull NonSwipeViewPager onboardingViewpager) {
    this.rootView = rootView;
    this.onBoardingShowMoreLegalTextView = onBoardingShowMoreLegalTextView;
    this.onboardingActivateButton = onboardingActivateButton;
    this.onboardingActivateButtonInvisiblePlaceholder = onboardingActivateButtonInvisiblePlaceholder;
    this.onboardingCoordinatorLayout = onboardingCoordinatorLayout;
    this.onboardingDivider = onboardingDivider;
    this.onboardingMoreLegalInfoConsent = onboardingMoreLegalInfoConsent;
    this.onboardingMoreLegalInfoLink = onboardingMoreLegalInfoLink;
    this.onboardingMoreLegalInfoScrollView = onboardingMoreLegalInfoScrollView;
    this.onboardingMoreLegalInfoTextTextView = onboardingMoreLegalInfoTextTextView;
    this.onboardingMoreLegalInfoTitleTextView = onboardingMoreLegalInfoTitleTextView;
    this.onboardingNextButton = onboardingNextButton;
    this.onboardingRootView = onboardingRootView;
    this.onboardingToolbar = onboardingToolbar;
    this.onboardingViewpager = onboardingViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityTntOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false, so the parent only supplies layout params, and the root is
   * added by hand when requested. A true flag therefore needs a non-null parent, because addView
   * is called on it.
   */
  @NonNull
  public static ActivityTntOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tnt_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws after the root has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Can also wrap a view inflated elsewhere, as long as its tree carries this layout's ids and its
   * root is a ConstraintLayout; otherwise the cast below throws ClassCastException.
   */
  @NonNull
  public static ActivityTntOnboardingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order of lookups decides which id is reported when several views are missing. For
    // example, if both the divider and the next button are absent, the error names
    // onboarding_divider.
    missingId: {
      id = R.id.on_boarding_showMoreLegal_textView;
      MaterialTextView onBoardingShowMoreLegalTextView = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingShowMoreLegalTextView == null) {
        break missingId;
      }

      id = R.id.onboarding_activate_button;
      IndeterminateProgressButton onboardingActivateButton = ViewBindings.findChildViewById(rootView, id);
      if (onboardingActivateButton == null) {
        break missingId;
      }

      id = R.id.onboarding_activate_button_invisible_placeholder;
      MaterialButton onboardingActivateButtonInvisiblePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (onboardingActivateButtonInvisiblePlaceholder == null) {
        break missingId;
      }

      id = R.id.onboarding_coordinator_layout;
      CoordinatorLayout onboardingCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (onboardingCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.onboarding_divider;
      View onboardingDivider = ViewBindings.findChildViewById(rootView, id);
      if (onboardingDivider == null) {
        break missingId;
      }

      id = R.id.onboarding_more_legal_info_consent;
      MaterialTextView onboardingMoreLegalInfoConsent = ViewBindings.findChildViewById(rootView, id);
      if (onboardingMoreLegalInfoConsent == null) {
        break missingId;
      }

      id = R.id.onboarding_more_legal_info_link;
      MaterialButton onboardingMoreLegalInfoLink = ViewBindings.findChildViewById(rootView, id);
      if (onboardingMoreLegalInfoLink == null) {
        break missingId;
      }

      id = R.id.onboarding_more_legal_info_scrollView;
      ScrollView onboardingMoreLegalInfoScrollView = ViewBindings.findChildViewById(rootView, id);
      if (onboardingMoreLegalInfoScrollView == null) {
        break missingId;
      }

      id = R.id.onboarding_more_legal_info_text_textView;
      MaterialTextView onboardingMoreLegalInfoTextTextView = ViewBindings.findChildViewById(rootView, id);
      if (onboardingMoreLegalInfoTextTextView == null) {
        break missingId;
      }

      id = R.id.onboarding_more_legal_info_title_textView;
      MaterialTextView onboardingMoreLegalInfoTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (onboardingMoreLegalInfoTitleTextView == null) {
        break missingId;
      }

      id = R.id.onboarding_next_button;
      MaterialButton onboardingNextButton = ViewBindings.findChildViewById(rootView, id);
      if (onboardingNextButton == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only the root's
      // descendants, never the root itself.
      ConstraintLayout onboardingRootView = (ConstraintLayout) rootView;

      id = R.id.onboarding_toolbar;
      View onboardingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (onboardingToolbar == null) {
        break missingId;
      }
      // The toolbar is only checked for presence here; its inner views are bound by
      // ToolbarWrapperBinding.bind, which runs before the viewpager lookup.
      ToolbarWrapperBinding binding_onboardingToolbar = ToolbarWrapperBinding.bind(onboardingToolbar);

      id = R.id.onboarding_viewpager;
      NonSwipeViewPager onboardingViewpager = ViewBindings.findChildViewById(rootView, id);
      if (onboardingViewpager == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the root is passed twice, as rootView and as
      // onboardingRootView.
      return new ActivityTntOnboardingBinding(onboardingRootView,
          onBoardingShowMoreLegalTextView, onboardingActivateButton,
          onboardingActivateButtonInvisiblePlaceholder, onboardingCoordinatorLayout,
          onboardingDivider, onboardingMoreLegalInfoConsent, onboardingMoreLegalInfoLink,
          onboardingMoreLegalInfoScrollView, onboardingMoreLegalInfoTextTextView,
          onboardingMoreLegalInfoTitleTextView, onboardingNextButton,
          onboardingRootView, binding_onboardingToolbar, onboardingViewpager);
    }
    // Reached only by a break, so id holds the first resource that failed; getResourceName turns
    // it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the non-null contract of bind for every value it
    // returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
