/*
 * Splits on spaces and drops blank terms, so "foo  -bar" becomes "foo* -bar".
 */
package com.meltarix.portal.repository

fun String.modifyForLocalSearch(): String = split(" ")
    .filter { it.trim().isNotEmpty() }
    .joinToString(separator = " ", transform = LocalSearchTermTransform)
