/*
 * Resolves an OAuth scope by passing the PacExposer's mobsiAtHint to the paired scope resolver.
 */
package com.meltarix.portal.network

import com.meltarix.portal.authentication.network.PacsAndResolver

internal object MailCommunicatorMobsiOAuthScopeResolver : (PacsAndResolver) -> String? {
    override operator fun invoke(it: PacsAndResolver) = it.scopeResolver.resolveScope(it.pacExposer.mobsiAtHint)
}
