package com.meltarix.portal.android.lib.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * <p>LoadSaveManager class.</p>
 *
 *
 */
public class LoadSaveManager {

    /**
      * Constant <code>PREFS_LOGINTOKEN="token"</code>
      */
    static public final String PREFS_LOGINTOKEN = "token";
    /**
      * Constant <code>PREFS_ROOT_ETAG="root_resource_etag"</code>
      */
    @Deprecated
    static public final String PREFS_ROOT_ETAG = "root_resource_etag";
    /**
     * Defaults returned by the single-argument readers when a key is absent. A stored -1 cannot be
     * told apart from a missing key this way; use containsKey for that.
     */
    private static final int INVALID_INT = -1;
    private static final long INVALID_LONG = -1;
    private static final float INVALID_FLOAT = -1;
    private final SharedPreferences preferences;

    /**
     * <p>Constructor for LoadSaveManager.</p>
     *
     * @param context a {@link android.content.Context} object.
     */
    public LoadSaveManager(Context context) {
        // Load settings
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // One editor is created per instance and reused by every write, so all writers on this
        // instance share its pending edits until the next commit.
        editor = preferences.edit();
	}
    private final SharedPreferences.Editor editor;
    /**
     * <p>Constructor for LoadSaveManager.</p>
     *
     * @param preferencefilename a {@link String} object.
     * @param context a {@link android.content.Context} object.
     */
    public LoadSaveManager(String preferencefilename, Context context) {
        // Load settings
        preferences = context.getSharedPreferences(preferencefilename, 0);
        // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
        editor = preferences.edit();
    }

    /**
     * <p>writeSetting.</p>
     *
     * @param key a {@link String} object.
     * @param data a {@link String} object.
     */
    public void writeSetting(String key, String data) {
        editor.putString(key, data);
        // commit() writes synchronously and blocks the calling thread until the disk write
        // finishes, so avoid calling this on the main thread for large stores.
        editor.commit();
    }

    /**
     * <p>Getter for the field <code>editor</code>.</p>
     *
     * @return a {@link android.content.SharedPreferences.Editor} object.
     */
    protected SharedPreferences.Editor getEditor() {
        // Edits made through the returned editor are not persisted until someone calls commit() or
        // apply() on it, and any later writeSetting call commits them too.
        return editor;
    }

    /**
     * <p>writeSetting.</p>
     *
     * @param key a {@link String} object.
     * @param data a long.
     */
    public void writeSetting(String key, long data) {
        editor.putLong(key, data);
        editor.commit();
    }

    /**
     * <p>writeSetting.</p>
     *
     * @param key a {@link String} object.
     * @param data a float.
     */
    public void writeSetting(String key, float data) {
        editor.putFloat(key, data);
        editor.commit();
    }

    /**
     * <p>writeSetting.</p>
     *
     * @param key a {@link String} object.
     * @param data a boolean.
     */
    public void writeSetting(String key, boolean data) {
        editor.putBoolean(key, data);
        editor.commit();
    }

    /**
     * <p>writeSetting.</p>
     *
     * @param key a {@link String} object.
     * @param data a int.
     */
    public void writeSetting(String key, int data) {
        editor.putInt(key, data);
        editor.commit();
    }

    /**
     * <p>readString.</p>
     *
     * @param key a {@link String} object.
     * @return a {@link String} object.
     */
    public String readString(String key) {
        // A missing key reads as an empty string, never null, unless null was stored explicitly.
        return preferences.getString(key, "");
    }

    /**
     * <p>readString.</p>
     *
     * @param key a {@link String} object.
     * @param defaultValue a {@link String} object.
     * @return a {@link String} object.
     */
    public String readString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /**
     * <p>readLong.</p>
     *
     * @param key a {@link String} object.
     * @return a long.
     */
    public long readLong(String key) {
        // A missing key reads as -1, the same as a stored -1.
        return preferences.getLong(key, INVALID_LONG);
    }

    /**
     * <p>readLong.</p>
     *
     * @param key a {@link String} object.
     * @param defaultValue a long.
     * @return a long.
     */
    public long readLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    /**
     * <p>readFloat.</p>
     *
     * @param key a {@link String} object.
     * @return a float
     */
    public float readFloat(String key) {
        // A missing key reads as -1.0f.
        return preferences.getFloat(key, INVALID_FLOAT);
    }

    /**
     * <p>readBoolean.</p>
     *
     * @param key a {@link String} object.
     * @return a boolean.
     */
    public boolean readBoolean(String key) {
        // A missing key reads as false, the same as a stored false.
        return preferences.getBoolean(key, false);
    }

    /**
     * <p>readBoolean.</p>
     *
     * @param key a {@link String} object.
     * @param defaultValue a boolean.
     * @return a boolean.
     */
    public boolean readBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * <p>readInt.</p>
     *
     * @param key a {@link String} object.
     * @return a int.
     */
    public int readInt(String key) {
        // A missing key reads as -1, the same as a stored -1.
        return preferences.getInt(key, INVALID_INT);
    }

    /**
     * <p>readInt.</p>
     *
     * @param key a {@link String} object.
     * @param defaultValue a int.
     * @return a int.
     */
    public int readInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    /**
     * <p>containsKey.</p>
     *
     * @param key a {@link String} object.
     * @return a boolean.
     */
    public boolean containsKey(String key) {
        // Use this to tell a missing key from one whose value equals the read default.
        return preferences.contains(key);
    }

    /**
     * <p>removeKey.</p>
     *
     * @param key a {@link String} object.
     */
    public void removeKey(String key) {
        editor.remove(key);
        editor.commit();
    }

    /**
     * <p>removeAllKeys.</p>
     */
    public void removeAllKeys() {
        // Clears every key in this preference file, not only those this class wrote.
        editor.clear().commit();
    }

    /**
     * <p>clearLoginToken.</p>
     */
    public void clearLoginToken() {
        removeKey(PREFS_LOGINTOKEN);
    }

}
