/*
 * Adapts a Kotlin lambda to a LiveData Observer, with equality and hash taken from the wrapped
 * function, so two wrappers of the same lambda compare equal.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class SearchFragmentLiveDataObserver<T>(private val function: (t: T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Any Observer that also exposes a function delegate can compare equal, not only this
        // class.
        if (other is Observer<*> && other is FunctionAdapter)
            return getFunctionDelegate() == other.getFunctionDelegate()
        else
            return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
