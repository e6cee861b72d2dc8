/*
 * Stores messages in a single SQLite table through Android's SQLiteOpenHelper, which opens the
 * database on the first getReadableDatabase or getWritableDatabase call and then runs onCreate or
 * onUpgrade as needed. Writes go through ContentValues or a raw UPDATE keyed on the _id column.
 * Reads build PCLMessage objects from cursors, mostly through one helper that closes the cursor
 * and logs parse errors. The display queries filter on the validity window, user action and
 * display type, and order the rows by validFrom. Upgrades combine hard-coded column additions with
 * per-version SQL scripts from the app assets, and drop and recreate the table when a script step
 * throws.
 */
package com.meltarix.android.pcl.persistance;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.meltarix.android.pcl.model.PCLMessage;
import com.meltarix.android.pcl.persistance.migration.SqlScriptExecutor;
import com.meltarix.portal.android.lib.util.Io;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class PCLSQLiteDatabase extends SQLiteOpenHelper implements PCLDatabase {

    /**
     * Name of the asset script for one version step; with the arguments 12 and 13 it yields
     * pcl_from_12_to_13.sql.
     */
    private static final String UPDATE_SCRIPT_FILE_NAME_TEMPLATE = "pcl_from_%d_to_%d.sql";
    /**
     * Kept so that onUpgrade can reach the assets that hold the update scripts.
     */
    private final Context context;

    /**
     * Table and column names used to build every statement in this class.
     */
    public static final class Contract {
        public static final String TABLE_NAME = "pcl";

        public static final String COLUMN_ID = "_id";
        public static final String COLUMN_TYPE = "type";
        public static final String COLUMN_CAMPAIGN = "campaign";
        public static final String COLUMN_VARIANT = "variant";
        public static final String COLUMN_VALIDFROM = "validFrom";
        public static final String COLUMN_VALIDUNTIL = "validUntil";
        public static final String COLUMN_HEADLINETEXT = "headline";
        public static final String COLUMN_SUBTITLETEXT = "subtitle";
        public static final String COLUMN_TEXT = "text";
        public static final String COLUMN_IMAGE = "image";
        public static final String COLUMN_ICON = "icon";
        public static final String COLUMN_USERACTION = "userAction";
        public static final String COLUMN_SHOWNAT = "shownAt";
        public static final String COLUMN_CLOSEBUTTON_TEXT = "closeButtonText";
        public static final String COLUMN_FIRSTACTION = "firstAction";
        public static final String COLUMN_SECONDACTION = "secondAction";
        public static final String COLUMN_FIRSTACTIONTEXT = "firstActionText";
        public static final String COLUMN_SECONDACTIONTEXT = "secondActionText";
        public static final String COLUMN_FIRSTACTIONHIGHLIGHT = "firstActionHighlight";
        public static final String COLUMN_SECONDACTIONHIGHLIGHT = "secondActionHighlight";
        public static final String COLUMN_IMPORTANT = "important";
        public static final String COLUMN_DISPLAYED_COUNTER = "displayCounter";
        public static final String COLUMN_DISPLAY_FILTER = "displayFilter";
        public static final String COLUMN_DISPLAY_TYPE = "displayType";
        public static final String COLUMN_SHOW_NEW_BADGE = "showNewBadge";
        public static final String COLUMN_TRACKER_SECTION_PREFIX = "trackerSectionPrefix";
        public static final String COLUMN_TAG = "tag";
        public static final String COLUMN_IS_ACTIVE = "isActive";

        private Contract() {
            // hidden constructor
        }
    }

    /**
     * The unique constraint with ON CONFLICT REPLACE makes any insert whose _id already exists
     * delete the old row and insert the new one, so even a plain insert acts as an upsert.
     * displayCounter starts at 0 and displayType at 1 when an insert omits them.
     */
    private static final String CREATE_PCL_TABLE = "create table " + Contract.TABLE_NAME + " ("
            + Contract.COLUMN_ID + " text not null," + " "
            + Contract.COLUMN_TYPE + " integer," + " "
            + Contract.COLUMN_CAMPAIGN + " text," + " "
            + Contract.COLUMN_VARIANT + " text," + " "
            + Contract.COLUMN_VALIDFROM + " INTEGER," + " "
            + Contract.COLUMN_VALIDUNTIL + " INTEGER," + " "
            + Contract.COLUMN_FIRSTACTION + " text," + " "
            + Contract.COLUMN_SECONDACTION + " text," + " "
            + Contract.COLUMN_FIRSTACTIONTEXT + " text," + " "
            + Contract.COLUMN_SECONDACTIONTEXT + " text," + " "
            + Contract.COLUMN_FIRSTACTIONHIGHLIGHT + " INTEGER," + " "
            + Contract.COLUMN_SECONDACTIONHIGHLIGHT + " INTEGER," + " "
            + Contract.COLUMN_IMPORTANT + " INTEGER," + " "
            + Contract.COLUMN_HEADLINETEXT + " text," + " "
            + Contract.COLUMN_SUBTITLETEXT + " text," + " "
            + Contract.COLUMN_TEXT + " text," + " "
            + Contract.COLUMN_IMAGE + " text," + " "
            + Contract.COLUMN_ICON + " text," + " "
            + Contract.COLUMN_SHOWNAT + " INTEGER," + " "
            + Contract.COLUMN_USERACTION + " text," + ""
            + Contract.COLUMN_DISPLAYED_COUNTER + " INTEGER DEFAULT 0," + ""
            + Contract.COLUMN_DISPLAY_FILTER + " text," + ""
            + Contract.COLUMN_DISPLAY_TYPE + " INTEGER DEFAULT 1," + ""
            + Contract.COLUMN_SHOW_NEW_BADGE + " INTEGER," + " "
            + Contract.COLUMN_TRACKER_SECTION_PREFIX + " text," + ""
            + Contract.COLUMN_TAG + " text," + ""
            + Contract.COLUMN_IS_ACTIVE + " text, boolean DEFAULT 0," + ""
            + "unique(" + Contract.COLUMN_ID + ") ON CONFLICT REPLACE);";

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing databases, and
     * runUpdateScripts then looks for one script for each version step up to the new value.
     */
    private static final int DB_VERSION = 13;

    /**
     * Package-private, so instances are created elsewhere in this package; the helper opens the
     * file only on the first database call.
     */
    PCLSQLiteDatabase(Context context, String dbName) {
        super(context, dbName, null, DB_VERSION);
        this.context = context;
    }

    @Override
    public void saveMessage(PCLMessage msg) {
        SQLiteDatabase db = getWritableDatabase();
        // When no database handle is available, each method returns quietly, or with an empty or
        // null result, instead of throwing.
        if (db == null) {
            Timber.d("Could not open SQliteDatabase for write operation");
            return;
        }

        ContentValues values = msg.toContentValues();
        try {
            // Because of CONFLICT_REPLACE, saving an id that already exists replaces the whole
            // row: columns missing from the values fall back to their defaults or null and do not
            // keep the stored ones. Insert failures are logged and swallowed, so the caller gets
            // no signal that nothing was stored.
            db.insertWithOnConflict(Contract.TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) {
            Timber.i(e, "Could not insert new row into pcl database");
        }
    }

    @Override
    public void deleteMessage(String msgId) {
        SQLiteDatabase db = getWritableDatabase();
        if (db == null) {
            Timber.d("Could not open SQliteDatabase for write operation");
            return;
        }
        // Deleting an id that is not stored matches no row and changes nothing; unlike
        // saveMessage, this method does not catch errors from the delete.
        db.delete(Contract.TABLE_NAME, Contract.COLUMN_ID + " = ?", new String[] { msgId });
    }

    @Override
    public void updateUserAction(PCLMessage msg, String action) {
        SQLiteDatabase db = getWritableDatabase();
        if (db == null) {
            Timber.d("Could not open SQliteDatabase for write operation");
            return;
        }
        ContentValues values = new ContentValues();
        // Only userAction is written. Any non-empty value removes the message from
        // getMessagesToDisplay, and any non-null value makes it eligible for
        // getPersistentMessagesToDisplay when its displayType is 2.
        values.put(Contract.COLUMN_USERACTION, action);
        db.update(Contract.TABLE_NAME, values, Contract.COLUMN_ID + " = ?", new String[] { msg.getId() });
    }

    @Override
    public void updateActiveState(String msgId, boolean isActive) {
        SQLiteDatabase db = getWritableDatabase();
        if (db == null) {
            Timber.d("Could not open SQliteDatabase for write operation");
            return;
        }
        ContentValues values = new ContentValues();
        // The boolean is bound to the statement as 1 or 0.
        values.put(Contract.COLUMN_IS_ACTIVE, isActive);
        db.update(Contract.TABLE_NAME, values, Contract.COLUMN_ID + " = ?", new String[] { msgId });
    }

    @Override
    public void updateShownAt(PCLMessage msg, long timestamp) {
        SQLiteDatabase db = getWritableDatabase();
        if (db == null) {
            Timber.d("Could not open SQliteDatabase for write operation");
            return;
        }
        ContentValues values = new ContentValues();
        // Overwrites any earlier shownAt. The row is matched by the message's id, so a message
        // that was never saved updates nothing.
        values.put(Contract.COLUMN_SHOWNAT, timestamp);
        db.update(Contract.TABLE_NAME, values, Contract.COLUMN_ID + " = ?", new String[] { msg.getId() });
    }

    @Override
    public List<PCLMessage> getMessagesToDisplay(long now) {
        SQLiteDatabase db = getReadableDatabase();
        if (db == null) {
            Timber.d("Could not open SQLiteDatabase for read operation");
            return Collections.emptyList();
        }

        // BETWEEN includes both bounds: with validFrom 1000 and validUntil 2000, a now of 1000,
        // 1500 or 2000 matches and 2001 does not. Rows with a null bound never match. Only rows
        // whose userAction is null or empty are returned, with the oldest validFrom first.
        return createPCLMessageListFromCursorAnClose(db.query(Contract.TABLE_NAME, null, "? " +
                        "BETWEEN " + Contract.COLUMN_VALIDFROM + " AND " + Contract.COLUMN_VALIDUNTIL
                        + " AND (" + Contract.COLUMN_USERACTION + " IS NULL OR "
                        + Contract.COLUMN_USERACTION + " = '')",
                new String[] { String.valueOf(now) }, null, null, Contract.COLUMN_VALIDFROM + " ASC"));
    }

    @Override
    public List<PCLMessage> getPersistentMessagesToDisplay(long now) {
        SQLiteDatabase db = getReadableDatabase();
        if (db == null) {
            Timber.d("Could not open SQLiteDatabase for read operation");
            return Collections.emptyList();
        }

        // Uses the same validity window as getMessagesToDisplay, but returns messages that already
        // have a userAction (any non-null value, including empty) and whose displayType is 2. A
        // row left at the default displayType of 1 is never returned here.
        return createPCLMessageListFromCursorAnClose(db.query(Contract.TABLE_NAME, null, "? " +
                        "BETWEEN " + Contract.COLUMN_VALIDFROM + " AND " + Contract.COLUMN_VALIDUNTIL
                        + " AND " + Contract.COLUMN_USERACTION + " IS NOT NULL"
                        + " AND " + Contract.COLUMN_DISPLAY_TYPE + " = 2",
                new String[] { String.valueOf(now) }, null, null, Contract.COLUMN_VALIDFROM + " ASC"));
    }

    /**
     * Reads every remaining row into a list and closes the cursor in the finally block. A null
     * cursor gives an empty list. If parsing throws part way through, the rows parsed before the
     * failure are returned and the error is only logged.
     */
    private List<PCLMessage> createPCLMessageListFromCursorAnClose(Cursor c) {
        List<PCLMessage> messages = new ArrayList<>();
        try {
            if (c == null) {
                return messages;
            }

            while (c.moveToNext()) {
                PCLMessage msg = PCLMessage.fromCursor(c);
                messages.add(msg);
            }
        } catch (Exception e) {
            Timber.e(e, "error while trying to parse cursor");
        } finally {
            Io.closeQuietly(c);
        }

        return messages;
    }

    @Override
    public PCLMessage getMessage(String id) {
        SQLiteDatabase db = getReadableDatabase();
        if (db == null) {
            Timber.d("Could not open SqliteDatabase for read operation");
            return null;
        }

        Cursor c = null;
        try {
            // _id is unique, so at most one row matches and the ordering has no effect. An unknown
            // id, or any query or parse exception, ends in a null return.
            c = db.query(Contract.TABLE_NAME, null,
                    Contract.COLUMN_ID + " = ?",
                    new String[] { id},
                    null, null,
                    Contract.COLUMN_VALIDFROM + " ASC");
            if (c.moveToFirst()) {
                return PCLMessage.fromCursor(c);
            }
        } catch (Exception e) {
            Timber.e(e, "error while trying to parse cursor");
        } finally {
            Io.closeQuietly(c);
        }
        return null;
    }

    public List<PCLMessage> getMessagesByTag(String tag) {
        SQLiteDatabase db = getReadableDatabase();
        if (db == null) {
            Timber.d("Could not open SqliteDatabase for read operation");
            return Collections.emptyList();
        }

        Cursor c = null;
        try {
            c = db.query(Contract.TABLE_NAME, null,
                    Contract.COLUMN_TAG + " = ?",
                    new String[] { tag},
                    null, null,
                    Contract.COLUMN_VALIDFROM + " ASC");
            // The helper closes the cursor and handles parse errors itself, so the catch here
            // covers failures of the query. Those failures give an empty list, as does a tag that
            // no row carries.
            return createPCLMessageListFromCursorAnClose(c);
        } catch (Exception e) {
            Timber.e(e, "error while trying to parse cursor");
        } finally {
            Io.closeQuietly(c);
        }
        return Collections.emptyList();
    }

    @Override
    public List<PCLMessage> getAllMessages() {
        SQLiteDatabase db = getReadableDatabase();
        if (db == null) {
            Timber.d("Could not open SqliteDatabase for read operation");
            return Collections.emptyList();
        }

        Cursor c = null;
        try {
            // With no selection, every row is returned, with the oldest validFrom first.
            c = db.query(Contract.TABLE_NAME, null, null, null, null, null, Contract.COLUMN_VALIDFROM + " ASC");
            return createPCLMessageListFromCursorAnClose(c);
        } catch (Exception e) {
            Timber.e(e, "error while trying to parse cursor");
        } finally {
            Io.closeQuietly(c);
        }
        return Collections.emptyList();
    }

    public void incrementDisplayCount(PCLMessage msg) {
        SQLiteDatabase db = getWritableDatabase();
        if (db == null) {
            Timber.d("Could not open SQliteDatabase for write operation");
            return;
        }

        // The increment happens inside SQLite in one UPDATE, so no stored value is read into Java
        // first; a counter at 2 becomes 3. An id with no row changes nothing.
        db.execSQL("UPDATE " + Contract.TABLE_NAME + " SET " + Contract.COLUMN_DISPLAYED_COUNTER + "="
                + Contract.COLUMN_DISPLAYED_COUNTER + "+1 WHERE " + Contract.COLUMN_ID + " =?", new String[]
                {String.valueOf(msg.getId())});
    }

    @Override
    public boolean existsInDb(String messageID) {
        SQLiteDatabase db = getReadableDatabase();
        if (db == null) {
            Timber.d("Could not open SQliteDatabase for read operation");
            return false;
        }

        Cursor c = null;
        try {
            // Only the row count is used and nothing is parsed. Query exceptions are not caught
            // and reach the caller, while the cursor is still closed.
            c = db.query(Contract.TABLE_NAME, null, Contract.COLUMN_ID + " = ?",
                    new String[] { messageID },
                    null, null,
                    Contract.COLUMN_VALIDFROM + " ASC");
            return c.getCount() > 0;
        } finally {
            Io.closeQuietly(c);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // SQLiteOpenHelper calls this when the database has no version yet. onUpgrade also calls
        // it to rebuild the table after dropping it.
        sqLiteDatabase.execSQL(CREATE_PCL_TABLE);
    }

    @SuppressLint("LogNotTimber")
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // HINT: This is only a fallback table creation. For each DB update a SQL upgrade script
        // should be provided!
        if (oldVersion < 4) {
            // Databases older than version 4 lose all stored messages: the table is rebuilt from
            // the current schema and the method returns before any script runs.
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + Contract.TABLE_NAME);
            onCreate(sqLiteDatabase);
            return;
        }
        else if (oldVersion < 5) {
            // Each block below runs when oldVersion is below its bound, so the steps add up: from
            // version 4, the additions for 5, 6 and 7 all run, in that order.
            sqLiteDatabase.execSQL("ALTER TABLE " + Contract.TABLE_NAME + " ADD " + Contract.COLUMN_CLOSEBUTTON_TEXT + " text");
            sqLiteDatabase.execSQL("ALTER TABLE " + Contract.TABLE_NAME + " ADD " + Contract.COLUMN_SHOW_NEW_BADGE + " integer");
        }
        if (oldVersion < 6) {
            sqLiteDatabase.execSQL("ALTER TABLE " + Contract.TABLE_NAME + " ADD " + Contract.COLUMN_TRACKER_SECTION_PREFIX + " text");
        }
        if (oldVersion < 7) {
            sqLiteDatabase.execSQL("ALTER TABLE " + Contract.TABLE_NAME + " ADD " + Contract.COLUMN_FIRSTACTION + " text");
            sqLiteDatabase.execSQL("ALTER TABLE " + Contract.TABLE_NAME + " ADD " + Contract.COLUMN_SECONDACTION + " text");
            sqLiteDatabase.execSQL("ALTER TABLE " + Contract.TABLE_NAME + " ADD " + Contract.COLUMN_FIRSTACTIONTEXT + " text");
            sqLiteDatabase.execSQL("ALTER TABLE " + Contract.TABLE_NAME + " ADD " + Contract.COLUMN_SECONDACTIONTEXT + " text");
            sqLiteDatabase.execSQL("ALTER TABLE " + Contract.TABLE_NAME + " ADD " + Contract.COLUMN_FIRSTACTIONHIGHLIGHT + " INTEGER");
            sqLiteDatabase.execSQL("ALTER TABLE " + Contract.TABLE_NAME + " ADD " + Contract.COLUMN_SECONDACTIONHIGHLIGHT + " INTEGER");
            sqLiteDatabase.execSQL("ALTER TABLE " + Contract.TABLE_NAME + " ADD " + Contract.COLUMN_IMPORTANT + " INTEGER");

            // Gives every row present at this step a non-null userAction, so getMessagesToDisplay
            // no longer returns them. Rows with displayType 2 can still come back from
            // getPersistentMessagesToDisplay.
            ContentValues values = new ContentValues();
            values.put(Contract.COLUMN_USERACTION, "someaction");
            sqLiteDatabase.update(Contract.TABLE_NAME, values, null, null);
        }

        try {
            // Scripts run for every step from oldVersion up, including steps the hard-coded blocks
            // above already covered. For example, old version 6 gets the version 7 columns added
            // above and then the scripts from 6 to 7 through 12 to 13. A script that adds one of
            // those columns again would throw and end in the fallback.
            runUpdateScripts(oldVersion, newVersion, new SqlScriptExecutor(sqLiteDatabase, context.getAssets()));
        } catch (Exception e) {
            // Schema update failed - recreate the table!
            Log.e("PCLSQLiteDatabase", "Update db failed to upgrade [pcl] table, fallback to a clean DB", e);
            // Any exception from the script run lands here and discards all stored messages,
            // leaving an empty table in the current schema; onUpgrade itself still returns
            // normally.
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + Contract.TABLE_NAME);
            onCreate(sqLiteDatabase);
        }
    }

    private void runUpdateScripts(int oldVersion, int newVersion, SqlScriptExecutor scriptExecutor) {
        for (int version = oldVersion; version < newVersion; version++) {
            // Locale.US keeps the version numbers in plain ASCII digits whatever the device
            // locale. With oldVersion 11 and newVersion 13, the loop asks for
            // pcl_from_11_to_12.sql and then pcl_from_12_to_13.sql, in order; if one throws, the
            // later steps are not run.
            String file = String.format(Locale.US, UPDATE_SCRIPT_FILE_NAME_TEMPLATE, version, version + 1);
            Timber.d("Looking for migration file: %s", file);
            scriptExecutor.executeSqlScript(file);
        }
    }
}
