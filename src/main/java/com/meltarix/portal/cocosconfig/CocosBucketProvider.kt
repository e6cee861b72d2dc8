package com.meltarix.portal.cocosconfig

import android.content.Context
import android.content.SharedPreferences

/*
 * Provides bucket value.
 *
 * If bucket is not already generated, bucket will be created with random generator
 * and stored, giving a value from 0 to below 100 with three decimals.
 */
class CocosBucketProvider(context: Context) {
    companion object {
        const val PREF_BUCKET = "CocosBucket"
        const val COCOS_BUCKET_SHARED_PREFS = "CocosBucketPreferences"
    }

    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(COCOS_BUCKET_SHARED_PREFS, Context.MODE_PRIVATE)
    }

    fun getBucket(): Float {
        var bucket = preferences.getFloat(PREF_BUCKET, -1f)
        // A negative value means no bucket is stored yet, since real buckets are never below zero;
        // the first generated value is then kept for all later calls.
        if (bucket < 0) {
            // Truncates to three decimals, giving 0.000 up to 99.999; for example a random value
            // of 0.4567891 becomes 45678 / 1000f = 45.678.
            bucket = (Math.random() * 100000).toInt() / 1000f
            val preferencesEditor = preferences.edit()
            preferencesEditor.putFloat(PREF_BUCKET, bucket)
            preferencesEditor.apply()
        }
        return bucket
    }
}
