/*
 * Wraps a lambda as a LiveData Observer whose equality and hash come from the wrapped function.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ExternalShareFragmentLiveDataObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Two wrappers around the same function are equal, so either one matches when looking up or
     * removing a registered observer.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
