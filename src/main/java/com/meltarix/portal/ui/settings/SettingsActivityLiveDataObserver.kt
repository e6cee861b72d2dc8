/*
 * Wraps a lambda as a LiveData Observer that forwards each value to it. Equality and hash come
 * from the wrapped function, so two wrappers around the same function count as equal.
 */
package com.meltarix.portal.ui.settings

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class SettingsActivityLiveDataObserver<T>(private val function: (T) -> Unit) :
    Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Another object counts as equal only if it is both an Observer and a FunctionAdapter and has
     * an equal delegate.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: T) {
        function(value)
    }
}
