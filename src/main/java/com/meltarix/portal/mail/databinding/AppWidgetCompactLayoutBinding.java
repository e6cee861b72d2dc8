/*
 * Binds the app_widget_compact_layout layout, a LinearLayout root, to typed fields: two
 * ImageViews, a TextView, a ListView and a RelativeLayout. The class stores the views only;
 * filling the list or changing the text is done by callers. Inflate either detaches the root or
 * adds it to a parent as asked, then hands off to bind, which looks up the five ids in field order
 * and throws a NullPointerException naming the first one absent.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.R;

public final class AppWidgetCompactLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView composeButton;

  @NonNull
  public final ImageView listButton;

  @NonNull
  public final TextView widgetEmpty;

  @NonNull
  public final ListView widgetList;

  @NonNull
  public final RelativeLayout widgetToolbar;

  /**
   * Private, so each instance comes from bind with all five views already found.
   */
  private AppWidgetCompactLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView composeButton, @NonNull ImageView listButton,
      @NonNull TextView widgetEmpty, @NonNull ListView widgetList,
      @NonNull RelativeLayout widgetToolbar) {
    this.rootView = rootView;
    this.composeButton = composeButton;
    this.listButton = listButton;
    this.widgetEmpty = widgetEmpty;
    this.widgetList = widgetList;
    this.widgetToolbar = widgetToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a root with no parent, so it carries no layout params from a container.
   */
  @NonNull
  public static AppWidgetCompactLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetCompactLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching; the root is added to the parent only through
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.app_widget_compact_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetCompactLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run in field order, so with both widget_empty and widget_toolbar missing, the message
    // names widget_empty.
    missingId: {
      id = R.id.compose_button;
      ImageView composeButton = ViewBindings.findChildViewById(rootView, id);
      if (composeButton == null) {
        break missingId;
      }

      id = R.id.list_button;
      ImageView listButton = ViewBindings.findChildViewById(rootView, id);
      if (listButton == null) {
        break missingId;
      }

      id = R.id.widget_empty;
      TextView widgetEmpty = ViewBindings.findChildViewById(rootView, id);
      if (widgetEmpty == null) {
        break missingId;
      }

      id = R.id.widget_list;
      ListView widgetList = ViewBindings.findChildViewById(rootView, id);
      if (widgetList == null) {
        break missingId;
      }

      id = R.id.widget_toolbar;
      RelativeLayout widgetToolbar = ViewBindings.findChildViewById(rootView, id);
      if (widgetToolbar == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, matching the return type of getRoot; any other root
      // type throws ClassCastException.
      return new AppWidgetCompactLayoutBinding((LinearLayout) rootView, composeButton, listButton,
          widgetEmpty, widgetList, widgetToolbar);
    }
    // id holds the value it was last given before the break, so the message names exactly the view
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
