/*
 * Picks the account-management URL string resource that matches the account's brand flags and
 * resolves it through the Context.
 */
package com.meltarix.portal.account.permission

import android.content.Context
import com.meltarix.portal.account.Account
import de.web.mobile.android.mail.R

class AccountPermissionUriBuilder(private val context: Context) {

    fun getUri(account: Account): String = context.getString(
        when {
            account.isGMXNet -> {
                R.string.my_account_url_gmx
            }

            account.isGMXCom -> {
                R.string.my_account_url_gmx_com
            }

            account.isWEBDE -> {
                R.string.my_account_url_web
            }

            else -> {
                R.string.my_account_url_mail_com
            }
        }
    )
}
