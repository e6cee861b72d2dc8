/*
 * Binds the views of the mail_list_inbox_item layout to typed final fields, so callers reach each
 * child of an inbox row without their own lookups. Both inflate overloads build the view tree and
 * hand its root to bind, which looks up eleven child IDs in a fixed order and passes them, with
 * the root, to the private constructor. Each field is set once, so a binding stays tied to the one
 * view tree it was built from. A layout that lacks any of those IDs makes bind throw a
 * NullPointerException that names the first missing ID.
 */
package com.meltarix.portal.mail.maillist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.maillist.R;
import com.meltarix.portal.mail.maillist.ui.DibaPGAView;
import com.meltarix.portal.mail.maillist.ui.contactview.ContactBadge;

public final class MailListInboxItemBinding implements ViewBinding {
  /**
   * The inflated root is kept private and exposed only through getRoot, whose return type narrows
   * ViewBinding's View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContactBadge contactBadge;

  /**
   * Barriers are ConstraintLayout positioning helpers, yet bind requires them like any other view,
   * so removing one from the XML makes bind throw.
   */
  @NonNull
  public final Barrier contentBarrier;

  @NonNull
  public final Barrier firstLineBottom;

  @NonNull
  public final ImageView iconNMAImageView;

  @NonNull
  public final LinearLayout pgaContainer;

  @NonNull
  public final DibaPGAView squarePgaImage;

  @NonNull
  public final ImageView trustedSeal;

  @NonNull
  public final MaterialTextView txtDate;

  @NonNull
  public final MaterialTextView txtFrom;

  @NonNull
  public final MaterialTextView txtMessage;

  @NonNull
  public final MaterialTextView txtSubject;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private MailListInboxItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContactBadge contactBadge, @NonNull Barrier contentBarrier,
      @NonNull Barrier firstLineBottom, @NonNull ImageView iconNMAImageView,
      @NonNull LinearLayout pgaContainer, @NonNull DibaPGAView squarePgaImage,
      @NonNull ImageView trustedSeal, @NonNull MaterialTextView txtDate,
      @NonNull MaterialTextView txtFrom, @NonNull MaterialTextView txtMessage,
      @NonNull MaterialTextView txtSubject) {
    this.rootView = rootView;
    this.contactBadge = contactBadge;
    this.contentBarrier = contentBarrier;
    this.firstLineBottom = firstLineBottom;
    this.iconNMAImageView = iconNMAImageView;
    this.pgaContainer = pgaContainer;
    this.squarePgaImage = squarePgaImage;
    this.trustedSeal = trustedSeal;
    this.txtDate = txtDate;
    this.txtFrom = txtFrom;
    this.txtMessage = txtMessage;
    this.txtSubject = txtSubject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached row: with no parent, the inflated root gets no LayoutParams from a parent
   * until the caller adds it somewhere.
   */
  @NonNull
  public static MailListInboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailListInboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root while parent still supplies
    // LayoutParams; with true, inflate would return parent instead and bind would search the wrong
    // view.
    View root = inflater.inflate(R.layout.mail_list_inbox_item, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailListInboxItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // id is assigned before each lookup so that after a break it still holds the ID that failed;
    // only the path where every lookup succeeds reaches the return inside the block.
    missingId: {
      id = R.id.contact_badge;
      // findChildViewById searches the views under rootView and returns null instead of throwing
      // when none has the ID, which is what each null check relies on.
      ContactBadge contactBadge = ViewBindings.findChildViewById(rootView, id);
      if (contactBadge == null) {
        break missingId;
      }

      id = R.id.content_barrier;
      Barrier contentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (contentBarrier == null) {
        break missingId;
      }

      id = R.id.first_line_bottom;
      Barrier firstLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (firstLineBottom == null) {
        break missingId;
      }

      id = R.id.iconNMAImageView;
      ImageView iconNMAImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconNMAImageView == null) {
        break missingId;
      }

      id = R.id.pgaContainer;
      LinearLayout pgaContainer = ViewBindings.findChildViewById(rootView, id);
      if (pgaContainer == null) {
        break missingId;
      }

      id = R.id.square_pga_image;
      DibaPGAView squarePgaImage = ViewBindings.findChildViewById(rootView, id);
      if (squarePgaImage == null) {
        break missingId;
      }

      id = R.id.trustedSeal;
      ImageView trustedSeal = ViewBindings.findChildViewById(rootView, id);
      if (trustedSeal == null) {
        break missingId;
      }

      id = R.id.txtDate;
      MaterialTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtFrom;
      MaterialTextView txtFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtFrom == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      MaterialTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtSubject;
      MaterialTextView txtSubject = ViewBindings.findChildViewById(rootView, id);
      if (txtSubject == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new MailListInboxItemBinding((ConstraintLayout) rootView, contactBadge, contentBarrier,
          firstLineBottom, iconNMAImageView, pgaContainer, squarePgaImage, trustedSeal, txtDate,
          txtFrom, txtMessage, txtSubject);
    }
    // getResourceName turns the int ID into its package:type/entry form so the message is
    // readable; if trustedSeal and txtDate are both absent, only trustedSeal is reported, because
    // it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
