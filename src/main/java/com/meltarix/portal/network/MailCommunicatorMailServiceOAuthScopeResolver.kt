/*
 * Resolves the mail-service OAuth scope by handing the PacExposer's mail-service hint to the scope
 * resolver carried in PacsAndResolver.
 */
package com.meltarix.portal.network

import com.meltarix.portal.authentication.network.PacsAndResolver

internal object MailCommunicatorMailServiceOAuthScopeResolver : (PacsAndResolver) -> String {
    override fun invoke(it: PacsAndResolver): String =
        it.scopeResolver.resolveScope(it.pacExposer.mailServiceAtHint)
}
