package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.file.CDashResult;

import java.io.File;

/**
 * A local copy of a file to upload: the cached file itself, the name it gets on the server (the
 * cached copy may be named otherwise) and the content hash computed while it was copied.
 */
public class UploadFile extends File {

    private final String displayedName;
    private final CDashResult cDashResult;

    public UploadFile(File file, String displayedName, CDashResult cDashResult) {
        super(file.getPath());
        this.displayedName = displayedName;
        this.cDashResult = cDashResult;
    }

    public String getDisplayedName() {
        return displayedName;
    }

    public CDashResult getcDashResult() {
        return cDashResult;
    }
}
