/*
 * Uploads a local file to a storage endpoint in pieces, using the REST client, API key, path,
 * query parameters and HTTP client inherited from the parent transfer class. The upload first asks
 * the server which chunks it already holds and repeats the question until every chunk has an
 * answer. It then sends each remaining chunk as a PUT read from the file at that chunk's offset,
 * and ends with a finish request carrying the content hash and total size. A 403 or 404 on any of
 * these calls is reported as an expired upload URL. A user cancellation during chunk sending also
 * deletes the upload on the server.
 */
package com.meltarix.portal.android.onlinestorage.transfer.network;

import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.file.ChunkInfo;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.FileUploadResource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UploadResource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.SmartDriveNotifications;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.UploadFile;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

import timber.log.Timber;

public class CGateChunkedUploadTransfer extends CGateUploadTransfer {

    /**
     * 4 * 1024 * 1024 = 4,194,304 bytes.
     */
    public static final int CHUNK_SIZE = 4 * 1024 * 1024;


    public CGateChunkedUploadTransfer(String url, boolean isAutoBackup) throws SmartDriveException {
        super(url, isAutoBackup);
    }

    /**
     * The order is required: materializing first limits sending to the chunks the server lacks,
     * and finish may only follow once every chunk has gone out. A false result from finish becomes
     * a GENERAL_DATA_INCONSISTENT exception, while expired-URL and network errors keep their own
     * types.
     */
    @Override
    public void upload(UploadResource dbUploadResource, UploadFile uploadFile, String idInTable, TransferCanceller transferCanceller, List<SmartDriveNotifications> smartDriveNotifications) throws SmartDriveException {

        List<ChunkInfo> unregisteredChunkInfos = materializeChunks(uploadFile.getcDashResult().getChunkInfoList());
        uploadChunks(dbUploadResource, unregisteredChunkInfos, uploadFile, idInTable, transferCanceller, smartDriveNotifications);

        boolean successfulFinishedUpload = finishUpload(uploadFile.getcDashResult().getCDash64(), getTotalFileSize(uploadFile), smartDriveNotifications);
        if (!successfulFinishedUpload) {
            throw new SmartDriveException(ErrorType.GENERAL_DATA_INCONSISTENT, "Chunk upload failed during finish()");
        }
    }

    private void uploadChunks(UploadResource uploadResource, List<ChunkInfo> unregisteredChunkInfos, UploadFile uploadFile, String idInTable, TransferCanceller transferCanceller, List<SmartDriveNotifications> smartDriveNotifications) throws SmartDriveException {
        try {
            // Bytes the server already holds are the file length minus the chunks still to send.
            // For a 10 MiB file cut into 4, 4 and 2 MiB chunks where only the last is
            // unregistered, this starts at 8 MiB, so the first percentage is round(100 * 0.8) =
            // 80.
            long alreadyUploadedSize = uploadFile.length() - getChunksSize(unregisteredChunkInfos);
            for (ChunkInfo chunkInfo : unregisteredChunkInfos) {
                // The percentage is computed before the chunk is sent, so it describes the
                // progress at the start of that chunk.
                int progressPercent = Math.round(100f * (alreadyUploadedSize / (float) uploadFile.length()));
                uploadChunk(new FileUploadResource(uploadResource, uploadFile), chunkInfo, transferCanceller, idInTable, smartDriveNotifications, progressPercent);
                alreadyUploadedSize += chunkInfo.getSize();
            }
        } catch (SmartDriveException e) {
            // The result of the server-side delete is ignored; the original exception is rethrown
            // either way, and other error types leave the server upload in place.
            if (e.getType() == ErrorType.TRANSFER_CANCELED_BY_USER) {
                deleteUpload();
            }
            throw e;
        }
    }

    /**
     * Posts every given chunk's offset, size and hash, and returns the server's per-offset
     * answers. On a successful status the parsed body is returned; 403/404 becomes
     * GENERAL_EXPIRED_UPLOAD_URL, any other failure is mapped from the status code, and an
     * IOException becomes a network connection error.
     */
    MaterializeResponse materializeUploadedChunks(List<ChunkInfo> list) throws SmartDriveException {

        // Keys are decimal offsets such as "4194304", so two chunks with the same offset collapse
        // into one entry because put replaces the earlier value.
        Map<String, MaterializeRequest.ChunkInfo> body = new HashMap<>(list.size());
        for (ChunkInfo chunkInfo : list) {
            body.put(String.valueOf(chunkInfo.getOffset()), new MaterializeRequest.ChunkInfo(chunkInfo.getSize(), chunkInfo.getSha256AsString()));
        }
        MaterializeRequest materializeRequest = new MaterializeRequest(body);

        try {
            retrofit2.Response<MaterializeResponse> response = cGateRestInterface.materializeUploadedChunks(restfsApiKey, path, queryParameters, materializeRequest).execute();
            if (response.isSuccessful()) {
                return response.body();
            } else if (isUploadUrlExpired(response.code())) {
                throw new SmartDriveException(ErrorType.GENERAL_EXPIRED_UPLOAD_URL);
            } else {
                throw SmartDriveException.createFromStatusCode(response.code(), response.message());
            }

        } catch (IOException e) {
            throw new SmartDriveException(ErrorType.GENERAL_NETWORK_CONNECTION_ERROR, e);
        }
    }

    /**
     * The size goes out as a decimal string. The expired-URL check runs before the success check.
     * Any other non-2xx status returns false instead of throwing, and success notifications fire
     * only for a 2xx.
     */
    boolean finishUpload(String cdashBase64, long size, List<SmartDriveNotifications> smartDriveNotifications) throws SmartDriveException {
        FinishRequest finishRequest = new FinishRequest(cdashBase64, String.valueOf(size));

        boolean isSuccessful;
        try {
            retrofit2.Response<ResponseBody> response = cGateRestInterface.finishUpload(restfsApiKey, path, queryParameters, finishRequest).execute();
            if (isUploadUrlExpired(response.code())) {
                throw new SmartDriveException(ErrorType.GENERAL_EXPIRED_UPLOAD_URL);
            }
            isSuccessful = isStatusSuccessful(response.code());

        } catch (IOException e) {
            throw new SmartDriveException(ErrorType.GENERAL_NETWORK_CONNECTION_ERROR, e);
        }

        if (isSuccessful) {
            for (SmartDriveNotifications smartDriveNotification : smartDriveNotifications) {
                smartDriveNotification.notifyUploadSuccess();
            }
        }
        return isSuccessful;
    }

    /**
     * Every exception is caught and logged, so callers only ever see a boolean, which is true just
     * for a 2xx response.
     */
    boolean deleteUpload() {
        boolean isSuccessful;
        try {
            retrofit2.Call<ResponseBody> deleteUploadCall = cGateRestInterface.deleteUpload(restfsApiKey, path, queryParameters);
            retrofit2.Response<ResponseBody> response = deleteUploadCall.execute();
            isSuccessful = isStatusSuccessful(response.code());
        } catch (Exception e) {
            isSuccessful = false;
            Timber.w(e, "Error during cancelling upload");
        }
        return isSuccessful;
    }

    /**
     * The file is opened and positioned at the chunk's offset before the request body is built,
     * and it is closed in the finally block on every path. FileNotFoundException becomes
     * GENERAL_DATA_INCONSISTENT, other IOExceptions go to rethrowIoException, and any unexpected
     * exception becomes UNKNOWN.
     */
    int uploadChunk(final FileUploadResource fileUploadResource, final ChunkInfo chunkInfo, final TransferCanceller transferCanceller, final String idInTable, final List<SmartDriveNotifications> smartDriveNotifications, int alreadyUploadedSize) throws SmartDriveException {
        validateUploadResource(fileUploadResource);

        RandomAccessFile randomAccessFile = null;
        try {
            File file = fileUploadResource.getFile();
            randomAccessFile = positionReadStartingPoint(chunkInfo, file);
            final String uploadUri = buildUploadUri(fileUploadResource, chunkInfo);
            RequestBody chunkedRequestBody = new ChunkUploadRequestBody(chunkInfo, randomAccessFile, alreadyUploadedSize, smartDriveNotifications, fileUploadResource, idInTable, isAutoBackup);
            executeUpload(chunkedRequestBody, uploadUri, transferCanceller);
            // Adds the chunk's share of the file as a whole percentage: a 4 MiB chunk of a 10 MiB
            // file adds (int)(0.4 * 100) = 40.
            alreadyUploadedSize += (int) ((chunkInfo.getSize() / (float) file.length()) * 100);

        } catch (FileNotFoundException e) {
            throw new SmartDriveException(ErrorType.GENERAL_DATA_INCONSISTENT, e);
        } catch (IOException e) {
            rethrowIoException(transferCanceller, fileUploadResource, smartDriveNotifications, e);
            // Reached only if rethrowIoException returns without throwing, which stops the method
            // from falling through to the return.
            throw new IllegalStateException("Unhandled IOException", e);
        } catch (SmartDriveException e) {
            throw e;
        } catch (Exception e) {
            throw new SmartDriveException(ErrorType.UNKNOWN, e);
        } finally {
            Io.closeQuietly(randomAccessFile);
        }
        return alreadyUploadedSize;
    }

    /**
     * The parameters are appended with "&", so the resource's upload URI must already carry a
     * query string. For example, offset 4194304 becomes "&x_offset=4194304".
     */
    private String buildUploadUri(FileUploadResource fileUploadResource, ChunkInfo chunkInfo) {
        return fileUploadResource.getUploadUri()
                + "&x_size=" + chunkInfo.getSize()
                + "&x_sha256=" + chunkInfo.getSha256AsString()
                + "&x_offset=" + chunkInfo.getOffset();
    }

    private void executeUpload(RequestBody chunkedRequestBody, String uploadUri, TransferCanceller transferCanceller) throws IOException, SmartDriveException {
        okhttp3.Response uploadChunkResponse = null;
        try {
            Request uploadChunkCall = new Request.Builder()
                    .url(uploadUri)
                    .put(chunkedRequestBody)
                    .addHeader("X-UI-API-KEY", restfsApiKey)
                    .addHeader("Accept", "application/json")
                    .build();
            final Call call = okHttpClient.newCall(uploadChunkCall);
            // The call is handed to the canceller before execute, so the canceller holds the
            // request that is actually in flight.
            transferCanceller.setUploadCall(call);
            uploadChunkResponse = call.execute();
            if (!uploadChunkResponse.isSuccessful()) {
                if (isUploadUrlExpired(uploadChunkResponse.code())) {
                    throw new SmartDriveException(ErrorType.GENERAL_EXPIRED_UPLOAD_URL);
                } else {
                    throw SmartDriveException.createFromOkHttpResponse(uploadChunkResponse);
                }
            }
        } finally {
            // The response is still null when execute threw. Otherwise its body is closed on both
            // the success and the error path.
            if (uploadChunkResponse != null) {
                Io.closeQuietly(uploadChunkResponse.body());
            }
        }
    }

    /**
     * FileNotFoundException is an IOException, so a missing file also ends up as
     * GENERAL_DATA_INCONSISTENT here. The caller owns the returned file and must close it.
     */
    private RandomAccessFile positionReadStartingPoint(ChunkInfo chunkInfo, File file) throws SmartDriveException {
        try {
            RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r");
            randomAccessFile.seek(chunkInfo.getOffset());
            return randomAccessFile;
        } catch (IOException e) {
            throw new SmartDriveException(ErrorType.GENERAL_DATA_INCONSISTENT, e);
        }
    }

    /**
     * Each round sends the chunks that are still unanswered. A chunk whose offset appears in the
     * result map leaves the pending list, and it joins the upload list unless the answer is
     * exactly "REGISTERED". Chunks missing from the map are asked about again in the next round.
     * An empty input sends one request with an empty body and returns an empty list.
     */
    List<ChunkInfo> materializeChunks(List<ChunkInfo> chunkInfos) throws SmartDriveException {
        final int maxMaterializeRequests = 100;

        List<ChunkInfo> stillChunksToMaterialize = new ArrayList<>(chunkInfos);
        List<ChunkInfo> chunksToUpload = new ArrayList<>(chunkInfos.size());

        // i runs from 0 to 100, so at most 101 requests are sent. Because the limit check comes
        // before the empty check, reaching i == 100 always ends in the exception.
        for (int i = 0; i <= maxMaterializeRequests; i++) {
            MaterializeResponse materializeResponse = materializeUploadedChunks(stillChunksToMaterialize);
            Map<String, String> results = materializeResponse.getResultMap();
            if (results != null) {
                // Iterating over a copy lets entries be removed from the pending list without a
                // ConcurrentModificationException.
                ArrayList<ChunkInfo> iteratorList = new ArrayList<>(stillChunksToMaterialize);
                for (ChunkInfo chunkInfo : iteratorList) {
                    String result = results.get(String.valueOf(chunkInfo.getOffset()));
                    if (result != null) {
                        stillChunksToMaterialize.remove(chunkInfo);
                        if (!"REGISTERED".equals(result)) {
                            chunksToUpload.add(chunkInfo);
                        }
                    }
                }
            }
            if (i == maxMaterializeRequests) {
                throw new SmartDriveException(ErrorType.NETWORK_RESPONSE_TOO_MANY_REQUESTS, "Too many materialize requests");
            }
            if (stillChunksToMaterialize.isEmpty()) {
                break;
            }
        }
        return chunksToUpload;
    }

    /**
     * When the file reports length 0, the chunk list stands in; chunks of 4 MiB and 1 MiB give
     * 5,242,880.
     */
    long getTotalFileSize(UploadFile uploadFile) {
        long totalSize = uploadFile.length();
        if (totalSize == 0) {
            totalSize = getChunksSize(uploadFile.getcDashResult().getChunkInfoList());
        }
        return totalSize;
    }

    /**
     * The sum is a long, so totals above the int range still fit, and an empty list gives 0.
     */
    long getChunksSize(List<ChunkInfo> chunkInfoList) {
        long totalChunksSize = 0;
        for (ChunkInfo chunkInfo : chunkInfoList) {
            totalChunksSize += chunkInfo.getSize();
        }
        return totalChunksSize;
    }

    private boolean isStatusSuccessful(int statusCode) {
        return statusCode >= 200 && statusCode < 300;
    }

    /**
     * Both 403 and 404 are treated as an expired upload URL.
     */
    private boolean isUploadUrlExpired(int statusCode) {
        return statusCode == 404 || statusCode == 403;
    }
}
