/*
 * Function object that runs the given clicked callback on every invocation.
 */
package com.meltarix.portal.navigationDrawer.compose

public class NavDrawerListItemClickHandler(private val clicked: () -> Unit) : () -> Unit {
  override fun invoke() {
    clicked.invoke()
  }
}
