/*
 * Builds intents for ComposeActivityCompose, and the start methods launch them from an Activity.
 * Each intent targets the same activity and is told apart only by its extras and action string.
 * The cases are a new or draft mail, public-key sharing, reply, reply-all and forward. The
 * reply-all and forward intents can only be launched, not obtained, because their builders are
 * private.
 */
package com.meltarix.portal.ui.maillist

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.meltarix.portal.android.mail.compose.ComposeActivityCompose
import com.meltarix.portal.android.mail.types.AccountTypes
import com.meltarix.portal.injection.ComponentProvider
import dagger.Reusable
import de.web.mobile.android.mail.R

@Reusable
class MailComposeStarter {

    /**
     * JvmOverloads gives Java callers an overload without draftMailId, which then defaults to 0.
     */
    @JvmOverloads
    fun startCompose(activity: Activity, accountId: Long, draftMailId: Long = 0L) {
        activity.startActivity(createComposeIntent(activity, accountId, draftMailId))
    }

    @JvmOverloads
    fun createComposeIntent(context: Context, accountId: Long, draftMailId: Long = 0L): Intent {
        val composeIntent = Intent(context, ComposeActivityCompose::class.java)
        composeIntent.putExtra("account_id_key", accountId)
        // The draft id extra is always set, even when it is 0.
        composeIntent.putExtra("draft_id_key", draftMailId)

        // Only a positive id marks a draft. For example, 42 sets the action to open_draft, while
        // the default 0 leaves the intent without an action.
        if (draftMailId > 0) {
            composeIntent.action = "open_draft"
        }

        // Special account id -100: also hand over the default account
        if (accountId == AccountTypes.UNIFIED_ACCOUNT_ID) {
            // The default account is read from the application component on each call. If no
            // default account exists, the extra carries a null id.
            val defaultAccount = ComponentProvider.getApplicationComponent().preferences.defaultAccount
            composeIntent.putExtra(
                "default_account_id_key",
                defaultAccount?.id
            )
        }

        return composeIntent
    }

    fun createPublicKeyShareIntent(context: Context, accountId: Long): Intent {
        val shareIntent = Intent(context, ComposeActivityCompose::class.java)
        shareIntent.putExtra("account_id_key", accountId)
        shareIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            context.getString(R.string.pgp_share_public_key_subject)
        )
        shareIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.pgp_share_public_key_text))
        // Unlike the other intents, this one sets no draft id and sets can_encrypt to false. The
        // subject and body text come from string resources.
        shareIntent.putExtra("can_encrypt", false)
        shareIntent.action = "share_public_key"
        return shareIntent
    }

    fun startReplyMessage(activity: Activity, mailId: Long) {
        activity.startActivity(getReplyMessageIntent(activity, mailId))
    }

    /**
     * fromNotification has a default value but no JvmOverloads, so Java callers must pass all
     * three arguments.
     */
    fun getReplyMessageIntent(
        context: Context,
        mailId: Long,
        fromNotification: Boolean = false
    ): Intent {
        val intent = Intent(context, ComposeActivityCompose::class.java)
        // Reply, reply-all and forward intents carry only the quoted mail id and no account id.
        intent.putExtra("quote_mail_id_key", mailId)
        intent.action = "reply"
        intent.putExtra("FROM_NOTIFICATION", fromNotification)
        return intent
    }

    fun startReplyAllMessage(activity: Activity, mailId: Long) {
        activity.startActivity(getReplyAllMessageIntent(activity, mailId))
    }

    private fun getReplyAllMessageIntent(context: Context, mailId: Long): Intent {
        val intent = Intent(context, ComposeActivityCompose::class.java)
        intent.putExtra("quote_mail_id_key", mailId)
        intent.action = "reply_all"
        return intent
    }

    fun startForwardMessage(activity: Activity, mailId: Long) {
        activity.startActivity(getForwardMessageIntent(activity, mailId))
    }

    private fun getForwardMessageIntent(context: Context, mailId: Long): Intent {
        val intent = Intent(context, ComposeActivityCompose::class.java)
        intent.putExtra("quote_mail_id_key", mailId)
        intent.action = "forward"
        return intent
    }
}
