/*
 * Builds the update body from an Identity by copying each field back under its JSON name.
 * accountId and uri are dropped because IdentityUpdateBody has no place for them.
 */
@file:JvmName("IdentityUpdateBodyKt")

package com.meltarix.portal.android.mail.compose.network.models

import com.meltarix.portal.android.mail.compose.identities.Identity

fun Identity.toIdentityUpdateBody(): IdentityUpdateBody {
    return IdentityUpdateBody(
        displayName = this.name,
        type = this.type,
        address = this.email,
        entryDate = this.entryDate,
        isDefaultReceiverAddress = this.isDefaultReceiver,
        isDefaultSenderAddress = this.isDefaultSender,
        isPgpEnabled = this.hasPGPEnabled,
        isDeletable = this.isDeletable
    )
}
