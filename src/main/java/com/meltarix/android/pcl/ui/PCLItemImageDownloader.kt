package com.meltarix.android.pcl.ui

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide

class PCLItemImageDownloader() {

    fun downloadImageUrl(view: ImageView, imageUrl: String?) {
        // Any other scheme, or a null URL, leaves the view unchanged and keeps its previous image.
        when {
            // The "http" prefix also matches "https".
            imageUrl?.startsWith("http") == true -> Glide.with(view).load(imageUrl).into(view)
            imageUrl?.startsWith("local-res://") == true ->
                view.setImageResource(
                    getDrawableResourceId(view.context, imageUrl.removePrefix("local-res://"))
                )
        }
    }

    /**
     * getIdentifier returns 0 when no drawable has that name.
     */
    private fun getDrawableResourceId(context: Context, drawableName: String) =
        context.resources.getIdentifier(drawableName, "drawable", context.packageName)
}
