/*
 * Hands out per-module directories under the app's internal and external cache and files roots.
 * Each one is created on its first request and the File is cached, so later calls return the same
 * object.
 */
package com.meltarix.portal.modules;

import android.content.Context;

import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;

import java.io.File;

import timber.log.Timber;

class MailHostDirectories implements Directories {

    private File moduleCacheDir;
    private File moduleFilesDir;
    private File moduleExtCacheDir;
    private File moduleExtFilesDir;
    private Context context;
    private String moduleFolderName;

    public MailHostDirectories(Context context, String moduleFolderName) {
        this.context = context;
        this.moduleFolderName = moduleFolderName;
    }

    @Override
    public File getModuleCacheDir() {
        // Once cached, the directory is not checked again, even if the folder has since been
        // removed.
        if (moduleCacheDir == null) {
            moduleCacheDir = createDir(context.getCacheDir().getAbsoluteFile(), moduleFolderName);
        }
        return moduleCacheDir;
    }

    @Override
    public File getModuleFilesDir() {
        if (moduleFilesDir == null) {
            moduleFilesDir = createDir(context.getFilesDir().getAbsoluteFile(), moduleFolderName);
        }
        return moduleFilesDir;
    }

    @Override
    public File getModuleExternalCacheDir() {
        if (moduleExtCacheDir == null) {
            moduleExtCacheDir = createDir(context.getExternalCacheDir(), moduleFolderName);
        }
        return moduleExtCacheDir;
    }

    @Override
    public File getModuleExternalFilesDir(String type) {
        if (moduleExtFilesDir == null) {
            // Only one external files directory is cached, so the type given on the first call
            // decides the folder, and later calls with another type get the same File.
            moduleExtFilesDir = createDir(context.getExternalFilesDir(type), moduleFolderName);
        }
        return moduleExtFilesDir;
    }

    private File createDir(File path, String addFolderPath){
        File dir = new File(path, addFolderPath);
        if (!dir.isDirectory()) {
            // The mkdirs result is only logged; the File is returned even when creation failed.
            Timber.v("Make Dirs: %s", dir.mkdirs());
        }
        return dir;
    }
}
