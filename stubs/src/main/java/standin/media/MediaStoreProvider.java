/*
 * Stand-in for the device's media store provider (authority "media"), which Robolectric lacks. Tests register it with
 * Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY). The mail view saves an attachment
 * into the public Downloads folder through it and the online storage downloads into it (a row inserted with display
 * name, relative path, MIME type and pending flag, then written through openOutputStream); the photo backup queries
 * the images and videos of a bucket with its own selections. As the device does, a row is a file under the external
 * storage root at its relative path (a name already taken there gets " (1)", " (2)" ... before its extension), its
 * bucket is its folder (the id the hash of the folder's lower-case path), the date added is the insert's time in
 * seconds; deleting a row deletes its file. The rows of a table (images, video, downloads ...) are those inserted
 * through its URI.
 */
package standin.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class MediaStoreProvider extends ContentProvider {

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, kind TEXT, _display_name TEXT, relative_path TEXT, "
                + "bucket_id INTEGER, bucket_display_name TEXT, datetaken INTEGER, date_added INTEGER, mime_type TEXT, "
                + "is_pending INTEGER DEFAULT 0, _data TEXT)");
        return true;
    }

    /** The table of a URI: "images" of content://media/external/images/media[/id], "downloads" ... */
    private static String kind(Uri uri) {
        return uri.getPathSegments().get(1);
    }

    /** Whether the URI is a row's (ends in its id) rather than its table's. */
    private static boolean isRow(Uri uri) {
        return uri.getLastPathSegment() != null && uri.getLastPathSegment().matches("\\d+");
    }

    /** The rows of the URI's table (one row, for a row's URI) that match the caller's selection; fills [args]. */
    private static String where(Uri uri, String selection, String[] selectionArgs, List<String> args) {
        args.add(kind(uri));
        String where = "kind = ?";
        if (isRow(uri)) {
            args.add(uri.getLastPathSegment());
            where += " AND _id = ?";
        }
        if (selection != null && !selection.isEmpty()) {
            where += " AND (" + selection + ")";
            args.addAll(Arrays.asList(selectionArgs == null ? new String[0] : selectionArgs));
        }
        return where;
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
        ContentValues row = new ContentValues(values);
        row.put("kind", kind(uri));
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        row.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
        row.put(MediaStore.MediaColumns.BUCKET_ID, dir.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode());
        row.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, dir.getName());
        row.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        row.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        return ContentUris.withAppendedId(uri, db.insert("files", null, row));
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

    /** The files of the rows [uri] names (one for a row's URI). */
    private List<File> files(Uri uri, String selection, String[] selectionArgs) {
        List<File> files = new ArrayList<>();
        try (Cursor cursor = query(uri, new String[] {MediaStore.MediaColumns.DATA}, selection, selectionArgs, null)) {
            while (cursor.moveToNext()) {
                files.add(new File(cursor.getString(0)));
            }
        }
        return files;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<File> files = files(uri, null, null);
        if (files.size() != 1) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(files.get(0), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        List<String> args = new ArrayList<>();
        String where = where(uri, selection, selectionArgs, args);
        return db.query("files", projection, where, args.toArray(new String[0]), null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        try (Cursor cursor = query(uri, new String[] {MediaStore.MediaColumns.MIME_TYPE}, null, null, null)) {
            return isRow(uri) && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        for (File file : files(uri, selection, selectionArgs)) {
            file.delete();
        }
        List<String> args = new ArrayList<>();
        String where = where(uri, selection, selectionArgs, args);
        return db.delete("files", where, args.toArray(new String[0]));
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        List<String> args = new ArrayList<>();
        String where = where(uri, selection, selectionArgs, args);
        return db.update("files", values, where, args.toArray(new String[0]));
    }
}
