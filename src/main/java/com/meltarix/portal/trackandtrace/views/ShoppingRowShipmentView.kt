/*
 * Builds one shipment row for an order list by inflating its layout into itself and rendering a
 * ShipmentRepresentation once, from init. ShipmentVisibilityHelper decides whether the carrier
 * link, the carrier logo and the status icon appear. The renderer fills in the description text,
 * the carrier link label, a Glide-loaded logo and the status icon. Tapping the carrier area passes
 * the resolved link, the carrier and the shop name to the supplied handler. Every row except the
 * last gets extra bottom padding.
 */
package com.meltarix.portal.trackandtrace.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.textview.MaterialTextView
import com.meltarix.portal.android.mail.mailutils.lazyBindView
import com.meltarix.portal.android.mail.mailutils.lazyUnsync
import com.meltarix.portal.trackandtrace.ShipmentRepresentation
import com.meltarix.portal.util.URLUtilWrapper
import de.web.mobile.android.mail.R

import java.util.Locale

class ShoppingRowShipmentView(
    context: Context,
    private val shipmentRepresentation: ShipmentRepresentation?,
    private val shipmentViewEventHandler: (carrierLink: String?, carrierName: String?, shopName: String?) -> Unit,
    private val shopName: String?,
    private val isLast: Boolean
) : ConstraintLayout(context) {

    /**
     * The child views resolve on first access, so they may only be touched after init has inflated
     * the layout into this view.
     */
    private val tackingStatusIcon: ImageView by lazyBindView(R.id.tracking_status_icon)
    private val shipmentDescription: MaterialTextView by lazyBindView(R.id.shipment_description)
    private val carrierLogoView: ImageView by lazyBindView(R.id.carrier_logo)
    private val carrierLink: MaterialTextView by lazyBindView(R.id.carrier_link)
    private val carrierLayout: LinearLayout by lazyBindView(R.id.carrier_layout)
    private val bubbleBase: ConstraintLayout by lazyBindView(R.id.bubble_base)
    /**
     * Read from dimension resources and cut to an Int on first use, so 12.7 px becomes 12.
     */
    private val orderWithShipmentsBottomPadding: Int by lazyUnsync {
        context.resources.getDimension(R.dimen.order_with_shipments_bottom_padding).toInt()
    }
    /**
     * Bubble bottom padding used when the carrier layout is hidden.
     */
    private val defaultPadding: Int by lazyUnsync {
        context.resources.getDimension(R.dimen.mail_list_item_default_margin).toInt()
    }

    /**
     * Inflation attaches the layout to this view and must run before renderShipmentView, which
     * reads the bound children.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.shopping_shipment_item, this, true)

        renderShipmentView()
    }

    private fun renderShipmentView() {
        // The row itself gets no click listener; only carrierLayout is clickable.
        this.setOnClickListener(null)
        // With a null representation nothing is filled in and no padding is added, so the inflated
        // layout shows as is.
        shipmentRepresentation?.let {
            val shipmentVisibilityHelper = ShipmentVisibilityHelper(it, URLUtilWrapper())
            val isCarrierLinkVisible = shipmentVisibilityHelper.carrierUrlExists
            val isCarrierLogoVisible = shipmentVisibilityHelper.isLogoVisible
            handleTopMessageText(it)
            handleCarrierLink(isCarrierLinkVisible, it.trackingState, it.trackingStateDetailed)
            handleCarrierLogo(isCarrierLogoVisible)

            val isStatusIndicatorVisible = shipmentVisibilityHelper.isStatusIndicatorVisible
            if (isStatusIndicatorVisible) {
                setShipmentTrackingStatusIcon(it.trackingState, it.trackingStateDetailed)
            } else {
                tackingStatusIcon.visibility = View.INVISIBLE
            }
            if (!isLast) {
                this.setPadding(0, 0, 0, orderWithShipmentsBottomPadding)
            }
        }
    }

    private fun handleTopMessageText(
        shipmentRepresentation: ShipmentRepresentation
    ) {
        // A null description becomes empty, and blank text such as "  " hides the view with GONE
        // so it takes no space.
        shipmentDescription.text = shipmentRepresentation.shipmentDescription ?: ""
        shipmentDescription.visibility = if (shipmentDescription.text.isBlank()) View.GONE else View.VISIBLE
    }

    private fun handleCarrierLink(
        isCarrierLinkVisible: Boolean,
        trackingState: String?,
        trackingStateDetailed: String?
    ) {
        if (isCarrierLinkVisible) {
            // The field is non-null here because this method is only called from inside
            // renderShipmentView's let.
            shipmentRepresentation?.let { setUpCarrierLink(getCarrierLink(it), trackingState, trackingStateDetailed) }
        } else {
            // Hiding the carrier layout swaps only the bubble's bottom padding for defaultPadding
            // and keeps the other three sides.
            carrierLayout.visibility = GONE
            val layoutParams = bubbleBase.layoutParams as ConstraintLayout.LayoutParams
            bubbleBase.setPadding(
                bubbleBase.paddingLeft, bubbleBase.paddingTop, bubbleBase.paddingRight, defaultPadding
            )
            bubbleBase.layoutParams = layoutParams
        }
    }

    private fun setUpCarrierLink(carrierUrl: String?, trackingState: String?, trackingStateDetailed: String?) {
        // The click handler recomputes the link through getCarrierLink rather than reading this
        // tag.
        carrierLink.tag = carrierUrl
        carrierLink.visibility = View.VISIBLE
        // The comparisons are case-sensitive. State "DELIVERY" with detail "PROGRESS" gets the
        // not-at-home title, while "DELIVERED" with "PROGRESS" gets the plain title.
        if (isInDeliveryOrShipping(trackingState) && trackingStateDetailed == "PROGRESS") {
            carrierLink.setText(R.string.track_and_carrier_link_not_at_home_title)
        } else {
            carrierLink.setText(R.string.track_and_carrier_link_title)
        }

        // The listener covers the whole carrier layout, not only the link text.
        carrierLayout.setOnClickListener {
            onCarrierLinkClicked()
        }
    }

    private fun isInDeliveryOrShipping(trackingState: String?): Boolean {
        return (trackingState == "SHIPPING" || trackingState == "DELIVERY")
    }

    private fun handleCarrierLogo(isCarrierLogoVisible: Boolean) {
        shipmentRepresentation?.let {
            if (isCarrierLogoVisible) {
                // A null carrier leaves the logo view untouched, because setUpCarrierLogo does
                // nothing for null.
                setUpCarrierLogo(it.carrier)
            } else {
                carrierLogoView.visibility = GONE
            }
        }
    }

    private fun setUpCarrierLogo(carrierLogoName: String?) {
        carrierLogoName?.let {
            // The URL comes from a format string with the carrier name lowercased in the default
            // locale, so "ABC" becomes "abc". Disk caching is off, so every new row fetches the
            // logo again unless Glide's memory cache holds it.
            Glide.with(context)
                .load(context.getString(R.string.track_and_trace_logo_url, it.lowercase(Locale.getDefault())))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .listener(object : RequestListener<Drawable> {

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide go on with its default failure handling on
                        // the target after the view has been hidden.
                        carrierLogoView.visibility = GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide still set the drawable on carrierLogoView.
                        carrierLogoView.visibility = VISIBLE
                        return false
                    }
                })
                .into(carrierLogoView)
        }
    }

    private fun onCarrierLinkClicked() {
        shipmentRepresentation?.let {
            // The link is resolved again at click time from the same representation, so it matches
            // what setUpCarrierLink stored.
            val carrierLink = getCarrierLink(it)
            shipmentViewEventHandler.invoke(carrierLink, it.carrier, shopName)
        }
    }

    private fun getCarrierLink(shipmentRepresentation: ShipmentRepresentation): String? {
        // The custom URL wins only when URLUtil.isValidUrl accepts it. A custom value of "abc"
        // falls back to the generic URL, which is not validated and may itself be null.
        return shipmentRepresentation.trackingCustomUrl?.takeIf { URLUtil.isValidUrl(it) }
            ?: shipmentRepresentation.trackingGenericUrl
    }

    private fun setShipmentTrackingStatusIcon(
        trackingState: String?,
        trackingStateDetailed: String?
    ) {
        // Detailed states are checked first, so detail "PROBLEM" with state "DELIVERED" still
        // shows the problem icon. Any unmatched combination, including nulls, gives the -1
        // sentinel.
        val iconId = when {
            trackingStateDetailed == "PROBLEM" -> R.drawable.ic_shipment_delivery_problem
            trackingStateDetailed == "INFO" -> R.drawable.ic_shipment_delivery_warning
            trackingState == "INITIAL" -> R.drawable.ic_tracking_stage_initial
            trackingState == "SHIPPING" -> R.drawable.ic_tracking_stage_shipping
            trackingState == "DELIVERY" -> R.drawable.ic_tracking_stage_in_delivery
            trackingState == "DELIVERED" -> R.drawable.ic_tracking_stage_delivered
            else -> -1
        }

        if (iconId != -1) {
            // The icon is set as the view's background, not as its image source.
            tackingStatusIcon.setBackgroundResource(iconId)
        } else {
            tackingStatusIcon.visibility = View.INVISIBLE
        }
    }
}
