/*
 * Binds a native ad row laid out like an inbox item: the ad's contact badge, media image and media
 * view, and text views for sender, subject, body and label. The outer NativeAdView is the binding
 * root, while an inner MotionLayout found by its own id is exposed as a separate field. inflate
 * creates the layout detached and passes the root to bind. bind looks up eight children by id and
 * throws with the name of the first one not found.
 */
package com.meltarix.portal.mail.maillist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.maillist.R;
import com.meltarix.portal.mail.maillist.ui.contactview.ContactBadge;

public final class MailListGoogleNativeInboxItemBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView_;

  @NonNull
  public final ContactBadge contactBadge;

  @NonNull
  public final ImageView mediaImage;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final MaterialTextView txtAdBody;

  @NonNull
  public final MaterialTextView txtAdFrom;

  @NonNull
  public final MaterialTextView txtAdLabel;

  @NonNull
  public final MaterialTextView txtAdSubject;

  private MailListGoogleNativeInboxItemBinding(@NonNull NativeAdView rootView_,
      @NonNull ContactBadge contactBadge, @NonNull ImageView mediaImage,
      @NonNull MediaView mediaView, @NonNull MotionLayout rootView,
      @NonNull MaterialTextView txtAdBody, @NonNull MaterialTextView txtAdFrom,
      @NonNull MaterialTextView txtAdLabel, @NonNull MaterialTextView txtAdSubject) {
    this.rootView_ = rootView_;
    this.contactBadge = contactBadge;
    this.mediaImage = mediaImage;
    this.mediaView = mediaView;
    this.rootView = rootView;
    this.txtAdBody = txtAdBody;
    this.txtAdFrom = txtAdFrom;
    this.txtAdLabel = txtAdLabel;
    this.txtAdSubject = txtAdSubject;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView_;
  }

  @NonNull
  public static MailListGoogleNativeInboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailListGoogleNativeInboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the NativeAdView root is returned; it is added to parent only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.mail_list_google_native_inbox_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailListGoogleNativeInboxItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.contact_badge;
      ContactBadge contactBadge = ViewBindings.findChildViewById(rootView, id);
      if (contactBadge == null) {
        break missingId;
      }

      id = R.id.media_image;
      ImageView mediaImage = ViewBindings.findChildViewById(rootView, id);
      if (mediaImage == null) {
        break missingId;
      }

      id = R.id.media_view;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.root_view;
      // Named rootView2 inside bind because the parameter already uses rootView; it is searched
      // for under the parameter like any other child.
      MotionLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.txt_ad_body;
      MaterialTextView txtAdBody = ViewBindings.findChildViewById(rootView, id);
      if (txtAdBody == null) {
        break missingId;
      }

      id = R.id.txt_ad_from;
      MaterialTextView txtAdFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtAdFrom == null) {
        break missingId;
      }

      id = R.id.txt_ad_label;
      MaterialTextView txtAdLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtAdLabel == null) {
        break missingId;
      }

      id = R.id.txt_ad_subject;
      MaterialTextView txtAdSubject = ViewBindings.findChildViewById(rootView, id);
      if (txtAdSubject == null) {
        break missingId;
      }

      // Casting the parameter to NativeAdView ties bind to layouts whose root is that ad view; any
      // other root type throws ClassCastException here.
      return new MailListGoogleNativeInboxItemBinding((NativeAdView) rootView, contactBadge,
          mediaImage, mediaView, rootView2, txtAdBody, txtAdFrom, txtAdLabel, txtAdSubject);
    }
    // If, say, media_view were absent, id would still hold media_view's id and the message would
    // name it, even when later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
