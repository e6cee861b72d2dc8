/*
 * Fetches one page of photo timeline results with a POST to the search path. Options, sort,
 * fields, page size and offset go into a query string built once in the constructor, and
 * getSubstitutedPath appends it to the path. The body comes from
 * TimelineQueryBuilder.buildTimelineQuery, using the trash alias, an upper creation-time bound and
 * the search parameters. All three fields are written to the Parcel and read back in the same
 * order after the superclass data. Nothing is stored locally.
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
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePagedSearch
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.AbstractRestFSOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.LocalDataSyncFailedException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.NonParcelableBodyBuilder

class GetPhotoTimelineOperation : AbstractRestFSOperation<ResponsePagedSearch.Result> {

    /**
     * Keeps the finished query string, so the Parcel carries page size and offset without separate
     * fields.
     */
    private val searchQueryParamsWithOffset: String
    /**
     * Upper bound on server creation time, passed unchanged into the query body.
     */
    private val serverCreationTimeRangeTo: Long
    private val searchParams: TimelineSearchParams

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetPhotoTimelineOperation> = object : Parcelable.Creator<GetPhotoTimelineOperation> {
            override fun createFromParcel(source: Parcel): GetPhotoTimelineOperation = GetPhotoTimelineOperation(source)

            override fun newArray(size: Int): Array<GetPhotoTimelineOperation?> = arrayOfNulls(size)
        }

        private const val SEARCH_REQUEST_PATH = "search"
        private const val ACCEPT_HEADER = "application/vnd.ui.restfs.searchresult-v2+json"
        /**
         * Begins with "?", so it must be the first query part appended to the path. The fields
         * list is percent-encoded, with %3A for ':' and %2C for ','. The sort lists
         * ui:meta:user.created before creationMillis.
         */
        private const val SEARCH_OPERATION_QUERY_PARAMS =
            "?option=shares&option=thumbnails&option=metadata&option=parents&option=props" +
                "&sort=ui:meta:user.created-d,creationMillis-d&fields=ui%3Afs%2Cui%3Ashare%2Cui%3Alink" +
                "%2Cui%3Ameta%3Aexif%2Cui%3Ameta%3Adocument.latitude%2Cui%3Ameta%3Adocument.longitude" +
                "%2Cui%3Ameta%3Adocument.height%2Cui%3Ameta%3Adocument.width%2Cui%3Ameta%3Aexif.10F" +
                "%2Cui%3Ameta%3Aexif.110%2Cui%3Ameta%3Aexif.819A%2Cui%3Ameta%3Aexif.9201%2Cui%3Ameta%3Aexif.9202" +
                "%2Cui%3Ameta%3Aexif.829D%2Cui%3Ameta%3Aexif.8827%2Cui%3Ameta%3Aexif.920A" +
                "%2Cui%3Ameta%3Auser.created%2Cui%3Ameta%3Aresource.mimetype%2Cui%3Aphotoalbum.description"
    }

    constructor(
        accountId: AccountId,
        offset: Int,
        pageSize: Int,
        serverCreationTimeRangeTo: Long,
        params: TimelineSearchParams)
        : super(SEARCH_REQUEST_PATH, Method.POST, null, accountId, "") {
        // Example: pageSize 50 and offset 100 give the constant followed by
        // "&length=50&offset=100".
        this.searchQueryParamsWithOffset = SEARCH_OPERATION_QUERY_PARAMS + "&length=" + pageSize + "&offset=" + offset
        this.serverCreationTimeRangeTo = serverCreationTimeRangeTo
        searchParams = params
    }

    constructor(input: Parcel) : super(input) {
        this.searchQueryParamsWithOffset = input.readString()!!
        this.serverCreationTimeRangeTo = input.readLong()
        // Uses the class loader of TimelineSearchParams so the Parcel can rebuild it. A null value
        // fails at !!, and another type fails at the cast.
        this.searchParams = input.readParcelable<Parcelable>(TimelineSearchParams::class.java.classLoader)!! as TimelineSearchParams
    }

    override fun getResponseType(factory: TypeFactory): JavaType =
        factory.constructType(ResponsePagedSearch.Result::class.java)

    override fun getHeaders(context: Context): MutableMap<String, String> {
        val headers = super.getHeaders(context)
        headers["Accept"] = ACCEPT_HEADER
        return headers
    }

    override fun builder(): AbstractBodyBuilder = object : NonParcelableBodyBuilder() {
        override fun build(): ContainerNode<*> {
            // The trash alias is read when the body is built and passed as is, with no "../"
            // prefix, unlike the geo suggestions query.
            return TimelineQueryBuilder.buildTimelineQuery(
                SmartDriveCommunicator.getAliases().trash,
                serverCreationTimeRangeTo,
                searchParams
            )
        }
    }

    /**
     * The write order here must match the read order in the Parcel constructor: string, then long,
     * then parcelable.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeString(this.searchQueryParamsWithOffset)
        out.writeLong(serverCreationTimeRangeTo)
        out.writeParcelable(searchParams, flags)
    }

    /**
     * Appended after whatever the superclass path returns. It should not be added again elsewhere,
     * or the options would repeat.
     */
    override fun getSubstitutedPath(): String = super.getSubstitutedPath() + searchQueryParamsWithOffset

    override fun convertURLsToInternalIds(responseWithRelativePaths: ResponsePagedSearch.Result?) {
        // Nothing to do because there no nested resources in the response.
    }

    @Throws(LocalDataSyncFailedException::class)
    override fun syncLocalDB(
        context: Context,
        responsePojo: ResponsePagedSearch.Result?,
        headers: Map<String, String>
    ) {
        // Do nothing because we do not have anything stored in local DB.
    }
}
