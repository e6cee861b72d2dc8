/*
 * Reports an account as supported only when its isWEBDE or isGMXNet flag is set.
 */
package com.meltarix.portal.ui.smartinbox

import com.meltarix.portal.account.Account
import dagger.Reusable
import javax.inject.Inject

@Reusable
class SmartInboxAccountBrandMatcher @Inject constructor() {

    fun isAccountSupported(account: Account): Boolean {
        return account.isWEBDE || account.isGMXNet
    }
}
