/*
 * Builds an explicit send intent that opens the app's own compose screen, prefilled with the
 * feedback subject, the given text as body, and the feedback address as the only recipient.
 */
package com.meltarix.portal.ui.compose

import android.app.Activity
import android.content.Intent

import com.meltarix.portal.android.mail.compose.ComposeActivityCompose

import de.web.mobile.android.mail.R

class MailFeedbackIntentHelper {

    fun getFeedbackIntent(activity: Activity, feedback: String): Intent {
        return Intent(Intent.ACTION_SEND).apply {
            // Setting the class makes the intent explicit, so no app chooser appears.
            setClass(activity, ComposeActivityCompose::class.java)
            putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.feedback_subject))
            putExtra(Intent.EXTRA_TEXT, feedback)
            putExtra(Intent.EXTRA_EMAIL, arrayOf(activity.getString(R.string.feedback_email_address)))
            putExtra("can_encrypt", false)
        }
    }
}
