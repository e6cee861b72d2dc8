/*
 * Wraps fragment_login, which has a ScrollView root containing: a
 * KeyboardListenerConstraintLayout; back-arrow and brand-icon images; email and password input
 * fields with their TextInputLayouts; four MaterialButtons for login, forgotten password, register
 * and third-party register; and a welcome text view. bind looks up eleven required children in a
 * fixed order plus the optional welcome text view. The first missing required child stops the
 * search and throws an error with its id name, while the optional view may simply be null. After
 * binding, callers read the public final fields instead of calling findViewById.
 */
package com.meltarix.portal.android.mail.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.android.mail.login.R;
import com.meltarix.portal.android.mail.login.view.KeyboardListenerConstraintLayout;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton backArrowImageButton;

  @NonNull
  public final ImageView loginBrandIconImageView;

  /**
   * The edit text and its TextInputLayout are bound as separate fields, so callers can read the
   * text from one and set hints or errors on the other.
   */
  @NonNull
  public final TextInputEditText loginEmailEditText;

  @NonNull
  public final TextInputLayout loginEmailTextInputLayout;

  @NonNull
  public final MaterialButton loginForgotPasswordButton;

  @NonNull
  public final MaterialButton loginLoginButton;

  @NonNull
  public final TextInputEditText loginPasswordEditText;

  @NonNull
  public final TextInputLayout loginPasswordTextInputLayout;

  @NonNull
  public final MaterialButton loginRegisterButton;

  /**
   * The only nullable field. bind stores null here instead of failing, so every caller must
   * null-check before use.
   */
  @Nullable
  public final MaterialTextView loginWelcomeTextView;

  /**
   * Must be the custom KeyboardListenerConstraintLayout class. A plain ConstraintLayout under this
   * id throws ClassCastException when bind assigns it.
   */
  @NonNull
  public final KeyboardListenerConstraintLayout rootConstraintLayout;

  @NonNull
  public final MaterialButton thirdPartyRegisterButton;

  private FragmentLoginBinding(@NonNull ScrollView rootView,
      @NonNull ImageButton backArrowImageButton, @NonNull ImageView loginBrandIconImageView,
      @NonNull TextInputEditText loginEmailEditText,
      @NonNull TextInputLayout loginEmailTextInputLayout,
      @NonNull MaterialButton loginForgotPasswordButton,
      @NonNull MaterialButton loginLoginButton, @NonNull TextInputEditText loginPasswordEditText,
      @NonNull TextInputLayout loginPasswordTextInputLayout,
      @NonNull MaterialButton loginRegisterButton,
      @Nullable MaterialTextView loginWelcomeTextView,
      @NonNull KeyboardListenerConstraintLayout rootConstraintLayout,
      @NonNull MaterialButton thirdPartyRegisterButton) {
    this.rootView = rootView;
    this.backArrowImageButton = backArrowImageButton;
    this.loginBrandIconImageView = loginBrandIconImageView;
    this.loginEmailEditText = loginEmailEditText;
    this.loginEmailTextInputLayout = loginEmailTextInputLayout;
    this.loginForgotPasswordButton = loginForgotPasswordButton;
    this.loginLoginButton = loginLoginButton;
    this.loginPasswordEditText = loginPasswordEditText;
    this.loginPasswordTextInputLayout = loginPasswordTextInputLayout;
    this.loginRegisterButton = loginRegisterButton;
    this.loginWelcomeTextView = loginWelcomeTextView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.thirdPartyRegisterButton = thirdPartyRegisterButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root only when asked. attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error below.
    int id;
    // The lookups follow the order of the fields, and id always names the view being searched. If
    // loginPasswordEditText is absent, for example, six views are found first and the error then
    // names loginPasswordEditText.
    missingId: {
      id = R.id.backArrowImageButton;
      ImageButton backArrowImageButton = ViewBindings.findChildViewById(rootView, id);
      if (backArrowImageButton == null) {
        break missingId;
      }

      id = R.id.loginBrandIconImageView;
      ImageView loginBrandIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (loginBrandIconImageView == null) {
        break missingId;
      }

      id = R.id.loginEmailEditText;
      TextInputEditText loginEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailEditText == null) {
        break missingId;
      }

      id = R.id.loginEmailTextInputLayout;
      TextInputLayout loginEmailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.loginForgotPasswordButton;
      MaterialButton loginForgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (loginForgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.loginLoginButton;
      MaterialButton loginLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginLoginButton == null) {
        break missingId;
      }

      id = R.id.loginPasswordEditText;
      TextInputEditText loginPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordEditText == null) {
        break missingId;
      }

      id = R.id.loginPasswordTextInputLayout;
      TextInputLayout loginPasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.loginRegisterButton;
      MaterialButton loginRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterButton == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant.
      MaterialTextView loginWelcomeTextView = ViewBindings.findChildViewById(rootView,
          R.id.loginWelcomeTextView);

      // The optional lookup above did not touch id, so it still points at loginRegisterButton. It
      // is reassigned here so that a failure names rootConstraintLayout.
      id = R.id.rootConstraintLayout;
      KeyboardListenerConstraintLayout rootConstraintLayout = ViewBindings.findChildViewById(
          rootView, id);
      if (rootConstraintLayout == null) {
        break missingId;
      }

      id = R.id.thirdPartyRegisterButton;
      MaterialButton thirdPartyRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyRegisterButton == null) {
        break missingId;
      }

      // Reached only when all eleven required views exist. The cast requires the layout root to be
      // a ScrollView, and loginWelcomeTextView may be passed as null.
      return new FragmentLoginBinding((ScrollView) rootView, backArrowImageButton,
          loginBrandIconImageView, loginEmailEditText, loginEmailTextInputLayout,
          loginForgotPasswordButton, loginLoginButton, loginPasswordEditText,
          loginPasswordTextInputLayout, loginRegisterButton, loginWelcomeTextView,
          rootConstraintLayout, thirdPartyRegisterButton);
    }
    // Builds the message from the full resource name of the first missing required id. A missing
    // loginWelcomeTextView never reaches this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
