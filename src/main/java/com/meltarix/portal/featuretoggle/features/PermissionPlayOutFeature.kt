/*
 * Toggle for the permission play-out, enabled through its own config block rather than the shared
 * features block, with the override fixed to false.
 */
package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.account.Account
import com.meltarix.portal.featuretoggle.Feature
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock

class PermissionPlayOutFeature(private val permissionPlayOutConfigBlock: PermissionPlayOutConfigBlock) : Feature {
    override fun isEnabledByConfig(): Boolean =
        permissionPlayOutConfigBlock.isPermissionPlayOutEnabled

    override fun isEnabledByOverride(): Boolean =
        false

    /**
     * Any account whose isEue flag is set is excluded; every other account qualifies.
     */
    override fun isAvailableForAccount(account: Account) = !account.isEue
}
