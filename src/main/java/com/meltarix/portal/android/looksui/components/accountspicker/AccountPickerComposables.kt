/*
 * Holds composable lambdas that are each created once with a fixed key, so they can be reused
 * across compositions. The first two wrap existing preview content objects. The third builds an
 * account picker for a single account with a very long name and an update in progress. The fourth
 * places the third inside a Surface whose color follows brand light mode.
 */
package com.meltarix.portal.android.looksui.components.accountspicker

import androidx.compose.material.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.isEueBrandLightMode

/**
 * The cast from composableLambdaInstance's return type to a plain function type is unchecked,
 * hence the suppression.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$AccountPickerKt` {

    internal val lambda_1 = composableLambdaInstance(
        1691277566,
        false,
        AccountPickerPreviewContent
    ) as (Composer, Int) -> Unit

    internal val lambda_2 = composableLambdaInstance(
        -812528198,
        false,
        AccountPickerPreviewSurfaceContent
    ) as (Composer, Int) -> Unit

    /**
     * The check uses change flags masked with 11. When they equal 2 and the composer allows
     * skipping, the whole body is skipped; otherwise it runs.
     */
    internal val lambda_3 = composableLambdaInstance(-821873802, false) { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.skipping) composer.skipToGroupEnd()
        else {
            // Tracing brackets the body only while a trace is active. This start must be paired
            // with the end call below.
            if (isTraceInProgress()) traceEventStart(
                -821873802,
                changed,
                -1,
                "com.meltarix.portal.android.looksui.components.accountspicker.ComposableSingletons" +
                        "\$AccountPickerKt.lambda-3.<anonymous> (AccountPicker.kt:245)"
            )
            val accountItem = AccountItem(
                name = "Long Long Long Long Long Long Long Long Long Long Name",
                email = "longlonglonglonglonglonglonglonglonglong.name@mail.example",
                userIdentifier = "1xdxdy",
                color = 3001
            )
            val accountItems = listOf(accountItem)
            // The indicator reports that an update is running, shown in red, with its third
            // argument left null.
            val updateIndicators = UpdateIndicator(isUpdating = true, color = Color.Red, null)
            // Remember keeps one MutableState, starting at true, across recompositions, and the
            // picker receives that mutable state.
            val showBottomSheet = remember { mutableStateOf(true) }
            AccountPicker(
                accounts = accountItems,
                selectedAccount = accountItem,
                updateIndicator = updateIndicators,
                showBottomSheet = showBottomSheet,
                onAddItemClicked = AccountPickerLongNamePreviewAddItemClickHandler,
                onAccountItemClicked = remember(accountItem) {
                    // Keyed on accountItem, so the logger is rebuilt only when the item compares
                    // unequal to the previous one.
                    AccountPickerLongNamePreviewAccountClickLogger(accountItem)
                },
                onSettingsItemClicked = remember(accountItem) {
                    AccountPickerLongNamePreviewSettingsClickLogger(accountItem)
                }
            )
            if (isTraceInProgress()) traceEventEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Its content reads lambda_3, which is declared earlier in this object.
     */
    internal val lambda_4 = composableLambdaInstance(1863659834, false) { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.skipping) composer.skipToGroupEnd()
        else {
            if (isTraceInProgress()) traceEventStart(
                1863659834,
                changed,
                -1,
                "com.meltarix.portal.android.looksui.components.accountspicker.ComposableSingletons" +
                        "\$AccountPickerKt.lambda-4.<anonymous> (AccountPicker.kt:242)"
            )
            Surface(
                color = when {
                    // Brand light mode uses the primary surface color; every other case uses the
                    // plain surface color.
                    isEueBrandLightMode() -> LooksTheme.colors.primarySurface
                    else -> LooksTheme.colors.surface
                },
                content = lambda_3
            )
            if (isTraceInProgress()) traceEventEnd()
        }
    } as (Composer, Int) -> Unit
}
