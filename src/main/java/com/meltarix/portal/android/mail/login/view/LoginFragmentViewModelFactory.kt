package com.meltarix.portal.android.mail.login.view

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.authentication.login.LoginUseCase
import com.meltarix.portal.authentication.login.LoginWithCodeGrantUseCase

class LoginFragmentViewModelFactory(
    private val tracker: Tracker,
    private val loginModuleAdapter: LoginModuleAdapter,
    private val loginUseCase: LoginUseCase,
    private val confirmLoginUseCase: LoginWithCodeGrantUseCase,
    private val context: Context
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(LoginFragmentViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return LoginFragmentViewModel(tracker, loginModuleAdapter, loginUseCase, confirmLoginUseCase, context) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
