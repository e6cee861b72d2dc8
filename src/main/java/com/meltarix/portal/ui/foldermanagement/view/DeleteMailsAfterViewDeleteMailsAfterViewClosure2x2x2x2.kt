/*
 * Row content that shows an ExpireTimeObject's prettyPrintString as text. The RowScope receiver is
 * passed in but not used, so the row's layout comes entirely from its caller.
 */
package com.meltarix.portal.ui.foldermanagement.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import com.meltarix.portal.ui.foldermanagement.ExpireTimeObject

internal class DeleteMailsAfterViewDeleteMailsAfterViewClosure2x2x2x2(private val days: ExpireTimeObject) :
    @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(
        rowScope: RowScope
    ) {
        Text(days.prettyPrintString)
    }
}
