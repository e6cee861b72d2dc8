/*
 * Defines a closed set of upload and download state messages, so a when over NotificationMessage
 * can be exhaustive without an else branch.
 */
package com.meltarix.portal.android.onlinestorage.transfer.notification

/**
 * Messages about the state of uploads and downloads.
 */
sealed class NotificationMessage {
    object HideUploadInfo : NotificationMessage()
    object HideDownloadInfo : NotificationMessage()
    /**
     * Data class, so two checks for the same uri compare equal.
     */
    data class CheckUploadQueue(val uri: String) : NotificationMessage()
    data class CheckDownloadQueue(val uri: String) : NotificationMessage()
    data class Progress(val type: Int, val progress: Int, val name: String) : NotificationMessage()
    data class Paused(val type: Int, val isPaused: Boolean) : NotificationMessage()
}
