package com.meltarix.portal.android.onlinestorage.module.cloudcore.file;

import java.util.Locale;

/**
 * One chunk of a file as the chunked upload sees it: where it starts, how long it is and the
 * SHA-256 of its bytes.
 */
public class ChunkInfo {

    private final long offset;
    private final long size;
    private final byte[] sha256;

    public ChunkInfo(long offset, long size, byte[] sha256) {
        this.offset = offset;
        this.size = size;
        this.sha256 = sha256;
    }

    public long getOffset() {
        return offset;
    }

    public long getSize() {
        return size;
    }

    public byte[] getSha256() {
        return sha256;
    }

    /**
     * The SHA-256 as lower-case hex, as the upload URLs and the materialize request carry it.
     */
    public String getSha256AsString() {
        StringBuilder builder = new StringBuilder(sha256.length * 2);
        for (byte b : sha256) {
            builder.append(String.format(Locale.ROOT, "%02x", b & 0xff));
        }
        return builder.toString();
    }
}
