/*
 * A callback that does nothing, for when no animation end action is needed.
 */
package com.meltarix.portal.trackandtrace.views

internal object ShipmentViewNoOpAnimationEndAction : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
