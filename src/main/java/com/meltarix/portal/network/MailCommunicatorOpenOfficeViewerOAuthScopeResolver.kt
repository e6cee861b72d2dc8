/*
 * Resolves the OpenOffice viewer OAuth scope by handing the PacExposer's viewer hint to the scope
 * resolver carried in PacsAndResolver.
 */
package com.meltarix.portal.network

import com.meltarix.portal.authentication.network.PacsAndResolver

internal object MailCommunicatorOpenOfficeViewerOAuthScopeResolver : (PacsAndResolver) -> String {
    override fun invoke(it: PacsAndResolver): String =
        it.scopeResolver.resolveScope(it.pacExposer.openOfficeViewerAtHint)
}
