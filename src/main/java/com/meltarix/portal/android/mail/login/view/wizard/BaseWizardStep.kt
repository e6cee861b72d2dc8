package com.meltarix.portal.android.mail.login.view.wizard

import android.content.Context
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardHostCallback
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardStep
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.android.mail.login.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The mail module's wizard steps: each runs its activation off the main thread and tells the host
 * on the main thread when it is done or failed.
 */
abstract class BaseWizardStep(
    protected val context: Context,
    private val loginWizardHostCallback: LoginWizardHostCallback,
    protected val accountUuid: String
) : LoginWizardStep {

    /** Injected into each step by the login component. */
    abstract var loginModuleAdapter: LoginModuleAdapter

    abstract var backgroundDispatcher: CoroutineContext

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override val skipButtonText: String
        get() = context.getString(R.string.login_wizard_module_skip_button)

    /**
     * The work done when the user activates the step and granted its permissions.
     */
    protected abstract suspend fun activate()

    override fun onPositiveClickedAndPermissionsAreGranted() {
        scope.launch {
            try {
                withContext(backgroundDispatcher) { activate() }
                loginWizardHostCallback.onActivated()
            } catch (exception: Exception) {
                Timber.e(exception, "Activating the login wizard step %s failed", trackingLabel)
                loginWizardHostCallback.showError(context.getString(R.string.login_wizard_error_login_generic))
            }
        }
    }

    override fun onDestroyed() {
        scope.cancel()
    }
}
