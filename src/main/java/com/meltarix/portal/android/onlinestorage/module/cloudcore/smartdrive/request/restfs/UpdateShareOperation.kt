/*
 * Sends a PATCH for one existing share, addressed by the path prefix followed by the share id,
 * with a body built from the ShareDetail it carries. The body sets permissions, pin and expiry,
 * and names the fields to remove when there is no pin or no expiry. After the request succeeds,
 * syncLocalDB writes the local share row from the same ShareDetail rather than from the response.
 * In a Parcel the ShareDetail is written after the superclass state, and it is read back in the
 * same order.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ShareDetail
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.SharePermission
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.BodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.requestsmodel.Share
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.requestsmodel.UpdateShareRequestBody

class UpdateShareOperation : AbstractRestFSOperation<Any> {

    companion object CREATOR : Parcelable.Creator<UpdateShareOperation> {
        /**
         * e.g. shareId "abc" gives the request path "__RESID__/abc".
         */
        const val PATH = "__RESID__"

        override fun createFromParcel(parcel: Parcel): UpdateShareOperation {
            return UpdateShareOperation(parcel)
        }

        override fun newArray(size: Int): Array<UpdateShareOperation?> {
            return arrayOfNulls(size)
        }
    }

    private val shareDetail: ShareDetail

    private constructor(parcel: Parcel) : super(parcel) {
        // Must be read after the superclass fields to match writeToParcel; !! throws if the parcel
        // holds null.
        shareDetail = parcel.readParcelable(ShareDetail::class.java.classLoader)!!
    }

    constructor(accountId: AccountId, shareDetail: ShareDetail) : super(
        "$PATH/${shareDetail.shareId}",
        AbstractRestFSOperation.Method.PATCH,
        null,
        accountId,
        shareDetail.resourceId
    ) {
        this.shareDetail = shareDetail
    }

    /**
     * The response is read as a generic object and never used afterwards.
     */
    override fun getResponseType(factory: TypeFactory): JavaType = factory.constructType(Any::class.java)

    override fun convertURLsToInternalIds(responseWithRelativePaths: Any?) {}

    @Throws(LocalDataSyncFailedException::class)
    override fun syncLocalDB(context: Context, responsePojo: Any?, headers: MutableMap<String, String>) {
        // Local state is rebuilt from shareDetail through an insert operation, so the local row
        // shows what was sent, not what the server returned.
        execute(
            context.contentResolver,
            arrayListOf(SharesHelper.buildInsertShareOperation(accountId, resourceId, shareDetail))
        )
    }

    override fun builder(): AbstractBodyBuilder {
        // Always passes true as the first flag, then the writable flag twice, then the
        // notifications flag.
        val sharePermission = SharePermission(
            true,
            shareDetail.writable,
            shareDetail.writable,
            shareDetail.notificationsEnabled
        )

        // -1 means no expiry: expirationDate -1 gives null and adds "expirationMillis" to the
        // fields to remove, while 1700000000000 is sent as is.
        val expiresAt = if (shareDetail.expirationDate == -1L) null else shareDetail.expirationDate

        // Add all missing "fields" to remove them from request
        val missingFields = mutableListOf<String>().apply {
            // When hasPin is false, "pin" is listed for removal even though shareDetail.pin is
            // still put into Share.
            if (!shareDetail.hasPin) this.add("pin")
            if (expiresAt == null) this.add("expirationMillis")
        }

        val shareRequestBody = UpdateShareRequestBody(Share(shareDetail.pin, expiresAt, sharePermission), missingFields.toTypedArray())

        return BodyBuilder(shareRequestBody)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The superclass writes first, matching the read order in the Parcel constructor.
        super.writeToParcel(out, flags)
        out.writeParcelable(shareDetail, flags)
    }
}
