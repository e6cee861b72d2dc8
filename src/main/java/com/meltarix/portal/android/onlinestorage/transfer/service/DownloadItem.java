/*
 * Runs one queued cloud download, either a single file or a folder, and keeps its queue row in
 * step with it. A DownloadItem is rebuilt from a DownloadQueueRow and gets its collaborators
 * injected. On execute it does one of two things: for a folder it syncs the folder and queues one
 * new download per child, and for a file it fetches fresh metadata and a download URL, then writes
 * the file into the device's Downloads area. Changes to name, size, URL or error type are written
 * back through updateItemState, which rebuilds a whole row from the item's fields, so those fields
 * and the row's columns must stay in step.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.Status;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.converter.ToResourceConverter;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseMetaInfo;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.SmartDriveNotifications;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContext;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextWithPin;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.model.DownloadQueueRow;
import com.meltarix.portal.android.onlinestorage.transfer.model.DownloadResourceType;
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateDownloadTransfer;
import com.meltarix.portal.android.onlinestorage.utils.FilenameConflictResolver;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

public class DownloadItem extends TransferItem {

    private final String resourceId;
    private final boolean isDirectory;
    private final String parentKey;
    private final String syncedContentETag;
    private final ExternalShareContext externalShareContext;
    private final FilenameConflictResolver filenameConflictResolver = new FilenameConflictResolver();
    /**
     * Not final: it starts as the URL stored in the queue row and is replaced by the fresh
     * downloadURI each time performResourceSync succeeds.
     */
    private String downloadUrl;
    /**
     * Kept even when there is no share context; it is sent only with share requests and written
     * back to the row.
     */
    private final String sharePin;

    /**
     * Filled by the application component inside the constructor; these fields are null until that
     * inject call returns.
     */
    @Inject ExternalShareNetworkRequest externalShareNetworkRequest;
    @Inject TransferQueueHelper transferQueueHelper;
    @Inject EventBusNotifications eventBusNotifications;

    public DownloadItem(DownloadQueueRow downloadItem) {
        super(downloadItem.getAccount(), downloadItem.getId(), ErrorType.fromString(downloadItem.getFailureType()),
            downloadItem.getFailureCounter(), downloadItem.getName(), downloadItem.getSize(),
            Status.fromInteger(downloadItem.getStatus()));
        // Injection runs before any other work, so execute and updateItemState find
        // transferQueueHelper and the other injected members already set.
        ComponentProvider.getApplicationComponent().inject(this);
        resourceId = downloadItem.getResourceId();
        isDirectory = downloadItem.isDirectory();
        downloadUrl = downloadItem.getDownloadUrl();
        parentKey = downloadItem.getParentKey();
        syncedContentETag = downloadItem.getEtag();

        // A share context is built only when both owner id and hash are present; a row with just
        // one of them is handled as a normal account download, and isExternalResource then returns
        // false.
        if (downloadItem.getShareHash() != null && downloadItem.getShareOwnerId() != null) {
            externalShareContext = new ExternalShareContext(downloadItem.getShareOwnerId(), downloadItem.getShareHash());
        } else {
            externalShareContext = null;
        }

        sharePin = downloadItem.getSharePin();
    }

    @Override
    public void execute(
        @NonNull Context context, @NonNull SmartDriveNotifications smartDriveNotifications
    ) throws SmartDriveException {
        // Registered against the download queue URI before any network call, for both folder and
        // file items.
        registerCancellingObserver(context);
        if (isDirectory) {
            // The folder is synced with the etag stored in the row. Children are queued when the
            // response is null or reports children; a non-null response with no children leaves
            // nothing to do.
            ResponseInfo responseInfo = getSmartDriveClient().performContainerSync(resourceId, syncedContentETag);
            if (responseInfo == null || responseInfo.hasChildren()) {
                createDownloadItemsFromDirectory(context);
            }
        } else {
            doDownloadToExternalStorage(context, smartDriveNotifications);
        }
    }

    private void doDownloadToExternalStorage(
            @NonNull Context context,
            @NonNull SmartDriveNotifications smartDriveNotifications)
            throws SmartDriveException {
        // Order matters: performResourceSync refreshes downloadUrl, name and size first, and only
        // then is the transfer created, so createCGateDownloadTransfer reads the new URL.
        try {
            Resource resource = performResourceSync();

            // From API 29 the file goes into MediaStore Downloads, so no local File path or
            // name-conflict check is computed on this path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                createCGateDownloadTransfer().downloadToMediaStoreDownloads(
                        resourceId,
                        getName(),
                        syncedContentETag,
                        resource.getMimeType(),
                        getSize(),
                        getAsList(smartDriveNotifications, eventBusNotifications),
                        getDbRowId(),
                        getCanceller()
                );
            } else {
                // Below API 29 the file is written to a fixed folder under the public Downloads
                // directory, under a name that does not exist there yet.
                File destination = getFileWithNonConflictingName(context, resource.getName());
                createCGateDownloadTransfer().downloadToFile(
                        resourceId,
                        destination,
                        getName(),
                        syncedContentETag,
                        getSize(),
                        getAsList(smartDriveNotifications, eventBusNotifications),
                        getDbRowId(),
                        getCanceller()
                );
                // Asks the media scanner to index the new file with the resource's MIME type so it
                // shows up in media queries; no completion callback is passed.
                MediaScannerConnection.scanFile(
                        context,
                        new String[] {destination.getAbsolutePath()},
                        new String[] {resource.getMimeType()},
                        null);
            }
        } catch (SmartDriveException e) {
            // A NOT_FOUND error ends the item quietly, and execute returns normally. That includes
            // the case where the sync returned no response at all, because performResourceSync
            // maps that to NOT_FOUND. Every other error type is rethrown.
            boolean downloadForInvalidResource = e.getType() == ErrorType.NETWORK_RESPONSE_NOT_FOUND;
            if (!downloadForInvalidResource) {
                throw e;
            }
        }
    }

    @NonNull
    private File getFileWithNonConflictingName(@NonNull Context context, @NonNull String filename) {
        File destination = getExternalTargetDownloadFile(context, filename);
        // Recursion stops at the first candidate that does not exist yet. Each step feeds the
        // resolver's output back in as the next name, so the loop ends only once the resolver
        // yields a free name.
        if (destination.exists()) { //File exists in the download folder
            //Generate destination file real name
            String newFilename = filenameConflictResolver.getNonConflictingFileName(filename);
            return getFileWithNonConflictingName(context, newFilename);
        }
        return destination;
    }

    @VisibleForTesting
    @NonNull
    CGateDownloadTransfer createCGateDownloadTransfer() {
        return new CGateDownloadTransfer(downloadUrl);
    }

    @NonNull
    private Resource performResourceSync() throws SmartDriveException {
        ResponseInfo responseInfo;
        // Items from an external share ask the share endpoint with owner, hash, resource id and
        // pin; account items go through the client with the parent key.
        if (isExternalResource()) {
            responseInfo = this.externalShareNetworkRequest.getShareDetails(
                    externalShareContext.getOwnerId(),
                    externalShareContext.getShareHash(),
                    resourceId,
                    sharePin
            );
        } else {
            responseInfo = getSmartDriveClient().performResourceSync(parentKey, resourceId, null);
        }
        // Success needs a response, its meta part and a non-empty downloadURI. The size and name
        // from the response overwrite the item's own values and are persisted before conversion.
        if (responseInfo != null && responseInfo.meta != null && !TextUtils.isEmpty(responseInfo.meta.downloadURI)) {
            downloadUrl = responseInfo.meta.downloadURI;

            setSize(responseInfo.info.size);
            setName(responseInfo.info.name);
            updateItemState();

            return ToResourceConverter.convert(responseInfo);
        } else if (responseInfo == null) {
            throw new SmartDriveException(ErrorType.NETWORK_RESPONSE_NOT_FOUND);
        } else {
            SmartDriveException smartException = new SmartDriveException(
                ErrorType.GENERAL_DATA_INCONSISTENT,
                "Failed requesting downloadURI responseInfo != null: " + responseInfo);
            CrashInfo.submitHandledCrash(smartException);
            throw smartException;
        }
    }


    @NonNull
    private File getExternalTargetDownloadFile(@NonNull Context context, @NonNull String fileName) {
        // The target folder is the public Downloads directory plus the cloud sync folder name
        // taken from resources.
        final File extDirFile =
            new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator +
                    context.getString(R.string.cloud_sync_folder_name));
        // Only the last path element of fileName is kept; for example "a/b.txt" becomes "b.txt"
        // inside the sync folder.
        final File target = new File(extDirFile, new File(fileName).getName());
        // A name such as ".." passes through getName unchanged; its canonical parent is not the
        // sync folder, so it is rejected here with an IllegalArgumentException.
        if (!isDirectChild(extDirFile, target)) {
            throw new IllegalArgumentException("Invalid file name: " + fileName);
        }
        return target;
    }

    /**
     * Compares canonical paths, so ".." and symbolic links are resolved before the check. A file
     * with no parent, or one whose canonical path cannot be computed, counts as not a direct
     * child.
     */
    private static boolean isDirectChild(@NonNull File dir, @NonNull File file) {
        try {
            File parent = file.getCanonicalFile().getParentFile();
            return parent != null && parent.equals(dir.getCanonicalFile());
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Adds one download row per child of the folder. Each row carries the share context and pin
     * when the folder came from a share, and cancellation is checked before each row.
     */
    private void createDownloadItemsFromDirectory(Context context) throws SmartDriveException {
        Uri uri = getSmartDriveClient().getContainerContentUri(resourceId);
        Cursor cursor = null;
        // A set, so an id returned twice is stored once and cancelled once.
        Set<String> downloadedItems = new HashSet<String>();
        try {
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // A cancel during the listing stops further rows from being offered; rows already
                // offered stay queued until the cancellation pass below.
                while (!cursor.isAfterLast() && !getCanceller().isCancelled()) {
                    Resource resource = new Resource(cursor);
                    String insertedId = transferQueueHelper.offerDownloadItem(
                        getAccountId(),
                        resource,
                        isExternalResource() ?
                          new ExternalShareContextWithPin(externalShareContext, sharePin)
                          : null
                    );
                    downloadedItems.add(insertedId);
                    cursor.moveToNext();
                }
            }
        } finally {
            // Closes the cursor before the cancellation pass, and also when the query or an insert
            // throws.
            Io.closeQuietly(cursor);
        }

        // If the item was cancelled, every child row created in this run is marked cancelled, so a
        // partly listed folder does not keep downloading.
        if (getCanceller().isCancelled()) {
            for (String downloadedItem : downloadedItems) {
                transferQueueHelper.markDownloadItemCancelled(downloadedItem);
            }
        }
    }

    @Override
    public void setStatusFailed(ErrorType errorType) {
        setErrorType(errorType);
        updateItemState();
    }

    @Override
    public void updateItemState() {
        // Rewrites the whole row from the current fields under getDbRowId. A null error type is
        // stored as null, and the share columns are null when there is no share context, matching
        // the constructor so a reloaded row rebuilds the same context.
        transferQueueHelper.updateDownloadItem(
                getDbRowId(),
                new DownloadQueueRow(
                        getAccountId(),
                        parentKey,
                        getErrorType() != null ? getErrorType().value() : null,
                        getErrorCounter(),
                        getName(),
                        resourceId,
                        getSize(),
                        DownloadResourceType.fromProperties(isDirectory),
                        getStatus().getValue(),
                        downloadUrl,
                        syncedContentETag,
                        externalShareContext != null ? externalShareContext.getOwnerId() : null,
                        externalShareContext != null ? externalShareContext.getShareHash() : null,
                        sharePin
                )
        );
    }

    @Override
    public String getWorkerTag() {
        // Fixed tag, the same for every download item.
        return "CLOUD_DOWNLOAD";
    }

    private void registerCancellingObserver(Context context) {
        registerCancellingObserver(context, transferQueueHelper.getDownloadQueueUri());
    }

    @Override
    boolean isExternalResource() {
        return externalShareContext != null;
    }

    /**
     * Always false for download items.
     */
    @Override boolean isAutomaticTransfer() {
        return false;
    }
}
