/*
 * Binds one grid cell of the timeline. Resource items get a Glide thumbnail loaded into a
 * LayeredImageView, and other items show the placeholder image. Extra images such as the video
 * play icon, a selection overlay and a selection checkbox are stacked as layers keyed by z-index.
 * The eTag of the requested image is kept so that rebinding the same resource skips a reload, and
 * it is cleared whenever the request is cleared. A failed load is retried once per bind, and
 * clicks on resource items go to OnItemClickListener with the current adapter position.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.meltarix.portal.android.onlinestorage.adapter.OnRecycleListener
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionItemDetailsLookup
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.selection.TimelineItemDetails
import java.util.concurrent.atomic.AtomicInteger

class TimelineViewHolder private constructor(
    itemView: View,
    private val requestBuilderProvider: ListGlideRequestBuilderProvider,
    private val drawableLoader: ViewHolderDrawableLoader,
    onItemClickListener: OnItemClickListener
) : RecyclerView.ViewHolder(itemView), OnRecycleListener, SelectionItemDetailsLookup.ItemDetailsExtractor {

    /**
     * Reads adapterPosition at click time, not at bind time, because the holder may have moved
     * since. NO_POSITION, for example while the item is removed or layout is pending, and
     * non-resource items such as placeholders are ignored.
     */
    private val onItemClickedListener: (view: View) -> Unit = {
        val adapterPosition = adapterPosition
        if (adapterPosition != RecyclerView.NO_POSITION && timelineItem is TimelineItem.Resource) {
            onItemClickListener.onItemClicked(adapterPosition, timelineItem, )
        }
    }

    /**
     * Item from the latest bind. It is null until the first bind and is passed to the selection
     * library as is.
     */
    private var timelineItem: TimelineItem? = null

    /**
     * The cell layout's root must be a LayeredImageView; otherwise this cast throws while the
     * holder is being constructed.
     */
    private val layeredImageView: LayeredImageView = itemView as LayeredImageView
    /**
     * Load attempts since the last bind. bind resets it to 0, so each newly bound item gets its
     * own single retry.
     */
    private var imageLoadRetryCounter = AtomicInteger(0)

    interface OnItemClickListener {
        fun onItemClicked(position: Int, timelineItem: TimelineItem?)
    }

    init {
        itemView.setOnClickListener(onItemClickedListener)
    }

    fun bind(item: TimelineItem, isSelected: Boolean, isInSelectionMode: Boolean) {
        timelineItem = item
        imageLoadRetryCounter.set(0)
        if (item is TimelineItem.Resource) {
            val resource: ResourceLight = item.resource
            setupThumbnail(resource)
            layeredImageView.contentDescription = resource.name
        } else {
            layeredImageView.contentDescription = ""
            toggleVideoPlayIcon(false)
            // Cancels any thumbnail request still in flight so it cannot land on the placeholder.
            // Clearing the eTag makes a later resource bind load again, even for the same
            // resource.
            requestBuilderProvider.requestManager.clear(layeredImageView)
            eTagOfCurrentlyLoadedImage = null
            layeredImageView.setImageResource(requestBuilderProvider.placeholderResId)
        }
        // Selected cells get no click listener, so a tap goes only to the selection library and
        // does not also open the item. Unselected cells get the listener back.
        fixSelectionLibBugPassingThroughClicksInSelectionMode(isSelected)
        toggleSelectionMode(isSelected, isInSelectionMode)
    }

    /**
     * eTag of the thumbnail requested into this view, or null when nothing is requested.
     * loadThumbnail compares against it to skip reloads.
     */
    private var eTagOfCurrentlyLoadedImage: String? = null

    private fun fixSelectionLibBugPassingThroughClicksInSelectionMode(selected: Boolean) {
        itemView.setOnClickListener(if (selected) null else onItemClickedListener)
    }

    private fun setupThumbnail(resource: ResourceLight) {
        // A null or empty thumbnailUri means there is nothing to load; only the play icon is
        // hidden.
        if (!TextUtils.isEmpty(resource.thumbnailUri)) {
            loadThumbnail(resource)
        } else {
            toggleVideoPlayIcon(false)
        }
    }

    private fun loadThumbnail(resource: ResourceLight) {
        // The same eTag means this image is already shown or loading, for example on a rebind
        // after a selection change. The request is not restarted, so the image does not flicker.
        if (eTagOfCurrentlyLoadedImage == resource.eTag) {
            return
        }
        toggleVideoPlayIcon(false)
        // Recorded before the request starts, so a rebind while the load is still running is
        // skipped as well.
        eTagOfCurrentlyLoadedImage = resource.eTag
        // Both listeners return false, so Glide still applies the error placeholder when a load
        // fails.
        requestBuilderProvider.provideGlideRequestBuilderWithLowResThumbnail(resource.toResource(), false)
            .transition(DrawableTransitionOptions.withCrossFade())
            .addListener(createDebugAndUrlValidationRequestListener(resource))
            .addListener(createRetryingRequestListener())
            .error(requestBuilderProvider.placeholderResId)
            .dontAnimate()
            .into(layeredImageView)
        // Any MIME type containing "video", such as "video/mp4", gets the play icon layer over the
        // thumbnail.
        if (resource.mimeType.contains("video")) {
            toggleVideoPlayIcon(true)
        }
    }

    /**
     * Retries loading the thumbnail of the current item once after a failed load.
     */
    private fun createRetryingRequestListener(): RequestListener<Drawable> {
        return object : RequestListener<Drawable> {

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                // Cleared so that the reload below passes the same-eTag check in loadThumbnail
                // instead of returning early.
                eTagOfCurrentlyLoadedImage = null
                reloadThumbnailWithNewResource()
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }

            private fun reloadThumbnailWithNewResource() {
                // getAndIncrement returns the old value. Right after bind it is 0, so the first
                // failure retries; a failure of that retry sees 1 and stops.
                if (imageLoadRetryCounter.getAndIncrement() < 1) {
                    val timelineItem = timelineItem
                    if (timelineItem is TimelineItem.Resource) {
                        // The item is read when the failure is handled, and the new load is posted
                        // to the main thread instead of being started inside Glide's failure
                        // callback.
                        mainThreadHandler.post { loadThumbnail(timelineItem.resource) }
                    }
                }
            }
        }
    }

    /**
     * Main-looper handler that posts retries. It is initialized during construction, before any
     * load can fail.
     */
    private val mainThreadHandler = Handler(Looper.getMainLooper())

    private fun createDebugAndUrlValidationRequestListener(resource: ResourceLight): RequestListener<Drawable> {
        return object : RequestListener<Drawable> {

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                reportPotentiallyMalformedUrl()
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }

            private fun reportPotentiallyMalformedUrl() {
                // Counts '?' characters in the thumbnail URL, with a null URL counting as 0. For
                // example, "a?b?c?d" has 3, which is above 2 and gets reported.
                val questionMarkCount = resource.thumbnailUri
                    ?.count { c -> "?".contains(c) } ?: 0
                if (questionMarkCount > 2) {
                    if (DEBUG_HANDLE_CRASH_COUNTER++ < 1) {
                        // Every digit is replaced by 0 before submitting, so "id=123" is sent as
                        // "id=000".
                        val sanitizedUrl = resource.thumbnailUri.orEmpty().replace("[0-9]".toRegex(), "0")
                        val handledCrashCause = IllegalArgumentException("Thumbnail url is probably malformed")
                        CrashInfo.submitHandledCrash(handledCrashCause, sanitizedUrl)
                    }
                }
            }
        }
    }

    /**
     * Gives the selection library this holder's current adapter position and bound item.
     */
    override fun extractItemDetails(): ItemDetailsLookup.ItemDetails<String> =
        TimelineItemDetails(adapterPosition, timelineItem)

    /**
     * Adding or removing only the LAYER_PLAY_ICON layer leaves the selection layers untouched.
     */
    private fun toggleVideoPlayIcon(isVisible: Boolean) {
        if (isVisible) {
            layeredImageView.setLayers(
                ImageWithZIndex(
                    LAYER_PLAY_ICON,
                    Image(drawableLoader.getBitmapFromVectorDrawable(R.drawable.cloud_ic_play_circle_filled))
                )
            )
        } else {
            layeredImageView.removeLayers(LAYER_PLAY_ICON)
        }
    }

    private fun toggleSelectionMode(isSelected: Boolean, isInSelectionMode: Boolean) {
        // In selection mode every cell shows a checkbox layer. Selected cells also get the
        // full-cell overlay, while unselected ones drop the overlay and show the empty checkbox.
        if (isInSelectionMode) {
            if (isSelected) {
                layeredImageView.setLayers(
                    ImageWithZIndex(
                        LAYER_SELECTION_OVERLAY,
                        Image(
                            drawableLoader.getBitmapFromVectorDrawable(R.drawable.cloud_shape_timeline_selection_background),
                            ScaleType.FILL
                        )
                    ),
                    ImageWithZIndex(
                        LAYER_SELECTION_CHECKBOX,
                        Image(
                            drawableLoader.getBitmapFromVectorDrawable(R.drawable.cloud_ic_grid_selection_checked),
                            ScaleType.TOP_LEFT
                        )
                    )
                )
            } else {
                layeredImageView.removeLayers(LAYER_SELECTION_OVERLAY)
                layeredImageView.setLayers(
                    ImageWithZIndex(
                        LAYER_SELECTION_CHECKBOX,
                        Image(
                            drawableLoader.getBitmapFromVectorDrawable(R.drawable.cloud_ic_grid_selection_not_checked),
                            ScaleType.TOP_LEFT
                        )
                    )
                )
            }
        } else {
            // Outside selection mode both selection layers are removed, and the play icon layer
            // stays.
            layeredImageView.removeLayers(LAYER_SELECTION_OVERLAY, LAYER_SELECTION_CHECKBOX)
        }
    }

    /**
     * Called when the adapter recycles this holder. The pending request is cancelled and the eTag
     * cleared, so the next bind loads its thumbnail again, even for the same resource.
     */
    override fun onRecycle(glideRequestBuilderProvider: ListGlideRequestBuilderProvider) {
        glideRequestBuilderProvider.requestManager.clear(layeredImageView)
        eTagOfCurrentlyLoadedImage = null
    }

    companion object {
        private const val DEBUG_LOG = false
        /**
         * Keys passed to setLayers and removeLayers. Each layer kind has its own value, so it can
         * be set or removed without affecting the others.
         */
        private const val LAYER_SELECTION_OVERLAY = 1
        private const val LAYER_SELECTION_CHECKBOX = 2
        private const val LAYER_PLAY_ICON = 0

        // Shared by all holders so a malformed thumbnail url is reported only once.
        private var DEBUG_HANDLE_CRASH_COUNTER = 0

        fun create(
            parent: ViewGroup,
            requestBuilderProvider: ListGlideRequestBuilderProvider,
            viewHolderDrawableLoader: ViewHolderDrawableLoader,
            onItemClickListener: OnItemClickListener
        ): TimelineViewHolder {
            // attachToRoot is false because the RecyclerView attaches the cell view itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.cloud_item_timeline_cell, parent, false)
            return TimelineViewHolder(
                view, requestBuilderProvider, viewHolderDrawableLoader,
                onItemClickListener
            )
        }
    }
}
