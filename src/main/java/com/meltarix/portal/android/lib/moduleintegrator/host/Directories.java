package com.meltarix.portal.android.lib.moduleintegrator.host;

import java.io.File;

/**
 * The folders the host sets aside for a module, in internal and external storage.
 */
public interface Directories {

    File getModuleCacheDir();

    File getModuleFilesDir();

    File getModuleExternalCacheDir();

    File getModuleExternalFilesDir(String type);
}
