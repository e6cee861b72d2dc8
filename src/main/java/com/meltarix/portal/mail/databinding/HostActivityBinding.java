/*
 * Holds typed references to the views of the host_activity layout, whose root is a DrawerLayout.
 * Either inflate overload builds the view tree and hands its root to bind. bind looks up each
 * required child by id, stops at the first absent one, and otherwise passes them all to the
 * private constructor, so every instance has every field set. getRoot and drawerLayout return the
 * same object, because bind takes both from the one rootView.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;
import com.meltarix.portal.mail.R;
import com.meltarix.portal.ui.view.AnimatedBottomNavigationView;

public final class HostActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AnimatedBottomNavigationView bottomNavigationLinearLayout;

  @NonNull
  public final AppBarLayout containerToolbar;

  /**
   * Same object as rootView: bind casts the inflated root to get it rather than searching for it,
   * since the root carries this view itself.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout hostContainer;

  @NonNull
  public final NavigationView navigationDrawerContainer;

  @NonNull
  public final FrameLayout tabFour;

  @NonNull
  public final FrameLayout tabOne;

  @NonNull
  public final FrameLayout tabThree;

  @NonNull
  public final FrameLayout tabTwo;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances come only from bind after each view has been found; the fields are final
   * and never reassigned.
   */
  private HostActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull AnimatedBottomNavigationView bottomNavigationLinearLayout,
      @NonNull AppBarLayout containerToolbar, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout hostContainer, @NonNull NavigationView navigationDrawerContainer,
      @NonNull FrameLayout tabFour, @NonNull FrameLayout tabOne, @NonNull FrameLayout tabThree,
      @NonNull FrameLayout tabTwo, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.bottomNavigationLinearLayout = bottomNavigationLinearLayout;
    this.containerToolbar = containerToolbar;
    this.drawerLayout = drawerLayout;
    this.hostContainer = hostContainer;
    this.navigationDrawerContainer = navigationDrawerContainer;
    this.tabFour = tabFour;
    this.tabOne = tabOne;
    this.tabThree = tabThree;
    this.tabTwo = tabTwo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HostActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no LayoutParams until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HostActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so bind receives the layout's own root rather
    // than the parent; parent is still passed so the root gets LayoutParams that fit it. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.host_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HostActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in id-name order, so when several views are absent the message names the first
    // in that order; with tab_four and toolbar both absent it names tab_four.
    missingId: {
      id = R.id.bottom_navigation_linear_layout;
      // The result type is inferred from the variable, so a view with this id but another class
      // throws ClassCastException here instead of taking the missing-view path.
      AnimatedBottomNavigationView bottomNavigationLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationLinearLayout == null) {
        break missingId;
      }

      id = R.id.container_toolbar;
      AppBarLayout containerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (containerToolbar == null) {
        break missingId;
      }

      // This cast runs only after the first two lookups succeed, so a root that is not a
      // DrawerLayout throws ClassCastException only once those two views are found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.host_container;
      FrameLayout hostContainer = ViewBindings.findChildViewById(rootView, id);
      if (hostContainer == null) {
        break missingId;
      }

      id = R.id.navigation_drawer_container;
      NavigationView navigationDrawerContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationDrawerContainer == null) {
        break missingId;
      }

      id = R.id.tab_four;
      FrameLayout tabFour = ViewBindings.findChildViewById(rootView, id);
      if (tabFour == null) {
        break missingId;
      }

      id = R.id.tab_one;
      FrameLayout tabOne = ViewBindings.findChildViewById(rootView, id);
      if (tabOne == null) {
        break missingId;
      }

      id = R.id.tab_three;
      FrameLayout tabThree = ViewBindings.findChildViewById(rootView, id);
      if (tabThree == null) {
        break missingId;
      }

      id = R.id.tab_two;
      FrameLayout tabTwo = ViewBindings.findChildViewById(rootView, id);
      if (tabTwo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new HostActivityBinding((DrawerLayout) rootView, bottomNavigationLinearLayout,
          containerToolbar, drawerLayout, hostContainer, navigationDrawerContainer, tabFour,
          tabOne, tabThree, tabTwo, toolbar);
    }
    // getResourceName turns the int back into its full package:type/entry name, so the message
    // identifies the view even though only the int was kept.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
