/*
 * Fetches the account's shares with a GET to "share?option=thumbnails" and reads the body as an
 * array of ResponseShareDetail. convertURLsToInternalIds rewrites the share and resource URIs, and
 * the nested parent and child URIs, in place to resource ids. syncLocalDB writes whatever ids the
 * response objects then hold. It queues one delete of every local share, then for each share the
 * resource insert, the parent and container link when there is a parent, thumbnail meta for files
 * and the share row. It runs the whole list through execute. The operation can be rebuilt from a
 * Parcel through CREATOR.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.ContentProviderOperation
import android.content.ContentValues
import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseResourceInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseShareDetail
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.EmptyBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContainerHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContentProviderOperationWrapper

import java.util.LinkedList

class SharesOperation : AbstractRestFSOperation<Array<ResponseShareDetail>> {

    /**
     * @param accountId a {@param [AccountId]}
     */
    constructor(accountId: AccountId) :
            super(PATH, Method.GET, null, accountId,"")

    /**
     * Used by CREATOR to restore an operation that was written to a Parcel.
     */
    constructor(`in`: Parcel) : super(`in`)

    /**
     * Initialised under both constructors, including the Parcel one, since the class has no
     * primary constructor.
     */
    private val resourceInsertHelper = ResourceInsertHelper()

    /**
     * {@inheritDoc}
     */
    override fun getSubstitutedPath(): String = super.getSubstitutedPath() + SHARES_OPERATION_QUERY_PARAMS

    /**
     * {@inheritDoc}
     */
    override fun getResponseType(factory: TypeFactory): JavaType {
        // An array type, so the response body is read as a JSON array of ResponseShareDetail.
        return factory.constructArrayType(ResponseShareDetail::class.java)
    }

    /**
     * {@inheritDoc}
     */
    override fun convertURLsToInternalIds(responseWithRelativePaths: Array<ResponseShareDetail>?) {
        // A null response is left alone; otherwise each share object is changed in place and
        // nothing is returned.
        responseWithRelativePaths?.let {
            for (responseShare in it) {
                responseShare.shareURI = convertToResourceId(responseShare.shareURI)
                responseShare.resourceURI = convertToResourceId(responseShare.resourceURI)

                // The nested resource info, with its parents and children, is rewritten by the
                // recursive helper below.
                convertResourceUriToResourceIdInResourceInfo(responseShare.responseInfo.info)
            }
        }
    }

    /**
     * Depth-first walk: it rewrites this node's resourceUri, then recurses into each child and
     * each parent, and in turn into their own children and parents.
     */
    private fun convertResourceUriToResourceIdInResourceInfo(responseInfo: ResponseResourceInfo) {
        responseInfo.resourceUri = convertToResourceId(responseInfo.resourceUri)

        for (child in responseInfo.children) {
            convertResourceUriToResourceIdInResourceInfo(child.info)
        }
        for (parent in responseInfo.parents) {
            convertResourceUriToResourceIdInResourceInfo(parent.info)
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun builder(): AbstractBodyBuilder {
        // A GET with no request body, hence the empty builder.
        return EmptyBodyBuilder()
    }

    /**
     * {@inheritDoc}
     */
    @Throws(LocalDataSyncFailedException::class)
    override fun syncLocalDB(context: Context, responseShares: Array<ResponseShareDetail>?, headers: Map<String, String>) {
        // The LinkedList keeps the operations in the order they are added, which is the order they
        // are handed to execute.
        val operations = LinkedList<ContentProviderOperationWrapper>()

        // A null response queues nothing, so no shares are deleted. An empty array still queues
        // the delete, which clears every local share for the account.
        responseShares?.let {
            // The delete goes first so that shares missing from the response disappear before the
            // inserts below rebuild the table.
            operations.add(buildDeleteAllSharesOperation())

            for (responseShare in it) {
                operations.add(buildInsertResourceOperation(responseShare))
                // The parent row and the parent-child link are only written when the response
                // reports a parent; both read the first entry of info.parents.
                if (responseShare.responseInfo.hasParent()) {
                    operations.add(buildInsertParentResourceOperation(responseShare))
                    operations.add(buildUpsertContainerOperation(responseShare))
                }

                val resourceType = ResourceType.getEnum(responseShare.responseInfo.info.resourceType)
                // Thumbnail meta is only written for files whose meta exists and whose
                // thumbnailURI is not empty; other resource types never get it here.
                if (ResourceType.FILE == resourceType) {
                    val meta = responseShare.responseInfo.meta
                    if (meta != null && !StringUtils.isEmpty(meta.thumbnailURI)) {
                        operations.add(buildInsertResourceMetaOperation(responseShare))
                    }
                }

                // The share row uses the ResponseShareDetail overload, keyed by the share's
                // resourceURI and carrying its shareURI.
                operations.add(
                    SharesHelper.buildInsertShareOperation(accountId, responseShare.resourceURI, responseShare)
                )
            }
        }
        // Runs even when the list is empty, as it is for a null response.
        execute(context.contentResolver, operations)
    }

    private fun buildDeleteAllSharesOperation(): ContentProviderOperationWrapper {
        // Deletes on the account's base share URI with no selection set on the builder.
        val builder = ContentProviderOperation.newDelete(Contract.getBaseResourceShareUri(accountId))
        return ContentProviderOperationWrapper("DELETE ALL SHARES ", builder.build(), 0, Integer.MAX_VALUE)
    }

    private fun buildInsertResourceOperation(
        responseShare: ResponseShareDetail
    ): ContentProviderOperationWrapper {
        return resourceInsertHelper.buildInsertResourceOperation(orm, accountId, responseShare.responseInfo)
    }

    private fun buildInsertParentResourceOperation(
        responseShare: ResponseShareDetail
    ): ContentProviderOperationWrapper {
        // A try-insert of a minimal parent row with only resourceURI and resourceType. The type is
        // ALIASCONTAINER when ContainerHelper flags the URI as an alias container, otherwise
        // CONTAINER.
        val builder = ContentProviderOperation.newInsert(Contract.getResourceTryInsertUri(accountId))
        val parent = responseShare.responseInfo.info.parents[0].info
        builder.withValue(
            "resourceURI",
            parent.resourceUri
        )
        if (ContainerHelper.isAliasContainer(parent.resourceUri)) {
            builder.withValue(
                "resourceType",
                ResourceType.ALIASCONTAINER.value
            )

        } else {
            builder.withValue(
                "resourceType",
                ResourceType.CONTAINER.value
            )
        }

        return ContentProviderOperationWrapper(
            "INSERT parent resource ${parent.resourceUri}",
            builder.build()
        )
    }

    private fun buildUpsertContainerOperation(
        responseShare: ResponseShareDetail
    ): ContentProviderOperationWrapper {
        val resourceUri = responseShare.resourceURI
        // The link pairs the same first parent with this share's resourceURI as the child.
        val parent = responseShare.responseInfo.info.parents[0].info

        return ContentProviderOperationWrapper(
            "INSERT CHILD $resourceUri into parent: ${parent.resourceUri}",
            ContentProviderOperation.newInsert(
                Contract.getBaseResourceContainerUri(accountId).buildUpon()
                    .appendEncodedPath("upsert").build()
            )
                .withValue("parent_id", parent.resourceUri)
                .withValue("child_id", resourceUri)
                .build()
        )
    }

    private fun buildInsertResourceMetaOperation(
        responseShare: ResponseShareDetail
    ): ContentProviderOperationWrapper {
        val values = ContentValues()
        val meta = responseShare.responseInfo.meta
        // meta is non-null here because syncLocalDB only calls this method after checking it.
        values.put(
            "thumbnailURI",
            meta!!.thumbnailURI
        )
        // resource_id is the share's resourceURI, so the meta row points at the same resource as
        // the share row.
        values.put("resource_id", responseShare.resourceURI)
        val builder =
            ContentProviderOperation.newInsert(Contract.getResourceMetaUpsertUri(accountId))
        return ContentProviderOperationWrapper(
            "INSERT meta for ${responseShare.resourceURI}",
            builder.withValues(values).build()
        )
    }

    companion object {
        const val PATH = "share"
        /**
         * Appended to the path by getSubstitutedPath.
         */
        private const val SHARES_OPERATION_QUERY_PARAMS = "?option=thumbnails"

        @JvmField
        val CREATOR: Parcelable.Creator<SharesOperation> = object : Parcelable.Creator<SharesOperation> {
            override fun createFromParcel(source: Parcel): SharesOperation {
                return SharesOperation(source)
            }

            override fun newArray(size: Int): Array<SharesOperation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
