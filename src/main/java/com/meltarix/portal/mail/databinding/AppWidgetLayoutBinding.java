/*
 * Gives typed access to the app_widget_layout views: a compose image, an account-name text, an
 * empty text, a folder-name text, a list and a toolbar, all under a FrameLayout root. Inflation
 * passes the root to bind. bind resolves the six children one after another, stops at the first
 * that is missing and throws with its resource name. Otherwise it returns a holder whose fields
 * and getRoot all refer to views in that one tree.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.R;

public final class AppWidgetLayoutBinding implements ViewBinding {
  /**
   * The exact view passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView composeButton;

  @NonNull
  public final TextView widgetAccountname;

  @NonNull
  public final TextView widgetEmpty;

  @NonNull
  public final TextView widgetFoldername;

  @NonNull
  public final ListView widgetList;

  @NonNull
  public final LinearLayout widgetToolbar;

  private AppWidgetLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView composeButton,
      @NonNull TextView widgetAccountname, @NonNull TextView widgetEmpty,
      @NonNull TextView widgetFoldername, @NonNull ListView widgetList,
      @NonNull LinearLayout widgetToolbar) {
    this.rootView = rootView;
    this.composeButton = composeButton;
    this.widgetAccountname = widgetAccountname;
    this.widgetEmpty = widgetEmpty;
    this.widgetFoldername = widgetFoldername;
    this.widgetList = widgetList;
    this.widgetToolbar = widgetToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching always goes through the explicit addView, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.app_widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, with id set before each one. For example, if the first four
    // views exist but widget_list does not, the fifth break leaves id at widget_list, and the
    // message names it even if widget_toolbar is also absent.
    missingId: {
      id = R.id.compose_button;
      // The generic lookup takes its type from this variable, so a view with this ID that is not
      // an ImageView throws ClassCastException here, not the missing-ID error.
      ImageView composeButton = ViewBindings.findChildViewById(rootView, id);
      if (composeButton == null) {
        break missingId;
      }

      id = R.id.widget_accountname;
      TextView widgetAccountname = ViewBindings.findChildViewById(rootView, id);
      if (widgetAccountname == null) {
        break missingId;
      }

      id = R.id.widget_empty;
      TextView widgetEmpty = ViewBindings.findChildViewById(rootView, id);
      if (widgetEmpty == null) {
        break missingId;
      }

      id = R.id.widget_foldername;
      TextView widgetFoldername = ViewBindings.findChildViewById(rootView, id);
      if (widgetFoldername == null) {
        break missingId;
      }

      id = R.id.widget_list;
      ListView widgetList = ViewBindings.findChildViewById(rootView, id);
      if (widgetList == null) {
        break missingId;
      }

      id = R.id.widget_toolbar;
      LinearLayout widgetToolbar = ViewBindings.findChildViewById(rootView, id);
      if (widgetToolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root must be a FrameLayout, or this cast
      // throws.
      return new AppWidgetLayoutBinding((FrameLayout) rootView, composeButton, widgetAccountname,
          widgetEmpty, widgetFoldername, widgetList, widgetToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
