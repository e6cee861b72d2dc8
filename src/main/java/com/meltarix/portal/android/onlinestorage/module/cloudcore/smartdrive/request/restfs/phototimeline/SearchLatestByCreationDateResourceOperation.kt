/*
 * Describes a POST to the restfs "search" path that asks for the single most recently created
 * visual media item outside the trash. The fixed query string sorts by creationMillis descending
 * with length 1 and offset 0. The JSON body comes from TimelineQueryBuilder with default
 * TimelineSearchParams, so it applies only the media, trash and minimum width filters.
 * getSubstitutedPath appends the query string to the base path, getHeaders sets a versioned Accept
 * type, and the response is read as ResponsePagedSearch.Result. The superclass state is written to
 * the Parcel first and the query string after it, and the Parcel constructor reads them back in
 * that same order.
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
import kotlin.jvm.JvmField

open class SearchLatestByCreationDateResourceOperation : AbstractRestFSOperation<ResponsePagedSearch.Result> {

    /**
     * Query string that getSubstitutedPath appends; it is always the constant below, but it is
     * still carried through the Parcel along with the rest of the operation.
     */
    private val searchQueryParams: String

    /**
     * Builds a new request; etag is optional and is passed to the superclass as given.
     */
    constructor(accountId: AccountId, etag: String? = null) : super(
        SEARCH_REQUEST_PATH,
        AbstractRestFSOperation.Method.POST,
        etag,
        accountId,
        ""
    ) {
        searchQueryParams = SEARCH_OPERATION_QUERY_PARAMS
    }

    constructor(input: Parcel) : super(input) {
        // Must run after super(input) has consumed the superclass fields, matching the order in
        // writeToParcel; the !! throws if the Parcel holds a null string at this position.
        searchQueryParams = input.readString()!!
    }

    /**
     * {@inheritDoc}
     */
    override fun getResponseType(factory: TypeFactory): JavaType =
        factory.constructType(ResponsePagedSearch.Result::class.java)

    /**
     * {@inheritDoc}
     */
    override fun getHeaders(context: Context): MutableMap<String, String> {
        val headers = super.getHeaders(context)
        // Overwrites any Accept entry in the superclass map with the versioned search result media
        // type.
        headers["Accept"] = ACCEPT_HEADER
        return headers
    }

    /**
     * {@inheritDoc}
     */
    override fun builder(): AbstractBodyBuilder = object : NonParcelableBodyBuilder() {
        override fun build(): ContainerNode<*> {
            // The trash alias is looked up each time build runs, not when the operation is
            // constructed.
            val trash = SmartDriveCommunicator.getAliases().trash
            // Passing null as the upper creation bound and default params leaves only the visual,
            // non-trash and width filters; sorting and the one-result limit come from the query
            // string instead.
            return TimelineQueryBuilder.buildTimelineQuery(trash, null, TimelineSearchParams())
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun convertURLsToInternalIds(responseWithRelativePaths: ResponsePagedSearch.Result?) {}

    /**
     * {@inheritDoc}
     */
    @Throws(LocalDataSyncFailedException::class)
    override fun syncLocalDB(
        context: Context,
        responsePojo: ResponsePagedSearch.Result?,
        headers: Map<String, String>
    ) {
    }

    /**
     * {@inheritDoc}
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeString(searchQueryParams)
    }

    /**
     * {@inheritDoc}
     */
    override fun getSubstitutedPath(): String = super.getSubstitutedPath() + searchQueryParams

    companion object {
        private const val SEARCH_REQUEST_PATH = "search"

        private const val SEARCH_OPERATION_QUERY_PARAMS =
            "?option=shares&option=thumbnails&option=metadata&option=parents&option=props" +
                    "&sort=creationMillis-d&fields=ui%3Afs%2Cui%3Ashare%2Cui%3Alink%2Cui%3Ameta%3Auser.created%2Cui%3Ameta%3Aresource.mimetype" +
                    "&length=1&offset=0"

        private const val ACCEPT_HEADER = "application/vnd.ui.restfs.searchresult-v2+json"

        @JvmField
        val CREATOR: Parcelable.Creator<SearchLatestByCreationDateResourceOperation> =
            object : Parcelable.Creator<SearchLatestByCreationDateResourceOperation> {

                override fun createFromParcel(source: Parcel):
                        SearchLatestByCreationDateResourceOperation =
                    SearchLatestByCreationDateResourceOperation(source)

                override fun newArray(size: Int): Array<SearchLatestByCreationDateResourceOperation?> =
                    arrayOfNulls(size)
            }
    }
}
