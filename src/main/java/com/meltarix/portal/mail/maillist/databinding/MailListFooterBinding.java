/*
 * Holds the list footer's load-more controls: a container, a progress bar and a button. inflate
 * creates the footer layout detached and passes its root to bind. bind checks for the progress bar
 * and the button by id and throws with the missing id's name if either is absent.
 */
package com.meltarix.portal.mail.maillist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.meltarix.portal.mail.maillist.R;

/**
 * The root LinearLayout doubles as the load-more container, so getRoot and layBtnLoadMoreMessages
 * return the same view.
 */
public final class MailListFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layBtnLoadMoreMessages;

  @NonNull
  public final ProgressBar progressLoadingMoreMessages;

  @NonNull
  public final MaterialButton txtLoadMoreMessages;

  private MailListFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layBtnLoadMoreMessages,
      @NonNull ProgressBar progressLoadingMoreMessages, @NonNull MaterialButton txtLoadMoreMessages) {
    this.rootView = rootView;
    this.layBtnLoadMoreMessages = layBtnLoadMoreMessages;
    this.progressLoadingMoreMessages = progressLoadingMoreMessages;
    this.txtLoadMoreMessages = txtLoadMoreMessages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MailListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so attaching the footer is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned; when attachToParent is true the
    // root is added to parent afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.mail_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailListFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // There is no lookup for the container: the root view itself is the container, cast to
      // LinearLayout. This step therefore cannot break out of the block, but a non-LinearLayout
      // root throws ClassCastException here.
      LinearLayout layBtnLoadMoreMessages = (LinearLayout) rootView;

      id = R.id.progressLoadingMoreMessages;
      ProgressBar progressLoadingMoreMessages = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingMoreMessages == null) {
        break missingId;
      }

      id = R.id.txtLoadMoreMessages;
      MaterialButton txtLoadMoreMessages = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadMoreMessages == null) {
        break missingId;
      }

      // rootView is passed twice, once as the binding root and once as the container field.
      return new MailListFooterBinding((LinearLayout) rootView, layBtnLoadMoreMessages,
          progressLoadingMoreMessages, txtLoadMoreMessages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
