/*
 * Builds CodeGrantViewModel for the lifecycle library, taking its two login use cases from the
 * shared authentication component and getting the app brand and resources from the given context.
 * The saved state handle comes from the creation extras, so the view model gets state that belongs
 * to its own entry in the store.
 */
package com.meltarix.portal.android.mail.login.authcodegrant

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.authentication.AuthenticationModule
import com.meltarix.portal.authentication.login.AppBrand

class CodeGrantViewModelFactory(
    private val context: Context,
    private val loginModuleAdapter: LoginModuleAdapter
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Any other requested class is rejected with an exception, never served with a mismatched
        // instance.
        if (modelClass.isAssignableFrom(CodeGrantViewModel::class.java)) {
            // The unchecked cast holds because the assignability test above has already passed.
            @Suppress("UNCHECKED_CAST")
            return CodeGrantViewModel(
                loginModuleAdapter = loginModuleAdapter,
                reloginWithCodeGrantUseCase = AuthenticationModule.getAuthenticationComponent().provideReloginWithCodeUseCase(),
                loginWithCodeGrantUseCase = AuthenticationModule.getAuthenticationComponent().provideLoginWithCodeGrantUseCase(),
                appBrand = AppBrand.of(context.packageName),
                savedStateHandle = extras.createSavedStateHandle(),
                resources = context.resources
            ) as T
        } else {
            throw IllegalArgumentException("Only CodeGrantViewModel can be created by this factory")
        }
    }
}
