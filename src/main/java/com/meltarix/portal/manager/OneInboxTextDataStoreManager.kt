package com.meltarix.portal.manager

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal val ONE_INBOX_SPOTLIGHT_ENABLED = booleanPreferencesKey("oneInboxText.isSpotLightEnabled")
internal val ONE_INBOX_ON_TEXT = stringPreferencesKey("oneInboxText.oneInboxOnText")
internal val ONE_INBOX_OFF_TEXT = stringPreferencesKey("oneInboxText.oneInboxOffText")

/**
 * Keeps the one-inbox texts and the spotlight switch of the configuration. Until the configuration
 * has been stored the spotlight is off and the texts are empty, as in the configuration's defaults.
 */
class OneInboxTextDataStoreManager(val appContext: Context) {

    private val dataStore: DataStore<Preferences> by lazy { appContext.getDatastore() }

    val isSpotLightEnabledFlow: Flow<Boolean>
        get() = dataStore.data.map { preferences -> preferences[ONE_INBOX_SPOTLIGHT_ENABLED] ?: false }

    val oneInboxOnTextFlow: Flow<String>
        get() = dataStore.data.map { preferences -> preferences[ONE_INBOX_ON_TEXT] ?: "" }

    val oneInboxOffTextFlow: Flow<String>
        get() = dataStore.data.map { preferences -> preferences[ONE_INBOX_OFF_TEXT] ?: "" }

    suspend fun setSpotLightEnabled(isEnabled: Boolean) {
        dataStore.edit { preferences -> preferences[ONE_INBOX_SPOTLIGHT_ENABLED] = isEnabled }
    }

    suspend fun setOneInboxOnText(text: String) {
        dataStore.edit { preferences -> preferences[ONE_INBOX_ON_TEXT] = text }
    }

    suspend fun setOneInboxOffText(text: String) {
        dataStore.edit { preferences -> preferences[ONE_INBOX_OFF_TEXT] = text }
    }
}
