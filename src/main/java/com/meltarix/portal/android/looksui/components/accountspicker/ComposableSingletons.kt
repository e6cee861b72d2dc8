/*
 * Holds prebuilt composable lambdas for the account settings components, each created once through
 * composableLambdaInstance with tracking turned off and cast back to its function type. lambda_1
 * and lambda_2 take a RowScope receiver, so they can only be invoked where such a scope exists.
 * lambda_4 places lambda_3's content inside a Surface coloured with the theme's surface colour.
 */
package com.meltarix.portal.android.looksui.components.accountspicker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.meltarix.portal.android.looksui.LooksTheme

@Suppress("ktlint:standard:property-naming", "UNCHECKED_CAST")
object ComposableSingletons {
    // Shared composable lambdas used by the account settings components
    object AccountSettingsComponentsComposableKt {
        /**
         * The unchecked cast narrows the value that composableLambdaInstance returns to this
         * receiver type, which is why the object suppresses UNCHECKED_CAST.
         */
        internal val lambda_1: @Composable RowScope.() -> Unit =
            composableLambdaInstance(
                -1391995503,
                false,
                AccountInfoRemoveMenuItemContent,
            ) as @Composable RowScope.() -> Unit
        internal val lambda_2: @Composable RowScope.() -> Unit =
            composableLambdaInstance(
                -1215143146,
                false,
                AccountInfoDeleteMenuItemContent,
            ) as @Composable RowScope.() -> Unit
        internal val lambda_3: @Composable () -> Unit =
            composableLambdaInstance(
                -544681050,
                false,
                AccountInfoPreviewContent,
            ) as @Composable () -> Unit
        /**
         * lambda_3 is read only when this lambda is composed, and by then the object's properties,
         * which initialize in declaration order, are already set.
         */
        internal val lambda_4: @Composable () -> Unit =
            composableLambdaInstance(
                1604194914,
                false,
                @Composable {
                    Surface(
                        color = LooksTheme.colors.surface,
                        content = lambda_3,
                    )
                },
            ) as @Composable () -> Unit
    }
}
