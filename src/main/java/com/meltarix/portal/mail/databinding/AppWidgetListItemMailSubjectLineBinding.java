/*
 * Gives typed access to the app_widget_list_item_mail_subject_line layout: five status icons and a
 * subject text under a LinearLayout root. The root is also exposed as containerSecondLine. bind
 * casts the root and then resolves the six children in a fixed order. It returns the holder only
 * if all are present, and otherwise throws with the first missing ID's resource name.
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

public final class AppWidgetListItemMailSubjectLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout containerSecondLine;

  /**
   * Each icon field is typed ImageView. A view with the matching ID of any other type makes bind
   * throw ClassCastException, not the missing-ID error.
   */
  @NonNull
  public final ImageView imgAnsweredIcon;

  @NonNull
  public final ImageView imgAttachmentIcon;

  @NonNull
  public final ImageView imgForwardedIcon;

  @NonNull
  public final ImageView imgStarredIcon;

  @NonNull
  public final ImageView priorityIcon;

  @NonNull
  public final TextView txtSubject;

  private AppWidgetListItemMailSubjectLineBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerSecondLine, @NonNull ImageView imgAnsweredIcon,
      @NonNull ImageView imgAttachmentIcon, @NonNull ImageView imgForwardedIcon,
      @NonNull ImageView imgStarredIcon, @NonNull ImageView priorityIcon,
      @NonNull TextView txtSubject) {
    this.rootView = rootView;
    this.containerSecondLine = containerSecondLine;
    this.imgAnsweredIcon = imgAnsweredIcon;
    this.imgAttachmentIcon = imgAttachmentIcon;
    this.imgForwardedIcon = imgForwardedIcon;
    this.imgStarredIcon = imgStarredIcon;
    this.priorityIcon = priorityIcon;
    this.txtSubject = txtSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetListItemMailSubjectLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetListItemMailSubjectLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. When attachToParent is true, the addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.app_widget_list_item_mail_subject_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetListItemMailSubjectLineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout fails with ClassCastException
      // before any child is searched.
      LinearLayout containerSecondLine = (LinearLayout) rootView;

      // The order is answered, attachment, forwarded, starred, priority, subject. For example, if
      // only imgStarredIcon and txtSubject are missing, id is left at imgStarredIcon when the
      // block breaks, and the message names that view.
      id = R.id.imgAnsweredIcon;
      ImageView imgAnsweredIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAnsweredIcon == null) {
        break missingId;
      }

      id = R.id.imgAttachmentIcon;
      ImageView imgAttachmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAttachmentIcon == null) {
        break missingId;
      }

      id = R.id.imgForwardedIcon;
      ImageView imgForwardedIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgForwardedIcon == null) {
        break missingId;
      }

      id = R.id.imgStarredIcon;
      ImageView imgStarredIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgStarredIcon == null) {
        break missingId;
      }

      id = R.id.priorityIcon;
      ImageView priorityIcon = ViewBindings.findChildViewById(rootView, id);
      if (priorityIcon == null) {
        break missingId;
      }

      id = R.id.txtSubject;
      TextView txtSubject = ViewBindings.findChildViewById(rootView, id);
      if (txtSubject == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root appears twice, as the private root and
      // as containerSecondLine.
      return new AppWidgetListItemMailSubjectLineBinding((LinearLayout) rootView, containerSecondLine, imgAnsweredIcon, imgAttachmentIcon, imgForwardedIcon, imgStarredIcon, priorityIcon, txtSubject);
    }
    // getResourceName turns the numeric ID into package:type/entry form, so the message reads, for
    // example, "Missing required view with ID: " followed by a name ending in id/txtSubject.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
