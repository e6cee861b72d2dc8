/*
 * Wraps a click callback as a function object that forwards each call.
 */
package com.meltarix.portal.navigationDrawer.compose

public class BigCircularRippleClickHandler(private val onClick: () -> Unit) : () -> Unit {

    override fun invoke() {
        onClick.invoke()
    }
}
