/*
 * Request body that streams a whole file from a BufferedInputStream in 1,024-byte reads and
 * reports progress, as a percentage of the file size, to every listener. NotificationDecider
 * throttles these reports. contentLength is the file length taken when the body is built.
 */
package com.meltarix.portal.android.onlinestorage.transfer.network;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.FileUploadResource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.SmartDriveNotifications;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

class UploadRequestBody extends RequestBody {
    private static final int TRANSFER_BUFFER_SIZE = 1024;

    private final NotificationDecider notificationDecider;
    private final BufferedInputStream inputStream;
    private final byte[] buffer;
    private final List<SmartDriveNotifications> smartDriveNotifications;
    /**
     * The size is taken from the file at construction and serves both as the declared content
     * length and as the base for percentages.
     */
    private final Long fileSize;
    private final String fileName;
    private final String resKey;
    private final String dbTableId;
    private final boolean isAutoBackup;
    private int read;
    private long uploaded;

    public UploadRequestBody(BufferedInputStream inputStream,
                      List<SmartDriveNotifications> smartDriveNotifications,
                      FileUploadResource fileUploadResource,
                      String dbTableId,
                      boolean isAutoBackup) {
        this.inputStream = inputStream;
        this.smartDriveNotifications = smartDriveNotifications;
        fileSize = fileUploadResource.getFile().length();
        fileName = fileUploadResource.getFileName();
        resKey = fileUploadResource.getFinalResourceKey();
        this.dbTableId = dbTableId;
        this.isAutoBackup = isAutoBackup;
        uploaded = 0;
        notificationDecider = new NotificationDecider();
        read = 0;
        buffer = new byte[TRANSFER_BUFFER_SIZE];
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("application/octet-stream");
    }

    @Override
    public long contentLength() {
        return fileSize;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The loop ends when read returns -1 at end of stream, so a zero-length file sends nothing
        // and reports no progress.
        while ((read = inputStream.read(buffer)) > 0) {
            sink.write(buffer, 0, read);
            uploaded = uploaded + read;
            // The percentage is truncated toward zero: 3,000 of 10,000 bytes gives 30, and
            // reaching the full file size gives 100, which NotificationDecider always lets
            // through.
            int progress = (int) ((uploaded / (float) fileSize) * 100f);

            if (notificationDecider.shouldNotify(progress)) {
                for (SmartDriveNotifications smartDriveNotification : smartDriveNotifications) {
                    smartDriveNotification.notifyUploadProgress(progress, fileName, resKey, dbTableId, fileSize, isAutoBackup);
                }
            }
        }
    }
}
