/*
 * Abstract base for entries exposing an internal date that subclasses may override.
 */
package com.meltarix.portal.ads.inboxad

abstract class Item(open val internalDate: Long)
