/*
 * Fetches one resource with a GET request and mirrors the result into the local content-provider
 * database, including its parent link, children, metadata, shares and EXIF values. Before the
 * request, onPrepare can fill in a missing ETag from the database. parseResponse records the
 * response's metaETag. syncLocalDB then builds an ordered batch of operations, grants URI
 * permissions, runs the batch, and afterwards updates synced flags for the resource and its
 * children. rollbackSync is the counterpart that restores synced status, and subclasses can skip
 * all child handling by overriding expectingChildNodes.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.ContentProviderOperation.newDelete
import android.content.ContentProviderOperation.newInsert
import android.content.ContentProviderOperation.newUpdate
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.os.Parcel
import android.os.Parcelable
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.lib.util.Io
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.UriPermissionsGranter
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.ETagResolution
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.EmptyBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContainerHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContentProviderOperationWrapper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import java.io.File
import java.util.LinkedList
import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads
import okhttp3.Response
import timber.log.Timber

open class ListOperation : AbstractResourceOperation<ResponseInfo> {

    internal val resourceInsertHelper: ResourceInsertHelper = ResourceInsertHelper()

    /**
     * Null until parseResponse runs, and empty if the response carried none; it is written to the
     * parcel and read by syncLocalDB and rollbackSync.
     */
    private var metaETag: String? = null
    private val externalFolder: File
    private val eTagResolution: ETagResolution

    /**
     * Fields are read right after the superclass state, in the same order writeToParcel writes
     * them. The ETag resolution is restored by ordinal, so reordering the enum constants changes
     * the meaning of any parcel already written.
     */
    constructor(parcel: Parcel) : super(parcel) {
        metaETag = parcel.readString()
        externalFolder = File(parcel.readString())
        eTagResolution = ETagResolution.values()[parcel.readInt()]
    }

    @JvmOverloads
    constructor(resourceId: String,
                eTag: String?,
                eTagResolution: ETagResolution,
                accountId: AccountId,
                externalFolder: File,
                isAutoUpload: Boolean = false) : super(PATH, AbstractRestFSOperation.Method.GET, eTag, accountId, resourceId) {

        // ENABLE_METADATA and ENABLE_SHARES also matter after the response arrives: syncMeta and
        // syncShare delete local rows when these options are on and the response lacks that data.
        addOption(OPTION.QUERY_OFFSET)
        addOption(OPTION.QUERY_MAX)
        addOption(OPTION.ENABLE_SHARES)
        addOption(OPTION.ENABLE_THUMBNAIL)
        addOption(OPTION.ENABLE_METADATA)
        addOption(OPTION.FIELDS_FILTER)
        addOption(OPTION.ENABLE_PROPERTIES)

        this.externalFolder = externalFolder
        this.eTagResolution = eTagResolution
        setIsAutomaticOperation(isAutoUpload)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeString(metaETag)
        out.writeString(externalFolder.absolutePath)
        out.writeInt(eTagResolution.ordinal)
    }

    /**
     * Works recursively, so resourceUri is converted on the node itself, on every nested child and
     * on every parent, however deep the nesting goes.
     */
    override fun convertURLsToInternalIds(responseWithRelativePaths: ResponseInfo?) {
        if (responseWithRelativePaths == null) {
            return
        }
        responseWithRelativePaths.info.resourceUri = convertToResourceId(responseWithRelativePaths.info.resourceUri)
        if (responseWithRelativePaths.hasChildren()) {
            responseWithRelativePaths.info.children.forEach { convertURLsToInternalIds(it) }
        }
        if (responseWithRelativePaths.hasParent()) {
            responseWithRelativePaths.info.parents.forEach { convertURLsToInternalIds(it) }
        }
    }

    public override fun builder(): EmptyBodyBuilder {
        return EmptyBodyBuilder()
    }

    /**
     * Falls back to the database only in ETAG_FROM_DB_AS_FALLBACK mode and only when no ETag was
     * given. For example, a null eTag passed to the constructor becomes the stored headerETag, or
     * stays null if there is no stored row.
     */
    override fun onPrepare(context: Context) {
        if (ETagResolution.ETAG_FROM_DB_AS_FALLBACK == eTagResolution && StringUtils.isEmpty(oldETag)) {
            oldETag = getETagOfCurrentResource(context)
        }
    }

    /**
     * Returns the headerETag of the first row whose resourceURI matches, or null when there is no
     * row or no cursor. The finally block closes the cursor even when the query throws.
     */
    private fun getETagOfCurrentResource(context: Context): String? {
        Contract.initBaseUris(context)
        val resourceUri = Contract.getBaseResourceUri(accountId)
        var cursor: Cursor? = null
        try {
            UriPermissionsGranter.grantPermission(context, resourceUri)
            val contentResolver = context.contentResolver
            cursor = contentResolver
                .query(resourceUri, arrayOf("headerETag"),
                        "resourceURI = ?", arrayOf(resourceId), null)
            return if (cursor != null && cursor.moveToFirst()) {
                cursor.getString(cursor.getColumnIndex("headerETag"))
            } else {
                null
            }
        } finally {
            Io.closeQuietly(cursor)
        }
    }

    override fun parseResponse(response: Response): ResponseInfo? {
        val info = super.parseResponse(response)
        // A missing metaETag is stored as an empty string, not null.
        metaETag = info?.info?.metaETag ?: ""
        return info
    }

    /**
     * The operation order matters: the resource row comes first, then the parent and container
     * links, EXIF data, metadata, shares, the ETag update and finally the child diff. Everything
     * runs as one execute call, and the synced-status updates happen only after it.
     */
    override fun syncLocalDB(context: Context, responseInfo: ResponseInfo?, headers: Map<String, String>) {
        if (responseInfo == null) {
            Timber.w("ListOperation has received empty response")
            return
        }
        val contentResolver = context.contentResolver
        val operations = LinkedList<ContentProviderOperationWrapper>()
        // Mount children are removed before any operation is built, so they never reach the insert
        // or the diff.
        removeMountResourcesFromRoot(responseInfo)
        operations.add(resourceInsertHelper.buildInsertResourceOperation(orm, accountId, responseInfo, true))

        // Runs only when the response names at least one parent. The first parent is inserted as a
        // container row, and then parent/child container links are upserted for this resource.
        getParentResourceIdOfTheResourceFromResponse(responseInfo)?.let {
            operations.add(buildInsertParentResourceOperation(it))
            operations.add(buildUpsertContainerOperation(it, resourceId))
            operations.add(buildUpsertChildOperation(it, responseInfo))
        }
        operations += buildUpsertExifData(responseInfo)
        operations += syncMeta(responseInfo)
        operations += syncShare(responseInfo)
        // Placed after the resource insert, so the row that this update targets by path is created
        // earlier in the same batch.
        operations.add(buildUpdateEtagOperation(resourceId, metaETag, headerETag))

        if (expectingChildNodes()) {
            operations += createDiff(contentResolver, resourceId, responseInfo)
        }

        // Each operation's URI needs a permission grant before the batch runs, so grants are
        // collected from the final list.
        UriPermissionsGranter.grantPermissions(context, operations.map { it.getOperation().uri })
        execute(contentResolver, operations)

        // After the batch, the resource's synced status is updated by its metaETag. Next,
        // non-container children whose content changed lose their synced status. Last, each
        // container child's status is updated with that child's own metaETag.
        if (expectingChildNodes()) {
            val queryResourcesUri = ResourceHelper.buildQueryResourcesUri(accountId)
            UriPermissionsGranter.grantPermission(context, queryResourcesUri)
            ResourceHelper.updateSyncedStatusByEtag(contentResolver, resourceId, metaETag.orEmpty(), accountId)
            if (responseInfo.hasChildren()) {
                val children = responseInfo.info.children
                removeLocallyStoredFilesIfOutOfSync(contentResolver, children)
                responseInfo.info.children
                        .filter { it.info.isContainer }
                        .forEach {
                            val resourceUri = ResourceHelper.buildBaseResourceUri(it.info.resourceUri, accountId)
                            UriPermissionsGranter.grantPermission(context, resourceUri)
                            ResourceHelper.updateSyncedStatusByEtag(
                                    contentResolver, it.info.resourceUri, it.info.metaETag, accountId)

                        }
            }
        }
    }

    /**
     * Uses only the first parent. It returns null when the response, its parents list or that
     * first entry is absent.
     */
    private fun getParentResourceIdOfTheResourceFromResponse(responseInfo: ResponseInfo?): String? {
        return responseInfo?.info?.parents?.getOrNull(0)?.info?.resourceUri
    }

    /**
     * The diff callback appends into this list while findDiff runs, so the list is complete only
     * after findDiff returns.
     */
    private fun createDiff(contentResolver: ContentResolver,
                           resourceId: String,
                           responseInfo: ResponseInfo?): Collection<ContentProviderOperationWrapper> {
        val operations = ArrayList<ContentProviderOperationWrapper>()
        val callback = ListOperationDiffCallback(responseInfo, operations, this, resourceId)
        val diffTool = ListOperationDiffTool(callback)
        diffTool.findDiff(contentResolver, resourceId, accountId, responseInfo)
        return operations
    }

    /**
     * Builds a map from resourceUri to metaETag for non-container children only. A stored row
     * loses its synced status when both synced_etag and metaETag are stored and the stored
     * metaETag differs from the received one. For example, stored "a" against received "b" is
     * cleared, while a row with a null synced_etag is left alone. The callback returns true for
     * every row.
     */
    private fun removeLocallyStoredFilesIfOutOfSync(contentResolver: ContentResolver, children: List<ResponseInfo>) {
        val childrenMap = HashMap<String, String>(children.size)
        children
                .mapNotNull { if (it.info.isContainer) null else it }
                .forEach { childrenMap[it.info.resourceUri] = it.info.metaETag }

        ResourceHelper.queryResourcesSafe(contentResolver, childrenMap.keys, accountId) { cursor: Cursor ->
            val storedSyncedEtag = cursor.getString(cursor.getColumnIndex("synced_etag"))
            val storedMetaETag = cursor.getString(cursor.getColumnIndex("metaETag"))
            val resourceUri = cursor.getString(cursor.getColumnIndex("resourceURI"))
            val receivedMetaETag = childrenMap[resourceUri]
            if (storedSyncedEtag != null && storedMetaETag != null && storedMetaETag != receivedMetaETag) {
                ResourceHelper.removeResourceSyncedStatus(contentResolver, resourceUri, accountId)
            }
            true
        }
    }

    /**
     * Returns at most one operation. It inserts metadata when the response has it, deletes local
     * metadata when metadata was requested for a non-container but none came back, and otherwise
     * returns an empty list.
     */
    internal fun syncMeta(info: ResponseInfo): List<ContentProviderOperationWrapper> {
        val operations = ArrayList<ContentProviderOperationWrapper>()
        if (info.meta == null) {
            if (hasOption(OPTION.ENABLE_METADATA) && !info.info.isContainer) {
                Timber.v("Metadata requested but none recieved. Will delete local entry in DB")
                operations.add(buildDeleteMetaInfoOperation(info))
            }
        } else {
            operations.add(buildInsertMetadataOperation(info))
        }
        return operations
    }

    /**
     * Precondition: res.meta must be non-null, or the !! throws. A null result from the ORM raises
     * IllegalArgumentException. resource_id is added because the converted values do not tie the
     * row to its resource.
     */
    internal fun buildInsertMetadataOperation(res: ResponseInfo): ContentProviderOperationWrapper {
        val contentValues = orm.toContentValues(res.meta!!)
                ?: throw IllegalArgumentException("Could not create values for $res")
        contentValues.put("resource_id", res.info.resourceUri)
        return ContentProviderOperationWrapper(
                "INSERT meta for ${res.info.resourceUri}",
                newInsert(Contract.getResourceMetaUpsertUri(accountId))
                        .withValues(contentValues)
                        .build())
    }

    /**
     * Mirrors syncMeta: an existing share is upserted, while a missing share deletes the local
     * share row only when shares were requested. Unlike metadata, containers are not exempt from
     * that delete.
     */
    internal fun syncShare(info: ResponseInfo): List<ContentProviderOperationWrapper> {
        val operations = ArrayList<ContentProviderOperationWrapper>()
        if (info.share == null) {
            if (hasOption(OPTION.ENABLE_SHARES)) {
                operations.add(buildDeleteShareOperation(info.info.resourceUri))
            }
        } else {
            operations.addAll(buildUpsertShareOperation(info))
        }
        return operations
    }

    /**
     * Deletes every metadata row keyed to this resource_id.
     */
    private fun buildDeleteMetaInfoOperation(parent: ResponseInfo): ContentProviderOperationWrapper {
        return ContentProviderOperationWrapper(
                "DELETE META: ${parent.info.resourceUri}",
                newDelete(Contract.getBaseResourceMetaUri(accountId))
                        .withSelection("resource_id = ?", arrayOf(parent.info.resourceUri))
                        .build(),
                0,
                Int.MAX_VALUE)
    }

    private fun buildDeleteShareOperation(resourceId: String): ContentProviderOperationWrapper {
        return ContentProviderOperationWrapper(
                "DELETE SHARE: $resourceId",
                newDelete(Contract.getBaseResourceShareUri(accountId))
                        .withSelection("resource_id = ?", arrayOf(resourceId))
                        .build(),
                0,
                Int.MAX_VALUE)
    }

    /**
     * Collects EXIF upserts from two sources: the full exifData map, and the documented-data map
     * reduced by parseDocumentedData. A key present in both maps yields two inserts for that key,
     * and the documented value is inserted after the EXIF one.
     */
    internal fun buildUpsertExifData(child: ResponseInfo): List<ContentProviderOperationWrapper> {
        val operations = ArrayList<ContentProviderOperationWrapper>()
        if (child.exifData != null) {
            operations.addAll(buildUpsertExifOperation(child.info.resourceUri, child.exifData!!))
        }
        child.documentedData?.let {
            buildUpsertExifOperation(child.info.resourceUri, parseDocumentedData(it))
        }?.let {
            operations.addAll(it)
        }
        return operations
    }

    /**
     * Only the first entry of the share list is stored, and an empty or missing list produces no
     * operation.
     */
    private fun buildUpsertShareOperation(res: ResponseInfo): List<ContentProviderOperationWrapper> {
        val operations = ArrayList<ContentProviderOperationWrapper>()

        val hasValidShare = res.share != null && res.share!!.share != null && !res.share!!.share.isEmpty()
        if (hasValidShare) {
            val s = res.share!!.share[0]
            operations.add(SharesHelper.buildInsertShareOperation(accountId, res.info.resourceUri, s))
        }

        return operations
    }

    /**
     * Goes through the try-insert URI with type CONTAINER, so the parent gets a row that the
     * following container links can refer to.
     */
    private fun buildInsertParentResourceOperation(parentResourceId: String): ContentProviderOperationWrapper {
        return ContentProviderOperationWrapper(
                "INSERT parent resource $parentResourceId",
                newInsert(Contract.getResourceTryInsertUri(accountId))
                        .withValue("resourceURI", parentResourceId)
                        .withValue("resourceType", ResourceType.CONTAINER.value)
                        .build())
    }

    /**
     * Applies only when children are expected and the resource is the root. iterator.remove edits
     * the response's child list in place, so later steps such as the diff no longer see the
     * mounts.
     */
    private fun removeMountResourcesFromRoot(responseInfo: ResponseInfo) {
        if (expectingChildNodes() && ContainerHelper.isRoot(responseInfo.info.resourceUri)) {
            val iterator = responseInfo.info.children.iterator()
            while (iterator.hasNext()) {
                if (ContainerHelper.isMount(iterator.next().info.resourceUri)) {
                    iterator.remove()
                }
            }
        }
    }

    /**
     * Wraps a single delete in an array. That delete removes the container link rows where the
     * resource is the child, not the resource row itself.
     */
    internal fun syncDeleteChild(resourceId: String): Array<ContentProviderOperationWrapper> {
        return arrayOf(buildDeleteChildOperation(resourceId))
    }

    private fun buildDeleteChildOperation(resourceId: String): ContentProviderOperationWrapper {
        return ContentProviderOperationWrapper(
                "DELETE item with resourceId $resourceId",
                newDelete(Contract.getBaseResourceContainerUri(accountId))
                        .withSelection("child_id = ?", arrayOf(resourceId))
                        .build(),
                0,
                Int.MAX_VALUE)
    }

    /**
     * The resource id is appended with appendEncodedPath, which does not escape it, so it must
     * already be valid as a path segment. Both metaETag and headerETag are written, and either may
     * be null.
     */
    private fun buildUpdateEtagOperation(
            resourceId: String,
            metaETag: String?,
            headerETag: String?
    ): ContentProviderOperationWrapper {
        return ContentProviderOperationWrapper(
                "UPDATE $resourceId metaETag:$metaETag",

                newUpdate(Contract.getBaseResourceUri(accountId).buildUpon()
                        .appendEncodedPath(resourceId)
                        .build())
                        .withValue("metaETag", metaETag)
                        .withValue("headerETag", headerETag)
                        .build(),
                0,
                1
        )
    }

    internal fun buildUpsertChildOperation(
            parentResourceId: String,
            child: ResponseInfo
    ): ContentProviderOperationWrapper {
        return buildUpsertContainerOperation(parentResourceId, child.info.resourceUri)
    }

    /**
     * Inserts through the container URI's "upsert" sub-path, so linking a pair that already exists
     * goes to that endpoint rather than a plain insert.
     */
    private fun buildUpsertContainerOperation(parentResourceId: String, resourceId: String): ContentProviderOperationWrapper {
        return ContentProviderOperationWrapper(
                "INSERT CHILD $resourceId into parent: $parentResourceId",
                newInsert(Contract.getBaseResourceContainerUri(accountId).buildUpon().appendEncodedPath("upsert").build())
                        .withValue("parent_id", parentResourceId)
                        .withValue("child_id", resourceId)
                        .build())
    }

    /**
     * Keeps only height, width, latitude and longitude, and skips any key that is absent. For
     * example, {height:"10", foo:"x"} becomes {height:"10"}.
     */
    private fun parseDocumentedData(documentedData: Map<String, String>): Map<String, String> {
        val extractedData = HashMap<String, String>()
        if (documentedData.containsKey(DOCUMENTED_HEIGHT_TAG)) {
            extractedData[DOCUMENTED_HEIGHT_TAG] = documentedData[DOCUMENTED_HEIGHT_TAG]!!
        }
        if (documentedData.containsKey(DOCUMENTED_WIDTH_TAG)) {
            extractedData[DOCUMENTED_WIDTH_TAG] = documentedData[DOCUMENTED_WIDTH_TAG]!!
        }
        if (documentedData.containsKey(DOCUMENTED_LAT_TAG)) {
            extractedData[DOCUMENTED_LAT_TAG] = documentedData[DOCUMENTED_LAT_TAG]!!
        }
        if (documentedData.containsKey(DOCUMENTED_LONG_TAG)) {
            extractedData[DOCUMENTED_LONG_TAG] = documentedData[DOCUMENTED_LONG_TAG]!!
        }
        return extractedData
    }

    /**
     * Produces one insert per map entry, storing the map key in exif_tag_hex and its value in
     * exif_value. An empty map yields an empty list.
     */
    private fun buildUpsertExifOperation(
            resourceId: String,
            exifMap: Map<String, String>
    ): List<ContentProviderOperationWrapper> {
        val operations = ArrayList<ContentProviderOperationWrapper>(exifMap.size)
        for ((key, value) in exifMap) {
            operations.add(ContentProviderOperationWrapper(
                    "INSERT EXIF for $resourceId->$value",
                    newInsert(Contract.getResourceExifUpsertUri(accountId))
                            .withValue("resource_id", resourceId)
                            .withValue("exif_tag_hex", key)
                            .withValue("exif_value", value)
                            .build()))
        }
        return operations
    }

    /**
     * Does nothing when children are not expected, which matches syncLocalDB skipping the
     * synced-status updates in that case. If parseResponse never ran, an empty metaETag is used.
     */
    override fun rollbackSync(context: Context) {
        if (expectingChildNodes()) {
            val contentResolver = context.contentResolver
            ResourceHelper.updateSyncedStatusByContents(contentResolver, resourceId, metaETag.orEmpty(), accountId)
        }
    }

    /**
     * Subclasses that return false skip mount removal, the child diff, the synced-status updates
     * and the rollback.
     */
    protected open fun expectingChildNodes(): Boolean {
        return true
    }

    companion object {

        const val PATH = "__RESID__"

        const val DOCUMENTED_HEIGHT_TAG = "height"
        const val DOCUMENTED_WIDTH_TAG = "width"
        const val DOCUMENTED_LAT_TAG = "latitude"
        const val DOCUMENTED_LONG_TAG = "longitude"

        @JvmField
        val CREATOR: Parcelable.Creator<ListOperation> = object : Parcelable.Creator<ListOperation> {
            override fun createFromParcel(`in`: Parcel): ListOperation {
                return ListOperation(`in`)
            }

            override fun newArray(size: Int): Array<ListOperation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
