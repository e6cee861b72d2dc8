/*
 * Builds a debug drawer panel where a tester sets feature switches and text or number overrides
 * for the app. onCreateView inflates the binding and connects each switch to a handler that writes
 * a boolean into the app's Preferences. It also attaches text watchers that pass each edit to a
 * saver object, then fills the fields from separate SharedPreferences files and from the
 * trusted-dialog data store. onOpened then syncs the switch states from Preferences, so it needs
 * onCreateView to have set the binding first. Loads and saves run on a scope built on
 * backgroundDispatcher, and view updates switch to Main.
 */
package com.meltarix.portal.debug

import android.content.Context
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.databinding.DebugModuleContentAioBinding
import com.meltarix.portal.manager.NotificationDelayDataStoreManager
import com.meltarix.portal.manager.Tracking2DataStoreManager
import com.meltarix.portal.manager.TrustedDialogDataStoreManager
import dagger.Lazy
import de.web.mobile.android.mail.R
import io.palaima.debugdrawer.base.DebugModuleAdapter
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import org.apache.commons.io.FileUtils
import timber.log.Timber

/**
 * The two Lazy managers resolve only when get() is called. backgroundDispatcher defaults to
 * Dispatchers.IO, and any other dispatcher passed here becomes the one behind scope.
 */
class AppSettingsModule(private val preferences: Preferences,
                        internal val trustedDialogDataStoreManager: Lazy<TrustedDialogDataStoreManager>,
                        private val tracking2DataStoreManager: Lazy<Tracking2DataStoreManager>,
                        internal val notificationDelayDataStoreManager: NotificationDelayDataStoreManager,
                        val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO) : DebugModuleAdapter() {

    /**
     * Set only in onCreateView. Reading it earlier, for example from onOpened or from a saver or
     * loader that receives this module, throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: DebugModuleContentAioBinding

    /**
     * One scope for each module instance. Any launch that names no dispatcher, such as the
     * notification delay save, runs on backgroundDispatcher.
     */
    internal val scope = CoroutineScope(backgroundDispatcher)

    /**
     * Keys read and written in preferences.preferences. PREF_DEBUG_INBOX_ADS_SMART_CATEGORIES also
     * serves as both the file name and the key of its own SharedPreferences file.
     */
    companion object {
        const val PREF_DEBUG_TRACKING_TOASTS = "debug_tracking_toasts"
        const val PREF_DEBUG_TRACKING_PRELIVE = "debug_tracking_stage_prelive"
        const val PREF_DEBUG_IAP_UPSELLING = "debug_iap_enabled"
        const val PREF_DEBUG_WEB_LOGIN ="debug_web_login_enabled"
        const val PREF_DEBUG_FULL_TEXT_SEARCH ="debug_full_text_search_enabled"
        const val PREF_DEBUG_DISABLE_GOOGLE_ADS = "debug_google_ads_disabled"
        const val PREF_DEBUG_LOGIN_VERIFICATION = "debug_login_verification_enabled"
        const val PREF_DEBUG_LOGIN_VERIFICATION_PROMPT = "debug_login_verification_prompt_enabled"
        const val PREF_DEBUG_STRICT_MODE_NO_DEATH = "debug_strict_mode_no_death"
        const val PREF_DEBUG_IAP_TRACKFREE_OVERRIDE = "debug_iap_trackfree_override"
        const val PREF_DEBUG_INBOX_ADS_SMART_CATEGORIES = "debug_inbox_ads_smart_categories"
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        binding = DebugModuleContentAioBinding.inflate(inflater,parent,false)
        // The spinner's chosen index lives in "TrafficControlPreferences", the same file that
        // holds the X-UI app header read further down.
        val sharedPreferences = binding.debugTrafficControlMode.context.getSharedPreferences(
                "TrafficControlPreferences",Context.MODE_PRIVATE
        )

        // The listener is attached before the stored index is applied, so restoring the selection
        // goes through the same listener as a user choice.
        binding.debugTrafficControlMode.onItemSelectedListener = AppSettingsModuleTrafficControlModeSelectionListener(sharedPreferences)

        // With nothing stored yet, index 0 selects the first entry.
        binding.debugTrafficControlMode.setSelection(
                sharedPreferences.getInt(
                        "TrafficControlSelectedMode", 0))

        // onOpened sets isChecked on these switches. A CompoundButton calls its listener only when
        // the state actually changes, and in that case the handler writes back the value that was
        // just read.
        binding.debugTrackingToastSwitch.setOnCheckedChangeListener{_, isChecked -> onDebugTrackingToggled(isChecked) }

        binding.debugTrackingToastStageSwitch.setOnCheckedChangeListener{_, isChecked-> onDebugTrackingStageToggled(isChecked)}

        binding.debugIapEnabledSwitch.setOnCheckedChangeListener{ _, isChecked -> onDebugIapToggled(isChecked) }

        binding.debugWebLoginEnabledSwitch.setOnCheckedChangeListener{ _, isChecked -> onDebugWebLoginToggled(isChecked) }

        binding.debugFullTextSearchEnabledSwitch.setOnCheckedChangeListener{_, isChecked ->
            onFullTextSearchToggled(isChecked)
        }

        binding.debugLoginVerificationEnabledSwitch.setOnCheckedChangeListener{_, isChecked ->
            onDebugLoginVerificationToggled(isChecked)
        }
        binding.debugLoginVerificationPromptEnabledSwitch.setOnCheckedChangeListener{_, isChecked ->
            onDebugPromptLoginVerificationToggled(isChecked)
        }

        binding.debugDisableStrictModeSwitch.setOnCheckedChangeListener{_, isChecked ->
            onDebugStrictModeSwitchToggled(isChecked)
        }

        binding.debugTrackfreeOverrideSwitch.setOnCheckedChangeListener { _, isChecked ->
            onIapTrackFreeOverrideSwitchToggled(isChecked)
        }

        binding.debugGoogleAdsSwitch.setOnCheckedChangeListener { _, isChecked ->
            onDebugGoogleAdToggled(isChecked)
        }

        // The watchers are attached before the fields are filled below. Because of that order,
        // each initial setText, including the coroutine loads, also fires its watcher and saver
        // with the loaded text.
        binding.debugCocosBucketSetting.addTextChangedListener(CocosBucketTextWatcher())
        binding.debugCocosNotificationDelay.addTextChangedListener(NotificationDelayTextWatcher())
        binding.debugXUiAppHeader.addTextChangedListener(TrafficControlTextWatcher())
        binding.debugInboxAdsSmartCategories.addTextChangedListener(InboxAdsSmartCategoriesTextWatcher())
        binding.debugFoldersWithTrustedDialogImages.addTextChangedListener(FoldersWithTrustedDialogImagesTextWatcher())
        binding.debugFoldersWithTrustedDialogDiscountOffers.addTextChangedListener(FoldersWithTrustedDialogDiscountOffersTextWatcher())
        binding.debugMinDistanceTrustedDialogWithImage.addTextChangedListener(MinDistanceTrustedDialogImagesTextWatcher())
        binding.debugMaxAgeInDaysTrustedDialogWithImage.addTextChangedListener(MaxAgeInDaysTrustedDialogImagesTextWatcher())
        // This view is found with findViewById on the root, not through a binding property.
        binding.root.findViewById<View>(R.id.export_all_db_prefs).setOnClickListener { clickExport() }

        val cocosBucketPreferences = binding.debugCocosBucketSetting.context.getSharedPreferences(
                "CocosBucketPreferences", Context.MODE_PRIVATE)

        // -1f is the value when no bucket is stored. Float interpolation turns it into "-1.0", and
        // a stored 0.25f shows as "0.25".
        val cocosBucketPreference = cocosBucketPreferences.getFloat("CocosBucket", -1f)
        binding.debugCocosBucketSetting.setText("$cocosBucketPreference")

        val trafficControlPreferences = binding.debugXUiAppHeader.context.getSharedPreferences(
            "TrafficControlPreferences", Context.MODE_PRIVATE)

        // With no stored header the default is "", so the field starts blank.
        val trafficControlPreference = trafficControlPreferences.getString("PREF_TRAFFIC_CONTROL_X_UI_APP_TEST_HEADER","")
        binding.debugXUiAppHeader.setText(trafficControlPreference)

        // The file and the key share one name. A string set has no defined order, so the joined
        // text may list the categories in any order.
        val categories = binding.debugInboxAdsSmartCategories.context
            .getSharedPreferences(PREF_DEBUG_INBOX_ADS_SMART_CATEGORIES, Context.MODE_PRIVATE)
            .getStringSet(PREF_DEBUG_INBOX_ADS_SMART_CATEGORIES, emptySet())


        // A set {"a","b"} shows as "a,b" and an empty set shows as "". If the platform returns
        // null, the field is cleared.
        binding.debugInboxAdsSmartCategories.setText(categories?.joinToString(","))

        // Runs on the main dispatcher, since these setText calls touch views. An empty folder
        // list becomes null, which clears the field instead of showing an empty join.
        scope.launch(Dispatchers.Main) {
            // get() creates the manager on first use. Each first() suspends until its flow emits a
            // value, so the four fields fill one after another.
            trustedDialogDataStoreManager.get().let { trustedDialogDataStore ->
                binding.debugFoldersWithTrustedDialogImages.setText(trustedDialogDataStore.debugDrawerFoldersWithImagesFlow.first().takeIf { it.isNotEmpty() }?.joinToString(separator = ","))
                binding.debugFoldersWithTrustedDialogDiscountOffers.setText(trustedDialogDataStore.debugDrawerFoldersWithDiscountOffersFlow.first().takeIf { it.isNotEmpty() }?.joinToString(separator = ","))
                // If the flow emits a floating value, toInt() drops the fraction, so 3.7 shows as
                // "3". The max-age field below is handled the same way.
                binding.debugMinDistanceTrustedDialogWithImage.setText(trustedDialogDataStore.debugDrawerMinDistanceFlow.first().toInt().toString())
                binding.debugMaxAgeInDaysTrustedDialogWithImage.setText(trustedDialogDataStore.debugDrawerMaxAgeInDaysFlow.first().toInt().toString())
            }
        }

        // Second load started alongside the one above, also on the main dispatcher since it sets a
        // field's text; the two coroutines are not ordered relative to each other.
        scope.launch(Dispatchers.Main, block = AppSettingsModuleNotificationDelayFieldLoader(binding, this))

        return binding.root
    }

    /**
     * AfterTextChangedWatcher calls its callback with no arguments, so this saver and the others
     * like it get only the module instance, not the edited text.
     */
    inner class CocosBucketTextWatcher : AfterTextChangedWatcher(AppSettingsModuleCocosBucketSaver(this@AppSettingsModule))

    /**
     * Unlike the other fields, this watcher hands the changed Editable itself to its saver.
     */
    inner class NotificationDelayTextWatcher : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // No dispatcher is named, so the save runs on backgroundDispatcher. Each change
            // launches its own coroutine, and nothing orders them relative to each other.
            scope.launch(block = AppSettingsModuleNotificationDelaySaver(this@AppSettingsModule, s))
        }
    }

    inner class FoldersWithTrustedDialogImagesTextWatcher : AfterTextChangedWatcher(AppSettingsModuleTrustedDialogImageFoldersSaver(this@AppSettingsModule))

    inner class FoldersWithTrustedDialogDiscountOffersTextWatcher : AfterTextChangedWatcher(AppSettingsModuleTrustedDialogDiscountOfferFoldersSaver(this@AppSettingsModule))

    inner class MinDistanceTrustedDialogImagesTextWatcher : AfterTextChangedWatcher(AppSettingsModuleTrustedDialogImageMinDistanceSaver(this@AppSettingsModule))

    inner class MaxAgeInDaysTrustedDialogImagesTextWatcher : AfterTextChangedWatcher(AppSettingsModuleTrustedDialogImageMaxAgeSaver(this@AppSettingsModule))

    inner class TrafficControlTextWatcher : AfterTextChangedWatcher(AppSettingsModuleTrafficControlHeaderSaver(this@AppSettingsModule))

    inner class InboxAdsSmartCategoriesTextWatcher : AfterTextChangedWatcher(AppSettingsModuleInboxAdsSmartCategoriesSaver(this@AppSettingsModule))

    /**
     * The first two callbacks do nothing. The callback runs after every change, whether the user
     * typed it or setText made it.
     */
    open class AfterTextChangedWatcher(private val callback: () -> Unit) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            callback()
        }
    }

    /**
     * filesDir.parent is the app's data folder, so databases and shared_prefs are its sibling
     * folders. Both are copied into the same "mail_dump" folder under Downloads, and copyDirectory
     * merges them, so a file name present in both ends up with the shared_prefs copy. A missing
     * source folder raises a FileNotFoundException, an IOException, which is only logged here.
     */
    private fun clickExport() {
        try {
            val filesDir = ComponentProvider.getApplicationComponent().application.filesDir
            val dbDir = File(filesDir.parent + "/databases")
            val sharedPrefsDir = File(filesDir.parent + "/shared_prefs")
            val targetPath = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "mail_dump")
            FileUtils.copyDirectory(dbDir, targetPath)
            FileUtils.copyDirectory(sharedPrefsDir, targetPath)
        } catch (e: IOException) {
            Timber.d(e,"Failed to copy stuff")
        }
    }

    /**
     * apply() writes the change to disk asynchronously. Every toggle handler below follows the
     * same pattern with its own key.
     */
    private fun onDebugTrackingToggled(isChecked: Boolean) {
            preferences.preferences.edit()
                .putBoolean(PREF_DEBUG_TRACKING_TOASTS, isChecked).apply()
    }

    /**
     * Logs the new switch state before storing it.
     */
    private fun onDebugTrackingStageToggled(isChecked: Boolean) {
        Timber.d("switch is working %s", isChecked)
            preferences.preferences.edit()
                .putBoolean(PREF_DEBUG_TRACKING_PRELIVE, isChecked).apply()
    }

    private fun onDebugIapToggled(enabled: Boolean) {
        preferences.preferences.edit()
                .putBoolean(PREF_DEBUG_IAP_UPSELLING, enabled).apply()
    }

    private fun onDebugWebLoginToggled(enabled: Boolean) {
        preferences.preferences.edit()
                .putBoolean(PREF_DEBUG_WEB_LOGIN, enabled).apply()
    }

    private fun onFullTextSearchToggled(enabled: Boolean) {
        preferences.preferences.edit()
            .putBoolean(PREF_DEBUG_FULL_TEXT_SEARCH, enabled).apply()
    }

    /**
     * true means ads are disabled, so the stored boolean has the opposite sense of an "enabled"
     * flag.
     */
    private fun onDebugGoogleAdToggled(isGoogleAdsDisabled: Boolean) {
        preferences.preferences.edit().putBoolean(PREF_DEBUG_DISABLE_GOOGLE_ADS, isGoogleAdsDisabled).apply()
    }

    private fun onDebugLoginVerificationToggled(enabled: Boolean) {
        preferences.preferences.edit().putBoolean(PREF_DEBUG_LOGIN_VERIFICATION, enabled).apply()
    }

    private fun onDebugPromptLoginVerificationToggled(enabled: Boolean) {
        preferences.preferences.edit().putBoolean(PREF_DEBUG_LOGIN_VERIFICATION_PROMPT, enabled).apply()
    }

    private fun onDebugStrictModeSwitchToggled(isChecked: Boolean) {
        preferences.preferences.edit().putBoolean(PREF_DEBUG_STRICT_MODE_NO_DEATH, isChecked).apply()
    }

    private fun onIapTrackFreeOverrideSwitchToggled(isChecked: Boolean) {
        preferences.preferences.edit().putBoolean(PREF_DEBUG_IAP_TRACKFREE_OVERRIDE, isChecked).apply()
    }

    /**
     * Runs each time the drawer opens and reloads every switch from Preferences. The pre-live
     * stage switch defaults to true and every other switch defaults to false.
     */
    override fun onOpened() {
            binding.debugTrackingToastSwitch.isChecked =
                preferences.preferences.getBoolean(PREF_DEBUG_TRACKING_TOASTS, false)
        binding.debugTrackingToastStageSwitch.isChecked =
            preferences.preferences.getBoolean(PREF_DEBUG_TRACKING_PRELIVE, true)
        binding.debugDisableStrictModeSwitch.isChecked =
            preferences.preferences.getBoolean(PREF_DEBUG_STRICT_MODE_NO_DEATH, false)
        binding.debugIapEnabledSwitch.isChecked =
                preferences.preferences.getBoolean(PREF_DEBUG_IAP_UPSELLING, false)
        binding.debugWebLoginEnabledSwitch.isChecked =
                preferences.preferences.getBoolean(PREF_DEBUG_WEB_LOGIN, false)
        binding.debugFullTextSearchEnabledSwitch.isChecked =
                preferences.preferences.getBoolean(PREF_DEBUG_FULL_TEXT_SEARCH, false)
        binding.debugGoogleAdsSwitch.isChecked =
                preferences.preferences.getBoolean(PREF_DEBUG_DISABLE_GOOGLE_ADS, false)
        binding.debugLoginVerificationEnabledSwitch.isChecked =
                preferences.preferences.getBoolean(PREF_DEBUG_LOGIN_VERIFICATION, false)
        binding.debugLoginVerificationPromptEnabledSwitch.isChecked =
                preferences.preferences.getBoolean(PREF_DEBUG_LOGIN_VERIFICATION_PROMPT, false)
        binding.debugTrackfreeOverrideSwitch.isChecked =
                preferences.preferences.getBoolean(PREF_DEBUG_IAP_TRACKFREE_OVERRIDE, false)
    }

}
