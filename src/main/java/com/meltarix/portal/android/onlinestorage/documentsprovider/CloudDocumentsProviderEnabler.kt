/*
 * Turns the provider component on or off in the package manager, which decides whether pickers can
 * list it. ensureEnabledState only ever enables, and only while the pin lock is off.
 */
package com.meltarix.portal.android.onlinestorage.documentsprovider

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import com.meltarix.portal.android.onlinestorage.preferences.PinlockStore

class CloudDocumentsProviderEnabler(val context: Context, val pinlockStore: PinlockStore) {

    fun ensureEnabledState() {
        if (pinlockStore.isLockActivated().not()) {
            setEnabled(true)
        }
    }

    fun setEnabled(enabled: Boolean) {
        ComponentName(context, CloudDocumentsProvider::class.java).also {
            context.packageManager.setComponentEnabledSetting(
                    it,
                    if (enabled) PackageManager.COMPONENT_ENABLED_STATE_DEFAULT else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
            )
        }
    }
}
