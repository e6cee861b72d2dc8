/*
 * A bitmap with its precomputed drawing matrix, cached per layer by LayeredImageView.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import android.graphics.Bitmap
import android.graphics.Matrix

internal data class InternalImage(val bitmap: Bitmap, val matrix: Matrix)
