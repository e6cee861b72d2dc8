/*
 * Binds the dialog_tnt_onboarding_success layout, a ConstraintLayout root holding an ImageView and
 * a MaterialTextView, into typed fields. inflate builds the tree and passes it to bind. bind looks
 * up the image first and the text second, then returns the binding or throws naming whichever
 * lookup failed first.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.R;

public final class DialogTntOnboardingSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView onboardingSuccessImageview;

  @NonNull
  public final MaterialTextView textView;

  private DialogTntOnboardingSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView onboardingSuccessImageview, @NonNull MaterialTextView textView) {
    this.rootView = rootView;
    this.onboardingSuccessImageview = onboardingSuccessImageview;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTntOnboardingSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTntOnboardingSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params here; the root joins parent only through the
    // addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_tnt_onboarding_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTntOnboardingSuccessBinding bind(@NonNull View rootView) {
    // Resolves each required view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.onboarding_success_imageview;
      ImageView onboardingSuccessImageview = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSuccessImageview == null) {
        break missingId;
      }

      // The id resource is literally named textView; if the image lookup has already failed, this
      // line is never reached and the message names onboarding_success_imageview.
      id = R.id.textView;
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // This cast requires a ConstraintLayout root; a layout variant with another root class would
      // throw ClassCastException here.
      return new DialogTntOnboardingSuccessBinding((ConstraintLayout) rootView,
          onboardingSuccessImageview, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
