/*
 * Adds a where-clause fragment to a selection, putting AND only between fragments.
 */
package com.meltarix.portal.core.restmail.sync.virtualfolder

fun String.appendToQuery(selection: StringBuilder) {
    if (selection.isNotEmpty()) {
        selection.append(" AND ")
    }
    selection.append(this@appendToQuery)
}
