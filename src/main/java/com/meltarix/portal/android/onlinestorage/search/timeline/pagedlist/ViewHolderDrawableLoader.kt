/*
 * Renders drawable resources into ARGB_8888 bitmaps and keeps one per resource id in a
 * per-instance cache, so getBitmapFromVectorDrawable rasterizes each id at most once per loader
 * and returns the stored bitmap on later calls.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.SparseArray

import androidx.core.content.ContextCompat

class ViewHolderDrawableLoader (private val context: Context) {
    private val cache = SparseArray<Bitmap>()

    fun getBitmapFromVectorDrawable(drawableId: Int): Bitmap {
        if (cache.indexOfKey(drawableId) < 0) {
            cache.put(drawableId, loadBitmapFromVectorDrawable(drawableId))
        }
        return cache[drawableId]!!
    }

    private fun loadBitmapFromVectorDrawable(drawableId: Int): Bitmap {
        val drawable = ContextCompat.getDrawable(context, drawableId)!!
        val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Bounds equal the bitmap size, so the drawable fills it at its intrinsic dimensions.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return bitmap
    }
}
