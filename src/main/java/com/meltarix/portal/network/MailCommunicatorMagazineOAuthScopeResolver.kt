/*
 * Resolves the magazine OAuth scope by handing the PacExposer's magazine hint to the bundled scope
 * resolver.
 */
package com.meltarix.portal.network

import com.meltarix.portal.authentication.network.PacsAndResolver

internal object MailCommunicatorMagazineOAuthScopeResolver : (PacsAndResolver) -> String {
    override fun invoke(it: PacsAndResolver): String =
        it.scopeResolver.resolveScope(it.pacExposer.magazineAtHint)
}
