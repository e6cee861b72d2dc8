/*
 * Hosts the security verification screen. onCreate injects dependencies, builds the view model
 * from a factory that is given this activity and the intent extras, and renders a Compose screen
 * whose actions call the view model. System and on-screen back presses both reach the view model,
 * which decides whether the activity finishes. The companion builds launch intents that carry the
 * account id, confirmation id, subtype and initiating source under the shared extra keys.
 */
package com.meltarix.portal.android.securityverification.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.securityverification.SecurityVerificationModule
import com.meltarix.portal.android.securityverification.type.SecurityInitiatingSource
import com.meltarix.portal.android.securityverification.type.SecuritySubtype
import com.meltarix.portal.android.securityverification.unverifiedlogin.Source
import com.meltarix.portal.android.securityverification.unverifiedlogin.UnverifiedLoginObligation
import javax.inject.Inject

class SecurityVerificationActivity : ComponentActivity() {

    @set:Inject
    internal lateinit var viewModelFactory: SecurityVerificationViewModelFactory

    /**
     * Lazy delegate: the factory lambda reads viewModelFactory on first access, so injection must
     * have happened before this property is first used.
     */
    val viewModel: SecurityVerificationViewModel by viewModels { ViewModelFactoryAlt(viewModelFactory, this, intent.extras) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        SecurityVerificationModule.getComponent().inject(this)

        // Skipped when restoring from saved state, so init runs only on a fresh creation.
        if (savedInstanceState == null) {
            viewModel.init()
        }

        handleBackPress()

        setContent {
            // collectAsState recomposes the screen each time the view model's state flow emits.
            val vmState by viewModel.state.collectAsState()
            LooksTheme {
                // The on-screen back action goes through onBackPressedDispatcher, so it reaches
                // the same callback as the system back button.
                VerificationScreen(
                    viewModel.securitySubtype,
                    vmState,
                    viewModel.errorMessageId,
                    viewModel::confirmLogin,
                    viewModel::blockLogin,
                    { viewModel.goToInbox(this) },
                    viewModel::changePassword,
                    viewModel::onErrorSubmittingPasswordChange,
                    onBackClicked = { onBackPressedDispatcher.onBackPressed() }
                )
            }
        }
    }

    private fun handleBackPress() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // finish only when the view model returns true; false keeps the activity open.
                if (viewModel.onBackClicked()) {
                    finish()
                }
            }
        })
    }

    companion object {
        const val EXTRA_ACCOUNT_ID = "account_id"
        const val EXTRA_CONFIRMATION_ID = "confirmation_id"
        const val EXTRA_SOURCE = "initiating_source"
        const val EXTRA_SECURITY_TYPE = "security_type"

        fun getIntent(
            context: Context,
            accountId: AccountId,
            confirmationId: String,
            securitySubtype: SecuritySubtype,
            initiatingSource: SecurityInitiatingSource
        ): Intent {
            val intent = Intent(context, SecurityVerificationActivity::class.java)

            intent.putExtra(EXTRA_ACCOUNT_ID, accountId)
            intent.putExtra(EXTRA_CONFIRMATION_ID, confirmationId)
            // Subtype and source are stored by enum name, so whatever reads them must map the name
            // back to a constant.
            intent.putExtra(EXTRA_SECURITY_TYPE, securitySubtype.name)
            intent.putExtra(EXTRA_SOURCE, initiatingSource.name)
            // FLAG_ACTIVITY_NEW_TASK lets the intent start from a non-activity context; the two
            // builders below do not set it.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            return intent
        }

        @JvmStatic
        fun getIntentForClientConfirmation(context: Context, unverifiedLoginObligation: UnverifiedLoginObligation): Intent {
            val intent = Intent(context, SecurityVerificationActivity::class.java)
            intent.putExtra(EXTRA_ACCOUNT_ID, unverifiedLoginObligation.accountId)
            intent.putExtra(EXTRA_CONFIRMATION_ID, unverifiedLoginObligation.confirmationId)
            // Fixed strings go into the same extras that getIntent fills with enum names.
            intent.putExtra(EXTRA_SECURITY_TYPE, "UNVERIFIED_LOGIN")
            intent.putExtra(EXTRA_SOURCE, "PROMPT")
            return intent
        }

        @JvmStatic
        fun getIntentForUnverifiedLoginRequest(context: Context, unverifiedLoginObligation: UnverifiedLoginObligation): Intent {
            // Both branches build the same intent and differ only in the EXTRA_SOURCE value; the
            // when must cover every Source subtype.
            return when (unverifiedLoginObligation.source) {
                is Source.Request -> Intent(context, SecurityVerificationActivity::class.java).apply {
                    putExtra(EXTRA_ACCOUNT_ID, unverifiedLoginObligation.accountId)
                    putExtra(EXTRA_CONFIRMATION_ID, unverifiedLoginObligation.confirmationId)
                    putExtra(EXTRA_SECURITY_TYPE, "UNVERIFIED_LOGIN")
                    putExtra(EXTRA_SOURCE, "PROMPT")
                }
                is Source.PushNotification -> Intent(context, SecurityVerificationActivity::class.java).apply {
                    putExtra(EXTRA_ACCOUNT_ID, unverifiedLoginObligation.accountId)
                    putExtra(EXTRA_CONFIRMATION_ID, unverifiedLoginObligation.confirmationId)
                    putExtra(EXTRA_SECURITY_TYPE, "UNVERIFIED_LOGIN")
                    putExtra(EXTRA_SOURCE, "PUSH_NOTIFICATION")
                }
            }
        }
    }
}
