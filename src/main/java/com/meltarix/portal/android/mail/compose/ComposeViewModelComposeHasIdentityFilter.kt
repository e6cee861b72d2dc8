package com.meltarix.portal.android.mail.compose

import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import io.reactivex.functions.Predicate

/**
 * Lets the copy of picked attachments go on only when the user has a sender identity; without
 * one there is no account to attach the files to.
 */
internal object ComposeViewModelComposeHasIdentityFilter : Predicate<List<ComposeIdentity>> {
    override fun test(identities: List<ComposeIdentity>): Boolean = identities.isNotEmpty()
}
