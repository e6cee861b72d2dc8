package com.meltarix.portal.navigationDrawer.compose

/**
 * Forwards a footer item click straight to clicked.
 */
public class NavigationDrawerComponentsNavDrawerFooterListItemInlinedPrimaryVarColorRippleClickableClosure1x1(private val clicked: () -> Unit) : () -> Unit {
  override fun invoke() {
    clicked.invoke()
  }
}
