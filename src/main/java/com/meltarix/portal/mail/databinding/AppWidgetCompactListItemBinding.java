/*
 * Gives typed access to the views of the app_widget_compact_list_item layout, so callers need no
 * ID lookups of their own. Both inflate overloads inflate the layout and pass the new root to
 * bind. bind finds every required child by ID and builds the holder, or throws with the name of
 * the first missing ID. getRoot returns the same root view that bind received.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.R;

public final class AppWidgetCompactListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerFirstLine;

  @NonNull
  public final LinearLayout contentOfMailitem;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtFrom;

  /**
   * Private, so every instance comes from bind, which has already checked that each reference is
   * non-null.
   */
  private AppWidgetCompactListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerFirstLine, @NonNull LinearLayout contentOfMailitem,
      @NonNull TextView txtDate, @NonNull TextView txtFrom) {
    this.rootView = rootView;
    this.containerFirstLine = containerFirstLine;
    this.contentOfMailitem = contentOfMailitem;
    this.txtDate = txtDate;
    this.txtFrom = txtFrom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetCompactListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetCompactListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. Attaching is
    // left to the addView below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.app_widget_compact_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetCompactListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so breaking out leaves id naming the first
    // missing view. For example, if txtDate and txtFrom are both absent, the message names
    // txtDate.
    missingId: {
      id = R.id.container_first_line;
      LinearLayout containerFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (containerFirstLine == null) {
        break missingId;
      }

      // This is the root itself, cast rather than looked up, so it is the same object getRoot
      // returns. A root that is not a LinearLayout fails here with ClassCastException, but only
      // after container_first_line has been found.
      LinearLayout contentOfMailitem = (LinearLayout) rootView;
      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtFrom;
      TextView txtFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtFrom == null) {
        break missingId;
      }

      return new AppWidgetCompactListItemBinding((LinearLayout) rootView, containerFirstLine, contentOfMailitem, txtDate, txtFrom);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
