/*
 * Sends a POST to the "search" endpoint that finds resources whose name matches a keyword, either
 * across the drive with trash excluded or under one chosen folder. The constructor stores keyword,
 * folder id and subfolder flag, and the inner body builder reads those fields from its outer
 * operation when it builds the query. The path gets a fixed query string appended, and the reply
 * is read as a list of ResponseInfo with no URL conversion or local database sync. Parceling
 * writes the superclass state first and then the three search fields, and the parcel constructor
 * reads them back in that same order.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.node.ContainerNode
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.SearchQueryBuilder

open class FileSearchOperation : AbstractRestFSOperation<List<ResponseInfo>> {

    /**
     * With the defaults a search targets the root alias, which the body builder turns into a
     * drive-wide search that leaves out trash; the subfolder flag only matters for non-root
     * folders.
     */
    @JvmOverloads
    constructor(
        accountId: AccountId,
        searchKeyword: String,
        resourceId: String = SmartDriveCommunicator.getAliases().root,
        includeSubFolders: Boolean = false
    ) : super(SEARCH_REQUEST_PATH, Method.POST, null, accountId, "") {
        this.searchKeyword = searchKeyword
        searchResourceId = resourceId
        searchIncludeSubFolders = includeSubFolders
    }

    /**
     * Restores the superclass state and then the search fields written by writeToParcel.
     */
    protected constructor(parcel: Parcel) : super(parcel) {
        // The !! means a parcel holding null at either string position fails here with a
        // NullPointerException instead of leaving a lateinit unset.
        searchKeyword = parcel.readString()!!
        searchResourceId = parcel.readString()!!
        searchIncludeSubFolders = parcel.readByte().toInt() != 0
    }

    /**
     * The order here must match the parcel constructor exactly: keyword, resource id, then the
     * flag as a byte of 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(searchKeyword)
        dest.writeString(searchResourceId)
        dest.writeByte(if (searchIncludeSubFolders) 1 else 0)
    }

    /**
     * Property initializers run before either constructor body, so this false is always
     * overwritten by the constructor's value.
     */
    private var searchIncludeSubFolders: Boolean = false

    /**
     * Both constructors assign these lateinit fields, so the body builder can read them once the
     * operation exists.
     */
    private lateinit var searchResourceId: String
    private lateinit var searchKeyword: String

    /**
     * The element type is built through the factory because List<ResponseInfo> loses its type
     * argument at runtime.
     */
    override fun getResponseType(factory: TypeFactory): JavaType {
        return factory.constructCollectionLikeType(List::class.java, ResponseInfo::class.java)
    }

    override fun builder(): AbstractBodyBuilder {
        return FileSearchBodyBuilder()
    }

    /**
     * Every search asks for shares, thumbnails, metadata, parents and props, sorted by
     * resourceType, ui:media.visual and name, starting at offset 0 with length 100, so later
     * matches are not requested.
     */
    override fun getSubstitutedPath(): String {
        return super.getSubstitutedPath() + SEARCH_OPERATION_QUERY_PARAMS
    }

    override fun convertURLsToInternalIds(responseWithRelativePaths: List<ResponseInfo>?) {
        /*no_op*/
    }

    @Throws(LocalDataSyncFailedException::class)
    override fun syncLocalDB(context: Context, responsePojo: List<ResponseInfo>?, headers: Map<String, String>) {
        /*no_op*/
    }

    inner class FileSearchBodyBuilder : AbstractBodyBuilder() {
        override fun build(): ContainerNode<*> {
            // The match is plain string equality against the root alias, so only that exact id
            // selects the trash-excluding branch.
            return when (searchResourceId) {
                SmartDriveCommunicator.getAliases().root -> {
                    // if we are getting info from root folder we want to exclude trash content
                    SearchQueryBuilder.and(
                        SearchQueryBuilder.or(
                            SearchQueryBuilder.like("ui:fs", "name", searchKeyword),
                            SearchQueryBuilder.exact("ui:fs", "name", searchKeyword)
                        ),
                        SearchQueryBuilder.not(SearchQueryBuilder.ancestor(SmartDriveCommunicator.getAliases().trash, false))
                    ).node
                }
                else -> {
                    // A non-root folder limits results to that ancestor, and the subfolder flag is
                    // inverted before it is passed, so includeSubFolders false sends true.
                    SearchQueryBuilder.and(
                        SearchQueryBuilder.or(
                            SearchQueryBuilder.like("ui:fs", "name", searchKeyword),
                            SearchQueryBuilder.exact("ui:fs", "name", searchKeyword)
                        ),
                        SearchQueryBuilder.ancestor(searchResourceId, !searchIncludeSubFolders)
                    ).node
                }
            }
        }

        override fun getExpectedResultPartsCount(): Int {
            // no result parts are expected
            return 0
        }

        /**
         * The builder keeps no fields of its own and reads everything from its outer operation, so
         * restoring the operation restores what the builder needs.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // this operation doesn't write anything since no parameters were saved
        }

        override fun toString(): String {
            return "FileSearchBodyBuilder(CREATOR=$CREATOR)"
        }

        /**
         * Any two FileSearchBodyBuilder instances compare equal, whichever operation they belong
         * to.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as FileSearchBodyBuilder

            return true
        }

        override fun hashCode(): Int {
            return CREATOR.hashCode()
        }

        /**
         * This CREATOR is a field of the inner class, so every builder it creates is bound to the
         * same outer operation as the builder that owns it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FileSearchBodyBuilder> =
            object : Parcelable.Creator<FileSearchBodyBuilder> {
                override fun createFromParcel(`in`: Parcel): FileSearchBodyBuilder {
                    return FileSearchBodyBuilder()
                }

                override fun newArray(size: Int): Array<FileSearchBodyBuilder?> {
                    return arrayOfNulls(size)
                }
            }
    }

    companion object {
        private const val SEARCH_OPERATION_QUERY_PARAMS =
            "?option=shares&option=thumbnails&option=metadata&option=parents&option=props&sort=resourceType-a,ui:media.visual-a,name-a&length=100&offset=0"
        private const val SEARCH_REQUEST_PATH = "search"

        @JvmField
        val CREATOR: Parcelable.Creator<FileSearchOperation> =
            object : Parcelable.Creator<FileSearchOperation> {
                override fun createFromParcel(source: Parcel): FileSearchOperation {
                    return FileSearchOperation(source)
                }

                override fun newArray(size: Int): Array<FileSearchOperation?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
