/*
 * Test helper: testObserver subscribes a TestLiveDataObserver with observeForever, which records
 * each emitted value so tests can assert on the whole history or the latest value.
 */
package com.meltarix.portal

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.testObserver(): TestLiveDataObserver<T> {
    val observer = TestLiveDataObserver<T>()
    observeForever(observer)
    return observer
}

/**
 * Keeps every value the observed LiveData emits, in order.
 */
class TestLiveDataObserver<T> : Observer<T> {

    val observedValues = mutableListOf<T>()

    /**
     * Null before any value arrives, or when the latest value is itself null.
     */
    val lastValue: T?
        get() = observedValues.lastOrNull()

    override fun onChanged(value: T) {
        observedValues.add(value)
    }
}
