package com.meltarix.portal.core;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import timber.log.Timber;

/**
 * The files that hold mail bodies, under the app's files folder: one folder per account, one file
 * per mail.
 */
public class BodyFileHelper {

    static final String BODIES_FOLDER = "bodies";

    /**
     * The uri of a stored body file (a path or a file uri); null when there is no such file.
     */
    public Uri getUriFromString(String bodyFilePath) {
        if (TextUtils.isEmpty(bodyFilePath)) {
            return null;
        }
        Uri uri = bodyFilePath.startsWith("file:") ? Uri.parse(bodyFilePath) : Uri.fromFile(new File(bodyFilePath));
        return uri.getPath() != null && new File(uri.getPath()).exists() ? uri : null;
    }

    /**
     * The first line of the file, null when it is empty or can't be read.
     */
    public String readLine(Uri uri) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                new FileInputStream(getFileFromFileUri(uri)), StandardCharsets.UTF_8))) {
            return reader.readLine();
        } catch (IOException e) {
            Timber.w(e, "Couldn't read body file %s", uri);
            return null;
        }
    }

    public static File getFileFromFileUri(Uri uri) {
        return new File(uri.getPath());
    }

    /**
     * A new, empty body file for the uuid; a former file of that name is replaced.
     */
    public static File getNewFile(Context context, String uuid) {
        return newFile(new File(context.getFilesDir(), BODIES_FOLDER), uuid);
    }

    /**
     * A new, empty file for the body of a mail of an account.
     */
    public static File getNewFileForMailBody(Context context, String accountUid, String mailUuid) {
        return newFile(new File(new File(context.getFilesDir(), BODIES_FOLDER), accountUid), mailUuid);
    }

    private static File newFile(File folder, String name) {
        if (!folder.exists() && !folder.mkdirs()) {
            Timber.w("Couldn't create body folder %s", folder);
        }
        File file = new File(folder, name);
        if (file.exists() && !file.delete()) {
            Timber.w("Couldn't delete former body file %s", file);
        }
        return file;
    }

    /**
     * Writes the body to the file.
     *
     * @return whether the body is HTML that shows images; an encrypted body is not looked into.
     */
    public static boolean saveToFile(InputStream inputStream, File file, String contentType, boolean isPGPMailBody)
            throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (OutputStream outputStream = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
                if (!isPGPMailBody) {
                    body.write(buffer, 0, read);
                }
            }
        } finally {
            inputStream.close();
        }
        if (isPGPMailBody || contentType == null || !contentType.toLowerCase(Locale.ROOT).contains("html")) {
            return false;
        }
        return body.toString(charsetOf(contentType).name()).toLowerCase(Locale.ROOT).contains("<img");
    }

    private static Charset charsetOf(String contentType) {
        for (String part : contentType.split(";")) {
            String parameter = part.trim();
            if (parameter.toLowerCase(Locale.ROOT).startsWith("charset=")) {
                try {
                    return Charset.forName(parameter.substring("charset=".length()).replace("\"", "").trim());
                } catch (IllegalArgumentException e) {
                    Timber.w(e, "Unknown charset in %s", contentType);
                }
            }
        }
        return StandardCharsets.UTF_8;
    }
}
