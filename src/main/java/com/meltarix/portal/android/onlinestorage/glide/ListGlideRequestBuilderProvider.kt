/*
 * Builds Glide requests for resource thumbnails shown in a fragment's list. The constructor
 * resolves pixel sizes, a header provider, shared request options and the fragment-scoped
 * RequestManager once. Each provide method then turns a resource into a CachingGlideUrl of the
 * chosen size and applies the shared options. The low-res variant puts a small thumbnail request
 * in front of the full-size one. Its listeners record timings and counts into the optional
 * monitoring data, but only for images that came from the network.
 */
package com.meltarix.portal.android.onlinestorage.glide

import android.graphics.drawable.Drawable
import androidx.annotation.DimenRes
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.common.base.Strings
import com.meltarix.portal.android.lib.rest.HeaderProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.glide.CachingGlideUrl
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ThumbnailUtils
import com.meltarix.portal.android.onlinestorage.modules.HostBuildConfig
import com.meltarix.portal.android.onlinestorage.monitoring.categories.timeline.TimelineMonitoringRawData

class ListGlideRequestBuilderProvider @JvmOverloads constructor(
    fragment: Fragment,
    val placeholderResId: Int,
    @DimenRes thumbSizeRes: Int,
    @DimenRes roundedCornerRadiusRes: Int,
    isHighEndDevice: Boolean,
    private val timelineMonitoringRawData: TimelineMonitoringRawData? = null
) {

    private val thumbSize: Int
    private val lowResThumbSize: Int
    private val headerProvider: HeaderProvider
    private val requestOptions: RequestOptions
    val requestManager: RequestManager

    init {
        val resources = fragment.resources
        // Math.round turns the float dimension into whole pixels, so 96.4 becomes 96. This value
        // is both the Glide size override and the size encoded in the URL.
        thumbSize = Math.round(resources.getDimension(thumbSizeRes))
        lowResThumbSize = Math.round(resources.getDimension(R.dimen.cloud_file_grid_thumb_size_low_res))
        headerProvider = HeaderProvider(fragment.requireContext())
        requestOptions = RequestOptionsInitializer.getRequestOptions(
            fragment.requireContext(),
            roundedCornerRadiusRes,
            isHighEndDevice
        )
        // The return values are ignored because these calls change the shared options instance
        // itself. As a result, every request built later gets the size override and the
        // placeholder.
        requestOptions.override(thumbSize)
        requestOptions.placeholder(placeholderResId)
        // Glide.with(fragment) ties every request from this provider to the fragment's lifecycle.
        requestManager = Glide.with(fragment)
    }

    /**
     * Provide a Request Builder that loads the thumbnail of a resource in the regular thumbnail size
     */
    fun provideGlideRequestBuilder(resource: Resource): RequestBuilder<Drawable> {
        // The empty-URL check runs only in debug builds. In release builds an empty thumbnailUri
        // goes straight on to buildThumbnailUrl.
        if (HostBuildConfig.isDebug() && Strings.isNullOrEmpty(resource.thumbnailUri)) {
            throw IllegalArgumentException("The method doesn't accept empty thumbnail urls")
        }
        val thumbnailUrl = ThumbnailUtils.buildThumbnailUrl(resource, thumbSize)
        val glideUrl = CachingGlideUrl(
            headerProvider,
            thumbnailUrl,
            thumbSize
        )
        return requestManager
            .load(glideUrl)
            .apply(requestOptions)
    }

    /**
     * Provide a Request Builder that loads the high res thumbnail of a resource with a low res thumbnail in front
     * @param lowPriority whether both requests are loaded with a lower priority
     *
     * @param resource to extract the thumbnail from
     */
    fun provideGlideRequestBuilderWithLowResThumbnail(
        resource: Resource,
        lowPriority: Boolean
    ): RequestBuilder<Drawable> {
        // The start time is taken before any request is built. The recorded loading times
        // therefore cover queueing as well as the network load.
        val startTime = System.currentTimeMillis()
        if (HostBuildConfig.isDebug() && Strings.isNullOrEmpty(resource.thumbnailUri)) {
            throw IllegalArgumentException("The method doesn't accept empty thumbnail urls")
        }
        // The same resource is turned into two URLs that differ only in the requested size.
        val lowResThumbnailUrl = ThumbnailUtils.buildThumbnailUrl(resource, lowResThumbSize)
        val highResThumbnailUrl = ThumbnailUtils.buildThumbnailUrl(resource, thumbSize)
        val fastThumbnailGlideUrl = CachingGlideUrl(
            headerProvider,
            lowResThumbnailUrl!!,
            lowResThumbSize
        )
        val highResThumbnailGlideUrl = CachingGlideUrl(
            headerProvider,
            highResThumbnailUrl!!,
            thumbSize
        )

        // The small request gets the same shared options as the full one, including the size
        // override and the placeholder.
        val fastResourceThumbnailBuilder = requestManager.load(fastThumbnailGlideUrl)
            .apply(requestOptions)
            .addListener(
                getLowResThumbnailsRequestListener(
                    lowPriority,
                    timelineMonitoringRawData,
                    startTime,
                    lowResThumbnailUrl
                )
            ).priority(
                if (lowPriority) {
                    Priority.NORMAL
                } else {
                    Priority.IMMEDIATE
                }
            )

        // thumbnail() runs the small request alongside the full one and shows it until the full
        // image is ready.
        return requestManager.load(highResThumbnailGlideUrl)
            .thumbnail(fastResourceThumbnailBuilder)
            .apply(requestOptions)
            .addListener(
                getHighResThumbnailsRequestListener(
                    lowPriority,
                    timelineMonitoringRawData,
                    startTime,
                    highResThumbnailUrl
                )
            ).priority(if (lowPriority) Priority.LOW else Priority.HIGH)
    }

    private fun getHighResThumbnailsRequestListener(
        lowPriority: Boolean,
        timelineMonitoringRawData: TimelineMonitoringRawData?,
        startTime: Long,
        highResThumbnailUrl: String
    ): RequestListener<Drawable> =
        object : RequestListener<Drawable> {
            // Returning false leaves failure handling to Glide's default behavior for the target.
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean = false

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // Nothing is recorded when monitoring data is absent or when the image came from a
                // cache rather than DataSource.REMOTE.
                timelineMonitoringRawData?.apply {
                    if (dataSource == DataSource.REMOTE) {
                        // The end-to-end loading time is kept only for normal-priority loads. The
                        // request duration and the counter are still updated in low-priority mode.
                        if (!lowPriority) {
                            highResThumbnailLoadingTimes.add(System.currentTimeMillis() - startTime)
                        }
                        // A request duration is added only when one is returned for this exact
                        // URL.
                        OkHttpGlideModule.takeRequestDurationForUrl(highResThumbnailUrl)
                            ?.let { duration -> highResThumbnailRequestTimes.add(duration) }
                        numberOfHighResThumbnailsRequests++
                    }
                }
                // Returning false lets Glide deliver the drawable to the target as usual.
                return false
            }
        }

    private fun getLowResThumbnailsRequestListener(
        lowPriority: Boolean,
        timelineMonitoringRawData: TimelineMonitoringRawData?,
        startTime: Long,
        lowResThumbnailUrl: String
    ): RequestListener<Drawable> =
        object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean = false

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                timelineMonitoringRawData?.apply {
                    // isFirstResource additionally limits counting to a small image that reached
                    // the target before the full-size image. A low-res result arriving after the
                    // high-res one is ignored.
                    if (dataSource == DataSource.REMOTE && isFirstResource) {
                        if (!lowPriority) {
                            lowResThumbnailLoadingTimes.add(System.currentTimeMillis() - startTime)
                        }
                        OkHttpGlideModule.takeRequestDurationForUrl(lowResThumbnailUrl)
                            ?.let { duration -> lowResThumbnailRequestTimes.add(duration) }
                        numberOfLowResThumbnailsRequests++
                    }
                }
                return false
            }
        }
}
