/*
 * Stand-in for the device's media store provider (authority "media"), which Robolectric lacks; the mail view saves an
 * attachment into the public Downloads folder through it (a row inserted with display name, relative path and MIME
 * type, then written through openOutputStream). Tests register it with
 * Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY). As the device does, a row is a
 * file under the external storage root at its relative path; a name already taken there gets " (1)", " (2)" ...
 * before its extension; deleting the row deletes the file.
 */
package standin.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class MediaStoreProvider extends ContentProvider {

    /** One stored file: its row values and where it lies. */
    private static final class Row {
        final File file;
        final String mimeType;
        final String relativePath;

        Row(File file, String mimeType, String relativePath) {
            this.file = file;
            this.mimeType = mimeType;
            this.relativePath = relativePath;
        }
    }

    private final Map<Long, Row> rows = new LinkedHashMap<>();
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        if (name == null) {
            throw new IllegalArgumentException("no " + MediaStore.MediaColumns.DISPLAY_NAME);
        }
        String relativePath = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
        if (relativePath == null) {
            relativePath = Environment.DIRECTORY_DOWNLOADS;
        }
        File dir = new File(Environment.getExternalStorageDirectory(), relativePath);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File file = uniqueFile(dir, name);
        try {
            if (!file.createNewFile()) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        long id = nextId++;
        rows.put(id, new Row(file, values.getAsString(MediaStore.MediaColumns.MIME_TYPE), relativePath));
        return ContentUris.withAppendedId(uri, id);
    }

    /** The name in [dir] that no file has yet: [name], else "base (n).ext". */
    private static File uniqueFile(File dir, String name) {
        File file = new File(dir, name);
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String extension = dot > 0 ? name.substring(dot) : "";
        for (int n = 1; file.exists(); n++) {
            file = new File(dir, base + " (" + n + ")" + extension);
        }
        return file;
    }

    private synchronized Row row(Uri uri) {
        try {
            return rows.get(ContentUris.parseId(uri));
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Row row = row(uri);
        if (row == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(row.file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        String[] columns = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DATA};
        MatrixCursor cursor = new MatrixCursor(columns);
        // a row's own URI ends in its id; the table's URI lists every row
        boolean single = uri.getLastPathSegment() != null && uri.getLastPathSegment().matches("\\d+");
        Row only = row(uri);
        for (Map.Entry<Long, Row> entry : rows.entrySet()) {
            Row row = entry.getValue();
            if (!single || only == row) {
                cursor.addRow(new Object[] {entry.getKey(), row.file.getName(), row.relativePath, row.mimeType,
                    row.file.length(), row.file.getAbsolutePath()});
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        Row row = row(uri);
        return row == null ? null : row.mimeType;
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        Row row = row(uri);
        if (row == null) {
            return 0;
        }
        rows.values().remove(row);
        row.file.delete();
        return 1;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
