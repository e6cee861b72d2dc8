/*
 * Returns the wrapped activity's defaultViewModelProviderFactory each time it is invoked, so it
 * can be passed wherever a factory-producing function is expected.
 */
package com.meltarix.portal.android.securityverification.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

// Supplies the activity's default view model factory.
class SecurityVerificationActivityDefaultViewModelFactoryProducer(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
