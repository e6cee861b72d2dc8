package com.meltarix.portal.android.onlinestorage.utils

/**
 * Wraps a one-shot value (an error, a dialog request) so that each wrapping is a new value: two
 * Unique instances are never equal, even around the same content, so state diffing emits a
 * repeated event again.
 */
class Unique<T>(private val value: T) {

    fun get(): T = value

    override fun toString(): String = "Unique($value)"
}
