/*
 * Exposes the online-storage accounts and their files to the system document picker through the
 * DocumentsProvider contract. queryRoots lists one root per account, and
 * CloudDocumentProviderIdCodec packs an account id, a resource id and a MIME type into each
 * document id, so every other entry point begins by splitting the id back into account and
 * resource. Listing and lookup go through a lazily fetched ResourcesRepository, file contents
 * through the resource downloader, and thumbnails through ThumbnailFileProvider. The application
 * component is resolved on each access because the provider can be created before the Application.
 * While it is missing, methods return an empty cursor or throw FileNotFoundException.
 */
package com.meltarix.portal.android.onlinestorage.documentsprovider

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Point
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.DocumentsProvider
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.glide.ThumbnailFileProvider
import com.meltarix.portal.android.onlinestorage.injection.ApplicationComponent
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContainerHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.Result
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import timber.log.Timber
import java.io.FileNotFoundException
import java.io.IOException

class CloudDocumentsProvider : DocumentsProvider() {
    /**
     * Resource id of the storage root alias. Combined with each account id, it forms that
     * account's root document id in both queryRoots and appendRootResource.
     */
    private val ROOT_DOCUMENT_ID = SmartDriveCommunicator.getAliases().root

    /**
     * Columns used when queryRoots is called without a projection.
     */
    private val DEFAULT_ROOT_PROJECTION = arrayOf(
            DocumentsContract.Root.COLUMN_ROOT_ID,
            DocumentsContract.Root.COLUMN_MIME_TYPES,
            DocumentsContract.Root.COLUMN_FLAGS,
            DocumentsContract.Root.COLUMN_ICON,
            DocumentsContract.Root.COLUMN_TITLE,
            DocumentsContract.Root.COLUMN_SUMMARY,
            DocumentsContract.Root.COLUMN_DOCUMENT_ID
    )

    /**
     * Columns used for documents when no projection is given. The rows built by appendResource and
     * appendRootResource fill exactly these six.
     */
    private val DEFAULT_DOCUMENT_PROJECTION = arrayOf(
            DocumentsContract.Document.COLUMN_DOCUMENT_ID,
            DocumentsContract.Document.COLUMN_MIME_TYPE,
            DocumentsContract.Document.COLUMN_DISPLAY_NAME,
            DocumentsContract.Document.COLUMN_LAST_MODIFIED,
            DocumentsContract.Document.COLUMN_FLAGS,
            DocumentsContract.Document.COLUMN_SIZE
    )

    /**
     * Cached repository. It stays null while the application component is unavailable, so the next
     * call to getRepository retries the lookup.
     */
    private var _repository: ResourcesRepository? = null

    /**
     * Callers dereference the result with !!, and they only do so inside a non-null appComponent
     * block.
     */
    private fun getRepository(): ResourcesRepository? {
        if (_repository == null) {
            _repository = appComponent?.resourcesRepository
        }
        return _repository
    }

    private lateinit var thumbnailFileProvider: ThumbnailFileProvider
    private lateinit var trackerHelper: CloudDocumentsProviderTracker

    /**
     * Builds only the helpers that do not need the application component. Returning true reports
     * the provider as loaded.
     */
    override fun onCreate(): Boolean {
        thumbnailFileProvider = ThumbnailFileProvider(context!!)
        trackerHelper = CloudDocumentsProviderTracker()
        return true
    }

    /**
     * Adds one row per account, keyed by the account id. The root document id encodes the account,
     * the root alias and the directory MIME type, so later queries can be routed to the right
     * account. Without the component the cursor is empty and no roots appear.
     */
    override fun queryRoots(projection: Array<String>?): Cursor {
        val result = MatrixCursor(projection ?: DEFAULT_ROOT_PROJECTION)
        val appComp = appComponent
        if (appComp != null) {
            appComp.onlineStorageAccountManager.listOfAccounts.forEach { account ->
                result.newRow().apply {
                    add(DocumentsContract.Root.COLUMN_ROOT_ID, account.accountId)
                    add(
                            DocumentsContract.Root.COLUMN_DOCUMENT_ID,
                            CloudDocumentProviderIdCodec.createDocumentId(account.accountId.toString(), ROOT_DOCUMENT_ID, DocumentsContract.Document.MIME_TYPE_DIR)
                    )
                    add(
                            DocumentsContract.Root.COLUMN_TITLE,
                            appComp.context.getString(R.string.cloud_documents_provider_title)
                    )
                    add(DocumentsContract.Root.COLUMN_ICON, R.drawable.cloud_documents_provider_icon)
                    add(DocumentsContract.Root.COLUMN_SUMMARY, account.loginName)
                }
            }
        }
        return result
    }

    /**
     * Lists the children of the document with queryChildren set, so the cursor also gets a
     * notification URI.
     */
    override fun queryChildDocuments(
            parentDocumentId: String?,
            projection: Array<String>?,
            sortOrder: String?
    ): Cursor = queryDocuments(parentDocumentId, projection, sortOrder, true)

    override fun queryDocument(documentId: String?, projection: Array<String>?): Cursor {
        // The selection pixel is sent before the lookup, so it counts requests even when no row is
        // found.
        trackerHelper.sendPixelIfPossible(TrackerSection.DOCUMENTS_PROVIDER_SELECT_DOCUMENT)
        return queryDocuments(documentId, projection, null, false)
    }

    /**
     * Shared body of both queries. With queryChildren it lists the directory's contents; otherwise
     * it returns zero or one row for the document itself. Any exception except the provider-export
     * SecurityException becomes a one-column "error" cursor in place of the requested projection.
     */
    private fun queryDocuments(
            documentId: String?,
            projection: Array<String>?,
            sortOrder: String?,
            queryChildren: Boolean
    ): MatrixCursor {
        var result: MatrixCursor?
        try {
            result = MatrixCursor(projection ?: DEFAULT_DOCUMENT_PROJECTION)
            // A null id yields an empty cursor with the requested columns rather than an error
            // cursor.
            if (documentId == null) {
                Timber.w("Cant query null documentId")
                return result
            }
            val appComp = appComponent
            appComp?.let {
                val accountId = CloudDocumentProviderIdCodec.extractAccountId(documentId)
                val resourceId = CloudDocumentProviderIdCodec.extractResourceId(documentId)
                if (queryChildren) {
                    // Registering this URI on the cursor means a notifyChange on it makes
                    // observing clients re-query. The same URI is handed to the repository.
                    val childrenUri = DocumentsContract.buildChildDocumentsUri(getAuthority(appComp.context), documentId)
                    appComp.context.contentResolver
                            .also { resolver -> result.setNotificationUri(resolver, childrenUri) }

                    // SORT_ORDERS maps the framework's sort string to repository field names. A
                    // null or unknown sortOrder gives null. For example, "_display_name DESC"
                    // becomes "name DESC".
                    getRepository()!!.getDirectoryContents(childrenUri, accountId, resourceId, SORT_ORDERS[sortOrder]).forEach {
                        result.appendResource(accountId, it)
                    }
                } else {
                    // The root alias is answered by appendRootResource without a database lookup.
                    // Any other id is read from the local database, and a missing entry simply
                    // adds no row.
                    if (getRepository()!!.isRoot(resourceId)) {
                        result.appendRootResource(accountId)
                    } else {
                        getRepository()!!.getResourceFromDb(accountId, resourceId)?.let { resource ->
                            result.appendResource(accountId, resource)
                        }
                    }
                }
            }
        } catch (exc: Exception) {
            // IOException and SmartDriveException are only logged. Every other failure is
            // submitted as a handled crash and tracked as a loading error.
            when (exc) {
                is IOException, is SmartDriveException -> Timber.w(exc, "Network error")
                else -> {
                    // This SecurityException is rethrown so the caller sees the permission failure
                    // itself instead of an error cursor.
                    if (exc is SecurityException &&
                            exc.message?.endsWith("requires the provider be exported, or grantUriPermission()") == true) {
                        Timber.d("Granting permission has likely failed: ${exc.message}")
                        throw exc
                    }
                    CrashInfo.submitHandledCrash(exc)
                    trackerHelper.sendPixelIfPossible(TrackerSection.DOCUMENTS_PROVIDER_DOCUMENT_OPEN_ERROR, "loadingerror")
                }
            }
            // Returning from inside also means the final return after the try is reached only when
            // no exception occurred.
            MatrixCursor(arrayOf("error")).also { cursor ->
                cursor.newRow().add("error", exc.localizedMessage)
                return cursor
            }
        }
        return result!!
    }

    /**
     * Fetches the resource, has the downloader produce a local file for it (cancellable through
     * signal), and opens that file read-only. If the file exists, any other mode throws
     * UnsupportedOperationException. A missing component, an error result, or a null or absent
     * file all end in FileNotFoundException.
     */
    override fun openDocument(
            documentId: String,
            mode: String?,
            signal: CancellationSignal?
    ): ParcelFileDescriptor {
        appComponent?.let { component ->
            val accountId = CloudDocumentProviderIdCodec.extractAccountId(documentId)
            val resourceId = CloudDocumentProviderIdCodec.extractResourceId(documentId)
            val result = getRepository()!!.getResource(accountId, resourceId)
            if (result is Result.Success) {
                val file = component.resourceDownloader.createFileForResource(AccountId(accountId), result.data, signal)
                // parseMode turns "r" into MODE_READ_ONLY. Modes such as "w" or "rw" include write
                // bits and reach the rejection below.
                val intMode = ParcelFileDescriptor.parseMode(mode)
                file?.run {
                    if (exists()) {
                        if (intMode == ParcelFileDescriptor.MODE_READ_ONLY) {
                            trackerHelper.sendPixelIfPossible(TrackerSection.DOCUMENTS_PROVIDER_DOCUMENT_OPEN)
                            return ParcelFileDescriptor.open(this, intMode)
                        }
                        trackerHelper.sendPixelIfPossible(TrackerSection.DOCUMENTS_PROVIDER_DOCUMENT_OPEN_ERROR, "filemode")
                        throw UnsupportedOperationException("Invalid mode! Do not support $mode, only READ_ONLY")
                    }
                }
            } else if (result is Result.Error) {
                Timber.e(result.error, "Failed getting resource in DocumentsProvider")
                trackerHelper.sendPixelIfPossible(TrackerSection.DOCUMENTS_PROVIDER_DOCUMENT_OPEN_ERROR, "loadingerror")
            }
        }
        throw FileNotFoundException("Document could not be found")
    }

    /**
     * A thumbnail is returned only for resources whose thumbnailUri is non-empty, and only
     * sizeHint.x is passed on as the size. The descriptor covers the whole file from offset 0 with
     * unknown length. Every other path throws FileNotFoundException.
     */
    override fun openDocumentThumbnail(
            documentId: String,
            sizeHint: Point,
            signal: CancellationSignal?
    ): AssetFileDescriptor {
        appComponent?.let { _ ->
            val accountId = CloudDocumentProviderIdCodec.extractAccountId(documentId)
            val resourceId = CloudDocumentProviderIdCodec.extractResourceId(documentId)
            val result = getRepository()!!.getResource(accountId, resourceId)
            if (result is Result.Success) {
                val resource = result.data
                if (!StringUtils.isEmpty(resource.thumbnailUri)) {
                    val thumbnailFile = thumbnailFileProvider.getThumbnailAsFile(resource, sizeHint.x, signal).run {
                        ParcelFileDescriptor.open(this, ParcelFileDescriptor.MODE_READ_ONLY)
                    }
                    return AssetFileDescriptor(thumbnailFile, 0, AssetFileDescriptor.UNKNOWN_LENGTH)
                }
            } else if (result is Result.Error) {
                Timber.e(result.error, "Failed getting resource in DocumentsProvider")
                trackerHelper.sendPixelIfPossible(TrackerSection.DOCUMENTS_PROVIDER_THUMBNAIL_OPEN_ERROR, "loadingerror")
            }
        }
        throw FileNotFoundException("Thumbnail file could not be found.")
    }

    override fun getDocumentType(documentId: String?): String? {
        // When the framework denies the lookup, fall back to the MIME type encoded in the document id
        return try {
            super.getDocumentType(documentId)
        } catch (ignore: SecurityException) {
            // A null id gives a null type.
            documentId?.let { id -> CloudDocumentProviderIdCodec.extractMimeType(id) }
        }
    }

    /**
     * Resolved anew on every access instead of being cached. An IllegalStateException means the
     * Application has not provided the component yet, so it maps to null and callers skip their
     * work.
     */
    private val appComponent: ApplicationComponent?
        get() = try {
            ComponentProvider.getApplicationComponent()
        } catch (e: IllegalStateException) {
            Timber.e("ApplicationComponent is not available, the ContentProvider initialized before the Application class")
            null
        }

    /**
     * Containers and alias containers are reported as directories regardless of the resource's own
     * MIME type. That same type is baked into the document id, where getDocumentType can read it
     * back. Every row advertises thumbnail support, even for resources without a thumbnail URI.
     */
    private fun MatrixCursor.appendResource(accountId: String, resource: Resource) {
        val mimeType = extractDocumentProviderMimeType(resource)
        val row = newRow()
        row.add(
                DocumentsContract.Document.COLUMN_DOCUMENT_ID,
                CloudDocumentProviderIdCodec.createDocumentId(accountId, resource.resourceId, mimeType)
        )
        row.add(DocumentsContract.Document.COLUMN_DISPLAY_NAME, resource.name)
        row.add(DocumentsContract.Document.COLUMN_MIME_TYPE, mimeType)
        row.add(DocumentsContract.Document.COLUMN_SIZE, resource.size)
        row.add(DocumentsContract.Document.COLUMN_LAST_MODIFIED, resource.modificationMillis)
        row.add(DocumentsContract.Document.COLUMN_FLAGS, DocumentsContract.Document.FLAG_SUPPORTS_THUMBNAIL)
    }

    /**
     * The root row is built without a repository lookup, so it uses "/" as its name and zero for
     * size and modification time.
     */
    private fun MatrixCursor.appendRootResource(accountId: String) {
        val row = newRow()
        row.add(
                DocumentsContract.Document.COLUMN_DOCUMENT_ID,
                CloudDocumentProviderIdCodec.createDocumentId(accountId, ROOT_DOCUMENT_ID, DocumentsContract.Document.MIME_TYPE_DIR)
        )
        row.add(DocumentsContract.Document.COLUMN_DISPLAY_NAME, "/")
        row.add(DocumentsContract.Document.COLUMN_MIME_TYPE, DocumentsContract.Document.MIME_TYPE_DIR)
        row.add(DocumentsContract.Document.COLUMN_SIZE, 0L)
        row.add(DocumentsContract.Document.COLUMN_LAST_MODIFIED, 0L)
        row.add(DocumentsContract.Document.COLUMN_FLAGS, DocumentsContract.Document.FLAG_SUPPORTS_THUMBNAIL)
    }

    private fun extractDocumentProviderMimeType(resource: Resource) =
        when {
            ContainerHelper.isContainer(resource.resourceType) || ContainerHelper.isAliasContainer(resource.resourceType) ->
                DocumentsContract.Document.MIME_TYPE_DIR
            else -> resource.mimeType
        }

    companion object {
        /**
         * Shared with CloudDocumentsProviderNotifier so that notifications and the children URI
         * address the same authority.
         */
        fun getAuthority(context: Context): String = context.packageName + ".clouddocuments"

        /**
         * Keys must match the framework's sort strings exactly, including the single space and the
         * upper-case direction. Anything else misses the map.
         */
        private val SORT_ORDERS = mapOf(
                "${DocumentsContract.Document.COLUMN_DISPLAY_NAME} ASC" to "name ASC",
                "${DocumentsContract.Document.COLUMN_DISPLAY_NAME} DESC" to "name DESC",
                "${DocumentsContract.Document.COLUMN_LAST_MODIFIED} ASC" to "modificationMillis ASC",
                "${DocumentsContract.Document.COLUMN_LAST_MODIFIED} DESC" to "modificationMillis DESC",
                "${DocumentsContract.Document.COLUMN_SIZE} ASC" to "size ASC",
                "${DocumentsContract.Document.COLUMN_SIZE} DESC" to "size DESC"
        )
    }
}
