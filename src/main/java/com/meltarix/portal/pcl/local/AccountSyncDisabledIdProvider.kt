/*
 * Supplies a local PCL id made of a fixed prefix followed by the identifier given at construction,
 * rebuilt on each read.
 */
package com.meltarix.portal.pcl.local

import com.meltarix.android.pcl.local.LocalPclIdProvider

class AccountSyncDisabledIdProvider(private val uniqueIdentifier: String = "") :
    LocalPclIdProvider {
    override val localPclId: String
        get() = PCL_ID + uniqueIdentifier

    companion object {
        private const val PCL_ID = "pcl_account_sync_disabled_"
    }
}
