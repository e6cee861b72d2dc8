/*
 * Binds the multi-shipment track and trace detail layout: carrier link and logo, estimated
 * delivery date, history view, info icon, status indicator and separators. inflate inflates the
 * layout unattached, optionally adds it to parent and calls bind. bind looks up all ten children
 * by id in declaration order and throws NullPointerException naming the first one absent. Several
 * ids also appear in ShoppingShipmentItemBinding with other classes, so a field's type depends on
 * which binding reads it, not on the id.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.meltarix.portal.mail.R;
import com.meltarix.portal.trackandtrace.views.HistoryView;
import com.meltarix.portal.trackandtrace.views.IconAppCompatTextView;
import com.meltarix.portal.trackandtrace.views.status.SmallStatusIndicatorView;

public final class TrackAndTraceMailDetailMultiViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared MaterialButton here, whereas ShoppingShipmentItemBinding binds carrier_link as a
   * MaterialTextView; R.id values are shared across layouts.
   */
  @NonNull
  public final MaterialButton carrierLink;

  @NonNull
  public final ImageView carrierLogo;

  @NonNull
  public final IconAppCompatTextView estimatedDeliveryDateTextView;

  @NonNull
  public final HistoryView historyView;

  @NonNull
  public final ImageView infoImageView;

  /**
   * separator, separatorBottom, shipmentDescription and statusViewStatus are typed plain View, so
   * without a cast callers get only View methods.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final View separatorBottom;

  /**
   * Unlike in ShoppingShipmentItemBinding, shipment_description is not read as a text view here.
   */
  @NonNull
  public final View shipmentDescription;

  @NonNull
  public final SmallStatusIndicatorView statusView;

  @NonNull
  public final View statusViewStatus;

  private TrackAndTraceMailDetailMultiViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton carrierLink, @NonNull ImageView carrierLogo,
      @NonNull IconAppCompatTextView estimatedDeliveryDateTextView,
      @NonNull HistoryView historyView, @NonNull ImageView infoImageView,
      @NonNull View separator, @NonNull View separatorBottom, @NonNull View shipmentDescription,
      @NonNull SmallStatusIndicatorView statusView, @NonNull View statusViewStatus) {
    this.rootView = rootView;
    this.carrierLink = carrierLink;
    this.carrierLogo = carrierLogo;
    this.estimatedDeliveryDateTextView = estimatedDeliveryDateTextView;
    this.historyView = historyView;
    this.infoImageView = infoImageView;
    this.separator = separator;
    this.separatorBottom = separatorBottom;
    this.shipmentDescription = shipmentDescription;
    this.statusView = statusView;
    this.statusViewStatus = statusViewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackAndTraceMailDetailMultiViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackAndTraceMailDetailMultiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams, and attachToRoot stays false so root is this layout's own
    // view. Attaching below with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.track_and_trace_mail_detail_multi_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackAndTraceMailDetailMultiViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress. Example: if the first four views exist but info_image_view
    // does not, break leaves id as R.id.info_image_view and the message ends in
    // id/info_image_view.
    missingId: {
      id = R.id.carrier_link;
      MaterialButton carrierLink = ViewBindings.findChildViewById(rootView, id);
      if (carrierLink == null) {
        break missingId;
      }

      id = R.id.carrier_logo;
      ImageView carrierLogo = ViewBindings.findChildViewById(rootView, id);
      if (carrierLogo == null) {
        break missingId;
      }

      id = R.id.estimated_delivery_date_text_view;
      // The generic lookup casts on assignment, so a view with this id but of another class throws
      // ClassCastException instead of the missing-view error.
      IconAppCompatTextView estimatedDeliveryDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (estimatedDeliveryDateTextView == null) {
        break missingId;
      }

      id = R.id.history_view;
      HistoryView historyView = ViewBindings.findChildViewById(rootView, id);
      if (historyView == null) {
        break missingId;
      }

      id = R.id.info_image_view;
      ImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator_bottom;
      View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }

      id = R.id.shipment_description;
      View shipmentDescription = ViewBindings.findChildViewById(rootView, id);
      if (shipmentDescription == null) {
        break missingId;
      }

      id = R.id.status_view;
      SmallStatusIndicatorView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.status_view_status;
      View statusViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (statusViewStatus == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the root must be a ConstraintLayout
      // or the cast throws.
      return new TrackAndTraceMailDetailMultiViewBinding((ConstraintLayout) rootView, carrierLink,
          carrierLogo, estimatedDeliveryDateTextView, historyView, infoImageView, separator,
          separatorBottom, shipmentDescription, statusView, statusViewStatus);
    }
    // Resolves the failing numeric id to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
