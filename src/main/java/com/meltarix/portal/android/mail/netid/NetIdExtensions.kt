/*
 * Picks the account flagged default, otherwise the first; null when the list is empty.
 */
package com.meltarix.portal.android.mail.netid

import com.meltarix.portal.android.mail.netid.model.NetIdAccount

fun List<NetIdAccount>.getDefaultOrFirst(): NetIdAccount? = firstOrNull { it.isDefault } ?: firstOrNull()
