/*
 * Creates WebLoginViewModel instances for the lifecycle library and passes the three dependencies
 * held by the factory into each new instance.
 */
package com.meltarix.portal.android.mail.login.weblogin

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.android.mail.login.weblogin.models.AuthenticationConfig

/**
 * The null second argument to the superclass means no default arguments are supplied to the
 * saved-state handle.
 */
class WebLoginViewModelFactory(
    savedStateRegistryOwner: SavedStateRegistryOwner,
    private val authenticationConfig: AuthenticationConfig,
    private val accountManager: AccountManager,
    private val loginModuleAdapter: LoginModuleAdapter,
) : AbstractSavedStateViewModelFactory(savedStateRegistryOwner, null) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // This check is true for WebLoginViewModel or any supertype of it, such as ViewModel,
        // which makes the unchecked cast hold; key and handle are not used.
        if (modelClass.isAssignableFrom(WebLoginViewModel::class.java)) {
            return WebLoginViewModel(authenticationConfig, accountManager, loginModuleAdapter) as T
        }
        // Any other requested class ends here with an IllegalArgumentException.
        throw IllegalArgumentException("Only ${modelClass.name} can be created by this factory")
    }
}
