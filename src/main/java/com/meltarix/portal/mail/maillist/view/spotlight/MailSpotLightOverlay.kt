/*
 * A full-screen translucent dialog dims the screen with a scrim, leaves a circular hole near the
 * top end corner, and shows a text bubble whose pointer aims at that hole. onCreate reads the
 * arguments that newInstance stored. onCreateView builds the scrim, places the circle's tap area
 * and shapes the bubble. onViewCreated then requires ICON mode, fills in the text and records a
 * shown event. Tapping the scrim, the text or the circle, or pressing back, notifies the parent
 * fragment and dismisses; all but the circle tap also record a dismissal event.
 */
package com.meltarix.portal.mail.maillist.view.spotlight

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope

import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.TriangleEdgeTreatment
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.lib.util.DeviceUtils
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.mail.maillist.MailListModule
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.helper.OneInboxTextProvider
import com.meltarix.portal.tracking.MailListTrackerSections

import javax.inject.Inject

import kotlinx.coroutines.launch

class MailSpotLightOverlay : DialogFragment() {

    @Inject
    lateinit var oneInboxTextProvider: OneInboxTextProvider

    @Inject
    lateinit var tracker: Tracker

    private var accountId: Long = -1L
    private var spotlightTopMarginInPixels: Int = 0
    private var spotLightMode = SpotLightMode.NONE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before any use of oneInboxTextProvider or tracker.
        MailListModule.mailListInjectionComponent.inject(this)
        accountId = requireArguments().getLong(KEY_ACCOUNT_ID)
        spotlightTopMarginInPixels =
            requireArguments().getInt(KEY_SPOTLIGHT_SPOT_TOP_MARGIN_IN_PIXELS, 0)
        // The mode arrives as an ordinal, so the index depends on enum order; a missing key reads
        // as 0, which is ICON.
        spotLightMode =
            SpotLightMode.values()[requireArguments().getInt(KEY_SPOTLIGHT_MODE)]
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A translucent theme with no title lets the scrim cover the whole window, and the hole
        // shows the screen underneath.
        return Dialog(requireActivity(), android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.cloneInContext(context)
            .inflate(R.layout.mail_spotlight_overlay, container, false).apply {
                // Both helpers read spotlightTopMarginInPixels, which onCreate has already set by
                // this point.
                showSpotLightRoot(this)
                showSpotLightCircle(this)
                findViewById<TextView>(R.id.spotlight_text).apply {
                    // Sets 12dp rounded corners and puts an outward 6dp triangle on the top edge,
                    // centred 11dp from the edge's end, so the pointer rises toward the spot at
                    // the end side.
                    val shapeAppearanceModel = ShapeAppearanceModel.builder()
                        .setAllCorners(CornerFamily.ROUNDED, DeviceUtils.dpToPx(context, 12f).toFloat())
                        .setTopEdge(
                            OffsetFromEndEdgeTreatment(
                                TriangleEdgeTreatment(DeviceUtils.dpToPx(context, 6f).toFloat(), false),
                                DeviceUtils.dpToPx(context, 11f).toFloat()
                            )
                        )
                        .build()
                    // The elevation overlay is computed from the text view's current elevation.
                    background = MaterialShapeDrawable.createWithElevationOverlay(context, elevation).apply {
                        setShapeAppearanceModel(shapeAppearanceModel)
                    }
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only ICON mode is supported; any other mode throws IllegalArgumentException here.
        require(spotLightMode == SpotLightMode.ICON)
        setSpotLightText()
        callTracker(MailListTrackerSections.EXPAND_ICON_SPOTLIGHT_SHOWN_EVENT)
    }

    private fun setSpotLightText() {
        // Runs in the fragment's lifecycle scope, so the work is cancelled if that lifecycle is
        // destroyed first.
        lifecycleScope.launch {
            adjustSpotLightTextView()
            setSpotLightHolderListener()
        }
    }

    /**
     * Adds a click listener to the spotlight parent view.
     */
    private fun setSpotLightHolderListener() {
        require(spotLightMode == SpotLightMode.ICON)
        // Tapping anywhere on the root that no child handles counts as dismissing the spotlight.
        requireView().setOnClickListener {
            getListener().onSpotLightHolderClick()
            callTracker(MailListTrackerSections.EXPAND_ICON_SPOTLIGHT_DISMISSED_EVENT)
            // Allowing state loss lets the dismissal go through even after the host's state has
            // been saved.
            dismissAllowingStateLoss()
        }
    }

    private fun adjustSpotLightTextView() {
        require(spotLightMode == SpotLightMode.ICON)
        requireView().findViewById<TextView>(R.id.spotlight_text)
            .apply {
                // This cast throws unless the text view's parent in the layout is a FrameLayout.
                val layoutParams = this.layoutParams as FrameLayout.LayoutParams
                layoutParams.gravity = Gravity.TOP or Gravity.END
                // The bubble gets the same extra top offset as the circle's tap area, so the two
                // move down together.
                layoutParams.setMargins(
                    layoutParams.leftMargin,
                    layoutParams.topMargin + spotlightTopMarginInPixels,
                    layoutParams.rightMargin,
                    layoutParams.bottomMargin
                )
                text = oneInboxTextProvider.getOneInboxIconSpotLightText()
                setOnClickListener {
                    getListener().onSpotLightTextClick()
                    callTracker(MailListTrackerSections.EXPAND_ICON_SPOTLIGHT_DISMISSED_EVENT)
                    dismissAllowingStateLoss()
                }
                // The bubble is shown only now, after its position and text are set.
                visibility = View.VISIBLE
            }
    }

    /**
     * Adjusts the spotlight icon position to the end to show the icon spot light highlighting the expand icon.
     */
    private fun showSpotLightCircle(view: View) {
        view.findViewById<View>(R.id.spotlight_icon_area).apply {
            // If the layout has no spotlight_icon_area view, nothing is adjusted and no click
            // listener is set.
            this?.run {
                val layoutParams = this.layoutParams as FrameLayout.LayoutParams
                // END gravity in ICON mode puts the tap area on the same side as the scrim's hole.
                layoutParams.gravity =
                    if (spotLightMode == SpotLightMode.ICON) Gravity.END else Gravity.START
                layoutParams.setMargins(
                    layoutParams.leftMargin,
                    layoutParams.topMargin + spotlightTopMarginInPixels,
                    layoutParams.rightMargin,
                    layoutParams.bottomMargin
                )
                setOnClickListener {
                    // The circle tap passes the tracking text to the listener but records no event
                    // itself.
                    getListener().onSpotLightIconClick(getSpotLightTextForTracking())
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Throws if the overlay has no parent fragment or the parent doesn't implement
     * SpotLightClickListeners.
     */
    private fun getListener() = parentFragment as SpotLightClickListeners

    private fun showSpotLightRoot(view: View) {
        // The pixel offset is turned back into dp and 62dp is added. For example, 100px at density
        // 2 gives 50 + 62 = 112dp. create then adds the 20dp radius to both margins, so the
        // circle's edge, not its centre, sits at these margins.
        view.findViewById<View>(R.id.spotlight_root_view).background =
            CutoutDrawable.create(
                20f,
                SPOT_LIGHT_RIGHT_MARGIN,
                spotlightTopMarginInPixels / requireContext().resources.displayMetrics.density + 62f,
                view.context,
                resources.getColor(R.color.mail_spotlight_scrim, null)
            )
    }

    /**
     * Obtains the spotlight tracking text.
     * @return [String] the obtained spotlight text.
     */
    private fun getSpotLightTextForTracking(): String? {
        // The label is derived from whatever text the bubble currently shows.
        val spotLightText = requireView().findViewById<TextView>(R.id.spotlight_text).text.toString()
        return oneInboxTextProvider.getOneInboxTrackingText(spotLightText)
    }

    /**
     * Calls the tracker when back button is pressed.
     */
    override fun onCancel(dialog: DialogInterface) {
        // Back press notifies the parent the same way a scrim tap does, but records a separate
        // back event.
        require(spotLightMode == SpotLightMode.ICON)
        getListener().onSpotLightHolderClick()
        callTracker(MailListTrackerSections.EXPAND_ICON_SPOTLIGHT_DISMISSED_BACK_EVENT)
        super.onCancel(dialog)
    }

    private fun callTracker(trackerSection: HostTrackerSection, label: String? = null) {
        label?.let { tracker.callTracker(accountId, trackerSection, it) }
            ?: run { tracker.callTracker(accountId, trackerSection) }
    }

    companion object {
        const val MAIL_SPOTLIGHT_FRAGMENT_TAG = "MAIL_SPOTLIGHT_FRAGMENT_TAG"

        const val KEY_ACCOUNT_ID = "account_id"
        const val KEY_SPOTLIGHT_SPOT_TOP_MARGIN_IN_PIXELS = "spotlight_top_margin"
        const val KEY_SPOTLIGHT_MODE = "spotlight_mode"

        /**
         * The margin is in dp and is converted by CutoutDrawable.create.
         */
        private const val SPOT_LIGHT_RIGHT_MARGIN = 10f

        /**
         * Creates a new MailSpotLightOverlay.
         *
         * @param accountId the id representing the relevant mail account.
         * @param spotLightMode the [SpotLightMode] determines which type of spotlight should be displayed to user.
         * @param spotLightTopMarginInPx the top margin in pixels to adjust the position of the spotlight views.
         */
        @JvmStatic
        fun newInstance(accountId: Long, spotLightMode : SpotLightMode, spotLightTopMarginInPx : Int): MailSpotLightOverlay = MailSpotLightOverlay().apply {
            // The mode is stored by ordinal, so reordering SpotLightMode changes how saved
            // arguments are read back.
            arguments = bundleOf(KEY_ACCOUNT_ID to accountId,
                KEY_SPOTLIGHT_MODE to spotLightMode.ordinal,
                KEY_SPOTLIGHT_SPOT_TOP_MARGIN_IN_PIXELS to spotLightTopMarginInPx
            )
        }

    }
}
