/*
 * Creates AboutPreferencesViewModel instances for a ViewModelProvider, handing each one the same
 * injected dependencies and the locale captured when the factory was built.
 */
package com.meltarix.portal.ui.preferences.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.account.permission.AccountPermissionOttJumpResultProvider
import com.meltarix.portal.android.mail.tracking.Tracker
import java.util.Locale

class AboutPreferencesViewModelFactory(
    application: Application,
    private val preferences: Preferences,
    private val accountPermissionOttJumpResultProvider: AccountPermissionOttJumpResultProvider,
    private val tracker: Tracker
) : ViewModelProvider.Factory {

    /**
     * Read once from the first configured locale, so view models from this factory do not see a
     * later locale change.
     */
    private val locale: Locale = application.resources.configuration.locales[0]

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes such as ViewModel; any other class is rejected
        // before the unchecked cast.
        if (!modelClass.isAssignableFrom(AboutPreferencesViewModel::class.java)) {
            throw IllegalArgumentException("Only AboutPreferencesViewModel can be created by this factory")
        }
        return AboutPreferencesViewModel(
            locale,
            preferences,
            accountPermissionOttJumpResultProvider,
            tracker
        ) as T
    }
}
