package com.meltarix.portal.android.mail.login.view.wizard

import android.Manifest
import android.content.Context
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardHostCallback
import com.meltarix.portal.android.lib.moduleintegrator.module.model.PermissionRequest
import com.meltarix.portal.android.mail.login.LoginModule
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.android.mail.login.R
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

/**
 * Wizard step that switches on the calendar synchronisation (CalDAV) of the account.
 */
class CalDavWizardStep(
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
        get() = context.getString(R.string.login_wizard_module_cal_dav_headline)

    override val subline: String
        get() = context.getString(R.string.login_wizard_module_cal_dav_subline)

    override val disclaimer: String
        get() = context.getString(R.string.login_wizard_module_cal_dav_legal_text)

    override val activateButtonText: String
        get() = context.getString(R.string.login_wizard_module_cal_dav_activate_button)

    override val animationResource: Int
        get() = R.raw.login_wizard_calender_step

    override val trackingLabel: String = "caldav"

    override val requiredPermissions: List<PermissionRequest>
        get() = listOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR).map {
            PermissionRequest(
                it,
                context.getString(R.string.login_wizard_calendar_permission_rational),
                context.getString(R.string.login_wizard_calendar_permission_not_granted)
            )
        }

    override suspend fun activate() {
        loginModuleAdapter.synchronizeCalendar(accountUuid)
    }
}
