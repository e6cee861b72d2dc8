/*
 * Collects the view model's effect flow and turns each effect into navigation, closing the screen,
 * opening a custom tab or showing error UI; collection suspends until the calling scope is
 * cancelled. Finish.Silent opens the adapter's launcher intent, and Finish.WithLoginWizard passes
 * the account's uuid along with the source.
 */
package com.meltarix.portal.android.mail.login.authcodegrant

import android.content.Context
import androidx.compose.material.ScaffoldState
import com.meltarix.portal.android.mail.login.tracking.Source
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardActivity
import kotlinx.coroutines.CoroutineScope

internal class CodeGrantActivityEffectHandler(
    private val activity: CodeGrantActivity,
    private val source: Source,
    private val scaffoldState: ScaffoldState,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.effects.collect { effect ->
            if (effect == CodeGrantEffect.Finish.Silent) {
                activity.startActivity(activity.loginModuleAdapter.launcherActivityIntent)
            } else if (effect is CodeGrantEffect.Finish.WithLoginWizard) {
                activity.startActivity(
                    LoginWizardActivity.getIntent(
                        activity,
                        source,
                        effect.accountId.uuid
                    )
                )
            } else if (effect == CodeGrantEffect.Abort) {
                activity.finish()
            } else if (effect is CodeGrantEffect.ChromeTab) {
                activity.customTabsLauncher.launch(effect.url, activity)
            } else if (effect is CodeGrantEffect.Error) {
                // onViewAction is passed so the error UI can send follow-up actions back to the
                // view model.
                handleError(scaffoldState, effect, context, activity.viewModel::onViewAction)
            }
        }
    }
}
