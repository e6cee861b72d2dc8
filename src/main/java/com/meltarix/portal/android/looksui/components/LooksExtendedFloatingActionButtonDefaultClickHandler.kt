/*
 * Singleton no-op callback; invoking it does nothing and returns Unit.
 */
package com.meltarix.portal.android.looksui.components

internal object LooksExtendedFloatingActionButtonDefaultClickHandler : Function0<Unit> {
    override fun invoke() {}
}
