/*
 * Sends a PATCH to connectedShare/<shareHash> that updates a connected share's PIN flag, expiry,
 * name and permissions from a ConnectedShare model. It reads the reply as a plain Object.
 * builder() also lists the fields the server should drop. The constructor keeps the model for
 * builder() and for parceling. writeToParcel and the private Parcel constructor move the base
 * state first and the ConnectedShare second. The response is neither converted nor stored locally.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.share

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ConnectedShare
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.SharePermission
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.AbstractRestFSOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.BodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.requestsmodel.UpdateConnectedShare
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.requestsmodel.UpdateConnectedShareRequestBody

import java.util.ArrayList

import kotlin.jvm.JvmField

class UpdateConnectedShareOperation : AbstractRestFSOperation<Any> {
    constructor(accountId: AccountId, connectedShare: ConnectedShare) : super(
        PATH +
            "/" + connectedShare.shareHash,
        AbstractRestFSOperation.Method.PATCH,
        accountId
    ) {
        this.connectedShare = connectedShare
    }

    override fun getResponseType(factory: TypeFactory): JavaType {
        return factory.constructType(Any::class.java)
    }

    override fun builder(): AbstractBodyBuilder {
        // Read access is always set to true, and the model's writable flag fills both the second
        // and third permission values. The model's own readable and deletable flags are not used
        // here.
        val sharePermission: SharePermission = SharePermission(
            true,
            connectedShare.writable,
            connectedShare.writable,
            true
        )
        // -1 marks a share without expiration; the field is then listed for removal
        val expiration =
            if (connectedShare.shareExpirationMillis == -1L)
                null
            else
                connectedShare.shareExpirationMillis
        // Names listed here are sent as fields to remove. For example, shareExpirationMillis of -1
        // gives expiration null and the list ["shareExpirationMillis"], while 5000 gives
        // expiration 5000 and an empty array.
        val deleteElements: MutableList<String> = ArrayList()
        if (expiration == null) {
            deleteElements.add("shareExpirationMillis")
        }
        return BodyBuilder(
            UpdateConnectedShareRequestBody(
                UpdateConnectedShare(
                    connectedShare.hasPin,
                    expiration,
                    connectedShare.name,
                    sharePermission
                ),
                deleteElements.toTypedArray<String>()
            )
        )
    }

    override fun convertURLsToInternalIds(responseWithRelativePaths: Any?) {
    }

    override fun syncLocalDB(
        context: Context,
        responsePojo: Any?,
        headers: Map<String, String>
    ) {
        // Do nothing.
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Must stay in the same order as the reads in the Parcel constructor, which restores base
        // state before calling ConnectedShare.create.
        super.writeToParcel(parcel, flags)
        connectedShare.writeToParcel(parcel, flags)
    }

    private val connectedShare: ConnectedShare

    private constructor(`in`: Parcel) : super(`in`) {
        connectedShare = ConnectedShare.create(`in`)
    }

    companion object {

        const val PATH = "connectedShare"

        @JvmField
        val CREATOR: Parcelable.Creator<UpdateConnectedShareOperation> =
            object : Parcelable.Creator<UpdateConnectedShareOperation> {

                override fun createFromParcel(parcel: Parcel): UpdateConnectedShareOperation {
                    return UpdateConnectedShareOperation(parcel)
                }

                override fun newArray(size: Int): Array<UpdateConnectedShareOperation?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
