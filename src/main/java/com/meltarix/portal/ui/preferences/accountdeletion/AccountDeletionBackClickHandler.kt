/*
 * Cancels the account deletion screen: sets the cancelled result, then finishes the activity.
 */
package com.meltarix.portal.ui.preferences.accountdeletion

import android.app.Activity

internal class AccountDeletionBackClickHandler(private val activity: AccountDeletionActivity) : () -> Unit {
    override fun invoke() {
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }
}
