/*
 * Resolves the SmAdi OAuth scope by handing the PacExposer's SmAdi hint to the bundled scope
 * resolver.
 */
package com.meltarix.portal.network

import com.meltarix.portal.authentication.network.PacsAndResolver

internal object MailCommunicatorSmAdiOAuthScopeResolver : (PacsAndResolver) -> String {
    override fun invoke(it: PacsAndResolver): String =
        it.scopeResolver.resolveScope(it.pacExposer.smAdiAtHint)
}
