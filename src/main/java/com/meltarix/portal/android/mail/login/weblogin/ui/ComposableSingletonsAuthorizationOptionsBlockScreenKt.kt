/*
 * Holds four reusable composable lambdas for the authorization options block: three emit one
 * upper-cased, localized label inside a RowScope, and the fourth renders
 * AuthorizationOptionsBlockScreen with fixed sample data at full width. Each lambda is created
 * once through composableLambdaInstance with its own integer key and kept in an internal val, so
 * every caller reuses the same instance across recompositions instead of allocating a new one.
 * Every body runs in the same order: decide whether it may skip, open a trace section if tracing
 * is active, emit content, then close that section.
 */
package com.meltarix.portal.android.mail.login.weblogin.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.meltarix.portal.android.mail.login.R
import com.meltarix.portal.android.mail.login.weblogin.models.AuthenticationConfig

import java.util.Locale

internal object ComposableSingletonsAuthorizationOptionsBlockScreenKt {
    /**
     * Login label; the RowScope receiver is accepted but never read. The integer key passed to
     * composableLambdaInstance must stay distinct from the other lambdas' keys so their groups do
     * not collide.
     */
    internal val lambda_1: RowScope.(Composer, Int) -> Unit =
        composableLambdaInstance(-1518099292, false) { rowScope: RowScope, composer: Composer, changed: Int ->
            // Skip recomposition when nothing changed and the composer allows skipping
            if (changed and 81 != 16 || !composer.skipping) {
                // The guard above evaluates (changed and 81) != 16: with changed = 16 the masked
                // value is 16, so the body is skipped only when composer.skipping is true, while
                // changed = 0 masks to 0 and always recomposes. traceEventStart here is paired
                // with the traceEventEnd after the Text call.
                if (isTraceInProgress()) {
                    traceEventStart(-1518099292, changed, -1, "com.meltarix.portal.android.mail.login.weblogin.ui.ComposableSingletons\$AuthorizationOptionsBlockScreenKt.lambda-1.<anonymous> (AuthorizationOptionsBlockScreen.kt:29)")
                }

                // Uppercasing with Locale.ROOT keeps the label independent of the device language;
                // under a Turkish locale, for example, 'i' would otherwise become a dotted capital
                // İ.
                val textContent = stringResource(R.string.action_login, composer, 0).run { this.toUpperCase(Locale.ROOT) }
                TextKt.Text__4IGK_g(textContent, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Reached only when the masked flags equal 16 and the composer is skipping, so the
                // output of this group from the previous composition is kept.
                composer.skipToGroupEnd()
            }
        } as RowScope.(Composer, Int) -> Unit

    /**
     * Same shape as lambda_1 but for the sign-up label, under its own key.
     */
    internal val lambda_2: RowScope.(Composer, Int) -> Unit =
        composableLambdaInstance(-1008963843, false) { rowScope: RowScope, composer: Composer, changed: Int ->
            if (changed and 81 != 16 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(-1008963843, changed, -1, "com.meltarix.portal.android.mail.login.weblogin.ui.ComposableSingletons\$AuthorizationOptionsBlockScreenKt.lambda-2.<anonymous> (AuthorizationOptionsBlockScreen.kt:33)")
                }

                val textContent = stringResource(R.string.action_sign_up_for_free, composer, 0).run { this.toUpperCase(Locale.ROOT) }
                TextKt.Text__4IGK_g(textContent, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as RowScope.(Composer, Int) -> Unit

    /**
     * Same pattern again, for the forgot-password label.
     */
    internal val lambda_3: RowScope.(Composer, Int) -> Unit =
        composableLambdaInstance(651488447, false) { rowScope: RowScope, composer: Composer, changed: Int ->
            if (changed and 81 != 16 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(651488447, changed, -1, "com.meltarix.portal.android.mail.login.weblogin.ui.ComposableSingletons\$AuthorizationOptionsBlockScreenKt.lambda-3.<anonymous> (AuthorizationOptionsBlockScreen.kt:38)")
                }

                val textContent = stringResource(R.string.action_forgot_password, composer, 0).run { this.toUpperCase(Locale.ROOT) }
                TextKt.Text__4IGK_g(textContent, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as RowScope.(Composer, Int) -> Unit

    /**
     * Takes no receiver and a nullable Composer, so the guard uses composer?.skipping != true and
     * a null composer counts as not skipping. The mask is 11 and the skip value is 2: changed = 2
     * gives 2 and may skip, while changed = 3 gives 3 and recomposes.
     */
    internal val lambda_4: (Composer?, Int) -> Unit =
        composableLambdaInstance(75936250, false) { composer: Composer?, changed: Int ->
            if (changed and 11 != 2 || composer?.skipping != true) {
                if (isTraceInProgress()) {
                    traceEventStart(75936250, changed, -1, "com.meltarix.portal.android.mail.login.weblogin.ui.ComposableSingletons\$AuthorizationOptionsBlockScreenKt.lambda-4.<anonymous> (AuthorizationOptionsBlockScreen.kt:48)")
                }

                // Passes a fixed AuthenticationConfig made of two "test" strings and
                // Locale.ENGLISH, three singleton closure objects and a full-width Modifier.
                AuthorizationOptionsBlockScreen(AuthenticationConfig("test", "test", Locale.ENGLISH), ComposableSingletonsAuthorizationOptionsBlockScreenKtClosure4x1, ComposableSingletonsAuthorizationOptionsBlockScreenKtClosure4x2, ComposableSingletonsAuthorizationOptionsBlockScreenKtClosure4x3, Modifier.fillMaxWidth(), composer, 28088, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // The else branch runs only when composer.skipping is true, so composer is
                // non-null at this point.
                composer?.skipToGroupEnd()
            }
        } as (Composer?, Int) -> Unit
}
