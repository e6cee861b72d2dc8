/*
 * Stores app-wide settings in one private SharedPreferences file: the installation id, the push
 * opt-in, push registration details, the cocos bucket and whether the app config was downloaded.
 * Writes use apply, so they are queued asynchronously. Push state can also be observed as a
 * Flowable through the injected converter. The bucket is assigned by the bucket provider on its
 * first read and saved through setCocosBucket.
 */
package com.meltarix.portal.android.onlinestorage.config

import android.content.Context
import androidx.core.content.edit
import com.meltarix.portal.android.onlinestorage.config.cocos.BucketProvider
import com.meltarix.portal.android.onlinestorage.utils.ModuleSharedPrefsRegistry
import io.reactivex.Flowable

open class AppSettingsPreferences(
        context: Context,
        private val preferencesToRxJavaConverter: PreferencesToRxJavaConverter,
        private val bucketProvider: BucketProvider
) {
    /**
     * Opened on first access, so constructing the class does not open the file.
     */
    private val preferences by lazy { context.getSharedPreferences(APPLICATION_PREFERENCES, Context.MODE_PRIVATE) }

    open var installationId: String?
        get() = preferences.getString(KEY_INSTALLATION_ID, null)
        set(installationId) {
            preferences.edit().putString(KEY_INSTALLATION_ID, installationId).apply()
        }

    /**
     * Push defaults to enabled when the key was never written; the observer below uses the same
     * true default, so both agree.
     */
    open val pushEnabled: Boolean get() = preferences.getBoolean(KEY_PUSH, true)

    val pushEnabledObserver: Flowable<Boolean>
        get() = preferencesToRxJavaConverter.observeBoolean(preferences, KEY_PUSH, true)

    open fun setPushEnabled(decision: Boolean) {
        preferences.edit().putBoolean(KEY_PUSH, decision).apply()
    }

    fun cleanPushDetails() {
        // Edits only when the key exists, so no empty edit is applied.
        preferences.takeIf { it.contains(KEY_PUSH_REGISTRATION_DETAILS) }
                ?.edit {
                    remove(KEY_PUSH_REGISTRATION_DETAILS)
                }
    }

    /**
     * The cocosBucket getter also calls this: a stored value below zero, including the -1 default
     * for a missing key, counts as unassigned, so a new random bucket is drawn and saved.
     */
    open fun setCocosBucket(bucket: Float) {
        preferences.edit {
            putFloat(KEY_COCOS_BUCKET, bucket)
        }
    }

    /**
     * If the bucket was not assigned yet, then it's assigned randomly, otherwise the current
     * one is returned.
     */
    open val cocosBucket: Float
        get() = preferences.getFloat(KEY_COCOS_BUCKET, -1F).takeIf { it >= 0 }
                ?: bucketProvider.getRandomBucket()
                        .also(::setCocosBucket)

    open fun getAppConfigDownloaded(): Boolean {
        return preferences.getBoolean(KEY_CONFIG_DOWNLOADED, false)
    }

    open fun setAppConfigDownloaded(downloaded: Boolean) {
        preferences.edit().putBoolean(KEY_CONFIG_DOWNLOADED, downloaded).apply()
    }

    companion object {
        val APPLICATION_PREFERENCES = ModuleSharedPrefsRegistry.APP_SETTINGS_PREFERENCES.preferenceName
        const val KEY_INSTALLATION_ID = "generated.installation.id"
        private const val KEY_PUSH = "push"
        private const val KEY_PUSH_REGISTRATION_DETAILS = "push.registration.details"
        private const val KEY_COCOS_BUCKET = "cloud.cocos.bucket"
        private const val KEY_CONFIG_DOWNLOADED = "cloud.appconfig.downloaded"

    }
}
