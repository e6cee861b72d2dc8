/*
 * Wraps a callback as an observer function for nullable one-shot Boolean events, forwarding
 * content only once and skipping null events.
 */
package com.meltarix.portal.android.mail.compose

import com.meltarix.portal.util.viewmodel.Event

class ComposeActivityComposeFinishEventHandler(private val onEventUnhandledContent: (Boolean) -> Unit) :
    Function1<Event<Boolean>?, Unit> {

    override operator fun invoke(event: Event<Boolean>?) {
        event?.getContentIfNotHandled()?.let(onEventUnhandledContent)
    }
}
