/*
 * Forwards each invocation to the wrapped clicked callback unchanged.
 */
package com.meltarix.portal.navigationDrawer.compose

public class NavDrawerFooterListItemClickHandler(private val clicked: () -> Unit) : () -> Unit {
  override fun invoke() {
    clicked.invoke()
  }
}
