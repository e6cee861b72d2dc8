/*
 * Singleton no-op callback; invoking it does nothing and returns Unit.
 */
package com.meltarix.portal.android.looksui.components

internal object LooksButtonsButtonPreviewsClosure1x6x1 : Function0<Unit>{
    override fun invoke() {}
}
