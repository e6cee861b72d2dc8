package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.UploadFile;

/**
 * An upload slot on the server (where to send the bytes and which resource they become) together
 * with the local file to send.
 */
public class FileUploadResource {

    private final UploadResource uploadResource;
    private final UploadFile file;

    public FileUploadResource(UploadResource uploadResource, UploadFile file) {
        this.uploadResource = uploadResource;
        this.file = file;
    }

    public UploadResource getUploadResource() {
        return uploadResource;
    }

    public UploadFile getFile() {
        return file;
    }

    public String getFinalResourceKey() {
        return uploadResource.getFinalResourceKey();
    }

    public String getUploadUri() {
        return uploadResource.getUploadUri();
    }

    public String getFileName() {
        return uploadResource.getFileName();
    }
}
