/*
 * Binds item_leave_purchase_activity_survey, a ConstraintLayout root with a RadioButton and a
 * MaterialTextView. bind checks the two children in order and either builds the binding or throws
 * a NullPointerException naming the first absent id. Both inflate overloads route through bind.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.R;

public final class ItemLeavePurchaseActivitySurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton itemLeavePurchaseRadioButton;

  @NonNull
  public final MaterialTextView itemLeavePurchaseTextView;

  private ItemLeavePurchaseActivitySurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton itemLeavePurchaseRadioButton,
      @NonNull MaterialTextView itemLeavePurchaseTextView) {
    this.rootView = rootView;
    this.itemLeavePurchaseRadioButton = itemLeavePurchaseRadioButton;
    this.itemLeavePurchaseTextView = itemLeavePurchaseTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeavePurchaseActivitySurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no LayoutParams; use the three-argument form
    // when the root's sizing from the layout must be kept.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeavePurchaseActivitySurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as this layout's root rather than the parent;
    // attaching, if requested, happens next through addView.
    View root = inflater.inflate(R.layout.item_leave_purchase_activity_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeavePurchaseActivitySurveyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_leave_purchase_radio_button;
      // If the view with this id is not a RadioButton, the inferred cast throws ClassCastException
      // instead of reaching the missing-view path.
      RadioButton itemLeavePurchaseRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (itemLeavePurchaseRadioButton == null) {
        break missingId;
      }

      id = R.id.item_leave_purchase_text_view;
      MaterialTextView itemLeavePurchaseTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemLeavePurchaseTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemLeavePurchaseActivitySurveyBinding((ConstraintLayout) rootView,
          itemLeavePurchaseRadioButton, itemLeavePurchaseTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
