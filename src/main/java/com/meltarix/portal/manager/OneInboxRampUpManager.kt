/*
 * Decides whether one-inbox is available for an account by combining a ramp-up flag in
 * SharedPreferences with the account's stored smart-inbox permission.
 */
package com.meltarix.portal.manager

import android.content.SharedPreferences
import com.meltarix.portal.ui.smartinbox.PermissionStatus
import com.meltarix.portal.ui.smartinbox.PermissionType
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import dagger.Lazy

class OneInboxRampUpManager(
    private val preferences: Lazy<SharedPreferences>,
    private val smartInboxPermissionStore: SmartInboxPermissionStore,
) {

    fun isOneInboxAvailableByCocos(accountUuid: String): Boolean {
        val rampUpByCocos = preferences
            .get()
            .getBoolean("feature.mail.one.inbox.ramp.up", false)

        val smartInboxPermissionData = smartInboxPermissionStore.readPermission(
            accountUid = accountUuid,
            permissionData = PermissionType.SI_SMART_INBOX
        )

        // True only when the flag is set (it defaults to false) and a permission record exists
        // with state VALID. A missing record gives false.
        return (smartInboxPermissionData?.state == PermissionStatus.VALID) && (rampUpByCocos)
    }
}
