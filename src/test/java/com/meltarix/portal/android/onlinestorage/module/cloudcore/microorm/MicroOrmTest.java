package com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.MatrixCursor;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseResourceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The mapping between resource rows of the local database and the RestFS response models.
 */
@RunWith(RobolectricTestRunner.class)
public class MicroOrmTest {

    @Test
    public void readOnlyColumnsAreReadButNeverWritten() {
        ResponseResourceInfo info = new ResponseResourceInfo();
        info.keepOffline = 1;
        info.version = 7;

        ContentValues values = new MicroOrm().toContentValues(info);

        assertFalse(values.containsKey("keep_offline"));
        assertEquals(7, (int) values.getAsInteger("version"));

        MatrixCursor cursor = new MatrixCursor(new String[]{"keep_offline", "version"});
        cursor.addRow(new Object[]{1, 3});
        cursor.moveToFirst();
        ResponseResourceInfo read = new MicroOrm().fromCursor(cursor, ResponseResourceInfo.class);

        assertEquals(1, read.keepOffline);
        assertEquals(3, read.version);
    }

    @Test
    public void nullColumnsStayNullAndMissingColumnsKeepTheirValue() {
        MatrixCursor cursor = new MatrixCursor(new String[]{"version", "name"});
        cursor.addRow(new Object[]{null, null});
        cursor.moveToFirst();
        ResponseResourceInfo info = new ResponseResourceInfo();
        info.version = 5;
        info.keepOffline = 1;
        info.name = "a.txt";

        new MicroOrm().fromCursor(cursor, info);

        assertNull(info.name);
        assertEquals(5, info.version);
        assertEquals(1, info.keepOffline);
        assertTrue(new MicroOrm().toContentValues(info).containsKey("version"));
    }
}
