/*
 * Chooses the sender identity for a mail or a draft. Each public method parses addresses from the
 * mail, taking all recipients for a received mail and the sender for a draft, and passes them with
 * the account id to one shared lookup. An identity of the same account wins; otherwise the lookup
 * returns the first identity whose own parsed address is among those addresses.
 */
package com.meltarix.portal.android.mail.compose.helper

import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.android.mail.draftsync.DraftRepresentation
import com.meltarix.portal.android.mail.draftsync.helper.Address
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser
import dagger.Reusable
import javax.inject.Inject

@Reusable
class IdentityFilter @Inject constructor(private val addressParser: AddressParser) {

    fun getCorrectIdentity(mailEntity: MailEntity, identities: List<ComposeIdentity>): ComposeIdentity {
        // To, Cc and Bcc are joined with commas and parsed as one list, so a match in any of the
        // three fields counts.
        val allRecipients = addressParser.parseUnencoded(mailEntity.to + SEPARATOR + mailEntity.cc + SEPARATOR + mailEntity.bcc)
        return findCorrectIdentity(mailEntity.accountId, identities, allRecipients)
    }

    fun getCorrectIdentityForDraft(mailEntity: MailEntity, identities: List<ComposeIdentity>): ComposeIdentity {
        val from = addressParser.parseUnencoded(mailEntity.from)
        return findCorrectIdentity(mailEntity.accountId, identities, from)
    }

    fun getCorrectIdentityForDraft(draftRepresentation: DraftRepresentation, identities: List<ComposeIdentity>): ComposeIdentity {
        val from = addressParser.parseUnencoded(draftRepresentation.from)
        return findCorrectIdentity(draftRepresentation.accountId, identities, from)
    }

    private fun findCorrectIdentity(accountId: Long?, identities: List<ComposeIdentity>, identitiesToSearchFor: List<Address>): ComposeIdentity {
        // A null account id skips this step, since no identity can match it. Otherwise the first
        // identity in list order with the same account id is returned.
        val findByAccountId = identities.find { accountId != null && it.accountId == accountId }
        if (findByAccountId != null) {
            return findByAccountId
        }

        val mapWithAccountIds = identities.map {
            // Only the first address parsed from each identity string is compared, and first()
            // throws if an identity string parses to no address.
            Pair(it, addressParser.parseUnencoded(it.identity).first())
        }
        // Throws NoSuchElementException when no identity address is among the searched addresses;
        // there is no fallback identity.
        return mapWithAccountIds.first { identitiesToSearchFor.contains(it.second) }.first
    }

    companion object {
        private const val SEPARATOR = ","
    }
}
