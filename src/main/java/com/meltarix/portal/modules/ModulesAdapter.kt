/*
 * Wraps one ModuleApi so the host can treat it as a push, settings, fragments and account-events
 * handler through a single object. Construction drives the module's setup: it builds a MailHostApi
 * for the module type, calls onCreate with it and the enabled flag, then reads the module's
 * feature map and keeps it. Every other method forwards to the module, or to the sub-API the
 * module returns at call time. The adapter adds no logic of its own, so results, nulls and
 * exceptions all come from the module.
 */
package com.meltarix.portal.modules

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountEvents
import com.meltarix.portal.android.lib.moduleintegrator.module.Fragments
import com.meltarix.portal.android.lib.moduleintegrator.module.IAPConfig
import com.meltarix.portal.android.lib.moduleintegrator.module.IntentResolver
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardHostCallback
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardStep
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleApi
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleFragmentApi
import com.meltarix.portal.android.lib.moduleintegrator.module.Push
import com.meltarix.portal.android.lib.moduleintegrator.module.Settings
import com.meltarix.portal.android.lib.moduleintegrator.module.features.ModuleFeature
import com.meltarix.portal.android.lib.moduleintegrator.module.features.ModuleFeatureApi
import com.meltarix.portal.android.lib.moduleintegrator.module.model.AttentionMessage

class ModulesAdapter(
        private val moduleApi: ModuleApi,
        context: Context,
        val isEnabled: Boolean,
        val moduleType: ModuleType,
        val tabName: String,
        val tabIcon: Int
) : Push, Settings, Fragments, AccountEvents {
    /**
     * Assigned once in init, after onCreate has run, and never reassigned.
     */
    val moduleFeatures: Map<ModuleFeature, ModuleFeatureApi>

    /**
     * The order matters: the module receives its host and enabled flag through onCreate before it
     * is asked for its features.
     */
    init {
        // A new host object is created for each adapter and passed only to onCreate; the adapter
        // keeps no reference to it.
        val moduleHost = MailHostApi(context, moduleType)
        // A disabled module is still created and initialised here; isEnabled is passed to it
        // rather than causing the module to be skipped.
        moduleApi.onCreate(context, moduleHost, isEnabled)
        moduleFeatures = moduleApi.getModuleFeatures()
    }

    /**
     * The push sub-API is fetched from the module on each call rather than cached, and the same
     * holds for the settings, fragments and account-events handlers below.
     */
    override fun registerPush(token: String) {
        moduleApi.getPush().registerPush(token)
    }

    override fun handlePushMessage(intent: Intent) {
        moduleApi.getPush().handlePushMessage(intent)
    }

    override fun isFCMRequired(): Boolean {
        return moduleApi.getPush().isFCMRequired()
    }

    override fun getIntentToSettingsActivity(context: Context): Intent {
        return moduleApi.getSettings().getIntentToSettingsActivity(context)
    }

    override fun getNavigationDrawerFragment(bundle: Bundle?): Fragment {
        return moduleApi.getFragments().getNavigationDrawerFragment(bundle)
    }

    override fun getMainFragment(bundle: Bundle?): ModuleFragmentApi {
        return moduleApi.getFragments().getMainFragment(bundle)
    }

    override fun getNavigationDrawerFragmentTag(): String {
        return moduleApi.getFragments().getNavigationDrawerFragmentTag()
    }

    override fun onAccountDeleted(hostAccount: HostAccount) {
        moduleApi.getAccountEventsHandler().onAccountDeleted(hostAccount)
    }

    override fun onAccountAdded(hostAccount: HostAccount) {
        moduleApi.getAccountEventsHandler().onAccountAdded(hostAccount)
    }

    /**
     * Unlike the other account events, this one accepts a null account and passes it on unchanged.
     */
    override fun onAccountSelected(hostAccount: HostAccount?) {
        moduleApi.getAccountEventsHandler().onAccountSelected(hostAccount)
    }

    override fun onTokenRefreshed(hostAccount: HostAccount) {
        moduleApi.getAccountEventsHandler().onTokenRefreshed(hostAccount)
    }

    fun getIntentResolver(): IntentResolver {
        return moduleApi.getIntentResolver()
    }

    /**
     * Suspends for as long as the module's implementation does; a null result is passed to the
     * caller, which must handle it.
     */
    suspend fun getAttentionMessage(hostAccount: HostAccount): AttentionMessage? {
        return moduleApi.getAttentionMessage(hostAccount)
    }

    fun onAttentionMessageDisplayed(attentionMessageId: Int) {
        moduleApi.onAttentionMessageDisplayed(attentionMessageId)
    }

    /**
     * The module builds the step list for the given account; the adapter neither filters nor
     * reorders it.
     */
    fun getLoginWizardSteps(
        hostAccount: HostAccount,
        loginWizardHostCallback: LoginWizardHostCallback
    ): List<LoginWizardStep> {
        return moduleApi.getLoginWizardSteps(hostAccount, loginWizardHostCallback)
    }

    /**
     * May be null if the module returns none; callers must check.
     */
    fun getIAPConfig(): IAPConfig? {
        return moduleApi.getIAPConfig()
    }

    fun onHostActivityCreated(activity: AppCompatActivity) {
        moduleApi.onHostActivityCreated(activity)
    }

    fun onPinLockingConfigured(configured: Boolean?) {
        moduleApi.onPinLockingConfigured(configured!!)
    }

    override fun getSupportedFCMType(): String? {
        return moduleApi.getPush().getSupportedFCMType()
    }

}
