/*
 * Abstract Runnable holding two public mutable flags, both true until changed; subclasses
 * implement run.
 */
package com.meltarix.portal.ui.hostactivity

@SuppressWarnings("checkstyle:VisibilityModifier")
abstract class DrawerIndicatorChanger : Runnable {

    var drawerIndicatorEnabledIntermediate: Boolean = true
    var drawerIndicatorEnabled: Boolean = true
}
