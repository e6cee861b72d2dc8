/*
 * Fetches the geo data of one resource with a GET that carries no body and reads the reply as a
 * single ResponseGeo. The resource id and "__RESID__" path go to the superclass. The constructor
 * then adds offset, single, metadata and geo-field-filter options. URL conversion and local
 * database sync are both no-ops, so the result reaches only the caller.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseGeo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.EmptyBodyBuilder

open class GetResourceGeoOperation : AbstractResourceOperation<ResponseGeo> {
    constructor(resourceId: String, accountId: AccountId) : super(
        PATH,
        Method.GET,
        null,
        accountId,
        resourceId
    ) {
        // These options are added only here; the parcel constructor adds none and relies entirely
        // on the superclass to restore the operation's state.
        addOption(OPTION.QUERY_OFFSET)
        addOption(OPTION.QUERY_SINGLE)
        addOption(OPTION.ENABLE_METADATA)
        addOption(OPTION.GEO_FIELDS_FILTER)
    }

    constructor(parcel: Parcel) : super(parcel)

    override fun builder(): EmptyBodyBuilder {
        return EmptyBodyBuilder()
    }

    override fun getResponseType(factory: TypeFactory): JavaType? {
        return factory.constructType(ResponseGeo::class.java)
    }

    override fun convertURLsToInternalIds(responseWithRelativePaths: ResponseGeo?) {
        /*no_op*/
    }

    override fun syncLocalDB(context: Context, responsePojo: ResponseGeo?, headers: Map<String, String>) {
        /*no_op*/
    }

    companion object {
        const val PATH = "__RESID__"

        @JvmField
        val CREATOR: Parcelable.Creator<GetResourceGeoOperation> =
            object : Parcelable.Creator<GetResourceGeoOperation> {
                override fun createFromParcel(parcel: Parcel): GetResourceGeoOperation? {
                    return GetResourceGeoOperation(parcel)
                }

                override fun newArray(size: Int): Array<GetResourceGeoOperation?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
