/*
 * Wraps the account list drawer layout: a divider View and a RecyclerView under a ConstraintLayout
 * root. inflate builds the tree and passes it to bind. bind looks up the divider first, then the
 * list, and throws a NullPointerException naming the first absent id.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.R;

public final class FragmentNavDrawerAccountListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a widget of any class with this id passes bind.
   */
  @NonNull
  public final View accountFragmentDivider;

  @NonNull
  public final RecyclerView accountsList;

  private FragmentNavDrawerAccountListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View accountFragmentDivider, @NonNull RecyclerView accountsList) {
    this.rootView = rootView;
    this.accountFragmentDivider = accountFragmentDivider;
    this.accountsList = accountsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavDrawerAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavDrawerAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated ConstraintLayout root as the returned View, so bind searches it
    // rather than parent.
    View root = inflater.inflate(R.layout.fragment_nav_drawer_account_list, parent, false);
    if (attachToParent) {
      // Only for attachToParent true; a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavDrawerAccountListBinding bind(@NonNull View rootView) {
    // Breaks out to missingId with the id of the first view not found.
    int id;
    missingId: {
      id = R.id.accountFragmentDivider;
      View accountFragmentDivider = ViewBindings.findChildViewById(rootView, id);
      if (accountFragmentDivider == null) {
        break missingId;
      }

      // This id is snake-case while the divider's is camel-case, so the constants are
      // R.id.accounts_list and R.id.accountFragmentDivider.
      id = R.id.accounts_list;
      RecyclerView accountsList = ViewBindings.findChildViewById(rootView, id);
      if (accountsList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentNavDrawerAccountListBinding((ConstraintLayout) rootView,
          accountFragmentDivider, accountsList);
    }
    // If both views are absent, only accountFragmentDivider is reported, since bind stops at the
    // first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
