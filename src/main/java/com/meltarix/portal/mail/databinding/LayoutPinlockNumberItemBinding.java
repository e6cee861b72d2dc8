/*
 * Binds layout_pinlock_number_item, a ConstraintLayout root holding the MaterialTextView number;
 * the root is also exposed as numberContainer. bind finds that text view, reuses the root for the
 * container field and builds the binding. Both inflate overloads end in bind.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.R;

public final class LayoutPinlockNumberItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView number;

  @NonNull
  public final ConstraintLayout numberContainer;

  private LayoutPinlockNumberItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView number, @NonNull ConstraintLayout numberContainer) {
    this.rootView = rootView;
    this.number = number;
    this.numberContainer = numberContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPinlockNumberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPinlockNumberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as this item's root rather than the parent, while
    // parent still gives it LayoutParams. Attaching, if requested, follows through addView on a
    // parent that must not be null.
    View root = inflater.inflate(R.layout.layout_pinlock_number_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPinlockNumberItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.number;
      // Must be a MaterialTextView; a view of another class with this id throws ClassCastException
      // rather than being reported as missing.
      MaterialTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // numberContainer and rootView are one object, so a change made through one, such as its
      // padding, shows in what getRoot() returns.
      ConstraintLayout numberContainer = (ConstraintLayout) rootView;

      return new LayoutPinlockNumberItemBinding((ConstraintLayout) rootView, number,
          numberContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
