/*
 * Names three outcomes of sending a pixel: sent, failed, or to be retried.
 */
package com.meltarix.portal.android.mail.tracking

enum class PixelSendResult {
    SEND,
    FAILURE,
    RETRY
}
