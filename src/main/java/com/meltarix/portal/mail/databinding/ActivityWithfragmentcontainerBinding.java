/*
 * Inflates or wraps the activity_withfragmentcontainer layout, whose root must be a LinearLayout,
 * and exposes a RelativeLayout container and a CoordinatorLayout as typed fields. Both inflate
 * overloads finish in bind, which checks the two ids in order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.R;

public final class ActivityWithfragmentcontainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The type must match the view carrying fragment_container in the layout; otherwise the
   * assignment in bind throws ClassCastException, because findChildViewById casts its result
   * without checking.
   */
  @NonNull
  public final RelativeLayout fragmentContainer;

  @NonNull
  public final CoordinatorLayout withfragmentcontainerCoordinator;

  private ActivityWithfragmentcontainerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout fragmentContainer,
      @NonNull CoordinatorLayout withfragmentcontainerCoordinator) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.withfragmentcontainerCoordinator = withfragmentcontainerCoordinator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithfragmentcontainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params; the root is added explicitly when attachToParent is
   * true, and that case then needs a non-null parent.
   */
  @NonNull
  public static ActivityWithfragmentcontainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_withfragmentcontainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithfragmentcontainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.fragment_container;
      RelativeLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // With fragment_container present but this view absent, id keeps this value through the
      // break, so the message names withfragmentcontainer_coordinator.
      id = R.id.withfragmentcontainer_coordinator;
      CoordinatorLayout withfragmentcontainerCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (withfragmentcontainerCoordinator == null) {
        break missingId;
      }

      // The unchecked cast needs the inflated root to be a LinearLayout, which matches the return
      // type of getRoot.
      return new ActivityWithfragmentcontainerBinding((LinearLayout) rootView, fragmentContainer,
          withfragmentcontainerCoordinator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
