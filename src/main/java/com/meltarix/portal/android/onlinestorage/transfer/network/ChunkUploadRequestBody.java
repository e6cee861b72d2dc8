/*
 * Streams one chunk of a file as an octet-stream request body, reading from a RandomAccessFile at
 * its current file pointer. Because of that, the position the caller sets decides which bytes are
 * sent. While writing, it reports progress for the whole file, adding the progress made by earlier
 * chunks, and NotificationDecider limits how often listeners are called. contentLength reports the
 * chunk size from ChunkInfo.
 */
package com.meltarix.portal.android.onlinestorage.transfer.network;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.file.ChunkInfo;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.FileUploadResource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.SmartDriveNotifications;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

/**
 * Handles file chunk upload
 */
class ChunkUploadRequestBody extends RequestBody {
    static final int TRANSFER_BUFFER_SIZE = 1024;
    private final NotificationDecider notificationDecider;
    private final RandomAccessFile randomAccessFile;
    private final ChunkInfo chunkInfo;
    /**
     * This is the length of the whole file, not of the chunk, and progress percentages are
     * relative to it.
     */
    private final Long fileSize;
    private final String fileName;
    private final String resKey;
    private final List<SmartDriveNotifications> smartDriveNotifications;
    private final String dbTableId;
    private final boolean isAutoBackup;
    /**
     * Percentage of the file already uploaded before this chunk, which is added to this chunk's
     * own share.
     */
    private final int fileProgress;
    /**
     * The buffer is not final because writeTo replaces it with a smaller array for the tail of the
     * chunk.
     */
    private byte[] buffer;
    private int read;
    private long uploaded;

    public ChunkUploadRequestBody(ChunkInfo chunkInfo,
                           RandomAccessFile randomAccessFile,
                           int fileProgress,
                           List<SmartDriveNotifications> smartDriveNotifications,
                           FileUploadResource fileUploadResource,
                           String dbTableId, boolean isAutoBackup) {
        this.chunkInfo = chunkInfo;
        this.randomAccessFile = randomAccessFile;
        fileSize = fileUploadResource.getFile().length();
        resKey = fileUploadResource.getFinalResourceKey();
        fileName = fileUploadResource.getFileName();
        this.fileProgress = fileProgress;
        this.smartDriveNotifications = smartDriveNotifications;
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
        return chunkInfo.getSize();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {

        while ((read = randomAccessFile.read(buffer)) > 0) {
            sink.write(buffer, 0, read);
            uploaded = uploaded + read;
            // Progress is this chunk's bytes over the file size, plus earlier progress: with a
            // 10,000-byte file, 2,048 bytes of this chunk sent and fileProgress 40, the result is
            // (int) 20.48 + 40 = 60.
            int progress = (int) ((uploaded / (float) fileSize) * 100f) + fileProgress;
            if (notificationDecider.shouldNotify(progress)) {
                for (SmartDriveNotifications smartDriveNotification : smartDriveNotifications) {
                    smartDriveNotification.notifyUploadProgress(progress, fileName, resKey, dbTableId, fileSize, isAutoBackup);
                }
            }
            // The value is clamped at zero in case a read carried uploaded past the chunk size.
            long bytesLeft = Math.max((chunkInfo.getSize() - uploaded), 0);
            // Once the buffer has been shrunk it is below the standard size, so the loop ends
            // after that final short read; for a 2,500-byte chunk the reads are 1,024, 1,024 and
            // then 452 bytes.
            if (bytesLeft == 0 || buffer.length < TRANSFER_BUFFER_SIZE) {
                break;
            }

            // shrink the buffer so the last read stays inside the chunk
            if (TRANSFER_BUFFER_SIZE > bytesLeft) {
                buffer = new byte[(int) bytesLeft];
            }
        }
    }
}
