/*
 * Wraps a lambda as a LiveData Observer and also exposes that lambda through FunctionAdapter.
 * Equality and hash code follow the wrapped lambda, so two wrappers around the same lambda count
 * as one observer, for example when removing it.
 */
package com.meltarix.portal.news

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * An observer adapter that helps to observe live data from inside fragments.
 */
internal class NewsFragmentLiveDataObserver<T : Any>(
    private val function: (T?) -> Unit
) : Observer<T>,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun onChanged(value: T) = function(value)
}
