/*
 * Turns a collection of mail uids into a single "mail.id.in:" search condition capped at a limit.
 * The composite builder hands the id list to the comma-joining helper and sets amount to the same
 * cap.
 */
package com.meltarix.portal.core.restmail.sync

import com.meltarix.portal.network.requests.CompositeMailQueryRepresentation
import com.meltarix.portal.network.requests.SingleMailQueryRepresentation

object SearchByMailIdTermBuilder {

    @JvmStatic
    fun generateCompositeMailQueryRepresentation(
        mailUids: Collection<String>,
        searchLimit: Int
    ): CompositeMailQueryRepresentation {
        // Builds one "mail.id.in:" condition; amount equals the number of ids actually listed, e.g.
        // 30 uids with limit 20 gives 20 ids and amount 20.
        return CompositeMailQueryRepresentation(
            include = listOf(
                SingleMailQueryRepresentation(
                    listOf(
                        "mail.id.in:" + generateCommaSeparatedMailIds(
                            mailUids,
                            searchLimit
                        )
                    )
                )
            ),
            amount = mailUids.size.coerceAtMost(searchLimit)
        )
    }

    @JvmStatic
    fun generateCommaSeparatedMailIds(mailUids: Collection<String>, amount: Int): String {
        // Keeps the first min(size, amount) uids in iteration order and removes every occurrence
        // of "../../Mail/" from each uid. For example, amount 2 over three uids joins two of them.
        // A negative amount makes take throw, and an empty collection yields an empty string.
        return mailUids
            .toMutableList()
            .take(mailUids.size.coerceAtMost(amount))
            .joinToString(",") { uid -> uid.replace("../../Mail/", "") }
    }
}
