/*
 * POST operation to search/facets whose response is parsed as ResponseDailyAggregation, faceting
 * on createdate in the ui:meta:user namespace. The JSON body is built in builder() from the search
 * params and an upper bound on server creation time. When parcelled, the parent's data is written
 * first, then the time bound, then the params. The Parcel constructor reads them back in that same
 * order. URL conversion and local DB sync are both empty, so the response is only parsed.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.node.ContainerNode
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseDailyAggregation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.AbstractRestFSOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.LocalDataSyncFailedException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.BodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.NonParcelableBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.facets.FacetBody
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.facets.FacetOperations

open class GetDailyAggregationPhotoTimelineOperation :
        AbstractRestFSOperation<ResponseDailyAggregation> {

    private val serverCreationTimeRangeTo: Long
    private var searchParams: TimelineSearchParams

    companion object {
        private const val SEARCH_REQUEST_PATH = "search/facets"

        const val NAMESPACE_META_USER = "ui:meta:user"
        const val PROPERTY_CREATED_DATE = "createdate"

        @JvmField
        val CREATOR: Parcelable.Creator<GetDailyAggregationPhotoTimelineOperation> =
                object : Parcelable.Creator<GetDailyAggregationPhotoTimelineOperation> {
                    override fun createFromParcel(source: Parcel): GetDailyAggregationPhotoTimelineOperation =
                            GetDailyAggregationPhotoTimelineOperation(source)

                    override fun newArray(size: Int): Array<GetDailyAggregationPhotoTimelineOperation?> =
                            arrayOfNulls(size)
                }
    }

    /**
     * Fixes the request path and the POST method for every instance; only the account, the time
     * bound and the params vary.
     */
    constructor(accountId: AccountId, serverCreationTimeRangeTo: Long, params: TimelineSearchParams)
            : super(SEARCH_REQUEST_PATH, AbstractRestFSOperation.Method.POST, null, accountId, "") {
        this.serverCreationTimeRangeTo = serverCreationTimeRangeTo
        this.searchParams = params
    }

    /**
     * Must mirror writeToParcel: parent data first, then the Long, then the params. The !! throws
     * if no params can be read.
     */
    constructor(input: Parcel): super(input) {
        serverCreationTimeRangeTo = input.readLong()
        searchParams = input.readParcelable(TimelineSearchParams::class.java.classLoader)!!
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeLong(serverCreationTimeRangeTo)
        out.writeParcelable(searchParams, flags)
    }

    override fun getResponseType(factory: TypeFactory): JavaType {
        return factory.constructType(ResponseDailyAggregation::class.java)
    }

    override fun builder(): AbstractBodyBuilder {
        return object : NonParcelableBodyBuilder() {
            override fun build(): ContainerNode<*> {
                // The trash alias is looked up each time the body is built, not when the operation
                // is created, and gets a ../ prefix. The facet map asks for createdate under
                // ui:meta:user, with a null first argument and an empty array.
                return BodyBuilder(FacetBody(TimelineQueryBuilder.buildTimelineQuery("../" + SmartDriveCommunicator.getAliases().trash, serverCreationTimeRangeTo, searchParams),
                        mapOf(Pair(NAMESPACE_META_USER, mapOf(Pair(PROPERTY_CREATED_DATE, FacetOperations(null, arrayOf())))))
                )).build()
            }
        }
    }

    /**
     * Left empty, so the response's paths are not rewritten here.
     */
    override fun convertURLsToInternalIds(responseWithRelativePaths: ResponseDailyAggregation) {}

    /**
     * Declared to throw, but the body is empty, so this operation writes nothing to the local
     * database.
     */
    @Throws(LocalDataSyncFailedException::class)
    override fun syncLocalDB(context: Context, responsePojo: ResponseDailyAggregation, headers: Map<String, String>) {
    }

}
