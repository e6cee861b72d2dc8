/*
 * Builds a OneClickUnsubscribeCommand for a given newsletter unsubscribe URI; the class holds no
 * state.
 */
package com.meltarix.portal.ui.maildetails

import com.meltarix.portal.commands.mail.rest.OneClickUnsubscribeCommand

import dagger.Reusable

@Reusable
class NewsletterUnsubscribeCommandProvider {
    fun getNewsletterOneClickUnsubscribeCommand(unsubscribeUri: String) =
        OneClickUnsubscribeCommand(unsubscribeUri)
}
