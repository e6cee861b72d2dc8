/*
 * Stand-in for the device's own contacts and calendar providers (com.android.contacts, com.android.calendar), which
 * Robolectric lacks; the davsync sync adapters read and write them. Tests register them with
 * Robolectric.setupContentProvider(DeviceProvider.Contacts.class, "com.android.contacts"). Rows live in an in-memory
 * SQLite database with the columns the platform contracts name; it keeps the rules the sync adapters rest on: a
 * change by an app (no caller_is_syncadapter) marks the row (or its raw contact / event) dirty, an app's delete only
 * sets the deleted flag, a sync adapter's delete removes the row and its children, the account_name/account_type
 * parameters scope a sync adapter's calls, and the syncstate table keeps one row per account.
 */
package standin.dav;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class DeviceProvider extends ContentProvider {

    /** How a table relates to the others. */
    protected static final class Table {
        final String name;
        final Set<String> columns;
        /** the column naming the parent row (raw_contact_id, event_id), or null */
        final String parentColumn;
        /** the parent table, or null */
        final String parent;
        /** whether app changes set dirty (and app deletes set deleted) on this row itself */
        final boolean flagged;

        Table(String name, Set<String> columns, String parent, String parentColumn, boolean flagged) {
            this.name = name;
            this.columns = columns;
            this.parent = parent;
            this.parentColumn = parentColumn;
            this.flagged = flagged;
        }
    }

    private final Map<String, Table> tables = new LinkedHashMap<>();
    private SQLiteDatabase db;

    protected abstract void defineTables();

    protected final void table(String name, String parent, String parentColumn, boolean flagged, Class<?>... contracts) {
        Set<String> columns = new LinkedHashSet<>();
        columns.add(BaseColumns._ID);
        for (Class<?> contract : contracts) {
            for (Field f : contract.getFields()) {
                if (Modifier.isStatic(f.getModifiers()) && f.getType() == String.class) {
                    try {
                        f.setAccessible(true);
                        String value = (String) f.get(null);
                        if (value != null && value.matches("[a-z_][A-Za-z0-9_]*")) {
                            columns.add(value);
                        }
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        tables.put(name, new Table(name, columns, parent, parentColumn, flagged));
    }

    /** A contract's column interface that the platform keeps protected. */
    protected static Class<?> contract(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean onCreate() {
        defineTables();
        db = SQLiteDatabase.create(null);
        for (Table t : tables.values()) {
            StringBuilder sql = new StringBuilder("CREATE TABLE ").append(t.name).append(" (_id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (String c : t.columns) {
                if (!c.equals(BaseColumns._ID)) {
                    sql.append(", \"").append(c).append('"').append(integer(c) ? " INTEGER" : "");
                }
            }
            if (t.name.equals("syncstate")) {
                sql.append(", UNIQUE(account_name, account_type)");
            }
            db.execSQL(sql.append(')').toString());
        }
        return true;
    }

    private static final Set<String> INTEGERS = new LinkedHashSet<>(java.util.Arrays.asList("dirty", "deleted", "version",
            "data_version", "is_primary", "is_super_primary", "aggregation_mode", "starred", "group_visible",
            "ungrouped_visible", "should_sync", "visible", "sync_events", "allDay", "hasAlarm", "dtstart", "dtend",
            "lastDate", "minutes", "method", "calendar_access_level", "calendar_color", "eventStatus", "availability",
            "accessLevel", "hasAttendeeData", "hasExtendedProperties", "guestsCanModify", "guestsCanInviteOthers",
            "guestsCanSeeGuests", "original_instance_time", "originalAllDay", "attendeeType", "attendeeRelationship",
            "attendeeStatus", "eventColor", "isOrganizer", "maxReminders", "canOrganizerRespond", "canModifyTimeZone",
            "auto_add", "favorites", "group_is_read_only", "raw_contact_is_read_only", "is_read_only"));

    /** Columns the platform declares INTEGER, so a selection argument "1" matches the stored 1. */
    private static boolean integer(String column) {
        return column.endsWith("_id") || INTEGERS.contains(column);
    }

    private Table tableOf(Uri uri) {
        Table t = uri.getPathSegments().isEmpty() ? null : tables.get(uri.getPathSegments().get(0));
        if (t == null) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return t;
    }

    private static boolean syncAdapter(Uri uri) {
        return "true".equalsIgnoreCase(uri.getQueryParameter("caller_is_syncadapter"));
    }

    /** The selection scoped to the row of the URI's id and the URI's account. */
    private String where(Uri uri, Table t, String selection, List<String> args) {
        StringBuilder where = new StringBuilder();
        if (uri.getPathSegments().size() > 1) {
            where.append("_id=").append(Long.parseLong(uri.getPathSegments().get(1)));
        }
        String accountName = uri.getQueryParameter("account_name");
        String accountType = uri.getQueryParameter("account_type");
        if (accountName != null && accountType != null) {
            String account = "account_name=? AND account_type=?";
            if (!t.columns.contains("account_name") && t.parent != null) {
                account = t.parentColumn + " IN (SELECT _id FROM " + t.parent + " WHERE " + account + ")";
            }
            if (t.columns.contains("account_name") || t.parent != null) {
                where.append(where.length() > 0 ? " AND " : "").append(account);
                args.add(0, accountType);
                args.add(0, accountName);
            }
        }
        if (selection != null && !selection.trim().isEmpty()) {
            where.append(where.length() > 0 ? " AND " : "").append('(').append(selection).append(')');
        }
        return where.length() == 0 ? null : where.toString();
    }

    private static List<String> args(String[] selectionArgs) {
        List<String> args = new ArrayList<>();
        if (selectionArgs != null) {
            for (String a : selectionArgs) {
                args.add(a);
            }
        }
        return args;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Table t = tableOf(uri);
        List<String> args = args(selectionArgs);
        String where = where(uri, t, selection, args);
        // args of the account come first, as where() puts them before the selection
        List<String> ordered = new ArrayList<>(args);
        return db.query(from(t), projection, where, ordered.toArray(new String[0]), null, null, sortOrder);
    }

    /** A child table is read with its parent's account and sync columns, as the platform's views do. */
    private String from(Table t) {
        if (t.parent == null || t.columns.contains("account_name")) {
            return t.name;
        }
        Table p = tables.get(t.parent);
        StringBuilder joined = new StringBuilder("(SELECT ").append(t.name).append(".*");
        for (String c : new String[] {"account_name", "account_type", "sourceid", "dirty", "deleted", "version"}) {
            if (p.columns.contains(c) && !t.columns.contains(c)) {
                joined.append(", p.\"").append(c).append("\" AS \"").append(c).append('"');
            }
        }
        return joined.append(" FROM ").append(t.name).append(" LEFT JOIN ").append(p.name).append(" p ON ").append(t.name)
                .append('.').append(t.parentColumn).append("=p._id)").toString();
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        Table t = tableOf(uri);
        ContentValues v = new ContentValues(values);
        String accountName = uri.getQueryParameter("account_name");
        String accountType = uri.getQueryParameter("account_type");
        if (t.columns.contains("account_name") && accountName != null && !v.containsKey("account_name")) {
            v.put("account_name", accountName);
            v.put("account_type", accountType);
        }
        inheritAccount(t, v);
        if (t.flagged && !syncAdapter(uri)) {
            v.put("dirty", 1);
        }
        if (t.columns.contains("deleted") && !v.containsKey("deleted")) {
            v.put("deleted", 0);
        }
        if (t.columns.contains("dirty") && !v.containsKey("dirty")) {
            v.put("dirty", 0);
        }
        if (t.columns.contains("version") && !v.containsKey("version")) {
            v.put("version", 1);
        }
        if (t.columns.contains("data_version") && !v.containsKey("data_version")) {
            v.put("data_version", 0);
        }
        long id = db.insertWithOnConflict(t.name, null, v,
                t.name.equals("syncstate") ? SQLiteDatabase.CONFLICT_REPLACE : SQLiteDatabase.CONFLICT_ABORT);
        if (t.parent != null && v.containsKey(t.parentColumn)) {
            touchParent(uri, t, t.parentColumn + "=" + v.getAsLong(t.parentColumn), null);
        }
        return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), id);
    }

    /** A child table that keeps its own account columns (events) takes them from its parent (calendars). */
    private void inheritAccount(Table t, ContentValues v) {
        if (t.parent != null && t.columns.contains("account_name") && v.containsKey(t.parentColumn)) {
            try (Cursor c = db.query(t.parent, new String[] {"account_name", "account_type"}, "_id=?",
                    new String[] {v.getAsString(t.parentColumn)}, null, null, null)) {
                if (c.moveToFirst()) {
                    v.put("account_name", c.getString(0));
                    v.put("account_type", c.getString(1));
                }
            }
        }
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Table t = tableOf(uri);
        List<String> args = args(selectionArgs);
        String where = where(uri, t, selection, args);
        String[] whereArgs = args.toArray(new String[0]);
        ContentValues v = new ContentValues(values);
        if (t.flagged && !syncAdapter(uri)) {
            v.put("dirty", 1);
        }
        // every change of a row counts up its version, as the platform's providers do
        for (String version : new String[] {"version", "data_version"}) {
            if (t.columns.contains(version)) {
                db.execSQL("UPDATE " + t.name + " SET " + version + "=" + version + "+1" + (where == null ? "" : " WHERE " + where), whereArgs);
            }
        }
        if (t.parent != null) {
            touchParent(uri, t, where, whereArgs);
        }
        return db.update(t.name, v, where, whereArgs);
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        Table t = tableOf(uri);
        List<String> args = args(selectionArgs);
        String where = where(uri, t, selection, args);
        String[] whereArgs = args.toArray(new String[0]);
        if (t.flagged && !syncAdapter(uri) && t.columns.contains("deleted")) {
            ContentValues v = new ContentValues();
            v.put("deleted", 1);
            v.put("dirty", 1);
            return db.update(t.name, v, where, whereArgs);
        }
        if (t.parent != null) {
            touchParent(uri, t, where, whereArgs);
        }
        // children of removed rows go with them
        for (Table child : tables.values()) {
            if (t.name.equals(child.parent)) {
                db.delete(child.name, child.parentColumn + " IN (SELECT _id FROM " + t.name
                        + (where == null ? "" : " WHERE " + where) + ")", whereArgs);
            }
        }
        return db.delete(t.name, where, whereArgs);
    }

    /** An app's change of a child row (data, attendee, reminder) makes its parent dirty and bumps its version. */
    private void touchParent(Uri uri, Table t, String where, String[] whereArgs) {
        if (t.parent == null || syncAdapter(uri)) {
            return;
        }
        Table p = tables.get(t.parent);
        if (!p.flagged) {
            return;
        }
        StringBuilder set = new StringBuilder();
        if (p.columns.contains("dirty")) {
            set.append("dirty=1");
        }
        if (p.columns.contains("version")) {
            set.append(set.length() > 0 ? ", " : "").append("version=version+1");
        }
        if (set.length() > 0) {
            db.execSQL("UPDATE " + p.name + " SET " + set + " WHERE _id IN (SELECT " + t.parentColumn + " FROM " + t.name
                    + (where == null ? "" : " WHERE " + where) + ")", whereArgs == null ? new String[0] : whereArgs);
        }
    }

    @Override
    public synchronized ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations)
            throws OperationApplicationException {
        db.beginTransaction();
        try {
            ContentProviderResult[] results = super.applyBatch(operations);
            db.setTransactionSuccessful();
            return results;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** com.android.contacts */
    public static final class Contacts extends DeviceProvider {
        @Override
        protected void defineTables() {
            table("raw_contacts", null, null, true, ContactsContract.RawContacts.class);
            table("data", "raw_contacts", "raw_contact_id", false, contract("android.provider.ContactsContract$DataColumns"),
                    contract("android.provider.ContactsContract$ContactsColumns"));
            table("groups", null, null, true, ContactsContract.Groups.class);
            table("settings", null, null, false, ContactsContract.Settings.class);
            table("syncstate", null, null, false, ContactsContract.SyncState.class);
        }
    }

    /** com.android.calendar */
    public static final class Calendar extends DeviceProvider {
        @Override
        protected void defineTables() {
            table("calendars", null, null, false, CalendarContract.Calendars.class);
            table("events", "calendars", "calendar_id", true, CalendarContract.Events.class);
            table("attendees", "events", "event_id", false, contract("android.provider.CalendarContract$AttendeesColumns"));
            table("reminders", "events", "event_id", false, contract("android.provider.CalendarContract$RemindersColumns"));
            table("syncstate", null, null, false, CalendarContract.SyncState.class);
        }
    }
}
