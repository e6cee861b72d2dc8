/*
 * Wraps activity_login_wizard, a root view holding two MaterialButtons, a TabLayout, a ViewPager2
 * and a FrameLayout, all required. inflate creates the tree and bind looks up each child by id in
 * a fixed order, storing them in final fields. The first child that cannot be found ends the
 * search and raises an error naming its id. Unlike the other bindings here, the root is kept as a
 * plain View and is never cast, so the layout may use any root type.
 */
package com.meltarix.portal.android.mail.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.meltarix.portal.android.mail.login.R;

public final class ActivityLoginWizardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton loginWizardActiveButton;

  /**
   * The id name says LinearLayout, but the view is looked up and stored as a TabLayout. A view of
   * another class under this id throws ClassCastException in bind.
   */
  @NonNull
  public final TabLayout loginWizardIndicatorLinearLayout;

  @NonNull
  public final MaterialButton loginWizardSkipButton;

  @NonNull
  public final ViewPager2 loginWizardViewPager2;

  /**
   * Required like the others; bind fails if the layout lacks a FrameLayout with this id.
   */
  @NonNull
  public final FrameLayout wizardProgressView;

  private ActivityLoginWizardBinding(@NonNull View rootView,
      @NonNull MaterialButton loginWizardActiveButton,
      @NonNull TabLayout loginWizardIndicatorLinearLayout,
      @NonNull MaterialButton loginWizardSkipButton, @NonNull ViewPager2 loginWizardViewPager2,
      @NonNull FrameLayout wizardProgressView) {
    this.rootView = rootView;
    this.loginWizardActiveButton = loginWizardActiveButton;
    this.loginWizardIndicatorLinearLayout = loginWizardIndicatorLinearLayout;
    this.loginWizardSkipButton = loginWizardSkipButton;
    this.loginWizardViewPager2 = loginWizardViewPager2;
    this.wizardProgressView = wizardProgressView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginWizardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root manually when asked, so the returned root is always
    // the inflated view.
    View root = inflater.inflate(R.layout.activity_login_wizard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginWizardBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error below.
    int id;
    // The lookups follow the order of the fields, and id always holds the last id tried. For
    // example, if loginWizardSkipButton is absent, the first two lookups succeed, id becomes
    // R.id.loginWizardSkipButton, and the error names it. The last two views are then never
    // searched.
    missingId: {
      id = R.id.loginWizardActiveButton;
      MaterialButton loginWizardActiveButton = ViewBindings.findChildViewById(rootView, id);
      if (loginWizardActiveButton == null) {
        break missingId;
      }

      id = R.id.loginWizardIndicatorLinearLayout;
      TabLayout loginWizardIndicatorLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginWizardIndicatorLinearLayout == null) {
        break missingId;
      }

      id = R.id.loginWizardSkipButton;
      MaterialButton loginWizardSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (loginWizardSkipButton == null) {
        break missingId;
      }

      id = R.id.loginWizardViewPager2;
      ViewPager2 loginWizardViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (loginWizardViewPager2 == null) {
        break missingId;
      }

      id = R.id.wizardProgressView;
      FrameLayout wizardProgressView = ViewBindings.findChildViewById(rootView, id);
      if (wizardProgressView == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, so every @NonNull field holds a real
      // view.
      return new ActivityLoginWizardBinding(rootView, loginWizardActiveButton,
          loginWizardIndicatorLinearLayout, loginWizardSkipButton, loginWizardViewPager2,
          wizardProgressView);
    }
    // The resource name of the id that failed, for example package:id/loginWizardSkipButton,
    // becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
