/*
 * Holds references to the views of the shopping shipment item layout. An instance comes either
 * from inflate, which inflates the layout and hands its root to bind, or from bind on a view
 * inflated elsewhere. bind looks up each required child by id in a fixed order and throws on the
 * first one absent, so an instance exists only when all ten public fields are non-null. The root
 * is exposed as a ConstraintLayout and is also stored a second time as shoppingShipmentItemLayout.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ShoppingShipmentItemBinding implements ViewBinding {
  /**
   * Same object as shoppingShipmentItemLayout; getRoot returns it so the caller can attach it to a
   * window or parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final ConstraintLayout bubbleBase;

  @NonNull
  public final LinearLayout carrierLayout;

  @NonNull
  public final MaterialTextView carrierLink;

  @NonNull
  public final AppCompatImageView carrierLogo;

  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final AppCompatImageView packageIcon;

  @NonNull
  public final MaterialTextView shipmentDescription;

  @NonNull
  public final ConstraintLayout shoppingShipmentItemLayout;

  @NonNull
  public final AppCompatImageView trackingStatusIcon;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ShoppingShipmentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bottomBarrier, @NonNull ConstraintLayout bubbleBase,
      @NonNull LinearLayout carrierLayout, @NonNull MaterialTextView carrierLink,
      @NonNull AppCompatImageView carrierLogo, @NonNull Barrier endBarrier,
      @NonNull AppCompatImageView packageIcon, @NonNull MaterialTextView shipmentDescription,
      @NonNull ConstraintLayout shoppingShipmentItemLayout,
      @NonNull AppCompatImageView trackingStatusIcon) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.bubbleBase = bubbleBase;
    this.carrierLayout = carrierLayout;
    this.carrierLink = carrierLink;
    this.carrierLogo = carrierLogo;
    this.endBarrier = endBarrier;
    this.packageIcon = packageIcon;
    this.shipmentDescription = shipmentDescription;
    this.shoppingShipmentItemLayout = shoppingShipmentItemLayout;
    this.trackingStatusIcon = trackingStatusIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingShipmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and the
    // result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingShipmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies the root's LayoutParams and the returned
    // view is the item root rather than parent. Attaching is done separately below, and passing
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.shopping_shipment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingShipmentItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so a break out of this block leaves it
    // naming the absent view. Example: if bottom_barrier was found but bubble_base was not, id is
    // R.id.bubble_base and the message ends in id/bubble_base.
    missingId: {
      id = R.id.bottom_barrier;
      // findChildViewById is generic and casts on assignment, so a view with this id but not of
      // class Barrier throws ClassCastException instead of the missing-view error.
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.bubble_base;
      ConstraintLayout bubbleBase = ViewBindings.findChildViewById(rootView, id);
      if (bubbleBase == null) {
        break missingId;
      }

      id = R.id.carrier_layout;
      LinearLayout carrierLayout = ViewBindings.findChildViewById(rootView, id);
      if (carrierLayout == null) {
        break missingId;
      }

      id = R.id.carrier_link;
      MaterialTextView carrierLink = ViewBindings.findChildViewById(rootView, id);
      if (carrierLink == null) {
        break missingId;
      }

      id = R.id.carrier_logo;
      AppCompatImageView carrierLogo = ViewBindings.findChildViewById(rootView, id);
      if (carrierLogo == null) {
        break missingId;
      }

      id = R.id.end_barrier;
      Barrier endBarrier = ViewBindings.findChildViewById(rootView, id);
      if (endBarrier == null) {
        break missingId;
      }

      id = R.id.package_icon;
      AppCompatImageView packageIcon = ViewBindings.findChildViewById(rootView, id);
      if (packageIcon == null) {
        break missingId;
      }

      id = R.id.shipment_description;
      MaterialTextView shipmentDescription = ViewBindings.findChildViewById(rootView, id);
      if (shipmentDescription == null) {
        break missingId;
      }

      // No lookup for this field: it is the root itself cast to ConstraintLayout, so a root of
      // another class throws ClassCastException.
      ConstraintLayout shoppingShipmentItemLayout = (ConstraintLayout) rootView;

      id = R.id.tracking_status_icon;
      AppCompatImageView trackingStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (trackingStatusIcon == null) {
        break missingId;
      }

      return new ShoppingShipmentItemBinding((ConstraintLayout) rootView, bottomBarrier,
          bubbleBase, carrierLayout, carrierLink, carrierLogo, endBarrier, packageIcon,
          shipmentDescription, shoppingShipmentItemLayout, trackingStatusIcon);
    }
    // Reached only through a break; getResourceName turns the numeric id into its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
