/*
 * Chooses what the view model should cast. Audio and video resources first get a download URI from
 * a coroutine launched in the caller's scope, and any other resource is published to castResource
 * at once. The launched job is stored on the view model so that the next load can cancel it.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser

import android.net.Uri
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util.MimeUtils
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MediaBrowserViewModelCastResourceLoader(
    private val resource: Resource,
    private val viewModel: MediaBrowserViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val streamable =
            MimeUtils.isVideo(resource.mimeType) || MimeUtils.isAudio(resource.mimeType)
        if (streamable) {
            // Streamed media needs a download URI before it can be cast
            viewModel.uriLoadingJob?.cancel()
            // The previous fetch is cancelled first so an older, slower request is unlikely to
            // overwrite the newer one. A failed fetch goes to exception instead.
            viewModel.uriLoadingJob = scope.launch {
                when (val result = viewModel.downloadUriForResource(resource)) {
                    is Result.Success -> {
                        // The URI is stored before castResource is set, so observers get a
                        // resource that already has its download URI.
                        resource.downloadUri = result.data.toString()
                        viewModel.castResource.value = resource
                    }
                    else -> viewModel.exception.value = (result as Result.Error<Uri, Exception>).error
                }
            }
        } else {
            viewModel.castResource.value = resource
        }
    }
}
