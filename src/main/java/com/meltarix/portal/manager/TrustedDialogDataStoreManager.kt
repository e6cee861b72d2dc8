/*
 * Persists folder lists and numeric settings in one Preferences DataStore and exposes each setting
 * as a Flow. Every read flow is derived from the shared dataStore.data stream, so a write through
 * any setter makes the matching flows emit again. Setters take either raw comma-separated text,
 * which textToSet turns into a set, or an Int, and each writes one key inside a suspending edit
 * transaction. Each setting has a debug-drawer counterpart that is read and written through a
 * separate key constant.
 */
package com.meltarix.portal.manager

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class TrustedDialogDataStoreManager(
    val appContext: Context,
) {

    /**
     * One DataStore instance backs every flow and setter, so all of them see the same stored
     * preferences.
     */
    private val dataStore: DataStore<Preferences> = appContext.getDatastore()

    /**
     * Until a folder list has been stored, this emits an empty set rather than null.
     */
    val foldersWithImagesFlow: Flow<Set<String>> =
        dataStore.data.map { preferences -> preferences[FOLDERS_WITH_IMAGES] ?: emptySet() }
    val foldersWithDiscountOffersFlow: Flow<Set<String>> =
        dataStore.data.map { preferences -> preferences[FOLDERS_WITH_DISCOUNT_OFFERS] ?: emptySet() }
    val debugDrawerFoldersWithImagesFlow: Flow<Set<String>> =
        dataStore.data.map { preferences -> preferences[DEBUG_DRAWER_FOLDERS_WITH_IMAGES] ?: emptySet() }
    val debugDrawerFoldersWithDiscountOffersFlow: Flow<Set<String>> =
        dataStore.data.map { preferences -> preferences[DEBUG_DRAWER_FOLDERS_WITH_DISCOUNT_OFFERS] ?: emptySet() }
    /**
     * Until a value has been stored these give the configuration defaults (5 mails apart, 14 days).
     */
    val minDistanceFlow: Flow<Int> = dataStore.data.map { preferences -> preferences[MIN_DISTANCE] ?: 5 }
    val debugDrawerMinDistanceFlow: Flow<Int> = dataStore.data.map { preferences -> preferences[DEBUG_DRAWER_MIN_DISTANCE] ?: 5 }
    val maxAgeInDaysFlow: Flow<Int> = dataStore.data.map { preferences -> preferences[MAX_AGE_IN_DAYS] ?: 14 }
    /**
     * Unlike its neighbours, this flow is built with the flow builder and hands the downstream
     * collector to DebugDrawerMaxAgeCollector while collecting dataStore.data, so what it emits
     * depends on that collector.
     */
    val debugDrawerMaxAgeInDaysFlow: Flow<Int> = flow { dataStore.data.collect(DebugDrawerMaxAgeCollector(this)) }

    suspend fun setFoldersWithImages(foldersTextFromCocos: String) {
        // edit runs the block as one atomic transaction and suspends until the change is written,
        // after which foldersWithImagesFlow emits the new set.
        dataStore.edit { preferences ->
            preferences[FOLDERS_WITH_IMAGES] = textToSet(foldersTextFromCocos)
        }
    }

    suspend fun setDebugDrawerFoldersWithImages(debugDrawerFolders: String) {
        dataStore.edit { preferences ->
            preferences[DEBUG_DRAWER_FOLDERS_WITH_IMAGES] = textToSet(debugDrawerFolders)
        }
    }

    suspend fun setDebugDrawerFoldersWithDiscountOffers(debugDrawerFolders: String) {
        dataStore.edit { preferences ->
            preferences[DEBUG_DRAWER_FOLDERS_WITH_DISCOUNT_OFFERS] =
                textToSet(debugDrawerFolders)
        }
    }

    // Comma-separated folder list to a set of trimmed entries
    private fun textToSet(text: String): Set<String> {
        // Splitting on commas keeps empty pieces: "a, b,a" becomes {"a", "b"}, while "" becomes a
        // set holding one empty string.
        return text.split(",").map { it.trim() }.toSet()
    }

    /**
     * The value is stored as given, with no range check, so zero or negative numbers reach
     * minDistanceFlow unchanged.
     */
    suspend fun setMinDistanceBetweenImageTrustedMails(minDistanceFromCocos: Int) {
        dataStore.edit { preferences ->
            preferences[MIN_DISTANCE] = minDistanceFromCocos
        }
    }

    suspend fun setDebugDrawerMinDistanceBetweenImageTrustedMails(minDistanceFromCocos: Int) {
        dataStore.edit { preferences ->
            preferences[DEBUG_DRAWER_MIN_DISTANCE] = minDistanceFromCocos
        }
    }

    suspend fun setMaxAgeInDaysImageTrustedMails(maxAgeInDaysFromCocos: Int) {
        dataStore.edit { preferences ->
            preferences[MAX_AGE_IN_DAYS] = maxAgeInDaysFromCocos
        }
    }

    suspend fun setFoldersWithDiscountOffers(foldersWithDiscountOffersFromCocos: String) {
        dataStore.edit { preferences ->
            preferences[FOLDERS_WITH_DISCOUNT_OFFERS] = textToSet(foldersWithDiscountOffersFromCocos)
        }
    }

    /**
     * Like the other Int setters, this stores the value without any range check.
     */
    suspend fun setDebugDrawerMaxAgeInDaysImageTrustedMails(maxAgeInDays: Int) {
        dataStore.edit { preferences ->
            preferences[DEBUG_DRAWER_MAX_AGE_IN_DAYS] = maxAgeInDays
        }
    }
}
