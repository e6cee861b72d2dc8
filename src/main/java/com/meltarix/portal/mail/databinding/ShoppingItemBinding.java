/*
 * Binds the shopping_item row. Its ConstraintLayout root holds the shop logo and name, order
 * details, the shipment count and container, a modification-date layout, an arrow, the unread-mail
 * count, separator and indicator, and a barrier. inflate creates the row from the layout resource
 * and passes its root to bind. bind looks up twelve children by id in a fixed order, takes the
 * root itself as shoppingItemLayout and builds the binding from all of them. The first child not
 * found ends the lookups and is reported by resource name in a NullPointerException.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.R;

public final class ShoppingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final MaterialTextView mailModificationDate;

  @NonNull
  public final MaterialTextView noOfShipmentsText;

  @NonNull
  public final MaterialTextView orderDetails;

  @NonNull
  public final LinearLayout shipmentViewContainer;

  @NonNull
  public final AppCompatImageView shopLogoIcon;

  /**
   * A ConstraintLayout Barrier, bound and required like the visible children, so removing it from
   * the layout makes bind throw.
   */
  @NonNull
  public final Barrier shopLogoIconOrderDetailsBottomBarrier;

  @NonNull
  public final MaterialTextView shopName;

  /**
   * The same object as rootView: getRoot and this field return one view.
   */
  @NonNull
  public final ConstraintLayout shoppingItemLayout;

  @NonNull
  public final MaterialTextView unreadMailCount;

  @NonNull
  public final MaterialTextView unreadMailDateSeparator;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View unreadMailIndicator;

  private ShoppingItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull LinearLayout dateLayout, @NonNull MaterialTextView mailModificationDate,
      @NonNull MaterialTextView noOfShipmentsText, @NonNull MaterialTextView orderDetails,
      @NonNull LinearLayout shipmentViewContainer, @NonNull AppCompatImageView shopLogoIcon,
      @NonNull Barrier shopLogoIconOrderDetailsBottomBarrier, @NonNull MaterialTextView shopName,
      @NonNull ConstraintLayout shoppingItemLayout, @NonNull MaterialTextView unreadMailCount,
      @NonNull MaterialTextView unreadMailDateSeparator, @NonNull View unreadMailIndicator) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.dateLayout = dateLayout;
    this.mailModificationDate = mailModificationDate;
    this.noOfShipmentsText = noOfShipmentsText;
    this.orderDetails = orderDetails;
    this.shipmentViewContainer = shipmentViewContainer;
    this.shopLogoIcon = shopLogoIcon;
    this.shopLogoIconOrderDetailsBottomBarrier = shopLogoIconOrderDetailsBottomBarrier;
    this.shopName = shopName;
    this.shoppingItemLayout = shoppingItemLayout;
    this.unreadMailCount = unreadMailCount;
    this.unreadMailDateSeparator = unreadMailDateSeparator;
    this.unreadMailIndicator = unreadMailIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; the row is attached, if requested,
    // by the addView call below.
    View root = inflater.inflate(R.layout.shopping_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingItemBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Lookups follow the field order, arrow first and unread_mail_indicator last. A layout missing
    // both shop_name and unread_mail_count reports shop_name, since id is left at the first failed
    // lookup.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.date_layout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.mail_modification_date;
      MaterialTextView mailModificationDate = ViewBindings.findChildViewById(rootView, id);
      if (mailModificationDate == null) {
        break missingId;
      }

      id = R.id.no_of_shipments_text;
      MaterialTextView noOfShipmentsText = ViewBindings.findChildViewById(rootView, id);
      if (noOfShipmentsText == null) {
        break missingId;
      }

      id = R.id.order_details;
      MaterialTextView orderDetails = ViewBindings.findChildViewById(rootView, id);
      if (orderDetails == null) {
        break missingId;
      }

      id = R.id.shipment_view_container;
      LinearLayout shipmentViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shipmentViewContainer == null) {
        break missingId;
      }

      id = R.id.shop_logo_icon;
      AppCompatImageView shopLogoIcon = ViewBindings.findChildViewById(rootView, id);
      if (shopLogoIcon == null) {
        break missingId;
      }

      id = R.id.shop_logo_icon_order_details_bottom_barrier;
      Barrier shopLogoIconOrderDetailsBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (shopLogoIconOrderDetailsBottomBarrier == null) {
        break missingId;
      }

      id = R.id.shop_name;
      MaterialTextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      // The root itself serves as shoppingItemLayout, so this step sets no id and cannot break
      // out; the lookups after it still report their own ids.
      ConstraintLayout shoppingItemLayout = (ConstraintLayout) rootView;

      id = R.id.unread_mail_count;
      MaterialTextView unreadMailCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadMailCount == null) {
        break missingId;
      }

      id = R.id.unread_mail_date_separator;
      MaterialTextView unreadMailDateSeparator = ViewBindings.findChildViewById(rootView, id);
      if (unreadMailDateSeparator == null) {
        break missingId;
      }

      id = R.id.unread_mail_indicator;
      View unreadMailIndicator = ViewBindings.findChildViewById(rootView, id);
      if (unreadMailIndicator == null) {
        break missingId;
      }

      // Passes the root twice, as rootView and as shoppingItemLayout. The unchecked
      // ConstraintLayout cast throws ClassCastException for any other root type.
      return new ShoppingItemBinding((ConstraintLayout) rootView, arrow, dateLayout,
          mailModificationDate, noOfShipmentsText, orderDetails, shipmentViewContainer,
          shopLogoIcon, shopLogoIconOrderDetailsBottomBarrier, shopName, shoppingItemLayout,
          unreadMailCount, unreadMailDateSeparator, unreadMailIndicator);
    }
    // id here is the one set last before the break, for example R.id.unread_mail_indicator when
    // every other child was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
