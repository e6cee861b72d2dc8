/*
 * Resolves the news-push OAuth scope by handing the PacExposer's news-push hint to the bundled
 * scope resolver.
 */
package com.meltarix.portal.network

import com.meltarix.portal.authentication.network.PacsAndResolver

internal object MailCommunicatorNewsPushOAuthScopeResolver : (PacsAndResolver) -> String {
    override fun invoke(it: PacsAndResolver): String =
        it.scopeResolver.resolveScope(it.pacExposer.newsPushAtHint)
}
