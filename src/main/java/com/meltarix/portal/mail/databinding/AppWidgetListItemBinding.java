/*
 * Gives typed access to the app_widget_list_item layout: a PGP icon and date, sender and message
 * texts under a LinearLayout root. The root is also exposed as contentOfMailitem. bind resolves
 * the four children in order and throws with the first missing ID's name. Both inflate overloads
 * delegate to it.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.R;

public final class AppWidgetListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as the root and getRoot, not to a separate child.
   */
  @NonNull
  public final LinearLayout contentOfMailitem;

  @NonNull
  public final ImageView pgpIcon;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtFrom;

  @NonNull
  public final TextView txtMessage;

  private AppWidgetListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentOfMailitem, @NonNull ImageView pgpIcon,
      @NonNull TextView txtDate, @NonNull TextView txtFrom, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.contentOfMailitem = contentOfMailitem;
    this.pgpIcon = pgpIcon;
    this.txtDate = txtDate;
    this.txtFrom = txtFrom;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.app_widget_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root cast comes before any lookup, so a root of the wrong type throws
      // ClassCastException before any missing-ID check runs.
      LinearLayout contentOfMailitem = (LinearLayout) rootView;

      // From here each lookup sets id first, so the error names the first missing view in the
      // order pgpIcon, txtDate, txtFrom, txtMessage.
      id = R.id.pgpIcon;
      ImageView pgpIcon = ViewBindings.findChildViewById(rootView, id);
      if (pgpIcon == null) {
        break missingId;
      }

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

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // The same root is passed twice, once as the private root and once as contentOfMailitem.
      return new AppWidgetListItemBinding((LinearLayout) rootView, contentOfMailitem, pgpIcon,
          txtDate, txtFrom, txtMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
