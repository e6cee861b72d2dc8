/*
 * Adapts a ViewModelAssistedFactory to AndroidX's saved-state factory, which supplies the
 * owner-bound SavedStateHandle.
 */
package com.meltarix.portal.android.securityverification.ui

import android.os.Bundle

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Factory that creates view models through a [ViewModelAssistedFactory], handing them a [SavedStateHandle].
 */
class ViewModelFactoryAlt<V : ViewModel>(
    private val viewModelFactory: ViewModelAssistedFactory<V>,
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle? = null
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // The key and modelClass are ignored, and because the cast is unchecked, asking for a
        // class other than V fails only where the result is used.
        return viewModelFactory.create(handle) as T
    }
}
