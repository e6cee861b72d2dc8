/*
 * Sends a bodiless DELETE to connectedShare/<shareHash> for an account and does nothing with any
 * reply. It supplies no response type and makes no local database change. The share hash is kept
 * only in the path handed to the base constructor, not in a field of its own. For that reason the
 * operation has no writeToParcel override, and its Parcel constructor restores only base state.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.share

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.AbstractRestFSOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.LocalDataSyncFailedException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.EmptyBodyBuilder

import kotlin.jvm.JvmField

class DeleteConnectedSharesOperation : AbstractRestFSOperation<List<Any>> {
    override fun getResponseType(factory: TypeFactory): JavaType? {
        return null
    }

    /**
     * An empty body is sent because the DELETE names its target through the path alone.
     */
    override fun builder(): EmptyBodyBuilder {
        return EmptyBodyBuilder()
    }

    override fun convertURLsToInternalIds(responseWithRelativePaths: List<Any>?) {
    }

    @Throws(LocalDataSyncFailedException::class)
    override fun syncLocalDB(
        context: Context,
        responsePojo: List<Any>?,
        headers: Map<String, String>
    ) {
        // Do nothing.
    }

    /**
     * For a hash "abc" the relative path becomes "connectedShare/abc".
     */
    constructor(accountId: AccountId, shareHash: String) : super(
        PATH + "/" + shareHash,
        AbstractRestFSOperation.Method.DELETE,
        accountId
    )

    private constructor(`in`: Parcel) : super(`in`)

    companion object {

        const val PATH = "connectedShare"

        @JvmField
        val CREATOR: Parcelable.Creator<DeleteConnectedSharesOperation> =
            object : Parcelable.Creator<DeleteConnectedSharesOperation> {

                // Rebuilds the operation through the private constructor, which reads only what
                // the base class wrote.
                override fun createFromParcel(parcel: Parcel): DeleteConnectedSharesOperation {
                    return DeleteConnectedSharesOperation(parcel)
                }

                override fun newArray(size: Int): Array<DeleteConnectedSharesOperation?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
