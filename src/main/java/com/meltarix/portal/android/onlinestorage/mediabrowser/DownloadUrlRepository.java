/*
 * Resolves a readable Uri for a media Resource by trying three sources in turn: an in-memory cache
 * keyed by resource id, a local file for the selected account, and a server request. Shared-link
 * resources are asked for through the external-share request and all others through the selected
 * account's REST client. A download URI in the response is cached for later calls, and a
 * SmartDriveException comes back as Result.Error instead of being thrown.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser;

import android.net.Uri;

import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.Result;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContext;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextLookup;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextWithPin;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest;
import com.meltarix.portal.android.onlinestorage.utils.FileUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class DownloadUrlRepository {

    /**
     * Passed to TimedCache as the lifetime of each cached Uri: 23 hours, which is 82,800,000 ms.
     */
    private static final long DOWNLOAD_URI_EXPIRY_TIME_IN_MILLIS = TimeUnit.HOURS.toMillis(23);
    private static final int CACHE_MAX_SIZE = 50;

    private final OnlineStorageAccountManager onlineStorageAccountManager;
    private final ExternalShareNetworkRequest externalShareNetworkRequest;
    private final ExternalShareContextLookup externalShareContextLookup;
    /**
     * Keyed by resource id and filled only from a server download URI, so local-file Uris and the
     * item's own fallback URI are never stored here.
     */
    private final TimedCache<String, Uri> timedCache;

    /**
     * The ExternalShareContextProvider argument is stored in an ExternalShareContextLookup field,
     * so it must be assignable to that type. The cache is built here, so each instance starts
     * empty.
     */
    @Inject
    DownloadUrlRepository(OnlineStorageAccountManager onlineStorageAccountManager,
                          ExternalShareNetworkRequest externalShareNetworkRequest, ExternalShareContextProvider externalShareContextLookup) {
        this.onlineStorageAccountManager = onlineStorageAccountManager;
        this.externalShareNetworkRequest = externalShareNetworkRequest;
        this.externalShareContextLookup = externalShareContextLookup;
        this.timedCache = new TimedCache<>(CACHE_MAX_SIZE, DOWNLOAD_URI_EXPIRY_TIME_IN_MILLIS);
    }

    /**
     * A non-empty meta.downloadURI is parsed, cached and returned. A null response falls back to
     * the item's own download URI, or throws NETWORK_RESPONSE_NOT_FOUND if it has none. A non-null
     * response without a download URI returns resultUri as initialised, with nothing cached.
     */
    private Uri requestAndUpdatedInDbDownloadUri(Resource mediaItem) throws SmartDriveException {
        Uri resultUri = Uri.parse("");
        ResponseInfo responseInfo;
        // Shared resources are fetched with the share's owner id, share hash and stored pin
        // instead of the user's account.
        if (externalShareContextLookup.isResourceExternal(mediaItem)) {
            ExternalShareContextWithPin externalResourceShareContextAndPin = externalShareContextLookup.getExternalResourceShareContextAndPin(mediaItem);
            ExternalShareContext externalShareContext = externalResourceShareContextAndPin.getExternalShareContext();
            String pin = externalResourceShareContextAndPin.getPin();
            responseInfo = externalShareNetworkRequest.getShareDetails(externalShareContext.getOwnerId(), externalShareContext.getShareHash(), mediaItem.getResourceId(), pin);
        } else {
            // Own resources are synced through the currently selected account by parent id,
            // resource id and eTag.
            responseInfo = onlineStorageAccountManager.getAccount(onlineStorageAccountManager.getSelectedAccountId())
                .getRestFsClient()
                .performResourceSync(mediaItem.getParentResourceId(), mediaItem.getResourceId(),
                mediaItem.getETag());
        }
        if (responseInfo != null && responseInfo.meta != null && !StringUtils.isEmpty(responseInfo.meta.downloadURI)) {
            resultUri = Uri.parse(responseInfo.meta.downloadURI);
            timedCache.put(mediaItem.getResourceId(), resultUri);
        } else if (responseInfo == null && !StringUtils.isEmpty(mediaItem.getDownloadUri())) {
            resultUri = Uri.parse(mediaItem.getDownloadUri());
        } else if (responseInfo == null) {
            throw new SmartDriveException(ErrorType.NETWORK_RESPONSE_NOT_FOUND);
        }
        return resultUri;
    }

    /**
     * A cache hit skips both the file lookup and the network. Only SmartDriveException becomes
     * Result.Error, and any other exception reaches the caller.
     */
    public Result<Uri, Exception> getDownloadUriForResource(Resource mediaItem) {
        try {
            Uri downloadUri = timedCache.get(mediaItem.getResourceId());
            if (downloadUri == null) {
                File fileForUri = FileUtils.getFileForUri(onlineStorageAccountManager.getSelectedAccountId(), mediaItem);
                // A local copy wins over the network and is returned as a file Uri without
                // caching, so the file check repeats on every cache miss.
                if (fileForUri != null) {
                    downloadUri = Uri.fromFile(fileForUri);
                } else {
                    downloadUri = requestAndUpdatedInDbDownloadUri(mediaItem);
                }
            }
            return new Result.Success<>(downloadUri);
        } catch (SmartDriveException smartDriveException) {
            return new Result.Error<>(smartDriveException);
        }
    }
}
