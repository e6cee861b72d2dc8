/*
 * Builds the card for one shipment: on construction it inflates a small or large layout, wires the
 * carrier link and info button, and, when a shipment is present, fills in status, history,
 * estimated delivery date, carrier logo and link. The newest tracking step by carrier timestamp
 * drives the status text and indicator; without any steps the shipment-level state is used
 * instead. Tapping the info button grows or shrinks the history view's height with an animation,
 * but only once the callback reports that the remote request has finished. Showing and hiding are
 * reported to the callback, and all animations share the remembered expandedHeight.
 */
package com.meltarix.portal.trackandtrace.views

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.webkit.URLUtil
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.button.MaterialButton
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.mail.mailutils.lazyUnsync
import com.meltarix.portal.trackandtrace.ShipmentRepresentation
import com.meltarix.portal.trackandtrace.TrackingStepRepresentation
import com.meltarix.portal.trackandtrace.views.status.BaseStatusIndicatorView
import com.meltarix.portal.util.URLUtilWrapper
import de.web.mobile.android.mail.R
import java.util.Date
import java.util.Locale
import kotlin.math.max
import timber.log.Timber

/**
 * The only constructor takes a callback and view data besides the context, so this view cannot be
 * created from XML, which is what the lint check would flag.
 */
@SuppressLint("ViewConstructor")
class ShipmentView(context: Context, private val callback: Callback, private val shipmentViewData: ShipmentViewData) : FrameLayout(context) {

    companion object {
         /**
          * Length in milliseconds of each expand or collapse animation.
          */
         private const val ANIMATION_DURATION = 250
    }

    /**
     * Largest measured height of the history view seen so far. For example, a first collapse
     * records 300, and a later expand still animates to 300 even if the view now measures 0 after
     * being collapsed.
     */
    private var expandedHeight: Int = 0
    /**
     * These view lookups run through delegates declared before the layout is inflated, so they
     * should first be read only after inflateLayout has added the layout.
     */
    private val statusIndicatorView by lazyUnsync { findViewById<BaseStatusIndicatorView>(R.id.status_view) }
    private val historyView: HistoryView by lazyUnsync { findViewById<HistoryView>(R.id.history_view) }
    private val statusTextView by lazyUnsync { findViewById<TextView>(R.id.status_view_status) }
    private val estimatedDeliveryDateTextView by lazyUnsync { findViewById<IconAppCompatTextView>(R.id.estimated_delivery_date_text_view) }
    private val infoImageView by lazyUnsync { findViewById<ImageView>(R.id.info_image_view) }
    private val descriptionTextView by lazyUnsync { findViewById<TextView>(R.id.shipment_description) }
    private val separator by lazyUnsync { findViewById<View>(R.id.separator) }
    private val carrierLogoImageView by lazyUnsync { findViewById<ImageView>(R.id.carrier_logo) }
    private val carrierLinkTextView by lazyUnsync { findViewById<MaterialButton>(R.id.carrier_link) }
    /* nullable to release referenced resources when not needed anymore */
    private var bottomSeparatorView: View? = findViewById(R.id.separator_bottom)

    init {
        init(context)
    }

    /**
     * The two-step order matters: the layout must be inflated before any lookup or listener is
     * touched. With a null shipment, the inflated layout keeps its default content.
     */
    fun init(context: Context) {
        // load the correct layout depending on view type
        if (shipmentViewData.isSmallView) {
            inflateLayout(context, R.layout.track_and_trace_mail_detail_multi_view)
        } else {
            inflateLayout(context, R.layout.track_and_trace_mail_detail_single_view)
        }
        setInfoButtonTouchDelegate()

        val shipmentModel = shipmentViewData.shipment
        if (shipmentModel == null) {
            Timber.d("For the unsupported carriers nothing shall be displayed")
        } else {
            handleShipment(shipmentModel)
        }
    }

    private fun inflateLayout(context: Context, viewRes: Int) {
        // Inflates into this FrameLayout. The bottom separator is looked up again because the
        // field initializer ran before any layout existed.
        inflate(context, viewRes, this)
        bottomSeparatorView = findViewById(R.id.separator_bottom)
        carrierLinkTextView.setOnClickListener { onCarrierLinkClicked() }
        infoImageView.setOnClickListener { onInfoClicked() }
    }

    private fun setInfoButtonTouchDelegate() {
        // Posting delays the work until after layout, when infoImageView has a real size; before
        // that its hit rect and size are zero and nothing would be enlarged.
        post {
            // make touch area a bit bigger for easier access
            touchDelegate = getViewTouchDelegate(infoImageView)
        }
    }

    /**
     * Animates layoutParams.height from 0 to expandedHeight when expanding, or back down to 0,
     * using a decelerating curve. After an expand, the height stays at that fixed pixel value.
     * onAnimationEnd runs once the animator ends.
     */
    private fun expandOrCollapse(view: View, expand: Boolean, onAnimationEnd: () -> Unit = {}) {
        expandedHeight = max(view.measuredHeight, expandedHeight)
        val va = ValueAnimator.ofInt(if (expand) 0 else expandedHeight, if (expand) expandedHeight else 0)
        val mDuration = ANIMATION_DURATION
        va.duration = mDuration.toLong()
        va.interpolator = DecelerateInterpolator()
        va.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            val layoutParams = view.layoutParams
            layoutParams.height = value
            view.layoutParams = layoutParams
        }
        va.doOnEnd { onAnimationEnd() }
        va.start()
    }

    /**
     * Enlarges the hit box for infoBtn by 50% its sizes
     */
    private fun getViewTouchDelegate(view: View?): TouchDelegate? {
        // Grows the hit rect on each side by half of infoImageView's size, which doubles both
        // dimensions. A 40x40 icon at (100,20)-(140,60) gets a touch area of (80,0)-(160,80). A
        // null view throws at the !! call.
        val rect = Rect()
        view!!.getHitRect(rect)
        val halfHeight = infoImageView.height / 2
        val halfWidth = infoImageView.width / 2
        rect.top -= halfHeight
        rect.bottom += halfHeight
        rect.left -= halfWidth
        rect.right += halfWidth
        return TouchDelegate(rect, view)
    }

    private fun handleShipment(shipmentModel: ShipmentRepresentation) {
        val shipmentVisibilityHelper = ShipmentVisibilityHelper(shipmentModel, URLUtilWrapper())
        val histories = shipmentModel.trackingHistory
        // Get the latest tracking step
        val trackingStepRepresentation = if (!histories.isNullOrEmpty()) {
            // Steps without a timestamp count as the epoch, so any dated step wins over them. When
            // several steps tie, the first one in the list is kept.
            histories.maxBy { (it.carrierTimestamp ?: Date(0)) }
        } else {
            null
        }

        if (trackingStepRepresentation != null) {
            // set text from tracking history if available
            setCurrentCarrierMessage(trackingStepRepresentation)
            statusIndicatorView.setDeliveryStatus(trackingStepRepresentation.trackingState, trackingStepRepresentation.trackingStateDetailed)
            // try to set the history
            setupHistoryView(shipmentModel.trackingHistory)
        } else {
            // there's no history, take the information from the current state
            statusIndicatorView.setDeliveryStatus(shipmentModel.trackingState, shipmentModel.trackingStateDetailed)
        }

        // The step may be null here; in that case the date text simply stays hidden.
        handleEstimatedDeliveryDateText(shipmentVisibilityHelper, trackingStepRepresentation)

        handleCarrierLogo(shipmentModel, shipmentVisibilityHelper)
        handleCarrierLink(shipmentModel, shipmentVisibilityHelper)
        statusIndicatorView.isVisible = shipmentVisibilityHelper.isStatusIndicatorVisible
        infoImageView.isVisible = shipmentVisibilityHelper.isInfoImageVisible
        (separator.layoutParams as ConstraintLayout.LayoutParams).goneTopMargin = resources.getDimension(R.dimen.track_and_trace_multi_view_separator_gone_margin_top).toInt()
        if (shipmentViewData.isLastItem) {
            prepareLastItem()
        }

        if (shipmentViewData.isSmallView) {
            descriptionTextView.text = shipmentModel.shipmentDescription
        }
    }

    private fun handleCarrierLogo(shipmentModel: ShipmentRepresentation, shipmentVisibilityHelper: ShipmentVisibilityHelper) {
        if (shipmentVisibilityHelper.isLogoVisible) {
            setUpCarrierLogo(shipmentModel.carrier)
        } else {
            carrierLogoImageView.visibility = View.GONE
        }
    }

    /**
     * The URL is computed before the visibility check and may be null. Either visibility flag is
     * enough to show the link.
     */
    private fun handleCarrierLink(shipmentRepresentation: ShipmentRepresentation, shipmentVisibilityHelper: ShipmentVisibilityHelper) {
        val carrierUrl = getCarrierLink(shipmentRepresentation)
        if (shipmentVisibilityHelper.isLinkVisible || shipmentVisibilityHelper.isLinkInHeaderVisible) {
            setUpCarrierLink(carrierUrl, shipmentRepresentation.trackingState, shipmentRepresentation.trackingStateDetailed)
        } else {
            carrierLinkTextView.visibility = View.GONE
        }
    }

    private fun setUpCarrierLogo(carrierLogoName: String?) {
        if (carrierLogoName != null) {
            // The carrier name is lowercased with Locale.US so that the device locale cannot
            // change the letters in the URL. Disk caching is turned off for these logos.
            Glide.with(carrierLogoImageView)
                    .load(context.getString(R.string.track_and_trace_logo_url, carrierLogoName.lowercase(Locale.US)))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>, isFirstResource: Boolean): Boolean {
                            // Returning false in both callbacks lets Glide go on with its normal
                            // handling. The listener only toggles the logo's visibility. A null
                            // carrier name starts no request and leaves the view as the layout set
                            // it.
                            carrierLogoImageView.visibility = View.GONE
                            return false
                        }

                        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable?>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            carrierLogoImageView.visibility = View.VISIBLE
                            return false
                        }
                    })
                    .into(carrierLogoImageView)
        }
    }

    private fun setUpCarrierLink(carrierUrl: String?, trackingState: String?, trackingStateDetailed: String?) {
        // The URL is kept as the tag, but onCarrierLinkClicked recomputes the link from the
        // shipment and does not read this tag.
        carrierLinkTextView.tag = carrierUrl
        carrierLinkTextView.visibility = View.VISIBLE
        // The alternative title is used only when the detailed state is PROGRESS and the main
        // state is SHIPPING or DELIVERY.
        if ("PROGRESS" == trackingStateDetailed && isInDeliveryOrShipping(trackingState)) {
            carrierLinkTextView.setText(R.string.track_and_carrier_link_not_at_home_title)
        } else {
            carrierLinkTextView.setText(R.string.track_and_carrier_link_title)
        }
    }

    private fun isInDeliveryOrShipping(trackingState: String?): Boolean {
        return "SHIPPING" == trackingState || "DELIVERY" == trackingState
    }

    private fun handleEstimatedDeliveryDateText(shipmentVisibilityHelper: ShipmentVisibilityHelper,
                                                trackingStepRepresentation: TrackingStepRepresentation?) {
        // Hidden by default, so a missing step or date always leaves it GONE.
        estimatedDeliveryDateTextView.visibility = GONE

        if (trackingStepRepresentation != null) {
            val estimatedDeliveryDate = trackingStepRepresentation.estimatedDeliveryDate
            val isVisible = !estimatedDeliveryDate.isNullOrEmpty() && shipmentVisibilityHelper.isEstimatedDeliveryDateVisible
            if (isVisible) {
                val estimatedDeliveryDateText = getEstimatedDeliveryDateText(trackingStepRepresentation)
                estimatedDeliveryDateTextView.setTextWithFirstWordBold(estimatedDeliveryDateText)
            }

            estimatedDeliveryDateTextView.isVisible = isVisible
        }
    }

    private fun getEstimatedDeliveryDateText(trackingStepRepresentation: TrackingStepRepresentation): String {
        val estimatedDeliveryDate = trackingStepRepresentation.estimatedDeliveryDate
        val estimatedDeliveryTimeFrom = trackingStepRepresentation.estimatedDeliveryTimeFrom
        val estimatedDeliveryTimeTo = trackingStepRepresentation.estimatedDeliveryTimeTo
        // The full format needs both time bounds. If either one is empty, only the date is shown,
        // even when the other bound is set.
        return if (!StringUtils.isEmpty(estimatedDeliveryTimeFrom) && !StringUtils.isEmpty(estimatedDeliveryTimeTo)) {
            context.getString(R.string.track_and_trace_estimated_delivery_time_full, estimatedDeliveryDate, estimatedDeliveryTimeFrom, estimatedDeliveryTimeTo)
        } else {
            context.getString(R.string.track_and_trace_estimated_delivery_time, estimatedDeliveryDate)
        }
    }

    private fun prepareLastItem() {
        // The bottom separator is dropped from the last item (from the inflated layout that holds
        // it). Nulling the field makes the later visibility toggles skip it.
        (bottomSeparatorView?.parent as? ViewGroup)?.removeViewInLayout(bottomSeparatorView)
        bottomSeparatorView = null
    }

    private fun setupHistoryView(trackingSteps: List<TrackingStepRepresentation>?) {
        // When there are no steps, the info button is hidden, because there would be no history to
        // expand.
        if (trackingSteps.isNullOrEmpty()) {
            infoImageView.visibility = View.GONE
        } else {
            historyView.setHistorySteps(trackingSteps)
        }
    }

    private fun setCurrentCarrierMessage(trackingStepRepresentation: TrackingStepRepresentation) {
        val carrierMessage = trackingStepRepresentation.carrierMessage
        // An empty message leaves the status text in its layout state rather than hiding it.
        if (!TextUtils.isEmpty(carrierMessage)) {
            statusTextView.visibility = View.VISIBLE
            statusTextView.text = carrierMessage
        }
    }

    private fun onCarrierLinkClicked() {
        // Without a shipment, the tap is ignored. The carrier name is passed in the callback's
        // smartShop slot.
        shipmentViewData.shipment?.let {
            val carrierUrl = getCarrierLink(it)
            callback.onCarrierLinkClicked(carrierUrl, it.carrier)
        }
    }

    private fun getCarrierLink(shipmentRepresentation: ShipmentRepresentation): String? {
        val carrierLink = shipmentRepresentation.trackingGenericUrl
        // A valid custom tracking URL takes precedence over the generic one. The result is null
        // when both are null.
        return if (URLUtil.isValidUrl(shipmentRepresentation.trackingCustomUrl)) {
            shipmentRepresentation.trackingCustomUrl
        } else {
            carrierLink
        }
    }

    private fun onInfoClicked() {
        // Taps are ignored until the callback reports that the remote request has finished.
        if (callback.isRemoteRequestFinished) {
            toggleHistoryViewVisibility()
        }
    }

    private fun toggleHistoryViewVisibility() {
        if (historyView.isVisible) {
            hideHistoryView()
        } else {
            showHistoryView()
        }
    }

    fun hideHistoryView() {
        // Collapses first and only hides the views when the animation ends. The separator is made
        // invisible, so it keeps its space, and only in the large layout. The callback fires right
        // away, before the animation finishes.
        expandOrCollapse(historyView, false) {
            if (!shipmentViewData.isSmallView) {
                separator.isInvisible = true
            }
            setVisibilityForHistoryView(View.GONE)
        }
        callback.onHideHistoryViewPressed(this)
    }

    fun showHistoryView() {
        // The views are made visible before the expand starts, so the history view takes part in
        // layout while its height grows from 0.
        if (!shipmentViewData.isSmallView) {
            separator.isVisible = true
        }
        setVisibilityForHistoryView(View.VISIBLE)
        expandOrCollapse(historyView, true)
        callback.onShowHistoryViewPressed(this, shipmentViewData)
    }

    private fun setVisibilityForHistoryView(visibility: Int) {
        historyView.setVisibility(visibility)
        // After prepareLastItem this field is null, so the last item toggles only the history
        // view.
        bottomSeparatorView?.setVisibility(visibility)
    }

    interface Callback {
        /**
         * Checked before each info tap; while it is false, the history cannot be toggled.
         */
        val isRemoteRequestFinished: Boolean
        /**
         * The URL is the custom or generic tracking link and can be null when neither exists.
         */
        fun onCarrierLinkClicked(url: String?, smartShop: String?)
        fun onShowHistoryViewPressed(shipmentView: ShipmentView, shipmentViewData: ShipmentViewData)
        fun onHideHistoryViewPressed(shipmentView: ShipmentView)
    }
}
