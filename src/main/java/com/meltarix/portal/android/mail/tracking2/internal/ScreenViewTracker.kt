package com.meltarix.portal.android.mail.tracking2.internal

import java.util.UUID

/**
 * Keeps the ID of the most recently tracked screen view.
 */
internal class ScreenViewTracker {

    /**
     * Null until the first non-dummy screen view; user events before that cannot be attributed and
     * make the existing-ID request fail.
     */
    private var screenViewId: String? = null

    /**
     * Providing a screen view ID.
     * 1. If [startNew] is true, a new screen view ID is generated and remembered.
     * 2. Otherwise the remembered screen view ID is returned.
     * @param startNew Defines whether ID of a new screen view OR existing screen view is needed.
     * @throws IllegalStateException If an existing ID is requested but no screen view was tracked yet.
     */
    fun getScreenViewId(startNew: Boolean) = if (startNew) {
        UUID.randomUUID().toString().also { screenViewId = it }
    } else {
        screenViewId ?: error("Existing screenViewId is requested, but no screen views were tracked yet")
    }

    /**
     * The dummy ID is never remembered, so a dummy screen does not replace the current screen view
     * for later user events.
     */
    fun getDummyScreenViewId() = DUMMY_SCREEN_VIEW_ID

    private companion object {
        /**
         * Screen view ID used for dummy screens.
         */
        private const val DUMMY_SCREEN_VIEW_ID = "dummy-screenViewId"
    }
}
