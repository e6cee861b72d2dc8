package com.meltarix.portal.mail.maillist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.criteo.publisher.advancednative.CriteoMediaView;
import com.meltarix.portal.mail.maillist.R;

public final class MailListCriteoNativeInboxItemBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final CriteoMediaView contactBadge;

  @NonNull
  public final CriteoMediaView mediaImage;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final TextView txtAdBody;

  @NonNull
  public final TextView txtAdFrom;

  @NonNull
  public final TextView txtAdSubject;

  private MailListCriteoNativeInboxItemBinding(@NonNull MotionLayout rootView,
      @NonNull CriteoMediaView contactBadge, @NonNull CriteoMediaView mediaImage,
      @NonNull MotionLayout motionLayout, @NonNull TextView txtAdBody, @NonNull TextView txtAdFrom,
      @NonNull TextView txtAdSubject) {
    this.rootView = rootView;
    this.contactBadge = contactBadge;
    this.mediaImage = mediaImage;
    this.motionLayout = motionLayout;
    this.txtAdBody = txtAdBody;
    this.txtAdFrom = txtAdFrom;
    this.txtAdSubject = txtAdSubject;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MailListCriteoNativeInboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailListCriteoNativeInboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mail_list_criteo_native_inbox_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailListCriteoNativeInboxItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contact_badge;
      CriteoMediaView contactBadge = ViewBindings.findChildViewById(rootView, id);
      if (contactBadge == null) {
        break missingId;
      }

      id = R.id.media_image;
      CriteoMediaView mediaImage = ViewBindings.findChildViewById(rootView, id);
      if (mediaImage == null) {
        break missingId;
      }

      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.txt_ad_body;
      TextView txtAdBody = ViewBindings.findChildViewById(rootView, id);
      if (txtAdBody == null) {
        break missingId;
      }

      id = R.id.txt_ad_from;
      TextView txtAdFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtAdFrom == null) {
        break missingId;
      }

      id = R.id.txt_ad_subject;
      TextView txtAdSubject = ViewBindings.findChildViewById(rootView, id);
      if (txtAdSubject == null) {
        break missingId;
      }

      return new MailListCriteoNativeInboxItemBinding((MotionLayout) rootView, contactBadge,
          mediaImage, motionLayout, txtAdBody, txtAdFrom, txtAdSubject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
