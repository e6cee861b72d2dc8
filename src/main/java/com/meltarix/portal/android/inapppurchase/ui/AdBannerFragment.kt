/*
 * Shows a banner built in Compose inside a view layout, using an icon, title, detail and footer
 * text passed as fragment arguments. newInstance packs the four values into the arguments bundle,
 * onCreate reads them back, and onCreateView hands them to AdBanner together with a resolved
 * surface color and the parent fragment as click listener. The fragment must be created through
 * newInstance and nested in a parent fragment that implements OnBannerClickListener, otherwise it
 * fails with an exception.
 */
package com.meltarix.portal.android.inapppurchase.ui

import android.content.res.Configuration
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.google.android.material.elevation.ElevationOverlayProvider
import com.meltarix.portal.android.inapppurchase.R
import com.meltarix.portal.android.looksui.LooksTheme

class AdBannerFragment : Fragment() {

    /**
     * Drawable shown in the banner; it stays 0 until onCreate reads the arguments.
     */
    @DrawableRes
    var iconResId = 0

    var title = ""

    var detail = ""

    var clickableFooter = ""

    /**
     * Assigned in onCreateView from the parent fragment; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callback: OnBannerClickListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments throw IllegalStateException, and a missing string key fails its !!
        // with NullPointerException, while a missing icon key quietly yields 0 from getInt.
        arguments?.let { args ->
            iconResId = args.getInt(EXTRA_ICON_RES_ID)
            title = args.getString(EXTRA_TITLE)!!
            detail = args.getString(EXTRA_DETAIL)!!
            clickableFooter = args.getString(EXTRA_CLICKABLE_FOOTER)!!
        } ?: throw IllegalStateException("Arguments cannot be null.")
    }

    @Suppress("ComplexCondition", "MagicNumber")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.ad_banner_fragment, container, false)

        // The parent fragment has to handle the banner clicks
        callback = (parentFragment as? OnBannerClickListener)!!

        // resolveRefs is true, so data holds the final colorOnPrimary value even when the theme
        // attribute points at another resource.
        val primaryColor = TypedValue()
        requireContext().theme.resolveAttribute(
            R.attr.colorOnPrimary,
            primaryColor,
            true
        )

        // In night mode the elevation overlay for 8dp is composited onto the color so the banner
        // reads as a raised surface; in day mode the plain color is used.
        val surfaceColor =
            if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES
            ) {
                // Converts 8dp to pixels for the screen density, e.g. 16px at density 2.
                val elevation = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f,
                    resources.displayMetrics
                )
                val elevationOverlayProvider = ElevationOverlayProvider(requireContext())
                elevationOverlayProvider.compositeOverlay(primaryColor.data, elevation)
            } else {
                primaryColor.data
            }

        // The Compose content reads the fields when it composes, so it sees the values set in
        // onCreate and the callback set just above.
        val composeView = rootView.findViewById<ComposeView>(R.id.ad_banner_compose)
        composeView.setContent {
            LooksTheme {
                AdBanner(
                    iconResId,
                    title,
                    detail,
                    clickableFooter,
                    surfaceColor,
                    callback
                )
            }
        }

        return rootView
    }

    companion object {
        const val TAG = "AdBannerFragment"

        private const val EXTRA_ICON_RES_ID = "icon_res_id"

        private const val EXTRA_TITLE = "title"

        private const val EXTRA_DETAIL = "detail"

        private const val EXTRA_CLICKABLE_FOOTER = "clickable_footer"

        /**
         * The values go into arguments rather than fields so they survive the system recreating
         * the fragment, when onCreate reads them again.
         */
        fun newInstance(
            iconResId: Int,
            title: String,
            detail: String,
            clickableFooter: String
        ) = AdBannerFragment().apply {
            arguments = Bundle().apply {
                putInt(EXTRA_ICON_RES_ID, iconResId)
                putString(EXTRA_TITLE, title)
                putString(EXTRA_DETAIL, detail)
                putString(EXTRA_CLICKABLE_FOOTER, clickableFooter)
            }
        }
    }
}
