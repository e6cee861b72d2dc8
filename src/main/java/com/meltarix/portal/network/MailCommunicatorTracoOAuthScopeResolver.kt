/*
 * Resolves the Traco OAuth scope by handing the PacExposer's Traco hint to the bundled scope
 * resolver.
 */
package com.meltarix.portal.network

import com.meltarix.portal.authentication.network.PacsAndResolver

internal object MailCommunicatorTracoOAuthScopeResolver : (PacsAndResolver) -> String {
    override fun invoke(it: PacsAndResolver): String =
        it.scopeResolver.resolveScope(it.pacExposer.tracoAtHint)
}
