/*
 * Draws the filled ArrowBack icon with a localized content description read from
 * R.string.button_back. The description is the text accessibility services announce for the icon.
 * The usual guard, (changed and 11) != 2 or a composer that is not skipping, decides whether to
 * redraw or to keep the previous group.
 */
package com.meltarix.portal.android.mail.login.weblogin.ui

import androidx.compose.material.IconKt
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource

import com.meltarix.portal.android.mail.login.R

import kotlin.jvm.functions.Function2

internal object ComposableSingletonsMainScreenKtClosure4 : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        if (changed and 11 != 2 || composer?.skipping != true) {
            if (isTraceInProgress()) {
                traceEventStart(-469014002, changed, -1, "com.meltarix.portal.android.mail.login.weblogin.ui.ComposableSingletons\$MainScreenKt.lambda-4.<anonymous> (MainScreen.kt:207)")
            }

            // stringResource is read inside the composition, so the description follows
            // configuration changes such as a new system language. The two parameters after it get
            // null and 0L.
            IconKt.Icon_ww6aTOc_2(Icons.Default.ArrowBack, stringResource(R.string.button_back, composer, 0), null, 0L, composer, 0, 12)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer?.skipToGroupEnd()
        }
    }
}
