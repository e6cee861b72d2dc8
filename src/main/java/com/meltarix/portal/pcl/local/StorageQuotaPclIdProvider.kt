/*
 * Supplies a local PCL id made of a fixed prefix followed by the account identifier, so each
 * account gets one id.
 */
package com.meltarix.portal.pcl.local

import com.meltarix.android.pcl.local.LocalPclIdProvider

class StorageQuotaPclIdProvider(private val uniqueIdentifier: String) : LocalPclIdProvider {

    override val localPclId: String
        get() = MAILBOX_STORAGE_ID + uniqueIdentifier

    companion object {
        private const val MAILBOX_STORAGE_ID = "storage_quota_full_"
    }
}
