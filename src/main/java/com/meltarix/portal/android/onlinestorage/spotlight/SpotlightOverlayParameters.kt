/*
 * Derives each spotlight-specific visual from one Spotlight value: the layout to inflate, the
 * scrim drawable with its cutout, and the bubble outline with a triangular pointer. Each property
 * is computed once at construction by an exhaustive when, so every Spotlight case must be handled
 * here. The overlay reads these properties and then calls setBottomMarginForText on its text view.
 * The text margin and the FAB cutout both add the same cloud_bottom_padding dimension.
 */
package com.meltarix.portal.android.onlinestorage.spotlight

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.TriangleEdgeTreatment
import com.meltarix.portal.android.lib.util.DeviceUtils
import com.meltarix.portal.android.onlinestorage.module.R

class SpotlightOverlayParameters(val context: Context, val spotlight: SpotlightManager.Spotlight) {
    val layoutRes = when (spotlight) {
        SpotlightManager.Spotlight.FAB -> R.layout.cloud_fab_spotlight_overlay
        SpotlightManager.Spotlight.GEO_SEARCH -> R.layout.cloud_timeline_search_spotlight_overlay
    }

    val cutoutDrawable: Drawable = when (spotlight) {
        // The FAB cutout sits in the bottom-right corner, and its bottom margin adds the bottom
        // padding dimension, the same space the text margin reserves.
        SpotlightManager.Spotlight.FAB -> RightBottomCutoutDrawable.create(
            radius = dpToPx(40f),
            marginRight = dpToPx(4.5f),
            marginBottom = dpToPx(4.5f) +
                    bottomMarginToAccountForMailNavigationBar(),
            backgroundColor = context.resources.getColor(R.color.cloud_spotlight_scrim, null)
        )
        // The search cutout sits at the top right and takes no bottom padding.
        SpotlightManager.Spotlight.GEO_SEARCH -> RightTopCutoutDrawable.create(
            radius = dpToPx(22f),
            marginRight = dpToPx(3f),
            marginTop = dpToPx(6f),
            backgroundColor = context.resources.getColor(R.color.cloud_spotlight_scrim, null)
        )
    }

    /**
     * Both bubbles use 12dp rounded corners. The FAB pointer (8dp) sits on the bottom edge and the
     * search pointer (6dp) on the top edge; the false flag makes each triangle point outward, and
     * each also gets a distance in dp (13 and 11).
     */
    val bubbleShape = when (spotlight) {
        SpotlightManager.Spotlight.FAB ->
            ShapeAppearanceModel.Builder()
                .setAllCorners(CornerFamily.ROUNDED, DeviceUtils.dpToPx(context, 12f).toFloat())
                .setBottomEdge(
                    OffsetFromEndBottomEdgeTreatment(
                        TriangleEdgeTreatment(DeviceUtils.dpToPx(context, 8f).toFloat(), false),
                        DeviceUtils.dpToPx(context, 13f).toFloat()
                    )
                )
                .build()
        SpotlightManager.Spotlight.GEO_SEARCH ->
            ShapeAppearanceModel.Builder()
                .setAllCorners(CornerFamily.ROUNDED, DeviceUtils.dpToPx(context, 12f).toFloat())
                .setTopEdge(
                    OffsetFromEndTopEdgeTreatment(
                        TriangleEdgeTreatment(DeviceUtils.dpToPx(context, 6f).toFloat(), false),
                        DeviceUtils.dpToPx(context, 11f).toFloat()
                    )
                )
                .build()
    }

    fun setBottomMarginForText(text: TextView) {
        // The text view's parent must be a FrameLayout, or this cast throws.
        val params = text.layoutParams as FrameLayout.LayoutParams
        // The padding is added to the existing margin rather than replacing it, and toInt
        // truncates it: 16px plus a 56.7px dimension gives 72px.
        params.bottomMargin = text
            .layoutParams
            .let { (it as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0 } +
                bottomMarginToAccountForMailNavigationBar().toInt()
        text.layoutParams = params
    }

    private fun bottomMarginToAccountForMailNavigationBar() =
        context.resources.getDimension(R.dimen.cloud_bottom_padding)

    private fun dpToPx(dp: Float) = DeviceUtils.dpToPx(context, dp).toFloat()
}
