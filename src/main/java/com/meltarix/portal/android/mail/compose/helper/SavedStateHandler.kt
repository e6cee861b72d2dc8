package com.meltarix.portal.android.mail.compose.helper

import androidx.lifecycle.MutableLiveData

/**
 * The saved state of the compose view model: values kept by key across process death, plain or
 * as LiveData.
 */
interface SavedStateHandler {

    operator fun <T> get(key: String): T?

    operator fun <T> set(key: String, value: T?)

    fun <T> getLiveData(key: String, initialValue: T): MutableLiveData<T>
}
