package com.meltarix.portal.android.onlinestorage.config

import android.content.SharedPreferences
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

/**
 * Turns one shared preference into a stream: the current value on subscribe, then the new value
 * each time the key changes (a removed key reads as the default). The change listener is
 * registered per subscription and removed when the subscription ends.
 */
class PreferencesToRxJavaConverter {

    fun observeBoolean(preferences: SharedPreferences, key: String, defaultValue: Boolean): Flowable<Boolean> =
        observe(preferences, key) { it.getBoolean(key, defaultValue) }

    fun observeString(preferences: SharedPreferences, key: String, defaultValue: String): Flowable<String> =
        observe(preferences, key) { it.getString(key, defaultValue) ?: defaultValue }

    private fun <T : Any> observe(preferences: SharedPreferences, key: String, read: (SharedPreferences) -> T): Flowable<T> =
        Flowable.create({ emitter ->
            // SharedPreferences keeps its listeners weakly; the cancellable below holds this one.
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, changedKey ->
                if (changedKey == null || changedKey == key) {
                    emitter.onNext(read(prefs))
                }
            }
            preferences.registerOnSharedPreferenceChangeListener(listener)
            emitter.setCancellable { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
            emitter.onNext(read(preferences))
        }, BackpressureStrategy.LATEST)
}
