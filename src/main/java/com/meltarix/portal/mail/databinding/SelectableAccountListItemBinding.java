/*
 * Binds the selectable_account_list_item layout: a RelativeLayout root with one text view for the
 * account name and one for its unread count. inflate builds the row and hands the root to bind.
 * bind fetches both text views by id and returns them with the root, or throws a
 * NullPointerException naming the first id not found.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.R;

public final class SelectableAccountListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView unreadCount;

  private SelectableAccountListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountName, @NonNull TextView unreadCount) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.unreadCount = unreadCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectableAccountListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectableAccountListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.selectable_account_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the lookups, so rows inflated here and roots bound directly go through the
    // same checks.
    return bind(root);
  }

  @NonNull
  public static SelectableAccountListItemBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // accountName is checked before unreadCount, so a row missing both reports accountName.
    missingId: {
      id = R.id.accountName;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.unreadCount;
      TextView unreadCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadCount == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's root to be a RelativeLayout; any other root type
      // throws ClassCastException.
      return new SelectableAccountListItemBinding((RelativeLayout) rootView, accountName,
          unreadCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
