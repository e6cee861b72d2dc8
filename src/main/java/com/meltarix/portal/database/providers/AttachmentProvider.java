/*
 * Exposes attachment rows from the mail database through a content provider. getType, openFile and
 * query each take the attachment id from the URI path and look up the same attachment row. They
 * return its content type, a read-only descriptor on its local file, or a one-row cursor of id,
 * data URI, display name and size. Static helpers build the base and per-account URIs and let
 * other code read the content type, name and size without going through a resolver. Insert, update
 * and delete change nothing, and clear empties the app cache directory.
 */
package com.meltarix.portal.database.providers;

import android.annotation.SuppressLint;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.database.DatabaseModule;
import com.meltarix.portal.android.database.room.entities.AttachmentEntity;
import com.meltarix.portal.core.AttachmentInfo;
import com.meltarix.portal.core.protocol.transfer.MimeUtility;
import com.meltarix.portal.helper.UiPackageInfo;
import com.meltarix.portal.injection.ComponentProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import timber.log.Timber;

/**
 * Serves attachment files and metadata by attachment id. The id is the second path segment of an
 * account URI (account UUID, id, ...) and the only segment of a token URI for a local attachment.
 */
@SuppressLint("Registered")
public class AttachmentProvider extends ContentProvider {
    /**
     * Only appended as the last path segment of account URIs; lookups parse just the id segment.
     */
    private static final String FORMAT_RAW = "RAW";

    /**
     * The authority is the package name plus ".attachmentprovider". If reading the package name
     * throws SecurityException, a fixed package name is used so a URI is still returned.
     */
    public static Uri getContentURI() {
        String packageName;
        try {
            packageName = UiPackageInfo.fromContext(
                    ComponentProvider.getApplicationComponent().getApplicationContext()).getPackageName();
        } catch (SecurityException e) {
            Timber.e(e, "SecurityException in introspecting R.class");
            packageName = "com.meltarix.portal.mail";
        }
        return Uri.parse("content://" + packageName + ".attachmentprovider");
    }

    public static Uri getAttachmentUri(Account account, long id) {
        return getContentURI().buildUpon().appendPath(account.getUuid()).appendPath(Long.toString(id))
                .appendPath(FORMAT_RAW).build();
    }

    /**
     * Deletes every top-level entry of the cache directory, not only attachment files. A failed
     * delete or any exception is logged and the loop goes on to the next file. Non-empty
     * subdirectories stay, because File.delete fails on them.
     */
    public static void clear(Context context) {
        final File[] files = context.getCacheDir().listFiles();
        // listFiles returns null when the directory can't be listed.
        if (files != null) {
            for (File file : files) {
                try {
                    Timber.d("Deleting file %s", file.getCanonicalPath());
                    if (!file.delete()) {
                        Timber.e("Was not able to delete the file %s", file);
                    }
                } catch (Exception e) {
                    Timber.e(e, "Was not able to delete the file %s", file);
                }
            }
        }
    }

    @Override
    public String getType(Uri uri) {
        // Throws NumberFormatException if the id segment is not a number. Returns null when no
        // attachment row exists.
        return getAttachmentContentType(Long.parseLong(getAttachmentIdSegment(uri)));
    }

    /**
     * The mode argument is ignored here; the file is opened read-only. The id is parsed as a long,
     * and the file path is the path part of the stored local URI.
     */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        final long attachmentId = Long.parseLong(getAttachmentIdSegment(uri));
        Uri attachmentUri = getAttachmentLocalPathUri(attachmentId);
        // A missing row and a stored URI with no path both surface as FileNotFoundException.
        if (attachmentUri == null || attachmentUri.getPath() == null) {
            throw new FileNotFoundException("attachmentUri or its path is null");
        }
        File file = new File(attachmentUri.getPath());
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        final String[] projectionToUse;
        // With no projection, the cursor gets all four known columns.
        if (projection == null) {
            projectionToUse = new String[] { AttachmentProviderColumns.ID,
                    AttachmentProviderColumns.DATA,
                    AttachmentProviderColumns.DISPLAY_NAME,
                    AttachmentProviderColumns.SIZE };
        } else {
            // The set drops duplicate names, so a column asked for twice appears once. Column
            // order follows the HashSet, not the caller's array, and _id is only present if the
            // caller asked for it.
            final HashSet<String> projectionSet = new HashSet<>(Arrays.asList(projection));

            // We need these columns, add them if not there...
            projectionSet.add(AttachmentProviderColumns.DATA);
            projectionSet.add(AttachmentProviderColumns.DISPLAY_NAME);
            projectionSet.add(AttachmentProviderColumns.SIZE);
            projectionToUse = projectionSet.toArray(new String[]{});
        }

        final String id = getAttachmentIdSegment(uri);
        AttachmentInfo attachmentInfo = null;
        try {
            // Here the id is parsed as an int, so a non-numeric value or one outside the int range
            // is logged and answered with a null cursor.
            attachmentInfo = getAttachmentInfo(Integer.parseInt(id));
        } catch (NumberFormatException e) {
            Timber.e(e, "NumberFormatException for id when querying uri %s", uri);
            return null;
        }

        // A missing row, or a row without a name, yields a null cursor rather than an empty one.
        if (attachmentInfo == null) {
            Timber.e("No attachmentInfo for id %s", id);
            return null;
        }

        final MatrixCursor ret = new MatrixCursor(projectionToUse);
        final Object[] values = new Object[projectionToUse.length];
        // Each slot is filled by column name, so values[i] matches projectionToUse[i];
        // unrecognised columns get null.
        for (int i = 0, count = projectionToUse.length; i < count; ++i) {
            final String column = projectionToUse[i];
            values[i] = setValue(uri, column, attachmentInfo, id);
        }

        ret.addRow(values);
        return ret;
    }

    /**
     * Picks segment 1 when the path has two or more segments, else segment 0. Example:
     * /uuid/42/RAW gives "42" and /42 gives "42". An empty path makes get(0) throw
     * IndexOutOfBoundsException.
     */
    private static String getAttachmentIdSegment(Uri uri) {
        final List<String> segments = uri.getPathSegments();
        return segments.get(segments.size() > 1 ? 1 : 0);
    }

    private Object setValue(Uri uri, String column, AttachmentInfo attachmentInfo, String id) {
        final Object result;

        if (AttachmentProviderColumns.ID.equals(column)) {
            result = id;
        } else if (AttachmentProviderColumns.DATA.equals(column)) {
            // _data holds the URI passed to query, not a file system path.
            result = uri.toString();
        } else if (AttachmentProviderColumns.DISPLAY_NAME.equals(column)) {
            result = MimeUtility.decode(attachmentInfo.getName());
        } else if (AttachmentProviderColumns.SIZE.equals(column)) {
            result = attachmentInfo.getSize();
        } else {
            result = null;
        }

        return result;
    }

    /**
     * Returns null when no row exists for the id.
     */
    private Uri getAttachmentLocalPathUri(long attachmentId) {
        AttachmentEntity attachment = DatabaseModule.getRoomDatabaseInjectionComponent().getMailDatabase()
                .attachmentDao().getAttachmentBlocking(attachmentId);
        if (attachment != null) {
            return Uri.parse(attachment.getLocalPathUri());
        }
        return null;
    }

    public static String getAttachmentContentType(long attachmentId) {
        AttachmentEntity attachment = DatabaseModule.getRoomDatabaseInjectionComponent().getMailDatabase()
                .attachmentDao().getAttachmentBlocking(attachmentId);
        if (attachment != null) {
            return attachment.getContentType();
        }
        return null;
    }

    /**
     * A row without a name counts as missing. The size is cast to int for AttachmentInfo.
     */
    public static AttachmentInfo getAttachmentInfo(long attachmentId) {
        AttachmentEntity attachment = DatabaseModule.getRoomDatabaseInjectionComponent().getMailDatabase()
                .attachmentDao().getAttachmentBlocking(attachmentId);
        if (attachment != null && attachment.getName() != null) {
            return new AttachmentInfo(attachment.getName(), (int) attachment.getSize());
        }
        return null;
    }

    /**
     * Nothing to set up; each lookup reaches the database through static accessors when it runs.
     */
    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Writes are not supported: update and delete report zero rows changed, and insert returns
     * null.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    /**
     * The names match the Android _id, _data, _display_name and _size columns, so generic clients
     * reading OpenableColumns can use the cursor.
     */
    public static class AttachmentProviderColumns {
        private AttachmentProviderColumns() {
        }

        public static final String ID = "_id";
        public static final String DATA = "_data";
        public static final String DISPLAY_NAME = "_display_name";
        public static final String SIZE = "_size";
    }
}
