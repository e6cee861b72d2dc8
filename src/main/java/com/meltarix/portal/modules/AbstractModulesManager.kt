package com.meltarix.portal.modules

import android.content.Intent

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount

/**
 * The modules of the app (mail, online storage, news): all of them, and the enabled ones in the
 * order of their tabs. Subclasses fill both lists.
 */
abstract class AbstractModulesManager {

    val orderedEnabledModules: MutableList<ModulesAdapter> = mutableListOf()

    protected val allModules: MutableList<ModulesAdapter> = mutableListOf()

    /**
     * The tab of the module, -1 when the module is not enabled.
     */
    fun getIndexOfTab(moduleType: ModuleType): Int =
        orderedEnabledModules.indexOfFirst { it.moduleType == moduleType }

    /**
     * Hands a new push token to every module; an empty token ends their push registrations.
     */
    fun registerAllModulesForPush(token: String) {
        allModules.forEach { it.registerPush(token) }
    }

    /**
     * Hands the message to every module; true when a module supports its "type" entry.
     */
    fun passPushMessageToAllModules(intent: Intent): Boolean {
        allModules.forEach { it.handlePushMessage(intent) }
        val type = intent.getStringExtra("type")
        return allModules.any { !type.isNullOrEmpty() && it.getSupportedFCMType() == type }
    }

    fun onPinLockingConfigured(configured: Boolean?) {
        orderedEnabledModules.forEach { it.onPinLockingConfigured(configured) }
    }

    fun addAccount(account: HostAccount) {
        allModules.forEach { it.onAccountAdded(account) }
    }

    /**
     * Tells every module which account is selected now; null when none is.
     */
    fun onAccountSelected(account: HostAccount?) {
        allModules.forEach { it.onAccountSelected(account) }
    }
}
