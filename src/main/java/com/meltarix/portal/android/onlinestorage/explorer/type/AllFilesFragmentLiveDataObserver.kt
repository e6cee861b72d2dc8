/*
 * Adapts a function to a LiveData Observer that forwards each value. Equality and hash code come
 * from the wrapped function, so two wrappers around one function instance count as the same
 * observer.
 */
package com.meltarix.portal.android.onlinestorage.explorer.type

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class AllFilesFragmentLiveDataObserver(
    private val function: (value: Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        // The other object must be both an Observer and a FunctionAdapter to compare equal.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
