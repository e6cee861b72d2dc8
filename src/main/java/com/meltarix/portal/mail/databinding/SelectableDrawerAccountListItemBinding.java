/*
 * Binds the selectable_drawer_account_list_item layout: a ConstraintLayout root with an account
 * icon, an account name and an unread count. inflate creates that row from the layout resource and
 * forwards the root to bind. bind looks up the three children by id in a fixed order and builds
 * the binding. The first child it cannot find stops the lookups and is reported by resource name
 * in a NullPointerException.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.R;

public final class SelectableDrawerAccountListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView accountIcon;

  @NonNull
  public final MaterialTextView accountName;

  @NonNull
  public final MaterialTextView unreadCount;

  private SelectableDrawerAccountListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView accountIcon, @NonNull MaterialTextView accountName,
      @NonNull MaterialTextView unreadCount) {
    this.rootView = rootView;
    this.accountIcon = accountIcon;
    this.accountName = accountName;
    this.unreadCount = unreadCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectableDrawerAccountListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectableDrawerAccountListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and never attaches the row. When asked,
    // attaching is done by the addView call that follows, so the result is the layout's root and
    // not the parent.
    View root = inflater.inflate(R.layout.selectable_drawer_account_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectableDrawerAccountListItemBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Lookups run icon, name, count. If only unreadCount is absent, the first two succeed, id is
    // left at R.id.unreadCount, and that name is reported.
    missingId: {
      id = R.id.accountIcon;
      AppCompatImageView accountIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountIcon == null) {
        break missingId;
      }

      id = R.id.accountName;
      MaterialTextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.unreadCount;
      MaterialTextView unreadCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadCount == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, the type getRoot returns; the unchecked cast throws
      // ClassCastException for any other root.
      return new SelectableDrawerAccountListItemBinding((ConstraintLayout) rootView, accountIcon,
          accountName, unreadCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
