/*
 * Looks up the SmartDrive login session for an account UUID through the account manager and
 * exposes two parts of it: the PacExposer and scope resolution for a hint. Each lookup goes
 * through getLoginSession, so a missing account, communicator or session yields null.
 */
package com.meltarix.portal.android.onlinestorage.network

import com.meltarix.portal.android.lib.rest.PacExposer
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveLoginSession
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId

class SessionController(val onlineStorageAccountManager: OnlineStorageAccountManager) {

    fun getPacExposer(accountUuid: String): PacExposer? {
        return getLoginSession(accountUuid)?.pacExposer
    }

    fun resolveScope(accountUuid: String, atHint: String): String? {
        return getLoginSession(accountUuid)?.scopeResolver?.resolveScope(atHint)
    }

    fun getLoginSession(accountUuid: String): SmartDriveLoginSession? {
        return onlineStorageAccountManager.getAccount(AccountId(accountUuid))?.smartDriveCommunicator?.loginSession
    }
}
