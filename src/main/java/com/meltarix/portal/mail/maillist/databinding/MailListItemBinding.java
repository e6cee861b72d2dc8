/*
 * Binds the mail_list_item layout's views to typed final fields, giving callers direct access to a
 * mail row's badge, icons, text lines and embedded views. The inflate overloads build the view
 * tree and pass its root to bind. bind looks up twenty-three child IDs in declaration order and
 * passes them to the private constructor. contentOfMailitem is not looked up; it is the root
 * itself, so it and getRoot() return the same ConstraintLayout. If any ID is absent, no binding is
 * created and bind throws a NullPointerException naming the first missing ID.
 */
package com.meltarix.portal.mail.maillist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.maillist.R;
import com.meltarix.portal.mail.maillist.ui.MailListAttachmentView;
import com.meltarix.portal.mail.maillist.ui.contactview.ContactBadge;

public final class MailListItemBinding implements ViewBinding {
  /**
   * The inflated row root, returned by getRoot with the narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContactBadge contactBadge;

  /**
   * This is the same object as rootView (see bind), so changing its visibility, padding or
   * listeners affects the whole row, not a nested container.
   */
  @NonNull
  public final ConstraintLayout contentOfMailitem;

  @NonNull
  public final Chip customFolderNameOfCategoryMailTextView;

  @NonNull
  public final ConstraintLayout deleteConfirmationVisibleLayout;

  /**
   * ComposeView hosts Jetpack Compose content inside this view-based row; the binding only holds
   * the reference and sets no content on it.
   */
  @NonNull
  public final ComposeView discountOfferLayout;

  /**
   * This Guideline, like iconBarrier, only positions other views, but it is still a required
   * lookup, so deleting it from the XML makes bind throw.
   */
  @NonNull
  public final Guideline filterIconTopGuideline;

  @NonNull
  public final LinearLayout fourthRowLinearLayout;

  @NonNull
  public final Barrier iconBarrier;

  @NonNull
  public final ImageView imgAnsweredIcon;

  @NonNull
  public final ImageView imgAttachmentIcon;

  @NonNull
  public final ImageView imgForwardedIcon;

  @NonNull
  public final ImageView imgPriorityIcon;

  @NonNull
  public final ImageView imgStarredIcon;

  @NonNull
  public final ImageView imgSyncFailed;

  @NonNull
  public final MailListAttachmentView inlineAttachmentsView;

  @NonNull
  public final Space marginEndSpace;

  @NonNull
  public final ImageView pgpIcon;

  @NonNull
  public final ImageView trustedBrand;

  @NonNull
  public final LinearLayout trustedImagesRowLinearLayout;

  @NonNull
  public final ImageView trustedSeal;

  @NonNull
  public final MaterialTextView txtDate;

  /**
   * txtFrom and txtMessage are EmojiAppCompatTextView, while txtDate and txtSubject are
   * MaterialTextView; the field types must match the layout tags, or the typed lookup in bind
   * throws ClassCastException.
   */
  @NonNull
  public final EmojiAppCompatTextView txtFrom;

  @NonNull
  public final EmojiAppCompatTextView txtMessage;

  @NonNull
  public final MaterialTextView txtSubject;

  /**
   * Private, so instances come only from bind. Arguments arrive in field order, with rootView and
   * contentOfMailitem being one object.
   */
  private MailListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContactBadge contactBadge, @NonNull ConstraintLayout contentOfMailitem,
      @NonNull Chip customFolderNameOfCategoryMailTextView,
      @NonNull ConstraintLayout deleteConfirmationVisibleLayout,
      @NonNull ComposeView discountOfferLayout, @NonNull Guideline filterIconTopGuideline,
      @NonNull LinearLayout fourthRowLinearLayout, @NonNull Barrier iconBarrier,
      @NonNull ImageView imgAnsweredIcon, @NonNull ImageView imgAttachmentIcon,
      @NonNull ImageView imgForwardedIcon, @NonNull ImageView imgPriorityIcon,
      @NonNull ImageView imgStarredIcon, @NonNull ImageView imgSyncFailed,
      @NonNull MailListAttachmentView inlineAttachmentsView, @NonNull Space marginEndSpace,
      @NonNull ImageView pgpIcon, @NonNull ImageView trustedBrand,
      @NonNull LinearLayout trustedImagesRowLinearLayout, @NonNull ImageView trustedSeal,
      @NonNull MaterialTextView txtDate, @NonNull EmojiAppCompatTextView txtFrom,
      @NonNull EmojiAppCompatTextView txtMessage, @NonNull MaterialTextView txtSubject) {
    this.rootView = rootView;
    this.contactBadge = contactBadge;
    this.contentOfMailitem = contentOfMailitem;
    this.customFolderNameOfCategoryMailTextView = customFolderNameOfCategoryMailTextView;
    this.deleteConfirmationVisibleLayout = deleteConfirmationVisibleLayout;
    this.discountOfferLayout = discountOfferLayout;
    this.filterIconTopGuideline = filterIconTopGuideline;
    this.fourthRowLinearLayout = fourthRowLinearLayout;
    this.iconBarrier = iconBarrier;
    this.imgAnsweredIcon = imgAnsweredIcon;
    this.imgAttachmentIcon = imgAttachmentIcon;
    this.imgForwardedIcon = imgForwardedIcon;
    this.imgPriorityIcon = imgPriorityIcon;
    this.imgStarredIcon = imgStarredIcon;
    this.imgSyncFailed = imgSyncFailed;
    this.inlineAttachmentsView = inlineAttachmentsView;
    this.marginEndSpace = marginEndSpace;
    this.pgpIcon = pgpIcon;
    this.trustedBrand = trustedBrand;
    this.trustedImagesRowLinearLayout = trustedImagesRowLinearLayout;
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
   * Builds a detached row; with no parent, the root gets no LayoutParams until the caller adds it
   * to a container.
   */
  @NonNull
  public static MailListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, which bind expects; inflating
    // with true would return parent instead.
    View root = inflater.inflate(R.layout.mail_list_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailListItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // Each lookup writes its ID to id first, so a break leaves id on the ID that failed, and the
    // code after the block can name it.
    missingId: {
      id = R.id.contactBadge;
      // findChildViewById searches only the views below rootView and returns null when the ID is
      // absent, so each result is checked before the next lookup.
      ContactBadge contactBadge = ViewBindings.findChildViewById(rootView, id);
      if (contactBadge == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById does not match
      // rootView itself; the cast throws ClassCastException if the layout root is not a
      // ConstraintLayout, before the remaining lookups run.
      ConstraintLayout contentOfMailitem = (ConstraintLayout) rootView;

      id = R.id.customFolderNameOfCategoryMailTextView;
      // A Chip is a Material TextView subclass, so it accepts text like the other text fields, but
      // the layout tag must still be a Chip for this assignment to succeed.
      Chip customFolderNameOfCategoryMailTextView = ViewBindings.findChildViewById(rootView, id);
      if (customFolderNameOfCategoryMailTextView == null) {
        break missingId;
      }

      id = R.id.deleteConfirmationVisibleLayout;
      ConstraintLayout deleteConfirmationVisibleLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteConfirmationVisibleLayout == null) {
        break missingId;
      }

      id = R.id.discountOfferLayout;
      ComposeView discountOfferLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountOfferLayout == null) {
        break missingId;
      }

      id = R.id.filterIconTopGuideline;
      Guideline filterIconTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (filterIconTopGuideline == null) {
        break missingId;
      }

      id = R.id.fourthRowLinearLayout;
      LinearLayout fourthRowLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthRowLinearLayout == null) {
        break missingId;
      }

      id = R.id.iconBarrier;
      Barrier iconBarrier = ViewBindings.findChildViewById(rootView, id);
      if (iconBarrier == null) {
        break missingId;
      }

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

      id = R.id.imgPriorityIcon;
      ImageView imgPriorityIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPriorityIcon == null) {
        break missingId;
      }

      id = R.id.imgStarredIcon;
      ImageView imgStarredIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgStarredIcon == null) {
        break missingId;
      }

      id = R.id.imgSyncFailed;
      ImageView imgSyncFailed = ViewBindings.findChildViewById(rootView, id);
      if (imgSyncFailed == null) {
        break missingId;
      }

      id = R.id.inlineAttachmentsView;
      // This custom view type is part of the cast, so replacing it in the layout with a plain view
      // breaks bind.
      MailListAttachmentView inlineAttachmentsView = ViewBindings.findChildViewById(rootView, id);
      if (inlineAttachmentsView == null) {
        break missingId;
      }

      id = R.id.marginEndSpace;
      // Space draws nothing but is still a required lookup; bind fails if the layout drops it.
      Space marginEndSpace = ViewBindings.findChildViewById(rootView, id);
      if (marginEndSpace == null) {
        break missingId;
      }

      id = R.id.pgpIcon;
      ImageView pgpIcon = ViewBindings.findChildViewById(rootView, id);
      if (pgpIcon == null) {
        break missingId;
      }

      id = R.id.trustedBrand;
      ImageView trustedBrand = ViewBindings.findChildViewById(rootView, id);
      if (trustedBrand == null) {
        break missingId;
      }

      id = R.id.trustedImagesRowLinearLayout;
      LinearLayout trustedImagesRowLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (trustedImagesRowLinearLayout == null) {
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
      EmojiAppCompatTextView txtFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtFrom == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      EmojiAppCompatTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtSubject;
      MaterialTextView txtSubject = ViewBindings.findChildViewById(rootView, id);
      if (txtSubject == null) {
        break missingId;
      }

      // rootView is cast again here, and contentOfMailitem already holds the same reference, so
      // the first two constructor arguments are one object.
      return new MailListItemBinding((ConstraintLayout) rootView, contactBadge, contentOfMailitem,
          customFolderNameOfCategoryMailTextView, deleteConfirmationVisibleLayout, discountOfferLayout,
          filterIconTopGuideline, fourthRowLinearLayout, iconBarrier, imgAnsweredIcon,
          imgAttachmentIcon, imgForwardedIcon, imgPriorityIcon, imgStarredIcon, imgSyncFailed,
          inlineAttachmentsView, marginEndSpace, pgpIcon, trustedBrand, trustedImagesRowLinearLayout,
          trustedSeal, txtDate, txtFrom, txtMessage, txtSubject);
    }
    // Only the first failing ID reaches the message; for example, if imgAnsweredIcon and
    // txtSubject are both missing, the exception names imgAnsweredIcon's resource, because it is
    // checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
