package com.meltarix.portal.android.onlinestorage.mediabrowser.video

import android.content.Context
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.meltarix.portal.android.onlinestorage.module.R
import timber.log.Timber
import java.io.IOException

/**
 * Component that handles errors for ExoPlayer.
 */
class ExoPlaybackErrorHandler(
    private val applicationContext: Context,
    private val errorHandlerCallback: ErrorHandlerCallback
) : Player.EventListener {

    /**
     * Holds each message already shown to the user, so a repeated error is reported only once
     * until playback reaches STATE_READY again.
     */
    private val errorMessages = HashSet<String>()

    /**
     * Called when an error occurs. The playback state will transition to STATE_IDLE immediately after this method is
     * called. The player instance can still be used, and release() must still be called on the player should it no
     * longer be required.
     *
     * @param e The error.
     */
    override fun onPlayerError(e: ExoPlaybackException) {
        val errorMessage = createErrorMessage(e)
        // The message is shown before the callback decides between retry and stop, so the user
        // sees why playback halted or restarted.
        showErrorMessageOnce(e, errorMessage)

        handleError(e)
    }

    private fun createErrorMessage(e: ExoPlaybackException): String {
        return when (e.type) {
            ExoPlaybackException.TYPE_SOURCE -> createSourceErrorMessage(e)

            ExoPlaybackException.TYPE_RENDERER -> createRendererErrorMessage(e)

            else -> createUnexpectedErrorMessage()
        }
    }

    private fun createSourceErrorMessage(e: ExoPlaybackException): String {
        // Reading sourceException is only valid for TYPE_SOURCE errors, which is why this is
        // reached only from that branch.
        val sourceException: IOException = e.sourceException
        return when (sourceException) {
            is HttpDataSource.InvalidResponseCodeException -> {
                applicationContext.getString(
                    R.string.cloud_temp_server_not_accessible
                )
            }

            is HttpDataSource.InvalidContentTypeException, is ParserException -> {
                applicationContext
                    .getString(R.string.cloud_error_unsupported_media)
            }

            else -> createUnexpectedErrorMessage()
        }
    }

    private fun createRendererErrorMessage(e: ExoPlaybackException): String {
        val rendererException = e.rendererException
        return if (rendererException is MediaCodecRenderer.DecoderInitializationException) {
            // No codec info means no decoder exists for the MIME type; otherwise a decoder was
            // found but failed to start, so its name is reported instead.
            if (rendererException.codecInfo == null) {
                applicationContext.getString(
                    R.string.cloud_error_no_decoder,
                    rendererException.mimeType
                )
            } else {
                applicationContext.getString(
                    R.string.cloud_error_instantiating_decoder,
                    rendererException.codecInfo?.name
                )
            }
        } else {
            createUnexpectedErrorMessage()
        }
    }

    private fun createUnexpectedErrorMessage(): String {
        return applicationContext.getString(R.string.cloud_unexpected_error)
    }

    private fun handleError(e: ExoPlaybackException) {
        // This checks the direct cause, not the source exception, so a response-code failure
        // nested deeper than one level leads to onStop instead of onRetry.
        if (e.cause is HttpDataSource.InvalidResponseCodeException) {
            errorHandlerCallback.onRetry()
        } else {
            errorHandlerCallback.onStop()
        }
    }

    private fun showErrorMessageOnce(e: ExoPlaybackException, errorMessage: String) {
        if (!errorMessages.contains(errorMessage)) {
            errorMessages.add(errorMessage)
            errorHandlerCallback.onError(errorMessage)
        }
        // Logging happens on every error, even when the on-screen message is suppressed as a
        // duplicate.
        Timber.e(e, errorMessage)
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if (playbackState == Player.STATE_READY) {
            // Reaching READY means the player recovered, so the same error may be shown again if
            // it recurs later.
            errorMessages.clear()
        }
    }

    /**
     * Callback interface that should be implemented to react to Exo errors.
     */
    interface ErrorHandlerCallback {
        /**
         * Called in case player cannot recover from error on its own and should be stopped.
         */
        fun onStop()

        /**
         * Called in case player may recover from error by re-trying,
         * for example in case server could not be contacted.
         */
        fun onRetry()

        /**
         * Called in case we want to notify user about error.
         */
        fun onError(errorMessage: String)
    }
}
