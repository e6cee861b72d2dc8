/*
 * Wraps a (PacsAndResolver) -> String? function so it can act as a
 * ModuleNetworkCommunicator.OAuthScopeProvider, which lets the scope resolver objects in this
 * package be used as providers. getScope forwards to the function, and equality and hashing both
 * follow the wrapped function.
 */
package com.meltarix.portal.network

import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.authentication.network.PacsAndResolver
import kotlin.jvm.internal.FunctionAdapter

internal class MailCommunicatorOAuthScopeProviderAdapter(
    private val function: (PacsAndResolver) -> String?
) : ModuleNetworkCommunicator.OAuthScopeProvider, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * The !! throws a NullPointerException when the function returns null, so getScope never hands
     * a null scope to its caller.
     */
    override fun getScope(resolver: PacsAndResolver): String = function(resolver)!!

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        if (other is ModuleNetworkCommunicator.OAuthScopeProvider && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    /**
     * Hashes the delegate, so two adapters that count as equal because they share a function also
     * get the same hash code.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
