/*
 * Resolves the PostAvise OAuth scope by handing the PacExposer's PostAvise hint to the scope
 * resolver carried in PacsAndResolver.
 */
package com.meltarix.portal.network

import com.meltarix.portal.authentication.network.PacsAndResolver

internal object MailCommunicatorPostAviseOAuthScopeResolver : (PacsAndResolver) -> String {
    override fun invoke(it: PacsAndResolver): String =
        it.scopeResolver.resolveScope(it.pacExposer.postAviseAtHint)
}
