/*
 * Resolves the account-info OAuth scope by handing the PacExposer's account-info hint to the
 * paired scope resolver.
 */
package com.meltarix.portal.network

import com.meltarix.portal.authentication.network.PacsAndResolver

internal object MailCommunicatorAccountInfoOAuthScopeResolver : (PacsAndResolver) -> String {
    override fun invoke(it: PacsAndResolver): String =
        it.scopeResolver.resolveScope(it.pacExposer.accountInfoAtHint)
}
