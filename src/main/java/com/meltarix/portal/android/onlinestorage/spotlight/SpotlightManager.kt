package com.meltarix.portal.android.onlinestorage.spotlight

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository

import kotlinx.coroutines.runBlocking

import kotlin.math.pow
import com.meltarix.portal.android.onlinestorage.account.getSelectedAccountId

class SpotlightManager(
    private val store: SpotlightStore,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val userInfoRepository: UserInfoRepository
) {

    /**
     * @return the [Spotlight] that should be displayed in this session or NULL. The [spotlightList] reflects the set of
     * available spotlight which should be checked for its correctness.
     *
     * This method simply takes the first spotlight from a set of given spotlights [spotlightList],
     * that meets all server requirements and has not been shown yet.
     */
    fun getSpotlightToShow(spotlightList: Set<Spotlight>): Spotlight? {
        // The search starts at the stored cursor and does not wrap within one call; spotlights
        // before the cursor wait until the cursor rolls over.
        val lastIndex = store.cursor
        val count = Spotlight.values().size
        for (idx in lastIndex until count) {
            // Index idx maps to priority idx + 1, so priorities must stay 1..count with no gaps or
            // entries get skipped.
            val spotlight = Spotlight.fromValue(idx + 1)
            if (spotlight != null && spotlightList.contains(spotlight)) {
                if (meetsAllRequiredConditions(spotlight)) {
                    //found valid one, will show it and skip to the next then
                    store.addSpotlightCount(spotlight)
                    // Saved before returning so the next call resumes after the spotlight just
                    // shown.
                    moveCursorToNext(idx)
                    return spotlight
                }
            }
        }
        // Null when nothing from the cursor to the end qualifies; the cursor is left unchanged in
        // that case.
        return null
    }

    /**
     * With two spotlights, showing index 1 sets the cursor to 0.
     */
    private fun moveCursorToNext(idx: Int) {
        //use modulo in case we're at the end of the list to jump to the beginning again
        store.cursor = ((idx + 1) % Spotlight.values().size)
    }

    /**
     * A spotlight qualifies only if it has never been counted as shown and its own condition
     * holds.
     */
    private fun meetsAllRequiredConditions(it: Spotlight): Boolean {

        //check to see if this was shown already enough times, currently one time max.
        if (store.getSpotlightCount(it) < 1) {
            //check from server if this is valid or can be displayed
            val meetsRequiredConditions = when (it) {
                Spotlight.FAB -> true
                // Blocks the calling thread on repository calls, so this must not run on the main
                // thread if those calls do I/O.
                Spotlight.GEO_SEARCH -> runBlocking {
                    if (!userInfoRepository.isGeoDataExtracted(onlineStorageAccountManager.getSelectedAccountId())) {
                        false
                    } else {
                        // Reached only when geo data has been extracted; then the selected
                        // account's usage must cross 100 MiB.
                        userInfoRepository.isStorageUsageThresholdReached(
                                onlineStorageAccountManager.getSelectedAccountId(),
                                HUNDRED_MEGABYTES_IN_BYTES
                        )
                    }
                }
            }
            if (meetsRequiredConditions) {
                return true
            }
        }

        return false
    }

    fun onSpotlightViewClicked(spotlight: Spotlight) {
        store.setSpotlightClicked(spotlight)
    }

    enum class Spotlight(val priority: Int) {
        FAB(1),
        GEO_SEARCH(2);

        companion object {
            /**
             * Priorities must be unique; associateBy keeps only the last enum entry for a repeated
             * key.
             */
            private val mapping: Map<Int, Spotlight> = values().associateBy { it.priority }

            fun fromValue(value: Int) = mapping[value]
        }
    }

    companion object {
        /**
         * 100 * 2^20 = 104,857,600 bytes.
         */
        private val HUNDRED_MEGABYTES_IN_BYTES = (100f * 2f.pow(20)).toLong()
    }
}
