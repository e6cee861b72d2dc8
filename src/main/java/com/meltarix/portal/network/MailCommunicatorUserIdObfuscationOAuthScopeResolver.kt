/*
 * Resolves the user-id service OAuth scope by handing the PacExposer's matching hint to the scope
 * resolver carried in PacsAndResolver.
 */
package com.meltarix.portal.network

import com.meltarix.portal.authentication.network.PacsAndResolver

internal object MailCommunicatorUserIdObfuscationOAuthScopeResolver : (PacsAndResolver) -> String {
    override fun invoke(it: PacsAndResolver): String =
        it.scopeResolver.resolveScope(it.pacExposer.userIdObfuscationAtHint)
}
