/*
 * Binds the app_widget_account_list_item layout, a RelativeLayout root holding one
 * MaterialTextView, to typed fields. The root also serves as accountLayout, so only accountName is
 * looked up, and if it is absent bind throws a NullPointerException naming that id.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.R;

public final class AppWidgetAccountListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; both fields point to the layout's root.
   */
  @NonNull
  public final RelativeLayout accountLayout;

  @NonNull
  public final MaterialTextView accountName;

  private AppWidgetAccountListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout accountLayout, @NonNull MaterialTextView accountName) {
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.accountName = accountName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetAccountListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because the root is then added with addView.
   */
  @NonNull
  public static AppWidgetAccountListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_widget_account_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetAccountListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Cast rather than looked up, because findChildViewById skips the root itself. A root that
      // is not a RelativeLayout throws ClassCastException here, before any id is checked.
      RelativeLayout accountLayout = (RelativeLayout) rootView;

      // This is the only lookup in bind, so when the error below is thrown, id always refers to
      // accountName.
      id = R.id.accountName;
      MaterialTextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      return new AppWidgetAccountListItemBinding((RelativeLayout) rootView, accountLayout,
          accountName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
