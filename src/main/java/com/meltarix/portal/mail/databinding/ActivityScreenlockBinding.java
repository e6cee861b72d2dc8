/*
 * Gives typed access to the screen-lock layout's PIN pad, its dot indicator and the surrounding
 * text and button views. Unlike a cast-typed root, the root is held as a plain View, so bind does
 * no cast and accepts whatever root element the layout has. inflate builds the tree and calls
 * bind, which runs seven ID lookups in field order. The first missing view produces a
 * NullPointerException naming it.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.R;
import com.meltarix.portal.ui.pinlock.PinPadView;
import com.meltarix.portal.ui.pinlock.ScreenLockIndicatorDotsView;

public final class ActivityScreenlockBinding implements ViewBinding {
  /**
   * Declared as View rather than a layout class, and getRoot returns the same type. Callers
   * needing layout-specific methods must cast themselves.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ScreenLockIndicatorDotsView dotIndicators;

  @NonNull
  public final MaterialButton logout;

  @NonNull
  public final MaterialTextView messageBottom;

  @NonNull
  public final MaterialTextView messageTop;

  @NonNull
  public final PinPadView pinlockView;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  private ActivityScreenlockBinding(@NonNull View rootView,
      @NonNull ScreenLockIndicatorDotsView dotIndicators, @NonNull MaterialButton logout,
      @NonNull MaterialTextView messageBottom, @NonNull MaterialTextView messageTop,
      @NonNull PinPadView pinlockView, @NonNull MaterialTextView subtitle,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.dotIndicators = dotIndicators;
    this.logout = logout;
    this.messageBottom = messageBottom;
    this.messageTop = messageTop;
    this.pinlockView = pinlockView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, is returned. The explicit
    // addView below then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_screenlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreenlockBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding the ID that was not found.
    int id;
    missingId: {
      // The lookups search the root's descendants. If the root is not a ViewGroup, no child can be
      // found and the first check fails on dot_indicators.
      id = R.id.dot_indicators;
      ScreenLockIndicatorDotsView dotIndicators = ViewBindings.findChildViewById(rootView, id);
      if (dotIndicators == null) {
        break missingId;
      }

      id = R.id.logout;
      MaterialButton logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.message_bottom;
      MaterialTextView messageBottom = ViewBindings.findChildViewById(rootView, id);
      if (messageBottom == null) {
        break missingId;
      }

      id = R.id.message_top;
      MaterialTextView messageTop = ViewBindings.findChildViewById(rootView, id);
      if (messageTop == null) {
        break missingId;
      }

      id = R.id.pinlock_view;
      PinPadView pinlockView = ViewBindings.findChildViewById(rootView, id);
      if (pinlockView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // No cast is needed because the field type is View, so the constructor receives the root
      // unchanged.
      return new ActivityScreenlockBinding(rootView, dotIndicators, logout, messageBottom,
          messageTop, pinlockView, subtitle, title);
    }
    // Because checks run in field order, a layout missing both message_top and title reports
    // message_top, the earlier of the two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
