package com.meltarix.portal.android.onlinestorage.module.cloudcore.file;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * Passes the bytes of a stream through while computing their CDash: the bytes are cut into chunks
 * of {@code chunkSize}, each chunk gets its SHA-256, and the CDash is the SHA-1 over the chunk
 * hashes in order. Read the stream to its end, then call {@link #finalizeCalculation()} and take
 * {@link #getCDashResult()}.
 */
public class CDashCalculatorInputStream extends FilterInputStream {

    private final int chunkSize;
    private final MessageDigest chunkDigest;
    private final MessageDigest cDashDigest;
    private final List<ChunkInfo> chunkInfoList = new ArrayList<>();
    private long chunkOffset;
    private long chunkBytes;
    private CDashResult cDashResult;

    public CDashCalculatorInputStream(InputStream in, int chunkSize) throws NoSuchAlgorithmException {
        super(in);
        if (chunkSize <= 0) {
            throw new IllegalArgumentException("chunkSize must be positive");
        }
        this.chunkSize = chunkSize;
        this.chunkDigest = MessageDigest.getInstance("SHA-256");
        this.cDashDigest = MessageDigest.getInstance("SHA1");
    }

    @Override
    public int read() throws IOException {
        int b = super.read();
        if (b >= 0) {
            update(new byte[]{(byte) b}, 0, 1);
        }
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int count = super.read(buffer, offset, length);
        if (count > 0) {
            update(buffer, offset, count);
        }
        return count;
    }

    /**
     * Skipped bytes would be missing from the hash, so skipping reads them instead.
     */
    @Override
    public long skip(long n) throws IOException {
        byte[] buffer = new byte[8192];
        long skipped = 0;
        while (skipped < n) {
            int count = read(buffer, 0, (int) Math.min(buffer.length, n - skipped));
            if (count < 0) {
                break;
            }
            skipped += count;
        }
        return skipped;
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    private void update(byte[] buffer, int offset, int length) {
        int position = offset;
        int left = length;
        while (left > 0) {
            int take = (int) Math.min(left, chunkSize - chunkBytes);
            chunkDigest.update(buffer, position, take);
            chunkBytes += take;
            position += take;
            left -= take;
            if (chunkBytes == chunkSize) {
                closeChunk();
            }
        }
    }

    private void closeChunk() {
        byte[] sha256 = chunkDigest.digest();
        chunkInfoList.add(new ChunkInfo(chunkOffset, chunkBytes, sha256));
        cDashDigest.update(sha256);
        chunkOffset += chunkBytes;
        chunkBytes = 0;
    }

    /**
     * Closes the last, shorter chunk and computes the CDash. Call once, after the last byte.
     */
    public void finalizeCalculation() {
        if (cDashResult != null) {
            throw new IllegalStateException("CDash already calculated");
        }
        if (chunkBytes > 0) {
            closeChunk();
        }
        String cDash64 = Base64.getEncoder().encodeToString(cDashDigest.digest());
        cDashResult = new CDashResult(cDash64, chunkInfoList);
    }

    /**
     * The result of {@link #finalizeCalculation()}.
     */
    public CDashResult getCDashResult() {
        if (cDashResult == null) {
            throw new IllegalStateException("finalizeCalculation() not called yet");
        }
        return cDashResult;
    }
}
