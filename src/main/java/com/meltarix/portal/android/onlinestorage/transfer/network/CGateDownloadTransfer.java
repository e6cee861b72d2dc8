/*
 * Downloads one fixed URL with a GET that carries the API key and an If-None-Match header, and
 * streams the body into a destination chosen by the caller. The two public entry points differ
 * only in that destination: a local file or a pending MediaStore Downloads row. Each passes a
 * SinkProvider that opens the destination only once a successful response arrives. download maps
 * failures to SmartDriveException types. downloadAndProcess separates 2xx from 304, downloadToSink
 * copies the body in 8 KiB reads while checking for cancellation and publishing progress, and
 * onTransferFinished returns the server ETag without quotes. After a failure or cancellation, both
 * entry points remove the partial file or row.
 */
package com.meltarix.portal.android.onlinestorage.transfer.network;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.system.ErrnoException;
import android.system.OsConstants;

import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util.SmartDriveFileUtils;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.HttpHeaderHelper;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.SmartDriveNotifications;

import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UTFDataFormatException;
import java.net.MalformedURLException;
import java.nio.channels.FileLockInterruptionException;
import java.util.InvalidPropertiesFormatException;
import java.util.List;
import java.util.Objects;
import java.util.zip.ZipException;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Sink;
import okio.Source;

import timber.log.Timber;

public class CGateDownloadTransfer {

    /**
     * While IS_PENDING is 1, the MediaStore row is hidden from other apps; setting it to 0
     * publishes the row.
     */
    public static final int MEDIASTORE_FLAG_PENDING = 1;
    public static final int MEDIASTORE_FLAG_NOT_PENDING = 0;

    /**
     * This is the most that one source read moves into the sink buffer per loop pass.
     */
    private static final int TRANSFER_BUFFER_SIZE = 8192;

    /**
     * The URL is fixed per instance, so every download from this object fetches the same resource.
     */
    private final String url;
    private final String restfsApiKey;

    @Inject
    OkHttpClient okHttpClient;

    @Inject
    Context context;

    public CGateDownloadTransfer(String url) {
        // Injection must run first, because the next lines read the injected context to load the
        // API key.
        ComponentProvider.getApplicationComponent().inject(this);
        this.url = url;
        this.restfsApiKey = context.getResources().getString(R.string.cloud_restfs_api_key);
    }

    public String downloadToFile(final String idInDatabase,
                               final File targetFile,
                               final String displayName,
                               final String etag,
                               final long expectedFileSize,
                               final List<SmartDriveNotifications> smartDriveNotifications,
                               final String moduleIdentifier,
                               final TransferCanceller transferCanceller
    ) throws SmartDriveException {
        // The known ETag is sent only when the file exists, its length matches and an ETag is
        // present. With an ETag "abc" and a 1000-byte file, an expected size of 1000 sends "abc",
        // while 1200 sends "".
        boolean fileExists = targetFile.exists() && targetFile.length() == expectedFileSize && etag != null;
        String eTagHeader = (fileExists) ? etag : "";
        String downloadEtag;
        try {
            // The lambda runs only after a successful response, so on a 304 the existing file is
            // never touched and the stored ETag comes back unchanged.
            downloadEtag = download(idInDatabase, displayName, etag, eTagHeader, expectedFileSize, smartDriveNotifications, moduleIdentifier, transferCanceller, () -> {
                createDirectoryIfNeeded(targetFile);
                // createNewFile returns false when the file already exists, so the message is only
                // logged and the sink is opened anyway; Okio.sink(File) overwrites from the start.
                if(!targetFile.createNewFile()) {
                    Timber.e("Could not create new file for download");
                }
                return Okio.sink(targetFile);
            });
        } catch (Exception e) {
            Timber.e(e, "Error downloading %s", targetFile.getName());
            SmartDriveFileUtils.deleteIfExists(targetFile);
            // Rethrowing the caught Exception compiles because the try block only throws
            // SmartDriveException or unchecked exceptions.
            throw e;
        }
        if (transferCanceller.isCancelled()) {
            SmartDriveFileUtils.deleteIfExists(targetFile);
        }
        return downloadEtag;
    }

    public String downloadToMediaStoreDownloads(final String idInDatabase,
                                 String displayName,
                                 final String etag,
                                 final String mimeType,
                                 final long expectedFileSize,
                                 final List<SmartDriveNotifications> smartDriveNotifications,
                                 final String moduleIdentifier,
                                 final TransferCanceller transferCanceller
    ) throws SmartDriveException {

        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Downloads.DISPLAY_NAME, displayName);
        contentValues.put(MediaStore.Downloads.RELATIVE_PATH, getAppsDownloadsDirectoryRelativePath(context));
        contentValues.put(MediaStore.Downloads.MIME_TYPE, mimeType);
        contentValues.put(MediaStore.Downloads.IS_PENDING, MEDIASTORE_FLAG_PENDING);

        ContentResolver resolver = context.getContentResolver();
        // The row is inserted as pending before any bytes arrive, so it stays hidden until the
        // update that clears the flag.
        Uri uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
        if(uri == null) {
            throw new NullPointerException("Cant download as Uri is null");
        }

        String newEtag;
        try {
            // No ETag header value is passed, and any exception deletes the inserted row before
            // rethrowing.
            newEtag = download(idInDatabase, displayName, etag, null, expectedFileSize, smartDriveNotifications, moduleIdentifier, transferCanceller, () -> {
                OutputStream outputStream = resolver.openOutputStream(uri);
                // A null stream becomes a NullPointerException. download maps it to UNKNOWN,
                // unless the call was cancelled or the message mentions permission.
                return Okio.sink(Objects.requireNonNull(outputStream));
            });
        } catch (Exception e) {
            Timber.e(e, "Error downloading %s", displayName);
            resolver.delete(uri, null, null);
            throw e;
        }

        if (!transferCanceller.isCancelled()) {
            ContentValues updateValues = new ContentValues();
            updateValues.put(MediaStore.Downloads.IS_PENDING, MEDIASTORE_FLAG_NOT_PENDING);
            resolver.update(uri, updateValues, null, null);
        } else {
            resolver.delete(uri, null, null);
        }
        return newEtag;
    }

    private String getAppsDownloadsDirectoryRelativePath(Context context) {
        // Builds Environment.DIRECTORY_DOWNLOADS, then the folder name from resources, then a
        // trailing separator.
        return Environment.DIRECTORY_DOWNLOADS + File.separator + context.getString(R.string.cloud_sync_folder_name) + File.separator;
    }

    public String download(final String idInDatabase,
                         final String displayName,
                         final String etag,
                         final String eTagHeader,
                         final long expectedFileSize,
                         final List<SmartDriveNotifications> smartDriveNotifications,
                         final String moduleIdentifier,
                         final TransferCanceller transferCanceller,
                         final SinkProvider sinkProvider
    ) throws SmartDriveException {
        final Call call = okHttpClient.newCall(new Request.Builder()
                .url(url)
                .addHeader("Accept", "application/octet-stream")
                .addHeader("X-UI-API-KEY", restfsApiKey)
                .addHeader("If-None-Match", HttpHeaderHelper.wrapWithQuotes(eTagHeader))
                .build());

        // The multi-catch lists IOException subclasses, so it must come before the plain
        // IOException catch. Those types default to GENERAL_NOT_ENOUGH_DISK_SPACE, other
        // IOExceptions to network errors, and anything else to UNKNOWN.
        try {
            return downloadAndProcess(idInDatabase, displayName, expectedFileSize, smartDriveNotifications, moduleIdentifier, transferCanceller, call, etag, sinkProvider);

        } catch (EOFException
                | FileLockInterruptionException
                | FileNotFoundException
                | InvalidPropertiesFormatException
                | MalformedURLException
                | UTFDataFormatException
                | ZipException e) {
            rethrowDownloadingException(call, ErrorType.GENERAL_NOT_ENOUGH_DISK_SPACE, e);
        } catch (IOException e) {
            rethrowDownloadingException(call, ErrorType.GENERAL_NETWORK_CONNECTION_ERROR, e);
        } catch (SmartDriveException e) {
            throw e;
        } catch (Exception e) {
            rethrowDownloadingException(call, ErrorType.UNKNOWN, e);
        }
        // rethrowDownloadingException throws on every branch, so this return is never reached.
        return null;
    }

    private String downloadAndProcess(final String idInDatabase,
                                    final String displayName,
                                    final long expectedFileSize,
                                    final List<SmartDriveNotifications> smartDriveNotifications,
                                    final String moduleIdentifier,
                                    final TransferCanceller transferCanceller,
                                    final Call call,
                                    final String etag,
                                    final SinkProvider sinkProvider
    ) throws SmartDriveException, IOException {
        String downloadEtag;
        // The response body is closed in the finally block, whether the content was streamed, was
        // a 304, or produced an error.
        Response downloadResponse = call.execute();
        try {
            if (downloadResponse.isSuccessful()) {
                downloadEtag = downloadToSink(idInDatabase, displayName, expectedFileSize, smartDriveNotifications, moduleIdentifier, transferCanceller, downloadResponse, call, sinkProvider);
            } else if(downloadResponse.code() == 304) {
                for (SmartDriveNotifications smartDriveNotification : smartDriveNotifications) {
                    smartDriveNotification.notifyDownloadCacheHit(moduleIdentifier);
                }
                downloadEtag = etag;
            } else {
                throw SmartDriveException.createFromOkHttpResponse(downloadResponse);
            }
        } finally {
            Io.closeQuietly(downloadResponse.body());
        }
        return downloadEtag;
    }

    private String downloadToSink(final String idInDatabase,
                                final String displayName,
                                final long expectedFileSize,
                                final List<SmartDriveNotifications> smartDriveNotifications,
                                final String moduleIdentifier,
                                final TransferCanceller transferCanceller,
                                final Response downloadResponse,
                                final Call call,
                                final SinkProvider sinkProvider
    ) throws IOException, SmartDriveException {
        ResponseBody body = downloadResponse.body();
        if(body == null) {
            // Thrown as an IOException, this ends up as GENERAL_NETWORK_CONNECTION_ERROR in
            // download.
            throw new IOException("Response body is empty");
        }
        BufferedSink sink = null;
        Source source = null;
        try {
            source = body.source();
            for (SmartDriveNotifications smartDriveNotification : smartDriveNotifications) {
                smartDriveNotification.notifyDownloadStart(idInDatabase, expectedFileSize, displayName);
            }

            Timber.i("Start download %s", url);
            // Only here does the provider open the destination, after start notifications have
            // already gone out.
            sink = Okio.buffer(sinkProvider.getSink());
            Buffer bufferOut = sink.getBuffer();
            long bytesRead;
            long totalRead = 0;
            long contentLength = body.contentLength();
            NotificationDecider notificationDecider = new NotificationDecider();
            // The cancel check runs after each read, so one more block may be read and dropped
            // before the loop stops. An empty body returns -1 on the first read, so the division
            // below never runs for a zero length.
            while ((bytesRead = source.read(bufferOut, TRANSFER_BUFFER_SIZE)) != -1 && !transferCanceller.isCancelled()) {
                sink.emit();
                totalRead += bytesRead;
                // Integer percentage: after 61 reads of 8192 bytes from a 1,000,000-byte body,
                // 499712 * 100 / 1000000 = 49.
                int progress = (int) (totalRead * 100 / contentLength);
                publishProgress(idInDatabase, displayName, expectedFileSize, smartDriveNotifications, moduleIdentifier, notificationDecider, progress);
            }

            // The flush writes out any buffered bytes before success is reported.
            sink.flush();
            return onTransferFinished(displayName, smartDriveNotifications, transferCanceller, downloadResponse, call, moduleIdentifier);

        } finally {
            Io.closeQuietly(sink);
            Io.closeQuietly(source);
        }
    }

    private void publishProgress(
            String idInDatabase,
            String displayName,
            long expectedFileSize,
            List<SmartDriveNotifications> smartDriveNotifications,
            String moduleIdentifier,
            NotificationDecider notificationDecider,
            int progress
    ) {
        // Listeners hear only the progress values that the decider accepts.
        if (notificationDecider.shouldNotify(progress)) {
            for (SmartDriveNotifications smartDriveNotification : smartDriveNotifications) {
                smartDriveNotification.notifyDownloadProgress(moduleIdentifier, progress, displayName, idInDatabase, expectedFileSize);
            }
        }
    }

    /**
     * On cancellation, listeners are told, the call is cancelled and TRANSFER_CANCELED_BY_USER is
     * thrown; download passes that exception through unchanged. Otherwise, success is notified and
     * the ETag header is returned.
     */
    private String onTransferFinished(String displayName, List<SmartDriveNotifications> smartDriveNotifications, TransferCanceller transferCanceller, Response downloadResponse, Call call, String moduleIdentifier) throws SmartDriveException {
        if (transferCanceller.isCancelled()) {
            Timber.i("Download aborted");
            for (SmartDriveNotifications smartDriveNotification : smartDriveNotifications) {
                smartDriveNotification.notifyDownloadCancelled(moduleIdentifier, displayName);
            }
            call.cancel();
            throw new SmartDriveException(ErrorType.TRANSFER_CANCELED_BY_USER);
        }
        Timber.i("Download completed");
        for (SmartDriveNotifications smartDriveNotification : smartDriveNotifications) {
            smartDriveNotification.notifyDownloadSuccess(moduleIdentifier);
        }
        String eTag = downloadResponse.header("ETag", "");
        // A missing header yields "", and every double quote is removed, so "\"abc123\"" becomes
        // abc123.
        return eTag.replaceAll("\"", "");
    }

    /**
     * The checks are ordered: a cancelled call wins over everything, then an ENOSPC cause, then a
     * permission message, and only after those the caller's default type.
     */
    private void rethrowDownloadingException(Call call, ErrorType defaultErrorType, Exception e) throws SmartDriveException {
        if (call.isCanceled()) {
            throw new SmartDriveException(ErrorType.TRANSFER_CANCELED_BY_USER);
        } else if (isOutOfDiskSpace(e)) {
            throw new SmartDriveException(ErrorType.GENERAL_NOT_ENOUGH_DISK_SPACE, e);
        } else if (isPermissionDenied(e)) {
            throw new SmartDriveException(ErrorType.TRANSFER_STORAGE_ACCESS_DENIED, e);
        } else {
            throw new SmartDriveException(defaultErrorType, e);
        }
    }

    private boolean isOutOfDiskSpace(Exception e) {
        // Only the direct cause is inspected; an ErrnoException nested deeper is not recognised.
        Throwable cause = e.getCause();
        return cause instanceof ErrnoException
                && ((ErrnoException) cause).errno == OsConstants.ENOSPC;
    }

    private boolean isPermissionDenied(Exception e) {
        String message = e.getMessage();
        // Matches "permission" anywhere in the message, ignoring case; a null message never
        // matches.
        return message != null && message.toLowerCase().contains("permission");
    }

    private void createDirectoryIfNeeded(File targetFile) {
        SmartDriveFileUtils.createDirectoryIfNeeded(targetFile.getParentFile());
    }

    /**
     * Delays opening the destination until the response is known to carry content, so failed and
     * 304 responses create no file or stream.
     */
    private interface SinkProvider {
        Sink getSink() throws IOException;
    }
}
