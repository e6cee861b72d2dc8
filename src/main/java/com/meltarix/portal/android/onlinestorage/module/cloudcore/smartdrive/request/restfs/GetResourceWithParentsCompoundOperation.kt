/*
 * Fetches a resource and then walks up its parent chain, one network request per level. The walk
 * stops when a parent id is missing or the parent already exists in the local database. The
 * responses are first collected with database syncing switched off, then written to the database
 * in reverse order, from the highest fetched ancestor down to the target. A single change
 * notification follows for the target's container. The target's response ends up in result, and
 * the Parcel constructor must read fields in the same order that writeToParcel writes them.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.ETagResolution
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper

import java.io.File

import timber.log.Timber

/**
 * NB! The most important (target) operation should be in 0 index of batch
 */
class GetResourceWithParentsCompoundOperation @JvmOverloads constructor(private val resourceId: String,
                                                                        private val eTag: String?,
                                                                        override val accountId: AccountId,
                                                                        private val externalFolder: File,
                                                                        private val shouldRequestChildren: Boolean,
                                                                        private val isAutoUpload: Boolean = false) : Parcelable, CompoundOperation {
    /**
     * Holds the response of the target operation, which sits at index 0 of the collected list; it
     * stays null until performRequest completes.
     */
    var result: ResponseInfo? = null

    @Throws(SmartDriveException::class)
    override fun performRequest(smartDriveCommunicator: SmartDriveCommunicator) {
        val context = smartDriveCommunicator.context
        val resourceHelper = ResourceHelper(context)
        // Index 0 holds the target and the last element holds the highest ancestor that was
        // fetched; nothing has touched the database yet.
        val listOfResourcesToSyncInReversOrder = requestListOfResourcesWithoutDbSync(smartDriveCommunicator, resourceHelper)
        syncWithDbResultsOfFinishedOperations(listOfResourcesToSyncInReversOrder, context)
        // Sent once, after every level is synced, so observers see the whole chain at once instead
        // of one update per level.
        context.contentResolver.notifyChange(getContainerContentUri(resourceId), null) // one notification to notify entire list is available

        result = listOfResourcesToSyncInReversOrder.getOrNull(0)?.result
    }

    @Throws(SmartDriveException::class)
    private fun syncWithDbResultsOfFinishedOperations(finishedOperations: List<ListOperation>, context: Context) {
        // Reversed order writes the highest fetched ancestor first and the target last; the first
        // failure aborts the loop and skips all operations still pending.
        for (finishedRequest in finishedOperations.reversed()) {
            try {
                // Re-enables syncing, which was switched off while the requests ran, so that the
                // stored response is applied now.
                finishedRequest.shouldSync = true
                finishedRequest.syncLocalDbBasedOnPreviousResult(context)
            } catch (e: LocalDataSyncFailedException) {
                Timber.e("Problem syncing operation")
                throw SmartDriveException("Optimistic sync failed", e)
            }
        }
    }

    @Throws(SmartDriveException::class)
    private fun requestListOfResourcesWithoutDbSync(smartDriveCommunicator: SmartDriveCommunicator, resourceHelper: ResourceHelper): List<ListOperation> {
        val listOfResponses = ArrayList<ListOperation>()
        var consecutiveResourceId: String? = resourceId
        var consecutiveETag: String? = eTag

        var level = 0
        while (true) {
            // Only the target, and only when children are wanted, uses a full ListOperation with
            // an ETag falling back to the database value; every other level fetches the single
            // resource.
            val requestOperation: ListOperation = if (shouldRequestChildren && level == 0) {
                ListOperation(consecutiveResourceId!!, consecutiveETag, ETagResolution.ETAG_FROM_DB_AS_FALLBACK, accountId, externalFolder, isAutoUpload)
            } else {
                GetResourceOperation(consecutiveResourceId!!, consecutiveETag, accountId, externalFolder, isAutoUpload)
            }
            requestOperation.shouldSync = false // synced later, in reverse order, by syncWithDbResultsOfFinishedOperations()
            smartDriveCommunicator.performOperation(requestOperation)

            // The parent id is read before the notification URI is set, so each operation notifies
            // the container of its own parent.
            consecutiveResourceId = getParentResourceIdOfTheResourceFromResponse(requestOperation.result)

            requestOperation.setNotificationOnSyncUris(getContainerContentUri(consecutiveResourceId))

            listOfResponses.add(requestOperation)
            level++

            // Stop when already in the resource
            if (consecutiveResourceId == null || null != resourceHelper.getResourceById(consecutiveResourceId, accountId)) {
                break
            }
            consecutiveETag = null // parents are requested without an ETag
        }
        return listOfResponses
    }

    /**
     * Builds the account's content URI with the path segments "container" and then the given id.
     */
    private fun getContainerContentUri(consecutiveResourceId: String?): Uri =
        Contract.getURI(accountId).buildUpon()
            .appendEncodedPath("container").appendEncodedPath(consecutiveResourceId).build()

    /**
     * Returns null when the response, its info or its parents list is missing or empty, and a null
     * here ends the walk upward.
     */
    private fun getParentResourceIdOfTheResourceFromResponse(responseInfo: ResponseInfo?): String? =
        // parents[0] is the direct parent, which is requested next
        responseInfo?.info?.parents?.getOrNull(0)?.info?.resourceUri

    override fun requiresNetwork(): Boolean = true

    /**
     * The field order here must match the Parcel constructor; booleans are written as bytes 1 or
     * 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(resourceId)
        dest.writeString(eTag)
        dest.writeParcelable(accountId, flags)
        dest.writeString(externalFolder.absolutePath)
        dest.writeByte((if (shouldRequestChildren) 1 else 0).toByte())
        dest.writeByte((if (isAutoUpload) 1 else 0).toByte())
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GetResourceWithParentsCompoundOperation> {
        override fun createFromParcel(parcel: Parcel) = GetResourceWithParentsCompoundOperation(parcel)

        override fun newArray(size: Int) = arrayOfNulls<GetResourceWithParentsCompoundOperation>(size)
    }

    /**
     * Reads fields in the order writeToParcel wrote them; a null resource id, account or folder
     * path makes the cast or !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() as String,
        parcel.readString(),
        parcel.readParcelable<AccountId>(AccountId::class.java.classLoader)!!,
        File(parcel.readString()!!),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    )

}
