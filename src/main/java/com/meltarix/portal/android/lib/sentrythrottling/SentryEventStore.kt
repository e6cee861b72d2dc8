/*
 * Keeps one serialized count-and-date record per fingerprint key in private SharedPreferences,
 * which are opened lazily on first use.
 */
package com.meltarix.portal.android.lib.sentrythrottling

import android.content.Context
import android.content.SharedPreferences

internal class SentryEventStore(context: Context, preferenceName:String) {

    private val preferences: SharedPreferences
            by lazy { context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE) }

    fun setExceptionEvent(fingerprint: String, exceptionEvent: ExceptionCountAndDate) {
        preferences.edit().putString(fingerprint, with (ExceptionCountAndDate){exceptionEvent.toSerializedString()}).apply()
    }

    fun getExceptionEvent(fingerprint: String): ExceptionCountAndDate? =
            ExceptionCountAndDate.fromString(preferences.getString(fingerprint, "")!!)

    /**
     * Unlike apply() in setExceptionEvent, commit() writes at once and returns whether the write
     * succeeded.
     */
    fun clear(): Boolean = preferences.edit().clear().commit()



}
