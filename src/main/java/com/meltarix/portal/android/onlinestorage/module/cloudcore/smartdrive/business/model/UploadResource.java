/*
 * Parcelable holder of a final resource key, an upload URI and a file name. The three strings can
 * travel between Android components in a Parcel and are rebuilt through CREATOR.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadResource implements Parcelable {
    private final String finalResourceKey;
    private final String uploadUri;
    private final String fileName;

    public UploadResource(String finalResourceKey, String uploadUri, String fileName) {
        this.finalResourceKey = finalResourceKey;
        this.uploadUri = uploadUri;
        this.fileName = fileName;
    }

    public String getFinalResourceKey() {
        return finalResourceKey;
    }

    public String getUploadUri() {
        return uploadUri;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Reads the strings in the order writeToParcel writes them. Changing one order without the
     * other swaps fields on the receiving side.
     */
    protected UploadResource(Parcel in) {
        finalResourceKey = in.readString();
        uploadUri = in.readString();
        fileName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(finalResourceKey);
        dest.writeString(uploadUri);
        dest.writeString(fileName);
    }

    /**
     * Returns 0 because only strings are written and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to unparcel the class.
     */
    public static final Parcelable.Creator<UploadResource> CREATOR = new Parcelable.Creator<UploadResource>() {
        @Override
        public UploadResource createFromParcel(Parcel in) {
            return new UploadResource(in);
        }

        @Override
        public UploadResource[] newArray(int size) {
            return new UploadResource[size];
        }
    };
}
