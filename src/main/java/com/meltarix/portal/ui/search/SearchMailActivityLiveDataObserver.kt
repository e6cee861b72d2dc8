/*
 * Wraps a lambda as a LiveData Observer that forwards each value to it. Equality and hashing are
 * delegated to the wrapped function, so two wrappers of the same function compare equal and hash
 * alike.
 */
package com.meltarix.portal.ui.search

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Helper to adapt a function to a lifecycle observer.
 */
internal
class SearchMailActivityLiveDataObserver(private val function : (Any?) ->Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // The other object must be both an Observer and a FunctionAdapter before the two delegates
        // are compared.
        return if(other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(t: Any?) {
        function(t)
    }
}
