package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.R;
import com.meltarix.portal.ui.pgp.maskededittext.MaskedEditText;

/**
 * A view binding class for the view R.layout.pgp_fragment_entercode.
 */
public final class PgpFragmentEntercodeBinding {
  /**
   * Root is a ScrollView; bind casts to it, so changing the root type in the layout fails at bind
   * time.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * A view referenced by the "pgp_bottom_description" id within this layout.
   */
  @NonNull
  public final MaterialTextView pgpBottomDescription;

  /**
   * A view referenced by the "pgp_enable_encryption_btn" id within this layout.
   */
  @NonNull
  public final MaterialButton pgpEnableEncryptionBtn;

  /**
   * A view referenced by the "pgp_enable_input_btn" id within this layout.
   */
  @NonNull
  public final MaterialButton pgpEnableInputBtn;

  /**
   * A view referenced by the "pgp_enabled_scanner_views" id within this layout.
   */
  @NonNull
  public final Group pgpEnabledScannerViews;

  /**
   * A view referenced by the "pgp_enter_code_container" id within this layout.
   */
  @NonNull
  public final ConstraintLayout pgpEnterCodeContainer;

  /**
   * A view referenced by the "pgp_manual_effect_text" id within this layout.
   */
  @NonNull
  public final MaterialTextView pgpManualEffectText;

  /**
   * A view referenced by the "pgp_or_text" id within this layout.
   */
  @NonNull
  public final MaterialTextView pgpOrText;

  /**
   * A view referenced by the "pgp_recovery_code_layout" id within this layout.
   */
  @NonNull
  public final LinearLayout pgpRecoveryCodeLayout;

  /**
   * A view referenced by the "pgp_scan_effect_text" id within this layout.
   */
  @NonNull
  public final MaterialTextView pgpScanEffectText;

  /**
   * A view referenced by the "pgp_scan_qr_code_btn" id within this layout.
   */
  @NonNull
  public final MaterialButton pgpScanQrCodeBtn;

  /**
   * A view referenced by the "pgp_top_description" id within this layout.
   */
  @NonNull
  public final MaterialTextView pgpTopDescription;

  /**
   * A view referenced by the "pgp_txt_recovery_code" id within this layout.
   */
  @NonNull
  public final MaskedEditText pgpTxtRecoveryCode;

  /**
   * A view referenced by the "pgp_txt_recovery_code2" id within this layout.
   */
  @NonNull
  public final MaskedEditText pgpTxtRecoveryCode2;

  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Parameters follow the fields in alphabetical order of their ids; the call in bind must pass
   * them in the same order.
   */
  private PgpFragmentEntercodeBinding(@NonNull ScrollView rootView,
      @NonNull MaterialTextView pgpBottomDescription,
      @NonNull MaterialButton pgpEnableEncryptionBtn, @NonNull MaterialButton pgpEnableInputBtn,
      @NonNull Group pgpEnabledScannerViews,
      @NonNull ConstraintLayout pgpEnterCodeContainer,
      @NonNull MaterialTextView pgpManualEffectText, @NonNull MaterialTextView pgpOrText,
      @NonNull LinearLayout pgpRecoveryCodeLayout, @NonNull MaterialTextView pgpScanEffectText,
      @NonNull MaterialButton pgpScanQrCodeBtn, @NonNull MaterialTextView pgpTopDescription,
      @NonNull MaskedEditText pgpTxtRecoveryCode, @NonNull MaskedEditText pgpTxtRecoveryCode2) {
    this.rootView = rootView;
    this.pgpBottomDescription = pgpBottomDescription;
    this.pgpEnableEncryptionBtn = pgpEnableEncryptionBtn;
    this.pgpEnableInputBtn = pgpEnableInputBtn;
    this.pgpEnabledScannerViews = pgpEnabledScannerViews;
    this.pgpEnterCodeContainer = pgpEnterCodeContainer;
    this.pgpManualEffectText = pgpManualEffectText;
    this.pgpOrText = pgpOrText;
    this.pgpRecoveryCodeLayout = pgpRecoveryCodeLayout;
    this.pgpScanEffectText = pgpScanEffectText;
    this.pgpScanQrCodeBtn = pgpScanQrCodeBtn;
    this.pgpTopDescription = pgpTopDescription;
    this.pgpTxtRecoveryCode = pgpTxtRecoveryCode;
    this.pgpTxtRecoveryCode2 = pgpTxtRecoveryCode2;
  }

  @NonNull
  public ScrollView getRootView() {
    return rootView;
  }

  /**
   * Inflates the layout of this view binding
   */
  @NonNull
  public static PgpFragmentEntercodeBinding inflate(LayoutInflater inflater) {
    return PgpFragmentEntercodeBinding.inflate(inflater, null, false);
  }

  /**
   * Inflates the layout of this view binding
   */
  @NonNull
  public static PgpFragmentEntercodeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by addView below, so the returned binding is always rooted at the
    // ScrollView and not the parent.
    View root = inflater.inflate(R.layout.pgp_fragment_entercode, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views of the layout to a view binding class
   */
  @NonNull
  public static PgpFragmentEntercodeBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen required children are looked up in the same order as the constructor parameters;
    // the first one missing ends the search.
    missingId: {
      id = R.id.pgp_bottom_description;
      MaterialTextView pgpBottomDescription = ViewBindings.findChildViewById(rootView, id);
      if (pgpBottomDescription == null) {
        break missingId;
      }

      id = R.id.pgp_enable_encryption_btn;
      MaterialButton pgpEnableEncryptionBtn = ViewBindings.findChildViewById(rootView, id);
      if (pgpEnableEncryptionBtn == null) {
        break missingId;
      }

      id = R.id.pgp_enable_input_btn;
      MaterialButton pgpEnableInputBtn = ViewBindings.findChildViewById(rootView, id);
      if (pgpEnableInputBtn == null) {
        break missingId;
      }

      // A constraint Group is looked up like any other child and must be present in the hierarchy,
      // or bind throws.
      id = R.id.pgp_enabled_scanner_views;
      Group pgpEnabledScannerViews = ViewBindings.findChildViewById(rootView, id);
      if (pgpEnabledScannerViews == null) {
        break missingId;
      }

      id = R.id.pgp_enter_code_container;
      ConstraintLayout pgpEnterCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (pgpEnterCodeContainer == null) {
        break missingId;
      }

      id = R.id.pgp_manual_effect_text;
      MaterialTextView pgpManualEffectText = ViewBindings.findChildViewById(rootView, id);
      if (pgpManualEffectText == null) {
        break missingId;
      }

      id = R.id.pgp_or_text;
      MaterialTextView pgpOrText = ViewBindings.findChildViewById(rootView, id);
      if (pgpOrText == null) {
        break missingId;
      }

      id = R.id.pgp_recovery_code_layout;
      LinearLayout pgpRecoveryCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (pgpRecoveryCodeLayout == null) {
        break missingId;
      }

      id = R.id.pgp_scan_effect_text;
      MaterialTextView pgpScanEffectText = ViewBindings.findChildViewById(rootView, id);
      if (pgpScanEffectText == null) {
        break missingId;
      }

      id = R.id.pgp_scan_qr_code_btn;
      MaterialButton pgpScanQrCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (pgpScanQrCodeBtn == null) {
        break missingId;
      }

      id = R.id.pgp_top_description;
      MaterialTextView pgpTopDescription = ViewBindings.findChildViewById(rootView, id);
      if (pgpTopDescription == null) {
        break missingId;
      }

      id = R.id.pgp_txt_recovery_code;
      MaskedEditText pgpTxtRecoveryCode = ViewBindings.findChildViewById(rootView, id);
      if (pgpTxtRecoveryCode == null) {
        break missingId;
      }

      // Both recovery code fields are required; a layout with only the first still fails here.
      id = R.id.pgp_txt_recovery_code2;
      MaskedEditText pgpTxtRecoveryCode2 = ViewBindings.findChildViewById(rootView, id);
      if (pgpTxtRecoveryCode2 == null) {
        break missingId;
      }

      // Every child was checked non-null above; the ScrollView cast throws ClassCastException for
      // another root type.
      return new PgpFragmentEntercodeBinding((ScrollView) rootView, pgpBottomDescription,
          pgpEnableEncryptionBtn, pgpEnableInputBtn, pgpEnabledScannerViews, pgpEnterCodeContainer,
          pgpManualEffectText, pgpOrText, pgpRecoveryCodeLayout, pgpScanEffectText, pgpScanQrCodeBtn,
          pgpTopDescription, pgpTxtRecoveryCode, pgpTxtRecoveryCode2);
    }
    // id holds the last value assigned, which is the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
