/*
 * Checks whether intents can be handled, and starts activities from a view, showing a snackbar
 * when no activity can be started.
 */
package com.meltarix.portal.helper

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.ui.ColoredSnackbar
import de.web.mobile.android.mail.R
import kotlin.jvm.JvmStatic
import timber.log.Timber

object IntentHelper {

    fun canHandleShowOrCreateContact(context: Context): Boolean {
        // Resolves a show-or-create-contact intent for a tel URI; returns true only if at least
        // one activity matches.
        return canIntentBeHandled(context, Intent(ContactsContract.Intents.SHOW_OR_CREATE_CONTACT,
                Uri.fromParts("tel", "123456789", null)))
    }

    private fun canIntentBeHandled(context: Context, intent: Intent): Boolean {
        return context.packageManager.queryIntentActivities(intent, 0).isNotEmpty()
    }

    @JvmStatic
    fun startActivitySafely(view: View?, intent: Intent) {
        try {
            // This assignment replaces any flags already set on the intent, leaving only
            // FLAG_ACTIVITY_NEW_TASK.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // With a null view, nothing is started and no snackbar can be shown.
            view?.context?.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.d(e, "Activity couldn't be found")
            view?.let { ColoredSnackbar.make(it, R.string.no_application_found, Snackbar.LENGTH_LONG).show() }
        } catch (e: SecurityException) {
            Timber.d(e, "Start activity security exception");
            view?.let { ColoredSnackbar.make(it, R.string.no_application_found, Snackbar.LENGTH_LONG).show() }
        }
    }
}
