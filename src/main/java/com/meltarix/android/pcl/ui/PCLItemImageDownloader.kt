package com.meltarix.android.pcl.ui

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide

class PCLItemImageDownloader() {

    fun downloadImageUrl(view: ImageView, imageUrl: String?) {
        // Any other scheme, or a null URL, clears the view and any pending load.
        Glide.with(view).clear(view)
        when {
            // Only the prefix is tested, so https URLs match as well.
            imageUrl?.startsWith("http") == true -> Glide.with(view).load(imageUrl).into(view)
            imageUrl?.startsWith("local-res://") == true ->
                view.setImageResource(
                    getDrawableResourceId(view.context, imageUrl.removePrefix("local-res://"))
                )
            else -> view.setImageDrawable(null)
        }
    }

    /**
     * getIdentifier returns 0 when no drawable has that name.
     */
    private fun getDrawableResourceId(context: Context, drawableName: String) =
        context.resources.getIdentifier(drawableName, "drawable", context.packageName)
}
