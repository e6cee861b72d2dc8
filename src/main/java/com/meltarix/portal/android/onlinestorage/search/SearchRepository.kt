/*
 * Runs searches on the selected account's REST file-system client and converts the raw responses
 * into app resource models. Every method first looks up the selected account. Without one, the
 * searches return empty results, but the latest-creation lookup throws InterruptedIOException. The
 * timeline methods treat a null client response as an interruption. They also turn a
 * SmartDriveException whose root cause is an InterruptedIOException into a plain
 * InterruptedIOException, so callers can tell cancellation apart from server errors.
 */
package com.meltarix.portal.android.onlinestorage.search

import com.google.common.base.Throwables
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.converter.ToResourceConverter
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePagedSearch
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import java.io.InterruptedIOException
import java.text.ParseException
import java.util.Date
import java.util.TreeMap

class SearchRepository(
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val dailyAggregationResponseConverter: DailyAggregationResponseConverter
) {
    @Throws(SmartDriveException::class)
    fun searchInNetwork(searchPhrase: String, folderResourceId: String): List<Resource> {
        // With no selected account, the result is an empty list rather than an error.
        val account = onlineStorageAccountManager.selectedAccount ?: return emptyList()
        return ToResourceConverter.convert(account.restFsClient.performFileSearch(searchPhrase, folderResourceId))
    }

    @Throws(SmartDriveException::class, InterruptedIOException::class)
    fun getPhotoTimeline(
        offset: Int,
        pageSize: Int,
        serverCreationTimeRangeTo: Long,
        timelineSearchParams: TimelineSearchParams = TimelineSearchParams()
    ): PagedResources {
        // With no selected account, the result is a zero total with no resources.
        val account = onlineStorageAccountManager.selectedAccount ?: return PagedResources(0, emptyList())
        try {
            val response =
                account.restFsClient.performGetPhotoTimeline(
                    offset,
                    pageSize,
                    serverCreationTimeRangeTo,
                    timelineSearchParams
                ) ?: throw InterruptedIOException()

            return when (response) {
                is ResponsePagedSearch.Result -> PagedResources(
                    response.hitCount,
                    ToResourceConverter.convert(response.results.toMutableList())
                )
                is ResponsePagedSearch.Empty -> PagedResources(0, emptyList())
                is ResponsePagedSearch.NotModified -> error("Unexpected NotModified response")
            }
        } catch (e: SmartDriveException) {
            // getRootCause walks the whole cause chain. For example, SmartDriveException →
            // IOException → InterruptedIOException gives a new, message-less
            // InterruptedIOException, and the original chain is dropped.
            if (Throwables.getRootCause(e) is InterruptedIOException) {
                throw InterruptedIOException()
            } else {
                throw e
            }
        }
    }

    @Throws(SmartDriveException::class, InterruptedIOException::class, ParseException::class)
    fun getPhotoTimelineDailyAggregation(
        serverCreationTimeRangeTo: Long,
        timelineSearchParams: TimelineSearchParams = TimelineSearchParams()
    ): Map<Date, Int> {
        // The empty map here uses natural order, while the converter's map is reversed; this only
        // matters if entries are added later.
        val account = onlineStorageAccountManager.selectedAccount ?: return TreeMap()
        try {
            val responseDailyAggregation =
                account.restFsClient.performGetDailyAggregationPhotoTimeline(
                    serverCreationTimeRangeTo,
                    timelineSearchParams
                ) ?: throw InterruptedIOException()
            // A ParseException from the converter is not caught here and reaches the caller.
            return dailyAggregationResponseConverter.convertResponseToDailyAggregation(responseDailyAggregation)
        } catch (e: SmartDriveException) {
            if (Throwables.getRootCause(e) is InterruptedIOException) {
                throw InterruptedIOException()
            } else {
                throw e
            }
        }
    }

    @Throws(SmartDriveException::class, InterruptedIOException::class)
    fun searchLatestByCreationDateResource(eTag: String?): SearchResponseLatestCreationDate {
        // Unlike the other methods, a missing account throws here, so callers handle it the same
        // way as a cancelled request.
        val account = onlineStorageAccountManager.selectedAccount ?: throw InterruptedIOException()

        // There is no null check and no try/catch here, so any SmartDriveException reaches the
        // caller unchanged, even when its root cause is an interruption.
        val response = account.restFsClient.performSearchLatestByCreationDateResource(eTag)

        return when (response) {
            is ResponsePagedSearch.Result -> if (response.hitCount > 0 && response.results.isNotEmpty()) {
                SearchResponseLatestCreationDate.TimelineResponse(
                    response.eTag,
                    ToResourceConverter.convert(response.results.toMutableList())[0],
                    response.hitCount
                )
            } else {
                // The eTag is kept even for empty results, so the next call can send it and get
                // NotModified back.
                SearchResponseLatestCreationDate.EmptyResponse(response.eTag)
            }
            is ResponsePagedSearch.NotModified -> SearchResponseLatestCreationDate.NotModifiedResponse(response.eTag)
            is ResponsePagedSearch.Empty -> SearchResponseLatestCreationDate.EmptyResponse(response.eTag)
        }
    }
}
