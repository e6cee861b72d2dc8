/*
 * Removes stored mail accounts whose linked Android system account no longer exists. Construction
 * injects the dependencies and then initializes the application through the injected context.
 * doCommand gathers the system accounts of the app's account type into a set. For each stored mail
 * account that has an Android account missing from that set, it records a breadcrumb and removes
 * the account; all other accounts are only logged.
 */
package com.meltarix.portal.receiver

import android.accounts.AccountManager
import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.commands.CompletableCommand
import com.meltarix.portal.cleaning.AccountRemover
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.trackingcrashes.GenericBreadcrumb
import com.meltarix.portal.trackingcrashes.Type
import de.web.mobile.android.mail.R
import timber.log.Timber
import javax.inject.Inject

class AndroidAccountUpdateHandlerCommand constructor() : CompletableCommand {

    @Inject
    lateinit var context: MailApplication

    @Inject
    lateinit var accountRemover: AccountRemover

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var crashManager: CrashManager

    init {
        // Injection has to run first, because the next line reads the lateinit context, which
        // would throw if it were still unset.
        ComponentProvider.getApplicationComponent().inject(this)
        context.initAfterOnCreate()
    }

    override fun doCommand() {
        // A HashSet makes each membership check in the loop below a hash lookup instead of a scan
        // of the array.
        val androidAccounts = HashSet(listOf(*AccountManager.get(context).getAccountsByType(context.getString(R.string.account_type))))
        for (mailAccount in preferences.availableAccounts) {
            // Mail accounts without an Android account are never removed here, whether or not any
            // system account exists.
            if (mailAccount.hasAndroidAccount() && !androidAccounts.contains(mailAccount.getShallowAndroidAccount(context))) {
                Timber.d("Account for %s is missing - removing mail account.", mailAccount.loginName)
                crashManager.addBreadcrumb(
                    GenericBreadcrumb(
                        type = Type.USER,
                        message = "System broadcast receiver: Initiate remove account",
                        category = "AMAIL-32406"
                    )
                )
                accountRemover.removeAccountBlocking(mailAccount.uuid)
            } else {
                Timber.d("Account for %s never existed or still exists", mailAccount.loginName)
            }
        }
    }
}
