/*
 * Stores the onboarding wizard configuration in SharedPreferences and rebuilds it on request.
 * persistConfiguration clears the preferences except the shown counter. It then writes each
 * screen's fields under keys built from its lowercased permission name, and finally saves the set
 * of names. sortedConfigs reads that set back, rebuilds each screen from its keys and orders them
 * by position. For the nav-drawer campaign, a built-in document made from the
 * OnBoardingPermissionHolder values is returned instead.
 */
package com.meltarix.portal.manager

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.meltarix.portal.cocosconfig.onboardingconfig.OnboardingScreenJson
import com.meltarix.portal.cocosconfig.onboardingconfig.OnboardingWizardConfigDocument
import com.meltarix.portal.trackandtrace.ui.onboarding.holder.OnBoardingPermissionHolder
import dagger.Reusable
import java.util.Locale

@Reusable
class OnboardingWizardConfigSharedPrefWrapper constructor(
    private val preferences: SharedPreferences,
    context: Context,
) {

    /**
     * Built once, on first use, with one screen per OnBoardingPermissionHolder value in
     * declaration order. Each position comes from the value's ordinal, and the config reference
     * name is empty.
     */
    private val defaultConfig: OnboardingWizardConfigDocument by lazy {
        OnboardingWizardConfigDocument(
            OnBoardingPermissionHolder.values().map {
                OnboardingScreenJson(
                    context.getString(it.descriptionRes),
                    context.getString(it.titleRes),
                    it.showTestimonials,
                    it.skippable,
                    it.showNewBadge,
                    it.permissionType.toJsonRepresentation(),
                    it.ordinal,
                    it.type,
                )
            },
            ""
        )
    }

    /**
     * Holds the permission names in their original case. It is empty when nothing has been stored,
     * or after a persist whose screens were null.
     */
    private val allAvailablePermissions: Set<String>
        get() = preferences.getStringSet(KEY_PERMISSIONS, null) ?: emptySet()

    val shownCount: Int
        get() = preferences.getInt(KEY_SHOWN_COUNT, 0)

    /**
     * Returns an empty string, not null, when no reference name is stored.
     */
    val configReferenceName: String?
        get() = preferences.getString(CONFIG_REFERENCE_NAME, "")

    val sortedConfigs: List<OnboardingScreenJson>
        get() {
            // A screen with no stored position reads back as -1, so it sorts ahead of position 0.
            return allAvailablePermissions.map {
                convertToOnBoardingScreenJson(it)
            }.sortedBy { it.position }
        }

    private fun persistAvailablePermissionsFromConfig(permissions: Set<String>) {
        val editor = preferences.edit()
        editor.putStringSet(KEY_PERMISSIONS, permissions)
        // commit writes synchronously, so the set is saved by the time persistConfiguration
        // returns.
        editor.commit()
    }

    // Each screen is stored field by field under keys derived from its lowercased permission name.
    private fun saveScreenConfiguration(screen: OnboardingScreenJson) {
        val editor = preferences.edit()
        // Locale.ROOT keeps keys the same across device locales. Names that differ only in case,
        // such as "Camera" and "CAMERA", share one key prefix, so the later screen overwrites the
        // earlier one.
        val permissionName = screen.permissionName?.lowercase(Locale.ROOT)

        // A screen with a null or empty name writes nothing, but the empty edit is still
        // committed.
        if (permissionName.isNullOrEmpty().not()) {
            editor.putString(
                String.format(KEY_DESCRIPTION_FORMAT, permissionName),
                screen.description ?: ""
            )
            editor.putString(
                String.format(KEY_TITLE_FORMAT, permissionName),
                screen.title ?: ""
            )
            editor.putBoolean(
                String.format(KEY_TESTIMONIALS_FORMAT, permissionName),
                screen.showTestimonials
            )
            editor.putBoolean(
                String.format(KEY_SKIPPABLE_FORMAT, permissionName),
                screen.skippable
            )
            editor.putBoolean(
                String.format(KEY_CONFIG_SHOW_NEW, permissionName),
                screen.showNewBadge
            )
            editor.putString(
                String.format(KEY_PERMISSION_NAME, permissionName),
                screen.permissionName ?: ""
            )
            editor.putString(
                String.format(KEY_TYPE, permissionName),
                screen.type ?: ""
            )
            editor.putInt(
                String.format(KEY_CONFIG_POSITION, permissionName),
                screen.position
            )
        }
        editor.commit()
    }

    fun incrementShownCount() {
        val editor = preferences.edit()
        // The new value is the current count plus one, saved asynchronously with apply.
        editor.putInt(KEY_SHOWN_COUNT, shownCount + 1)
        editor.apply()
    }

    @SuppressLint("ApplySharedPref")
    fun persistConfiguration(configDocument: OnboardingWizardConfigDocument) {
        // Read before clear, which removes every key in these preferences, so the count can be
        // written back.
        val savedCount = shownCount

        val editor = preferences.edit()
        editor.clear()
        editor.putInt(KEY_SHOWN_COUNT, savedCount)
        editor.putString(CONFIG_REFERENCE_NAME, configDocument.configRefName ?: "")
        // Queued before the screen writes, so in memory the clear takes effect first and does not
        // erase them.
        editor.apply()

        val permissions = mutableSetOf<String>()
        // If screens is null, no name set is written and sortedConfigs returns an empty list. An
        // empty list writes an empty set.
        configDocument.screens?.let { screens ->
            screens.forEach { screen ->
                saveScreenConfiguration(screen)
                // Names are stored without lowercasing; convertToOnBoardingScreenJson lowercases
                // them when reading.
                if (!screen.permissionName.isNullOrEmpty()) {
                    permissions.add(screen.permissionName!!)
                }
            }
            persistAvailablePermissionsFromConfig(permissions)
        }
    }

    fun resetShownCount() {
        val editor = preferences.edit()
        editor.putInt(KEY_SHOWN_COUNT, 0)
        editor.apply()
    }

    fun getOnBoardingWizardConfigDocument(campaign: String? = null): OnboardingWizardConfigDocument {
        return when (campaign) {
            CAMPAIGN_ONBOARDING_NAV_DRAWER -> defaultConfig
            else -> {
                OnboardingWizardConfigDocument(sortedConfigs, configReferenceName)
            }
        }
    }

    private fun convertToOnBoardingScreenJson(permissionName: String?): OnboardingScreenJson {
        // For example, "Camera" becomes "camera", so the title is read from
        // feature.onboarding.wizard.screen.camera.title. Missing keys fall back to true for
        // testimonials and the new badge, false for skippable, and -1 for position.
        val processedPermissionName = permissionName?.lowercase(Locale.ROOT).orEmpty()
        return OnboardingScreenJson(
            preferences.getString(String.format(KEY_DESCRIPTION_FORMAT, processedPermissionName), ""),
            preferences.getString(String.format(KEY_TITLE_FORMAT, processedPermissionName), ""),
            preferences.getBoolean(String.format(KEY_TESTIMONIALS_FORMAT, processedPermissionName), true),
            preferences.getBoolean(String.format(KEY_SKIPPABLE_FORMAT, processedPermissionName), false),
            preferences.getBoolean(String.format(KEY_CONFIG_SHOW_NEW, processedPermissionName), true),
            preferences.getString(String.format(KEY_PERMISSION_NAME, processedPermissionName), ""),
            preferences.getInt(String.format(KEY_CONFIG_POSITION, processedPermissionName), -1),
            preferences.getString(String.format(KEY_TYPE, processedPermissionName), "")
        )
    }

    companion object {
        const val DEFAULT_TYPE = "video"

        private const val KEY_PERMISSIONS = "feature.onboarding.wizard.permissions"
        private const val KEY_SHOWN_COUNT = "feature.onboarding.wizard.shown.count"
        private const val CONFIG_REFERENCE_NAME = "feature.onboarding.wizard.configRefName"
        private const val KEY_DESCRIPTION_FORMAT = "feature.onboarding.wizard.screen.%s.description"
        private const val KEY_TITLE_FORMAT = "feature.onboarding.wizard.screen.%s.title"
        private const val KEY_TESTIMONIALS_FORMAT = "feature.onboarding.wizard.screen.%s.show.testimonials"
        private const val KEY_SKIPPABLE_FORMAT = "feature.onboarding.wizard.screen.%s.skippable"
        private const val KEY_CONFIG_SHOW_NEW = "feature.onboarding.wizard.screen.%s.config.show.new"
        private const val KEY_PERMISSION_NAME = "feature.onboarding.wizard.screen.%s.permission.name"
        private const val KEY_TYPE = "feature.onboarding.wizard.screen.%s.type"
        private const val KEY_CONFIG_POSITION = "feature.onboarding.wizard.screen.%s.config.position"
        private const val CAMPAIGN_ONBOARDING_NAV_DRAWER = "onboarding_navdrawer"
    }
}
