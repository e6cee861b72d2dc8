/*
 * Fetches a resource's thumbnail through Glide as a cached file and blocks until the file is
 * ready. The caller's size hint is doubled and snapped to one of three sizes taken from dimension
 * resources. That size feeds both the thumbnail URL and the request options, so the server image
 * and Glide's decode size match. An optional CancellationSignal is forwarded to the pending Glide
 * future.
 */
package com.meltarix.portal.android.onlinestorage.glide

import android.annotation.SuppressLint
import android.content.Context
import android.os.CancellationSignal
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.meltarix.portal.android.lib.rest.HeaderProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.glide.CachingGlideUrl
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ThumbnailUtils
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator
import java.io.File
import kotlin.math.roundToInt

class ThumbnailFileProvider(val context: Context) {

    /**
     * Pixel sizes are rounded from dimension resources once, when the provider is constructed.
     */
    private val listThumbSize = context.resources.getDimension(R.dimen.cloud_file_thumb_size).roundToInt()
    private val gridThumbSize = context.resources.getDimension(R.dimen.cloud_file_grid_thumb_size).roundToInt()
    private val timelineThumbSize = context.resources
        .getDimension(R.dimen.cloud_timeline_grid_thumb_size).roundToInt()

    /**
     * Built once per provider, with device-performance-dependent settings; every request reuses
     * this instance.
     */
    @SuppressLint("CheckResult")
    private val requestOptions: RequestOptions = RequestOptionsInitializer.getRequestOptions(
        context = context,
        isHighEndDevice = DevicePerformanceIndicator(context).isHighPerformingDevice,
    )

    @SuppressLint("CheckResult")
    fun getThumbnailAsFile(
        resource: Resource,
        sizeHint: Int,
        cancellationSignal: CancellationSignal?,
    ): File {
        // Doubles the hint before snapping; for example, with list/timeline/grid sizes of
        // 96/160/240, a hint of 100 becomes 200 and maps to 160.
        val thumbnailSize = getThumbnailSize(sizeHint * 2)
        val thumbnailUrl = ThumbnailUtils.buildThumbnailUrl(resource, thumbnailSize)

        requestOptions.override(thumbnailSize)

            val fileFuture =
                Glide.with(context).asFile()
                    .load(CachingGlideUrl(HeaderProvider(context), thumbnailUrl, thumbnailSize))
                    .apply(requestOptions)
                    .submit()

            // Forwards cancellation to Glide, skipping futures that already finished or were
            // cancelled.
            cancellationSignal?.setOnCancelListener {
                if (!fileFuture.isCancelled && !fileFuture.isDone) {
                    fileFuture.cancel(true)
                }
            }

        // Blocks the calling thread until Glide delivers the file; a cancelled future makes get
        // throw CancellationException.
        return fileFuture.get()
    }

    // Picks the largest configured thumbnail size that the requested size reaches
    private fun getThumbnailSize(thumbnailSize: Int): Int = if (thumbnailSize >= gridThumbSize) {
        // Sizes below every configured size pass through unchanged, so a tiny hint still yields a
        // small thumbnail.
        gridThumbSize
    } else if (thumbnailSize >= timelineThumbSize) {
        timelineThumbSize
    } else if (thumbnailSize >= listThumbSize) {
        listThumbSize
    } else {
        thumbnailSize
    }
}
