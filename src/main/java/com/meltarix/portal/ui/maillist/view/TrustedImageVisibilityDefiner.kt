/*
 * Decides which mails in a list show a trusted image: mails the repository reports as trusted that
 * are newer than a day-based cutoff and lie at least minDistance positions apart.
 * onMailListCollect is the entry point. It rebuilds the visible id set when the folder changes or
 * the last full rebuild is over 24 hours old, and otherwise extends the set from the last visible
 * mail onward. getVisible answers from that set between calls.
 */
package com.meltarix.portal.ui.maillist.view

import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.model.MessageType
import com.meltarix.portal.repository.MailListRepository
import com.meltarix.portal.util.MailListTimeProvider
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking

class TrustedImageVisibilityDefiner(
    internal val moduleAdapter: MailListModuleAdapter,
    private val timeProvider: MailListTimeProvider,
    private val mailListRepo: MailListRepository,
) {
    /**
     * Becomes true once the last email in the list is at or before the cutoff. Later updates in
     * the same folder then add nothing until a full rebuild resets it.
     */
    private var allMailsInAgeRangeHandled = false

    private val minDistance: Int by lazy {
        runBlocking(block = TrustedImageVisibilityDefinerMinDistanceReader(this))
    }

    /**
     * Both lazy values block the calling thread on first read. The initializer of
     * showImageThresholdTimestamp reads this one while the object is being constructed.
     */
    private val maxAgeInDays: Int by lazy {
        runBlocking(block = TrustedImageVisibilityDefinerMaxAgeInDaysReader(this))
    }

    fun getVisible(id: Long): Boolean = visibleTrustedImageMailIds.contains(id)

    private var visibleTrustedImageMailIds: MutableSet<Long> = mutableSetOf()

    private var lastFolderId: Long = -1
    /**
     * Long.MAX_VALUE makes the elapsed time negative, so before the first full rebuild only a
     * folder id change can trigger one.
     */
    private var lastFullRecalculationTimestamp = Long.MAX_VALUE
    internal var showImageThresholdTimestamp: Long = calculateShowImageThresholdTimestamp(maxAgeInDays)

    suspend fun onMailListCollect(mailList: List<MailListEntity>, folderId: Long, folderName: String?) {
        // A null name or a rejected folder skips all work but still records the id, so returning
        // to an allowed folder forces a full rebuild.
        if (folderName?.let { moduleAdapter.shouldShowTrustedImageInFolder(folderName) } != true) {
            lastFolderId = folderId
            return
        }

        // Recomputed on every call so the cutoff moves forward with the current time.
        showImageThresholdTimestamp = calculateShowImageThresholdTimestamp(maxAgeInDays)

        if (folderId != lastFolderId || isCacheExpired(lastFullRecalculationTimestamp)) {
            onNewFolderEntered(mailList, folderId)
        } else {
            onFolderUpdate(mailList)
        }
    }

    private suspend fun onFolderUpdate(mailList: List<MailListEntity>) {
        if (allMailsInAgeRangeHandled) {
            return
        }

        // Only the tail starting at the last visible entry is rescanned. That entry sits at index
        // 0 and anchors the spacing: with 10 entries and the last visible at index 6, the 4
        // entries from index 6 on are checked.
        val mailListPart = when {
            visibleTrustedImageMailIds.isEmpty() -> mailList
            else -> mailList.takeStartingFromLast { visibleTrustedImageMailIds.contains(it.id) }
        }

        visibleTrustedImageMailIds.addAll(getVisibleImageMailIds(mailListPart))

        allMailsInAgeRangeHandled = processedPastImageShowingThreshold(mailList)
    }

    // Ids of unexpired trusted image mails that lie at least minDistance list positions apart
    suspend fun getVisibleImageMailIds(mailListPart: List<MailListEntity>): List<Long> {
        val trustedIds = mailListRepo.getAllMailIdsWithTrustedImages()

        // takeWhile stops at the first trusted mail not newer than the cutoff, so no later entries
        // are considered.
        val trustedEmailsNotOlderThanThreshold = getIndexedTrustedImageMails(mailListPart, trustedIds)
            .takeWhile { it.value.internalDate > showImageThresholdTimestamp }
            .toList()

        val filteredIndices = trustedEmailsNotOlderThanThreshold.map { it.index }.asSequence()
            .filterDistancedIndices(minDistance)

        return trustedEmailsNotOlderThanThreshold
            .filter { (index, _) ->
                index in filteredIndices
            }
            .map { (_, entity) -> entity.id }
    }

    // true if the last email of the list is already at or past the image showing threshold
    private fun processedPastImageShowingThreshold(mailList: List<MailListEntity>): Boolean {
        return mailList
            .findLast { MessageType.isEmail(it.mailType) }
            ?.let { it.internalDate <= showImageThresholdTimestamp }
            ?: false
    }

    private fun <T> List<T>.takeStartingFromLast(predicate: (T) -> Boolean): List<T> {
        // drop keeps the matching element itself, and with no match the whole list is returned.
        val lastIndex = indexOfLast(predicate)
        return when (lastIndex) {
            -1 -> this
            else -> this.drop(lastIndex)
        }
    }

    private suspend fun onNewFolderEntered(
        mailList: List<MailListEntity>,
        folderId: Long,
    ) {
        visibleTrustedImageMailIds.run {
            clear()
            addAll(getVisibleImageMailIds(mailList))
        }

        lastFullRecalculationTimestamp = timeProvider.currentTimeMillis
        allMailsInAgeRangeHandled = processedPastImageShowingThreshold(mailList)
        lastFolderId = folderId
    }

    /**
     * The cache counts as expired only after more than 24 hours since the last full rebuild.
     */
    private fun isCacheExpired(folderEntryTimestamp: Long): Boolean =
        timeProvider.currentTimeMillis - folderEntryTimestamp > TimeUnit.HOURS.toMillis(CACHE_EXPIRATION_DURATION_HOURS)

    /**
     * For example, 7 days gives the current time minus 604,800,000 ms.
     */
    private fun calculateShowImageThresholdTimestamp(numberOfDays: Int): Long =
        timeProvider.currentTimeMillis - TimeUnit.DAYS.toMillis(numberOfDays.toLong())

    private fun getIndexedTrustedImageMails(
        mailList: List<MailListEntity>,
        trustedImageMailIds: List<Long>,
    ): Sequence<IndexedValue<MailListEntity>> {
        return mailList.asSequence()
            .withIndex()
            .filter { trustedImageMailIds.contains(it.value.id) }
    }

    fun Sequence<Int>.filterDistancedIndices(minDistance: Int): Set<Int> {
        // The first index is always kept, and each later index is kept only if it is at least
        // minDistance past the last kept one. With minDistance 3, indices 0,2,5,6,9 give {0,5,9}.
        return runningReduce { lastKept, current -> if (current - lastKept >= minDistance) current else lastKept }
            .toSet()
    }

    companion object {
        const val CACHE_EXPIRATION_DURATION_HOURS = 24L
    }
}
