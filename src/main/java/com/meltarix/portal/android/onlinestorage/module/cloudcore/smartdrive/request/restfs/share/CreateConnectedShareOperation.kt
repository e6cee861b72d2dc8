/*
 * Sends a PUT to connectedShare/<shareHash> that creates a connected share from a ConnectedShare
 * model, and reads the reply as one ResponseCreateConnectedShare. The constructor passes the path,
 * method and account to AbstractRestFSOperation and keeps the model. builder() later turns that
 * model into the JSON body. Nothing is done with the response once it arrives. The operation is
 * Parcelable: writeToParcel and the private Parcel constructor carry the base state first and the
 * ConnectedShare after it, and CREATOR rebuilds the object through that constructor.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.share

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ConnectedShare
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseCreateConnectedShare
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.SharePermission
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.AbstractRestFSOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.LocalDataSyncFailedException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.BodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.requestsmodel.CreateConnectedSharesRequestBody

import kotlin.jvm.JvmField

class CreateConnectedShareOperation : AbstractRestFSOperation<ResponseCreateConnectedShare> {
    /**
     * The relative path joins PATH and the share hash with a slash, so a hash of "abc" gives
     * "connectedShare/abc".
     */
    constructor(accountId: AccountId, connectedShare: ConnectedShare) : super(
        PATH +
            "/" + connectedShare.shareHash,
        AbstractRestFSOperation.Method.PUT,
        accountId
    ) {
            this.connectedShare = connectedShare
    }

    override fun getResponseType(factory: TypeFactory): JavaType {
        // The response is read as a single ResponseCreateConnectedShare object.
        return factory.constructType(ResponseCreateConnectedShare::class.java)
    }

    override fun builder(): AbstractBodyBuilder {
        // Copies the owner, name, resource type, PIN flag, expiry and creation times from the
        // stored model into the request body. The permission block takes the readable, writable
        // and deletable flags from the model, plus a fixed true as its fourth value.
        return BodyBuilder(
            CreateConnectedSharesRequestBody(
                connectedShare.ownerName,
                connectedShare.name,
                connectedShare.resourceType,
                connectedShare.hasPin,
                SharePermission(
                    connectedShare.readable,
                    connectedShare.writable,
                    connectedShare.deletable,
                    true
                ),
                connectedShare.shareExpirationMillis,
                connectedShare.shareCreationMillis
            )
        )
    }

    /**
     * Left empty, so this step makes no change to the response.
     */
    override fun convertURLsToInternalIds(responseWithRelativePaths: ResponseCreateConnectedShare?) {
    }

    @Throws(LocalDataSyncFailedException::class)
    override fun syncLocalDB(
        context: Context,
        responsePojo: ResponseCreateConnectedShare?,
        headers: Map<String, String>
    ) {
        // Do nothing.
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Base state must be written before the share because the Parcel constructor reads in that
        // same order; changing the order on only one side would misread the data.
        super.writeToParcel(parcel, flags)
        connectedShare.writeToParcel(parcel, flags)
    }

    /**
     * Assigned by both constructors and read by builder() and writeToParcel.
     */
    private val connectedShare: ConnectedShare

    private constructor(`in`: Parcel) : super(`in`) {
        connectedShare = ConnectedShare.create(`in`)
    }

    companion object {

        const val PATH = "connectedShare"

        @JvmField
        val CREATOR: Parcelable.Creator<CreateConnectedShareOperation> =
            object : Parcelable.Creator<CreateConnectedShareOperation> {

                override fun createFromParcel(parcel: Parcel): CreateConnectedShareOperation {
                    return CreateConnectedShareOperation(parcel)
                }

                override fun newArray(size: Int): Array<CreateConnectedShareOperation?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
