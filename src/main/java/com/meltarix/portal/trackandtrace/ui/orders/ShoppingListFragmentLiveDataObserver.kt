/*
 * Wraps a plain function as a LiveData Observer.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class ShoppingListFragmentLiveDataObserver<T>(private val function: (T) -> Unit) :
    Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two wrappers are equal when they delegate to the same function, so a new wrapper around that
     * function matches an existing one in equality lookups.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter &&
        getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode() = getFunctionDelegate().hashCode()
}
