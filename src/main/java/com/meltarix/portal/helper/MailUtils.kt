package com.meltarix.portal.helper

import com.meltarix.portal.event.NoSpaceLeftEvent
import org.greenrobot.eventbus.EventBus

/**
 * Recognises failures caused by a full device and tells the screens about them.
 */
object MailUtils {

    private val OUT_OF_STORAGE_TEXTS = listOf(
        "No space left",
        "ENOSPC",
        "SQLITE_FULL",
        "database or disk is full"
    )

    /**
     * Whether the text of an exception (its message and cause) names a full device.
     */
    @JvmStatic
    fun isOutOfStorageException(exceptionText: String?): Boolean =
        exceptionText != null && OUT_OF_STORAGE_TEXTS.any { exceptionText.contains(it, ignoreCase = true) }

    /**
     * Posts a sticky [NoSpaceLeftEvent], so the next screen shown warns the user.
     */
    @JvmStatic
    fun handleOutOfStorageException() {
        EventBus.getDefault().postSticky(NoSpaceLeftEvent())
    }
}
