// A stand-in for the Velrolia/Adition ad SDK (not served on Maven Central); the tree holds some SDK classes itself
// (WebAdView, SdkBannerAPIImplementation, Timings) and its AditionView.
// A cached creative file: its bytes, MIME type and text encoding.
package com.velrolia.android.sdk.cache;

public class CachedFile {

    private final byte[] data;
    private final String mimeType;
    private final String encoding;

    public CachedFile(byte[] data, String mimeType, String encoding) {
        this.data = data;
        this.mimeType = mimeType;
        this.encoding = encoding;
    }

    public byte[] getData() {
        return data;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getEncoding() {
        return encoding;
    }
}
