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
import com.meltarix.portal.authentication.login.SyncContactsUseCase

/**
 * Wizard step that switches on the contacts synchronisation (CardDAV) of the account.
 */
class CardDavWizardStep(
    context: Context,
    loginWizardHostCallback: LoginWizardHostCallback,
    accountUuid: String,
    private val syncContactsUseCase: SyncContactsUseCase
) : BaseWizardStep(context, loginWizardHostCallback, accountUuid) {

    @Inject
    override lateinit var loginModuleAdapter: LoginModuleAdapter

    @Inject
    override lateinit var backgroundDispatcher: CoroutineContext

    init {
        LoginModule.getLoginInjectionComponent().inject(this)
    }

    override val headline: String
        get() = context.getString(R.string.login_wizard_module_card_dav_headline)

    override val subline: String
        get() = context.getString(R.string.login_wizard_module_card_dav_subline)

    override val disclaimer: String
        get() = context.getString(R.string.login_wizard_module_card_dav_legal_text)

    override val activateButtonText: String
        get() = context.getString(R.string.login_wizard_module_card_dav_activate_button)

    override val animationResource: Int
        get() = R.raw.login_wizard_contact_step

    override val trackingLabel: String = "carddav"

    override val requiredPermissions: List<PermissionRequest>
        get() = listOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS).map {
            PermissionRequest(
                it,
                context.getString(R.string.login_wizard_contacts_permission_rational),
                context.getString(R.string.login_wizard_contacts_permission_not_granted)
            )
        }

    override suspend fun activate() {
        syncContactsUseCase.performSync(accountUuid, true)
    }
}
