/*
 * Holds composable lambdas for a top app bar. Three lambdas draw a back, refresh or delete icon
 * with no content description, and one wraps the back icon in LooksIconButton. Another places the
 * refresh and delete buttons in a row, and the first row lambda is empty.
 */
package com.meltarix.portal.android.looksui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$LooksTopAppBarsKt` {
    @JvmField
    internal var lambda_1: @Composable RowScope.() -> Unit = {}
    @JvmField
    internal var lambda_2: @Composable () -> Unit = {
        Icon(Icons.Default.ArrowBack, contentDescription = null)
    }
    /**
     * This button reads the lambda_2 field each time it composes rather than capturing a copy, so
     * reassigning lambda_2 also changes this button's icon.
     */
    @JvmField
    internal var lambda_3: @Composable () -> Unit = {
        LooksIconButton(content = lambda_2)
    }
    @JvmField
    internal var lambda_4: @Composable () -> Unit = {
        Icon(Icons.Default.Refresh, contentDescription = null)
    }
    @JvmField
    internal var lambda_5: @Composable () -> Unit = {
        Icon(Icons.Default.Delete, contentDescription = null)
    }
    @JvmField
    internal var lambda_6: @Composable RowScope.() -> Unit = {
        LooksIconButton(content = lambda_4)
        LooksIconButton(content = lambda_5)
    }
}
