// A stand-in for the Velrolia/Adition ad SDK (not served on Maven Central); the tree holds some SDK classes itself
// (WebAdView, SdkBannerAPIImplementation, Timings) and its AditionView.
// The on-disk cache of creative files (banner images), by URL: each file is stored under the SHA-1 of its URL
// with a small ".meta" file holding MIME type and encoding. Until a directory is set it finds nothing.
package com.velrolia.android.sdk.cache;

import com.velrolia.android.sdk.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DriveCache {

    private static final DriveCache INSTANCE = new DriveCache();

    private volatile File directory;

    private DriveCache() {
    }

    public static DriveCache getInstance() {
        return INSTANCE;
    }

    public void setDirectory(File directory) {
        this.directory = directory;
    }

    public synchronized void put(String url, CachedFile file) {
        File dir = directory;
        if (dir == null || url == null) {
            return;
        }
        try {
            Files.createDirectories(dir.toPath());
            String key = key(url);
            Files.write(new File(dir, key).toPath(), file.getData());
            String meta = file.getMimeType() + "\n" + (file.getEncoding() == null ? "" : file.getEncoding());
            Files.write(new File(dir, key + ".meta").toPath(), meta.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e(e);
        }
    }

    public synchronized CachedFile find(String url) {
        File dir = directory;
        if (dir == null || url == null) {
            return null;
        }
        String key = key(url);
        File data = new File(dir, key);
        File meta = new File(dir, key + ".meta");
        if (!data.isFile() || !meta.isFile()) {
            return null;
        }
        try {
            String[] lines = new String(Files.readAllBytes(meta.toPath()), StandardCharsets.UTF_8).split("\n", -1);
            String encoding = lines.length > 1 && !lines[1].isEmpty() ? lines[1] : null;
            return new CachedFile(Files.readAllBytes(data.toPath()), lines[0], encoding);
        } catch (IOException e) {
            Log.e(e);
            return null;
        }
    }

    private static String key(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(url.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
