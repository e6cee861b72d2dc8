/*
 * Binds the debug_module_swipe2upsell layout, whose root is a GridLayout, exposing a CheckBox and
 * two EditTexts as fields. The inflate overloads create the tree and delegate to bind, which
 * checks the three ids in order and builds the binding only when all are present. Otherwise it
 * throws with the resource name of the first absent view.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.R;

public final class DebugModuleSwipe2upsellBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final CheckBox debugSwipe2UpsellSwitch;

  @NonNull
  public final EditText numberOfSwipesText;

  @NonNull
  public final EditText variantText;

  private DebugModuleSwipe2upsellBinding(@NonNull GridLayout rootView,
      @NonNull CheckBox debugSwipe2UpsellSwitch, @NonNull EditText numberOfSwipesText,
      @NonNull EditText variantText) {
    this.rootView = rootView;
    this.debugSwipe2UpsellSwitch = debugSwipe2UpsellSwitch;
    this.numberOfSwipesText = numberOfSwipesText;
    this.variantText = variantText;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugModuleSwipe2upsellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugModuleSwipe2upsellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; the root joins parent only through
    // the addView below, and then parent must not be null.
    View root = inflater.inflate(R.layout.debug_module_swipe2upsell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugModuleSwipe2upsellBinding bind(@NonNull View rootView) {
    // Resolves each required view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // Lookup order decides the error: if only variant_text is absent, the first two lookups
      // succeed and id ends as R.id.variant_text, which the exception then names.
      id = R.id.debug_swipe_2_upsell_switch;
      CheckBox debugSwipe2UpsellSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugSwipe2UpsellSwitch == null) {
        break missingId;
      }

      id = R.id.number_of_swipes_text;
      EditText numberOfSwipesText = ViewBindings.findChildViewById(rootView, id);
      if (numberOfSwipesText == null) {
        break missingId;
      }

      id = R.id.variant_text;
      EditText variantText = ViewBindings.findChildViewById(rootView, id);
      if (variantText == null) {
        break missingId;
      }

      // A root that is not a GridLayout fails this cast with ClassCastException even when all
      // three child views were found.
      return new DebugModuleSwipe2upsellBinding((GridLayout) rootView, debugSwipe2UpsellSwitch,
          numberOfSwipesText, variantText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
