/*
 * Account-picker expansion callback that accepts the expanded flag and ignores it.
 */
package com.meltarix.portal.news.navdrawer

internal object NewsDrawerAccountPickerExpansionNoOpHandler : (Boolean) -> Unit {

    // Intentionally does nothing.
    override fun invoke(z: Boolean) {
    }
}
