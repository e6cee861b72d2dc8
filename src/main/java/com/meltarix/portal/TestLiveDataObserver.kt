package com.meltarix.portal

import androidx.lifecycle.LiveData

/**
 * Registers the observer with observeForever, so it stays attached until removed and receives
 * values without any lifecycle owner.
 */
fun <T> LiveData<T>.testObserver(): TestLiveDataObserver<T> {
    val observer = TestLiveDataObserver<T>()
    observeForever(observer)
    return observer
}
