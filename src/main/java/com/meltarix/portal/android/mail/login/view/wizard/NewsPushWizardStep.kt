package com.meltarix.portal.android.mail.login.view.wizard

import android.Manifest
import android.content.Context
import android.os.Build
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardHostCallback
import com.meltarix.portal.android.lib.moduleintegrator.module.model.PermissionRequest
import com.meltarix.portal.android.mail.login.LoginModule
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.android.mail.login.R
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

/**
 * Wizard step that subscribes the account to the breaking news pushes.
 */
class NewsPushWizardStep(
    context: Context,
    loginWizardHostCallback: LoginWizardHostCallback,
    accountUuid: String
) : BaseWizardStep(context, loginWizardHostCallback, accountUuid) {

    @Inject
    override lateinit var loginModuleAdapter: LoginModuleAdapter

    @Inject
    override lateinit var backgroundDispatcher: CoroutineContext

    init {
        LoginModule.getLoginInjectionComponent().inject(this)
    }

    override val headline: String
        get() = context.getString(R.string.login_wizard_module_news_push_headline)

    override val subline: String
        get() = context.getString(R.string.login_wizard_module_news_push_subline)

    override val activateButtonText: String
        get() = context.getString(R.string.login_wizard_module_news_push_activate_button)

    override val animationResource: Int
        get() = R.raw.login_wizard_news_step

    override val trackingLabel: String = "newspush"

    /**
     * Notifications need a runtime permission from Android 13 on.
     */
    override val requiredPermissions: List<PermissionRequest>
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            listOf(
                PermissionRequest(
                    Manifest.permission.POST_NOTIFICATIONS,
                    context.getString(R.string.login_wizard_module_notification_permission_subline)
                )
            )
        } else {
            emptyList()
        }

    override suspend fun activate() {
        loginModuleAdapter.subscribeForNewsPush(accountUuid)
    }
}
