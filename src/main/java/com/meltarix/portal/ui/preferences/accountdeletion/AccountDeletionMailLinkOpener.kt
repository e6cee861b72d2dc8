/*
 * Opens a mailto address with an ACTION_SENDTO intent, then closes the deletion screen as
 * cancelled whether or not an app took the intent.
 */
package com.meltarix.portal.ui.preferences.accountdeletion

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

internal class AccountDeletionMailLinkOpener(private val activity: AccountDeletionActivity) : (String) -> Unit {
    override fun invoke(address: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(address)))
        } catch (e: ActivityNotFoundException) {
            // No mail app is installed; the screen still closes as cancelled.
        }
        // Reached both after a successful start and after a caught ActivityNotFoundException.
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }
}
