/*
 * Binds the filter menu's three toggle switches, for attachments, favourites and unread. Unlike
 * the detached inflate used elsewhere, this layout is inflated straight into a caller-supplied
 * parent, so that parent becomes the binding's root and there is no variant without a parent. bind
 * then finds each switch below the root by id and throws with the name of the first missing one.
 */
package com.meltarix.portal.mail.maillist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.meltarix.portal.mail.maillist.R;

/**
 * Mail list filter menu
 */
public final class MailListFilterMenuBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SwitchMaterial unreadFilterAttachmentsSwitch;

  @NonNull
  public final SwitchMaterial unreadFilterFavouritesSwitch;

  @NonNull
  public final SwitchMaterial unreadFilterUnreadSwitch;

  private MailListFilterMenuBinding(@NonNull View rootView,
      @NonNull SwitchMaterial unreadFilterAttachmentsSwitch,
      @NonNull SwitchMaterial unreadFilterFavouritesSwitch,
      @NonNull SwitchMaterial unreadFilterUnreadSwitch) {
    this.rootView = rootView;
    this.unreadFilterAttachmentsSwitch = unreadFilterAttachmentsSwitch;
    this.unreadFilterFavouritesSwitch = unreadFilterFavouritesSwitch;
    this.unreadFilterUnreadSwitch = unreadFilterUnreadSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MailListFilterMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at run time, so this check fails with a named
    // exception before the inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's contents to parent, so the return value is
    // not kept and parent is what gets searched.
    inflater.inflate(R.layout.mail_list_filter_menu, parent);
    // bind searches parent's descendants for the switch ids, since the inflated views now sit
    // beneath it.
    return bind(parent);
  }

  @NonNull
  public static MailListFilterMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.unread_filter_attachments_switch;
      SwitchMaterial unreadFilterAttachmentsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (unreadFilterAttachmentsSwitch == null) {
        break missingId;
      }

      id = R.id.unread_filter_favourites_switch;
      SwitchMaterial unreadFilterFavouritesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (unreadFilterFavouritesSwitch == null) {
        break missingId;
      }

      id = R.id.unread_filter_unread_switch;
      SwitchMaterial unreadFilterUnreadSwitch = ViewBindings.findChildViewById(rootView, id);
      if (unreadFilterUnreadSwitch == null) {
        break missingId;
      }

      return new MailListFilterMenuBinding(rootView, unreadFilterAttachmentsSwitch,
          unreadFilterFavouritesSwitch, unreadFilterUnreadSwitch);
    }
    // id holds the last id tried, so the message names the first switch that was not found, in the
    // order attachments, favourites, unread.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
