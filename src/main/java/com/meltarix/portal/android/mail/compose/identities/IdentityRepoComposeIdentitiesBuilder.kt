package com.meltarix.portal.android.mail.compose.identities

import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import kotlinx.coroutines.CoroutineScope

/**
 * Maps every identity to itself followed by an unnamed copy whose id is shifted by the collection size.
 */
internal class IdentityRepoComposeIdentitiesBuilder(
    private val thisToComposeIdentities: Collection<Identity>
) : suspend (CoroutineScope) -> List<ComposeIdentity> {

    /**
     * With 3 identities, the one with id 5 yields itself and then a copy with id 8 and an empty
     * name, so the output has twice as many entries.
     */
    override suspend fun invoke(scope: CoroutineScope): List<ComposeIdentity> = thisToComposeIdentities.flatMap {
        val primaryIdentity = it
        // The id shift only avoids clashes when ids are spread out enough; ids 1 and 4 with a size
        // of 3 both give 4.
        val aliasIdentity = it.copy(id = it.id + thisToComposeIdentities.size, name = "")
        listOf(primaryIdentity, aliasIdentity)
    }.map { it.toComposeIdentity() }
}
