package com.meltarix.portal.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Holds whether the folder list is being refreshed from the server, for the navigation drawer's
 * spinner. The list-folders operation runs off the main thread, so it posts its change.
 */
class SpinnerStateManager {

    private val _state = MutableLiveData<Boolean>()
    val state: LiveData<Boolean> = _state

    fun stopListFolderSpinner() {
        _state.postValue(false)
    }
}
