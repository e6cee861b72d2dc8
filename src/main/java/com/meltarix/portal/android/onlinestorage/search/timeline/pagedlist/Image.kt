/*
 * Pairs a bitmap with how LayeredImageView positions it, centering by default.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import android.graphics.Bitmap

data class Image(val bitmap: Bitmap, val scaleType: ScaleType = ScaleType.CENTER_INSIDE)
