package com.meltarix.portal.android.onlinestorage.module.cloudcore.file;

import java.util.Collections;
import java.util.List;

/**
 * The content hash (CDash) of a file, with the chunks it was computed from. The CDash identifies
 * the content on the server (duplicate check, upload finish); the chunks drive the chunked upload.
 */
public class CDashResult {

    private final String cDash64;
    private final List<ChunkInfo> chunkInfoList;

    public CDashResult(String cDash64, List<ChunkInfo> chunkInfoList) {
        this.cDash64 = cDash64;
        this.chunkInfoList = Collections.unmodifiableList(chunkInfoList);
    }

    /**
     * The CDash, Base64 encoded.
     */
    public String getCDash64() {
        return cDash64;
    }

    public List<ChunkInfo> getChunkInfoList() {
        return chunkInfoList;
    }

    /**
     * True when the hash was computed from no bytes at all.
     */
    public boolean isEmptyCDash() {
        return chunkInfoList.isEmpty();
    }
}
