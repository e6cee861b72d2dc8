/*
 * Pairs an expiry length in days with the text shown for it.
 */
package com.meltarix.portal.ui.foldermanagement

data class ExpireTimeObject(val days: Int, val prettyPrintString: String)
