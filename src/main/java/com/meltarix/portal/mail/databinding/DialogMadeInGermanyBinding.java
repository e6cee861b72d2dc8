/*
 * Binds the dialog_made_in_germany layout, whose root is a RelativeLayout, exposing a nested
 * RelativeLayout, a TextView title and an ImageView as fields. inflate creates the tree and
 * delegates to bind, which checks the three ids in order. bind returns a binding only when all are
 * found and otherwise throws naming the first missing id.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.R;

public final class DialogMadeInGermanyBinding implements ViewBinding {
  /**
   * The root and dialogMadeInGermanyImageWrapper are both RelativeLayouts but are separate views:
   * the root comes from the inflated tree and the wrapper from an id lookup beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dialogMadeInGermanyImageWrapper;

  @NonNull
  public final TextView dialogMadeInGermanyTitle;

  @NonNull
  public final ImageView imgTrustedIcon;

  private DialogMadeInGermanyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogMadeInGermanyImageWrapper,
      @NonNull TextView dialogMadeInGermanyTitle, @NonNull ImageView imgTrustedIcon) {
    this.rootView = rootView;
    this.dialogMadeInGermanyImageWrapper = dialogMadeInGermanyImageWrapper;
    this.dialogMadeInGermanyTitle = dialogMadeInGermanyTitle;
    this.imgTrustedIcon = imgTrustedIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMadeInGermanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMadeInGermanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false keeps parent's layout params and still returns the
    // layout root; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_made_in_germany, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMadeInGermanyBinding bind(@NonNull View rootView) {
    // Resolves each required view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so when the block is left early the exception reports
      // exactly the view that was missing; the image wrapper is checked first.
      id = R.id.dialog_made_in_germany_image_wrapper;
      RelativeLayout dialogMadeInGermanyImageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (dialogMadeInGermanyImageWrapper == null) {
        break missingId;
      }

      id = R.id.dialog_made_in_germany_title;
      TextView dialogMadeInGermanyTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogMadeInGermanyTitle == null) {
        break missingId;
      }

      id = R.id.img_trusted_icon;
      ImageView imgTrustedIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTrustedIcon == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout for this cast; otherwise a ClassCastException is
      // thrown even when all three children exist.
      return new DialogMadeInGermanyBinding((RelativeLayout) rootView,
          dialogMadeInGermanyImageWrapper, dialogMadeInGermanyTitle, imgTrustedIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
