/*
 * Shows a full-screen, undimmed, translucent dialog that draws a scrim with a cutout over one
 * spotlight target, plus a bubble-shaped text, for the Spotlight passed to newInstance. A
 * DialogFragment calls onCreateDialog before onCreateView, so the injected tracker and the parent
 * callback are set before the view wires its click handlers. SpotlightOverlayParameters supplies
 * the layout, the cutout background and the bubble shape. Taps on the icon area or the text
 * dismiss the dialog and report to the callback.
 */
package com.meltarix.portal.android.onlinestorage.spotlight

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.shape.MaterialShapeDrawable
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import javax.inject.Inject

class SpotlightOverlay : DialogFragment() {

    @Inject
    internal lateinit var tracker: Tracker

    private lateinit var callback: Callback

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        ComponentProvider.getApplicationComponent().inject(this)
        // The parent fragment must implement Callback; if there is no parent fragment, or it is
        // another type, this cast throws.
        callback = parentFragment as Callback
        return Dialog(requireActivity(), android.R.style.Theme_Translucent_NoTitleBar).apply {
            window?.setDimAmount(0f)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val args: Bundle = requireArguments()
        // newInstance stores the Spotlight under this key as a Serializable.
        val spotlight = args.getSerializable(EXTRA_SPOTLIGHT) as SpotlightManager.Spotlight
        if (spotlight == SpotlightManager.Spotlight.GEO_SEARCH) {
            tracker.callTracker(TrackerSection.TIMELINE_SEARCH_HINT_SHOWN)
        }

        val parameters = SpotlightOverlayParameters(requireContext(), spotlight)
        val view = inflater.cloneInContext(context)
            .inflate(parameters.layoutRes, container, false)
        view.findViewById<View>(R.id.root).background = parameters.cutoutDrawable
        view.findViewById<View>(R.id.icon_area).setOnClickListener {
            // The state-loss variant still dismisses after the host's state is saved, where plain
            // dismiss would throw.
            dismissAllowingStateLoss()
            callback.onSpotlightClicked(spotlight)
        }
        view.findViewById<TextView>(R.id.text).apply {
            parameters.setBottomMarginForText(this)
            setOnClickListener {
                dismissAllowingStateLoss()
                callback.onSpotlightClicked(spotlight)
            }
            // The bubble background takes the elevation-overlay colour for the text view's
            // elevation and the pointer shape from the parameters.
            background = MaterialShapeDrawable.createWithElevationOverlay(context, elevation)
                .apply {
                    shapeAppearanceModel = parameters.bubbleShape
                }
        }
        // Taps anywhere else on the overlay close it without notifying the callback.
        view.setOnClickListener { dismissAllowingStateLoss() }

        return view
    }

    companion object {
        const val TAG = "SpotlightOverlay"
        private const val EXTRA_SPOTLIGHT = "extra_spotlight_name"

        fun newInstance(spotlight: SpotlightManager.Spotlight) = SpotlightOverlay().apply {
            arguments = Bundle().apply {
                putSerializable(EXTRA_SPOTLIGHT, spotlight)
            }
        }
    }

    interface Callback {
        fun onSpotlightClicked(spotlight: SpotlightManager.Spotlight)
    }
}
