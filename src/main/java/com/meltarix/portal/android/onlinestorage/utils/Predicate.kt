package com.meltarix.portal.android.onlinestorage.utils

/**
 * A yes/no test on an item (e.g. whether a list item is only a placeholder).
 */
fun interface Predicate<T> {

    fun test(item: T): Boolean
}
