/*
 * Completes the account deletion screen by setting the OK result, then finishing the activity.
 */
package com.meltarix.portal.ui.preferences.accountdeletion

import android.app.Activity

internal class AccountDeletionCompletionHandler(private val activity: AccountDeletionActivity) : () -> Unit {
    override fun invoke() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
