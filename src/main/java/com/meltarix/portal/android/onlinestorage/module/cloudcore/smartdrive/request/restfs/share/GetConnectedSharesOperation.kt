/*
 * Sends a GET to the connectedShare path for an account and reads the reply as a list of
 * ResponseConnectedShare. The request has no body and no share hash, so the account alone selects
 * the result. Neither URL conversion nor local syncing acts on the response, so callers use the
 * list as parsed. The class holds no fields of its own, so parceling and CREATOR restore only base
 * state.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.share

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseConnectedShare
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.AbstractRestFSOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.LocalDataSyncFailedException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.EmptyBodyBuilder

import kotlin.jvm.JvmField

class GetConnectedSharesOperation : AbstractRestFSOperation<List<ResponseConnectedShare>> {
    /**
     * The path is the bare PATH constant, with no suffix, so this targets the whole connectedShare
     * collection rather than one share.
     */
    constructor(accountId: AccountId) : super(
        PATH,
        AbstractRestFSOperation.Method.GET,
        accountId
    )

    override fun getResponseType(factory: TypeFactory): JavaType {
        // Tells Jackson to read a JSON array into a java.util.List whose elements are each mapped
        // to ResponseConnectedShare.
        return factory.constructCollectionLikeType(
            MutableList::class.java,
            ResponseConnectedShare::class.java
        )
    }

    override fun builder(): EmptyBodyBuilder {
        return EmptyBodyBuilder()
    }

    override fun convertURLsToInternalIds(responseWithRelativePaths: List<ResponseConnectedShare>?) {
    }

    @Throws(LocalDataSyncFailedException::class)
    override fun syncLocalDB(
        context: Context,
        responsePojo: List<ResponseConnectedShare>?,
        headers: Map<String, String>
    ) {
        // Nothing to do.
    }

    /**
     * Only base state is read back, which matches the missing writeToParcel override.
     */
    private constructor(`in`: Parcel) : super(`in`)

    companion object {

        const val PATH = "connectedShare"

        @JvmField
        val CREATOR: Parcelable.Creator<GetConnectedSharesOperation> =
            object : Parcelable.Creator<GetConnectedSharesOperation> {

                override fun createFromParcel(parcel: Parcel): GetConnectedSharesOperation {
                    return GetConnectedSharesOperation(parcel)
                }

                override fun newArray(size: Int): Array<GetConnectedSharesOperation?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
