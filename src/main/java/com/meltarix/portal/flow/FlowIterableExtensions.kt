package com.meltarix.portal.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Maps each element of each list the flow emits.
 */
inline fun <T, R> Flow<Iterable<T>>.mapIterable(crossinline transform: (T) -> R): Flow<List<R>> =
    map { items -> items.map { transform(it) } }

/**
 * Keeps, in each list the flow emits, the elements that match [predicate].
 */
inline fun <T> Flow<Iterable<T>>.filterIterable(crossinline predicate: (T) -> Boolean): Flow<List<T>> =
    map { items -> items.filter { predicate(it) } }
