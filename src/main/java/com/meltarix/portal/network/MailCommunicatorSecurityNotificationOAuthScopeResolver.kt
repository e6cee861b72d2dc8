/*
 * Resolves the security-notification OAuth scope by handing the PacExposer's security-notification
 * hint to the scope resolver carried in PacsAndResolver, returning the resolver's result.
 */
package com.meltarix.portal.network

import com.meltarix.portal.authentication.network.PacsAndResolver

internal object MailCommunicatorSecurityNotificationOAuthScopeResolver : (PacsAndResolver) -> String {
    override fun invoke(it: PacsAndResolver): String =
        it.scopeResolver.resolveScope(it.pacExposer.securityNotificationAtHint)
}
