package com.meltarix.portal.authentication

import android.accounts.Account
import android.content.Intent
import android.os.Bundle
import com.meltarix.portal.android.lib.appmon.events.ErrorEventName
import com.meltarix.portal.android.lib.appmon.events.MonitoringEventName
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import java.net.URI

/**
 * What the authentication module needs from the app that hosts it.
 */
interface AuthenticationModuleAdapter {
    fun getAppIdentifier(): String
    fun getLoginActivityIntent(): Intent
    fun addBreadCrumb(message: String, category: String)
    fun addBreadCrumb(message: String, category: String, params: Map<String, String>)
    fun getLegacyAccessToken(androidAccount: Account, mailAccount: Account2): Bundle
    fun tokenBundle(account: Account, accessToken: String, tokenExpirationTime: Long): Bundle
    fun createNewAccount(username: String, password: String, accountBrand: String, uriTemplate: URI): AccountInterfaceJava
    fun verifyCorrectIdentity(account: AccountInterfaceJava)
    fun doAfterLoginSteps(account: AccountInterfaceJava)
    fun onCompleteCommand(account: AccountInterfaceJava)
    fun initContactsSync(accountId: AccountId, syncEnabled: Boolean)
    fun sendEvent(monitoringEventName: MonitoringEventName)
    fun sendEvent(errorEventName: ErrorEventName, reason: String)
}
