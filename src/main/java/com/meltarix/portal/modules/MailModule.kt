/*
 * Plugs the mail features into the host's module system by implementing ModuleApi. onCreate must
 * run first: it sets up the mail component with the HostApi, then fills the injected fields that
 * the IAP config and the login wizard steps read later. Push, settings, fragments, account events,
 * the intent resolver and the IAP config are objects built once per instance and handed out by
 * their getters. Push decides whether FCM is needed from the stored accounts, and the login wizard
 * steps come from MailLoginWizardStepFactory. The account callbacks, the settings intent and the
 * attention message are empty or no-op.
 */
package com.meltarix.portal.modules

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.meltarix.portal.android.inapppurchase.cocos.entities.PlayStoreDetail
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountEvents
import com.meltarix.portal.android.lib.moduleintegrator.module.Fragments
import com.meltarix.portal.android.lib.moduleintegrator.module.IAPConfig
import com.meltarix.portal.android.lib.moduleintegrator.module.IntentResolver
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardHostCallback
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleApi
import com.meltarix.portal.android.lib.moduleintegrator.module.Push
import com.meltarix.portal.android.lib.moduleintegrator.module.Settings
import com.meltarix.portal.android.lib.moduleintegrator.module.features.ModuleFeature
import com.meltarix.portal.android.lib.moduleintegrator.module.features.ModuleFeatureApi
import com.meltarix.portal.android.lib.moduleintegrator.module.model.AttentionMessage
import com.meltarix.portal.cocosconfig.iap.IAPConfigurationProvider
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.modules.di.MailHostApiComponentProvider
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment
import com.meltarix.portal.ui.main.MainFragment
import de.web.mobile.android.mail.R
import javax.inject.Inject

class MailModule : ModuleApi {

    @Inject
    internal lateinit var appContext: Context

    @Inject
    internal lateinit var stepFactory: MailLoginWizardStepFactory

    @Inject
    internal lateinit var iapConfigurationProvider: IAPConfigurationProvider

    override fun onCreate(context: Context, hostApi: HostApi, canStart: Boolean) {
        // The component is set up from hostApi before injection; until inject runs, reading any of
        // the lateinit fields throws UninitializedPropertyAccessException.
        MailHostApiComponentProvider.initMailModuleComponent(hostApi)
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun shouldModuleBeEnabled() = true

    private val push: Push = object : Push {
        override fun isFCMRequired(): Boolean {
            // FCM is required as soon as any stored account uses push; with no accounts any()
            // gives false.
            return ComponentProvider
                .getApplicationComponent()
                .preferences
                .accounts
                .any { it.isUsingPush }
        }

        // The remaining push callbacks do nothing: an empty FCM type, no message handling and no
        // token registration.
        override fun getSupportedFCMType() = ""
        override fun handlePushMessage(intent: Intent) {
            // No push to handle
        }

        override fun registerPush(token: String) {
            // No push to register
        }
    }

    override fun getPush() = push

    private val settings: Settings = object : Settings {
        // A bare Intent with no target component is returned for the settings screen.
        override fun getIntentToSettingsActivity(context: Context) = Intent()
    }

    override fun getSettings() = settings

    private val fragments: Fragments = object : Fragments {
        override fun getNavigationDrawerFragmentTag() = NavigationDrawerFragment.TAG
        override fun getNavigationDrawerFragment(bundle: Bundle?) =
            NavigationDrawerFragment.newInstance(bundle)

        override fun getMainFragment(bundle: Bundle?) = MainFragment.newInstance(bundle)
    }

    override fun getFragments() = fragments

    /**
     * Account lifecycle events are accepted and ignored.
     */
    private val accountEventsHandler: AccountEvents = object : AccountEvents {
        override fun onAccountAdded(hostAccount: HostAccount) {}

        override fun onAccountSelected(hostAccount: HostAccount?) {}

        override fun onAccountDeleted(hostAccount: HostAccount) {}

        override fun onTokenRefreshed(hostAccount: HostAccount) {}
    }

    override fun getAccountEventsHandler() = accountEventsHandler

    private val intentResolver: IntentResolver = MailIntentResolver()

    override fun getIntentResolver() = intentResolver

    private val iapConfig: IAPConfig = object : IAPConfig {
        override fun <T> getCocosConfig(): T {
            // The cast to T is unchecked because of type erasure, so a wrong T fails only where
            // the caller uses the value.
            @Suppress("UNCHECKED_CAST")
            return iapConfigurationProvider.getCocosConfiguration() as T
        }

        @Suppress("UNCHECKED_CAST")
        override fun <K> getFreeProducts(): Map<String, K> {
            // The single free product is keyed by PRODUCT_ID_FREE_MAIL; its description is
            // formatted with the brand name string, and the PlayStoreDetail is cast to K without a
            // check.
            val brandName = appContext.getString(R.string.iap_description_brand)
            return mapOf(PRODUCT_ID_FREE_MAIL to PlayStoreDetail("",
                    appContext.getString(R.string.iap_free_product_description, brandName),
                    appContext.getString(R.string.iap_free_product_title)) as K)
        }
    }

    override fun getIAPConfig() = iapConfig

    override fun getModuleFeatures(): Map<@JvmSuppressWildcards ModuleFeature, @JvmSuppressWildcards ModuleFeatureApi> =
        mapOf()

    /**
     * Delegates to the injected factory, so onCreate must have run before this is called.
     */
    override fun getLoginWizardSteps(
        account: HostAccount,
        loginWizardHostCallback: LoginWizardHostCallback
    ) = stepFactory.getEnabledLoginWizardSteps(account, loginWizardHostCallback)

    /**
     * This module always answers with no attention message, whatever the account.
     */
    override suspend fun getAttentionMessage(hostAccount: HostAccount): AttentionMessage? = null

    override fun onAttentionMessageDisplayed(attentionMessageId: Int) {}

    override fun onPinLockingConfigured(configured: Boolean) {}

    override fun onHostActivityCreated(activity: AppCompatActivity) {}

    companion object {
        const val PRODUCT_ID_FREE_MAIL = "freeMail"
    }
}
