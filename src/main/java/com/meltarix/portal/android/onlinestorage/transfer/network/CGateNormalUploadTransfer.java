/*
 * Uploads a whole file to a C-Gate upload URL in one POST, streaming it from disk through
 * UploadRequestBody so that listeners get progress as bytes are written. The public upload wraps
 * the resource and file, then the protected upload validates them, opens the file and appends size
 * and checksum query parameters to the upload URI. It runs the request on the shared OkHttp client
 * with the API key chosen by the base class. The call is handed to the TransferCanceller before it
 * runs, so a cancel or pause from another thread can abort it. Listeners hear of success only
 * after the server answers with a 2xx status.
 */
package com.meltarix.portal.android.onlinestorage.transfer.network;

import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.FileUploadResource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UploadResource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.SmartDriveNotifications;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.UploadFile;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class CGateNormalUploadTransfer extends CGateUploadTransfer {
    /**
     * The base constructor parses the transfer URL and picks the API key, and it throws if it
     * cannot parse the URL.
     */
    public CGateNormalUploadTransfer(String strTransferUrl, boolean isAutoBackup) throws SmartDriveException {
        super(strTransferUrl, isAutoBackup);
    }

    protected void upload(FileUploadResource fileUploadResource,
                          TransferCanceller transferCanceller,
                          String dbTableId,
                          List<SmartDriveNotifications> smartDriveNotifications) throws SmartDriveException {
        // This runs before the try block, so its IllegalArgumentException for an empty upload URI
        // is not wrapped and reaches the caller as is.
        validateUploadResource(fileUploadResource);

        BufferedInputStream bufferedInputStream = null;

        try {
            UploadFile file = fileUploadResource.getFile();
            bufferedInputStream = new BufferedInputStream(new FileInputStream(file));

            UploadRequestBody inputStreamRequestBody = new UploadRequestBody(bufferedInputStream, smartDriveNotifications, fileUploadResource, dbTableId, isAutoBackup);
            String uri = buildUploadUri(fileUploadResource);
            executeUpload(inputStreamRequestBody, uri, transferCanceller);

            for (SmartDriveNotifications smartDriveNotification : smartDriveNotifications) {
                smartDriveNotification.notifyUploadSuccess();
            }
        } catch (FileNotFoundException fileNotFoundException) {
            // The file can vanish between the existence check and opening it, and that case is
            // reported as inconsistent data rather than as a network error. This catch has to stay
            // ahead of the IOException catch, since FileNotFoundException is an IOException.
            throw new SmartDriveException(ErrorType.GENERAL_DATA_INCONSISTENT, fileNotFoundException);
        } catch (SmartDriveException e) {
            // Errors that are already classified, such as the expired-URL error from
            // executeUpload, are rethrown unchanged so the last catch does not rewrap them as
            // UNKNOWN.
            throw e;
        } catch (IOException e) {
            // The canceller's flags decide whether the failure becomes a cancel, a pause or a
            // network error, and every branch of rethrowIoException throws.
            rethrowIoException(transferCanceller, fileUploadResource, smartDriveNotifications, e);
        } catch (Exception ex) {
            throw new SmartDriveException(ErrorType.UNKNOWN, ex);
        } finally {
            // The file stream is closed whether the upload succeeded or failed.
            Io.closeQuietly(bufferedInputStream);
        }
    }

    private String buildUploadUri(FileUploadResource fileUploadResource) {
        UploadFile file = fileUploadResource.getFile();
        String url = fileUploadResource.getUploadUri();

        // The parameters are appended with "&", so the upload URI must already carry a query
        // string; for example, ...?a=1 with a 5000-byte file becomes
        // ...?a=1&x_size=5000&x_cdash64=<value>.
        url += "&x_size=" + file.length();
        url += "&x_cdash64=" + file.getcDashResult().getCDash64();
        return url;
    }

    private void executeUpload(RequestBody requestBody, String uploadUri, TransferCanceller transferCanceller) throws IOException, SmartDriveException {
        Response response = null;
        try {
            Request request = new Request.Builder()
                    .url(uploadUri)
                    .post(requestBody)
                    .addHeader("X-UI-API-KEY", restfsApiKey)
                    .addHeader("Accept", "application/json")
                    .build();
            Call call = okHttpClient.newCall(request);
            // The call is registered before execute, so a cancel that arrived earlier cancels it
            // at once and a cancel arriving mid-transfer still aborts it; the abort then surfaces
            // as an IOException.
            transferCanceller.setUploadCall(call);
            response = call.execute();
            if (!response.isSuccessful()) {
                // Both 401 and 403 are reported as an expired upload URL, and every other non-2xx
                // status is converted from the response itself.
                if (response.code() == 403 || response.code() == 401) {
                    throw new SmartDriveException(ErrorType.GENERAL_EXPIRED_UPLOAD_URL);
                } else {
                    throw SmartDriveException.createFromOkHttpResponse(response);
                }
            }
        } finally {
            if (response != null) {
                // The body is closed on success and on every error path; createFromOkHttpResponse
                // runs inside the try, so it sees the response before it is closed.
                Io.closeQuietly(response.body());
            }
        }
    }

    @Override
    public void upload(UploadResource uploadResource, UploadFile file, String
            dbTableId, TransferCanceller transferCanceller, List<SmartDriveNotifications> smartDriveNotifications) throws
            SmartDriveException {
        // The resource is paired with the file so that the rest of the upload works on a single
        // FileUploadResource.
        FileUploadResource fileUploadResource = new FileUploadResource(uploadResource, file);
        upload(fileUploadResource, transferCanceller, dbTableId, smartDriveNotifications);
    }
}
