/*
 * Converts a fetched Address into the app's Identity by adding the caller's account id and copying
 * the other fields one to one, taking uri from links.self.href.
 */
@file:JvmName("IdentitiesResponseKt")

package com.meltarix.portal.android.mail.compose.network.models

import com.meltarix.portal.android.mail.compose.identities.Identity

fun Address.toIdentity(accountId: Long): Identity =
    Identity(
        accountId = accountId,
        name = displayName,
        email = address,
        type = type,
        isDefaultReceiver = isDefaultReceiverAddress,
        isDefaultSender = isDefaultSenderAddress,
        hasPGPEnabled = isPgpEnabled,
        isDeletable = isDeletable,
        uri = links.self.href,
        entryDate = entryDate
    )
