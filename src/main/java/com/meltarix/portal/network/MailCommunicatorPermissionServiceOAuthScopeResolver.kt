/*
 * Resolves the permission-service OAuth scope by handing the PacExposer's permission-service hint
 * to the scope resolver carried in PacsAndResolver.
 */
package com.meltarix.portal.network

import com.meltarix.portal.authentication.network.PacsAndResolver

internal object MailCommunicatorPermissionServiceOAuthScopeResolver : (PacsAndResolver) -> String {
    override fun invoke(it: PacsAndResolver): String =
        it.scopeResolver.resolveScope(it.pacExposer.permissionServiceAtHint)
}
