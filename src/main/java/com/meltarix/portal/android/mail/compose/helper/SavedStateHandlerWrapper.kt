package com.meltarix.portal.android.mail.compose.helper

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

/**
 * A SavedStateHandler kept in the view model's SavedStateHandle.
 */
class SavedStateHandlerWrapper(private val handle: SavedStateHandle) : SavedStateHandler {

    override fun <T> get(key: String): T? = handle.get<T>(key)

    override fun <T> set(key: String, value: T?) {
        handle[key] = value
    }

    override fun <T> getLiveData(key: String, initialValue: T): MutableLiveData<T> =
        handle.getLiveData(key, initialValue)
}
