package com.meltarix.portal.android.lib.moduleintegrator.module

import android.annotation.SuppressLint
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.module.features.ModuleFeature
import com.meltarix.portal.android.lib.moduleintegrator.module.features.ModuleFeatureApi
import com.meltarix.portal.android.lib.moduleintegrator.module.model.AttentionMessage

/**
 * Lint nullness checks are suppressed for every member, so nullability comes only from the Kotlin
 * types. The host calls onCreate once, passing canStart; when it is false the module should
 * already disable itself there. shouldModuleBeEnabled decides that flag. getIAPConfig may return
 * null, and getAttentionMessage (which suspends) returns null when there is no message.
 */
@SuppressLint("UnknownNullness")
/**
 *
 * Main [ModuleApi] interface used by modules.
 *
 * In the [ModuleApi] you can get access to all public features inside a module.
 *
 */
public interface ModuleApi {

    /**
     * Called once by the host when the Module can be created.
     * Use this method with care.! The code should be light.
     * Do not do any actual work in here.
     *
     * @param context The application context to be used.
     * @param hostApi Interface that can be used to communicate from the module to the host.
     * @param canStart true if creation of the module is allowed. false if it is not allowed.
     * Depending on restrictions the module should already be disabled in [onCreate] call.
     */
    public fun onCreate(context: Context, hostApi: HostApi, canStart: Boolean)

    /**
     * @return The push implementation.
     */
    public fun getPush(): Push

    /**
     * The gives access to all public fragments inside a module.
     */
    public fun getFragments(): Fragments

    /**
     * @return Settings API implementation.
     */
    public fun getSettings(): Settings

    /**
     * @return IAP Config API implementation.
     */
    public fun getIAPConfig(): IAPConfig?

    /**
     * If you need to add a specialized intent resolver do add it her.
     * When it is not relevant to resolve intent at this point of time it should be postponed.
     *
     * @return The intent resolver of the module
     */
    public fun getIntentResolver(): IntentResolver

    /**
     * @return List of features that can be enabled. Maps feature is as key and the implementation as value.
     */
    public fun getModuleFeatures(): Map<ModuleFeature, ModuleFeatureApi>

    /**
     * If the module shows attention messages to the user, they must be fetched and displayed in this method.
     *
     * @param hostAccount provides information about the current email account used in the app. This is
     * useful to determine fetching and showing messages for the correct user.
     * @return a Message that should be shown to the user.
     */
    public suspend fun getAttentionMessage(hostAccount: HostAccount): AttentionMessage?

    /**
     * This is called when the [AttentionMessage] from [getAttentionMessage] has been displayed.
     * This can be used to implement read tracking for a specific messageId.
     *
     * @param attentionMessageId ID of the message
     */
    public fun onAttentionMessageDisplayed(attentionMessageId: Int)

    /**
     * If the user logged in for the first time with this install, then a module may show it's features to onboard
     * the user to the module.
     */
    public fun getLoginWizardSteps(account: HostAccount, loginWizardHostCallback: LoginWizardHostCallback): List<LoginWizardStep>

    /**
     * If the project is restricted, there's a possibility to disable the module partially or completely.
     * @see onCreate
     * @return `true` if the module should be created. `false` otherwise.
     */
    public fun shouldModuleBeEnabled(): Boolean

    /**
     * Called when the App Pin Lock has been configured.
     * @param configured true if the lock has been configured.
     */
    public fun onPinLockingConfigured(configured: Boolean)

    /**
     * Called whenever an activity have been created. This gives the module implementation the ability to initialize a service with
     * a certain context. If this is not needed use this for intent resolving.
     */
    public fun onHostActivityCreated(activity: AppCompatActivity)

    /**
     * @return EventsHandler implementation.
     */
    public fun getAccountEventsHandler(): AccountEvents
}
