/*
 * Builds an entry point id for an account, appending _int to entryPointId when isGMXCom is true.
 */
package com.meltarix.portal.iap

import com.meltarix.portal.account.Account
import com.meltarix.portal.mail.maillist.iap.EntryPoint

import dagger.Reusable

@Reusable
class EntryPointProvider {
    fun getEntryPointForAccount(account: Account, entryPoint: EntryPoint): String {
        return entryPoint.entryPointId + if (account.isGMXCom) "_int" else ""
    }
}
