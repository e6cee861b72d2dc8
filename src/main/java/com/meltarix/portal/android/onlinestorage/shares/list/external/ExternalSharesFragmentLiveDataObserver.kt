/*
 * Adapts a Kotlin function into a LiveData Observer. Equality and hash come from the wrapped
 * function, so two wrappers around the same function count as one observer when one is removed.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class ExternalSharesFragmentLiveDataObserver<T>(private val function: (T) -> Unit) :
    Observer<T>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?) =
        if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun onChanged(t: T) {
        function.invoke(t)
    }
}
