/*
 * Returns the activity's ViewModelStore on each call, so view models kept there share that
 * activity's lifetime.
 */
package com.meltarix.portal.android.inapppurchase.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class InAppPurchaseActivityViewModelStoreProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
