/*
 * Adapts onClick into a class instance that calls it when invoked.
 */
package com.meltarix.portal.navigationDrawer.compose

public class HalfScreenCircularRippleClickHandler(private val onClick: () -> Unit) : () -> Unit {

    override fun invoke() {
        onClick.invoke()
    }
}
