/*
 * Holds what every C-Gate upload shares: the API key, the injected OkHttp client and context, and
 * the parsed parts of the transfer URL. The constructor injects dependencies, picks the key by
 * backup mode, splits the URL into endpoint, query parameters and path, and builds a Retrofit
 * interface on that endpoint. Subclasses implement upload, call validateUploadResource before
 * sending, and pass transfer failures to rethrowIoException, which turns them into a cancel, pause
 * or network error according to the TransferCanceller.
 */
package com.meltarix.portal.android.onlinestorage.transfer.network;

import android.content.Context;
import android.net.Uri;

import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.FileUploadResource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UploadResource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.SmartDriveNotifications;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.UploadFile;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import timber.log.Timber;

public abstract class CGateUploadTransfer {

    /**
     * This key is sent as the X-UI-API-KEY header, and the auto-backup and normal cases read it
     * from different string resources.
     */
    final String restfsApiKey;
    final boolean isAutoBackup;
    CGateRestInterface cGateRestInterface;
    /**
     * Query parameters of the transfer URL, keyed by name; if a name repeats, only the value
     * returned by getQueryParameter is kept.
     */
    final Map<String, String> queryParameters;
    final String path;

    @Inject
    OkHttpClient okHttpClient;
    @Inject
    Context context;

    CGateUploadTransfer(String url, boolean isAutoBackup) throws SmartDriveException {
        // Injection has to come first because context and okHttpClient stay null until injected,
        // and both are read below.
        ComponentProvider.getApplicationComponent().inject(this);
        this.isAutoBackup = isAutoBackup;
        if (isAutoBackup) {
            restfsApiKey = (context.getResources()).getString(R.string.restfs_auto_backup_api_key);
        } else {
            restfsApiKey = (context.getResources()).getString(R.string.cloud_restfs_api_key);
        }

        String serviceEndpoint;
        try {
            Uri uri = Uri.parse(url);
            serviceEndpoint = uri.getScheme() + "://" + uri.getHost();
            queryParameters = new HashMap<>();
            for (String name : uri.getQueryParameterNames()) {
                queryParameters.put(name, uri.getQueryParameter(name));
            }
            path = uri.getPath();
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            // Parse failures become an illegal-URL SmartDriveException, so callers get a checked
            // error instead of a runtime exception.
            Timber.e(e, "Could not get host, url: %s", url);
            throw new SmartDriveException(ErrorType.GENERAL_ILLEGAL_TRANSFER_URL, "Incorrect url. Cannot parse it");
        }

        // The Retrofit service reuses the injected OkHttp client, so it has the same configuration
        // as the direct upload calls.
        cGateRestInterface = new RetrofitServiceBuilder(context, serviceEndpoint)
                .setOkHttpClient(okHttpClient)
                .build(CGateRestInterface.class);
    }

    public abstract void upload(UploadResource uploadResource, UploadFile uploadFile,
                                String databaseTableId, TransferCanceller transferCanceller, List<SmartDriveNotifications> smartDriveNotifications)
            throws SmartDriveException;

    /**
     * The URI is checked before the file: an empty URI throws an unchecked
     * IllegalArgumentException, while a null or missing file throws a SmartDriveException.
     */
    void validateUploadResource(FileUploadResource fileUploadResource) throws SmartDriveException {
        if (StringUtils.isEmpty(fileUploadResource.getUploadUri())) {
            throw new IllegalArgumentException("Upload Uri is empty");
        }
        File initialFile = fileUploadResource.getFile();
        if (initialFile == null || !initialFile.exists()) {
            throw new SmartDriveException(ErrorType.GENERAL_DATA_INCONSISTENT, "File not found");
        }
    }

    void rethrowIoException(TransferCanceller transferCanceller, FileUploadResource fileUploadResource, List<SmartDriveNotifications> smartDriveNotifications, IOException
            ioException) throws SmartDriveException {
        // If the canceller is not cancelled, the IOException is a real network failure; otherwise
        // it came from aborting the call and is neither logged nor reported as a network error.
        if (!transferCanceller.isCancelled()) {
            Timber.w(ioException, "Error: %s", ioException.getMessage());
            throw new SmartDriveException(ErrorType.GENERAL_NETWORK_CONNECTION_ERROR, ioException);
        } else {
            // Listeners are told of the cancellation whether the user paused or cancelled.
            for (SmartDriveNotifications smartDriveNotification : smartDriveNotifications) {
                smartDriveNotification.notifyUploadCancelled(fileUploadResource.getFileName());
            }

            // Pause is checked inside the cancelled branch because pause() also sets the cancelled
            // flag, so only isPaused tells the two apart.
            if (transferCanceller.isPaused()) {
                throw new SmartDriveException(ErrorType.TRANSFER_PAUSED_BY_USER, ioException);
            } else {
                throw new SmartDriveException(ErrorType.TRANSFER_CANCELED_BY_USER, ioException);
            }
        }
    }
}
