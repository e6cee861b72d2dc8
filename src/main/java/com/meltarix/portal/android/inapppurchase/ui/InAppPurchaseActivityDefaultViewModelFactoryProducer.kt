/*
 * Supplies the activity's default ViewModelProvider factory as a plain function, reading it on
 * each call.
 */
package com.meltarix.portal.android.inapppurchase.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class InAppPurchaseActivityDefaultViewModelFactoryProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
