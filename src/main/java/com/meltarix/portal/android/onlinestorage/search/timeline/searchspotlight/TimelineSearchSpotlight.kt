/*
 * Decides whether to show the timeline search spotlight, and records when it is shown or no longer
 * needed. The check combines account data from UserInfoRepository with a view budget and a
 * last-shown time kept in TimelineSearchSpotlightStore. Callers report each display and each
 * opening of timeline search so that later checks see current values.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.searchspotlight

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository
import kotlinx.coroutines.runBlocking
import java.util.concurrent.TimeUnit

class TimelineSearchSpotlight(
    private val store: TimelineSearchSpotlightStore,
    private val currentTime: CurrentTime,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val userInfoRepository: UserInfoRepository
) {

    /**
     * True only when geo data is extracted, storage usage has reached 100 MB, at least one view
     * remains, and more than seven days have passed since the last display; with the stored time
     * at its default 0, any current time above 604,800,000 ms passes.
     */
    fun shouldDisplayTimelineSearchSpotlight(): Boolean {
        val geoDataIsExtractedAndStorageUsageThresholdIsReached = runBlocking {
            when {
                // The storage query runs only after geo data is confirmed, and runBlocking holds
                // the calling thread until the repository calls finish.
                !userInfoRepository.isGeoDataExtracted(onlineStorageAccountManager.selectedAccountId) -> false
                else ->
                    userInfoRepository.isStorageUsageThresholdReached(
                        onlineStorageAccountManager.selectedAccountId,
                        HUNDRED_MEGABYTES_IN_BYTES
                    )
            }
        }
        return geoDataIsExtractedAndStorageUsageThresholdIsReached &&
            store.getRemainingViewsCount() > 0 &&
            store.getLastTimeSpotlightDisplayed() + SEVEN_DAYS_MILLIS < currentTime.getMillis()
    }

    fun onTimelineSearchSpotlightDisplayed() {
        store.setRemainingViewsCount(store.getRemainingViewsCount() - 1)
        store.setLastTimeSpotlightDisplayed(currentTime.getMillis())
    }

    /**
     * A count of zero fails the remaining-views check, so the spotlight no longer shows.
     */
    fun onTimelineSearchOpened() = store.setRemainingViewsCount(0)

    companion object {
        private val SEVEN_DAYS_MILLIS = TimeUnit.DAYS.toMillis(7)
        private const val HUNDRED_MEGABYTES_IN_BYTES = (100 * 1024 * 1024).toLong()
    }
}
