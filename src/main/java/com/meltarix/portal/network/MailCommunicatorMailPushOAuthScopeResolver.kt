/*
 * Resolves the mail-push OAuth scope by handing the PacExposer's mail-push hint to the bundled
 * scope resolver.
 */
package com.meltarix.portal.network

import com.meltarix.portal.authentication.network.PacsAndResolver

internal object MailCommunicatorMailPushOAuthScopeResolver : (PacsAndResolver) -> String {
    override fun invoke(it: PacsAndResolver): String =
        it.scopeResolver.resolveScope(it.pacExposer.mailPushAtHint)
}
