package com.meltarix.android.pcl.persistance;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide registry handing out one PCLDatabase per database name, so all callers share the
 * same helper and connection.
 */
public class PclDatabaseProvider {
    private static volatile PclDatabaseProvider instance;
    private final Map<String, PCLDatabase> dbMap;

    private PclDatabaseProvider() {
        dbMap = new HashMap<>();
    }

    /**
     * Double-checked locking; volatile on instance makes the published object fully visible to
     * other threads.
     */
    public static PclDatabaseProvider getInstance() {
        if (instance == null) {
            synchronized (PclDatabaseProvider.class) {
                if (instance == null) {
                    instance = new PclDatabaseProvider();
                }
            }
        }
        return instance;
    }

    /**
     * dbMap is a plain HashMap read and written only while holding this provider's lock. The Context given on the first
     * call for a name is kept by that helper, and later contexts for the same name are ignored.
     */
    public synchronized PCLDatabase getPclDatabase(Context context, String dbName) {
        if (dbMap.containsKey(dbName)) {
            return dbMap.get(dbName);
        } else {
            PCLSQLiteDatabase pclDatabase = new PCLSQLiteDatabase(context, dbName);
            dbMap.put(dbName, pclDatabase);
            return pclDatabase;
        }
    }
}
