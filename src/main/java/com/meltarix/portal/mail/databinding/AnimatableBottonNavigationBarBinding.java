/*
 * Inflates the animatable_botton_navigation_bar layout directly into a parent the caller supplies,
 * then finds its BottomNavigationView. There is no detached inflate overload here: the parent
 * itself becomes the root that this binding holds.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.meltarix.portal.mail.R;

public final class AnimatableBottonNavigationBarBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, not a view from the layout, so getRoot returns that
   * container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  private AnimatableBottonNavigationBarBinding(@NonNull View rootView,
      @NonNull BottomNavigationView bottomNavigation) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimatableBottonNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here before inflate would
    // use it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the layout's views to parent, so binding starts from parent
    // rather than from a returned root.
    inflater.inflate(R.layout.animatable_botton_navigation_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static AnimatableBottonNavigationBarBinding bind(@NonNull View rootView) {
    // Only one id is checked, so if the error below is thrown it always names bottom_navigation.
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      return new AnimatableBottonNavigationBarBinding(rootView, bottomNavigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
