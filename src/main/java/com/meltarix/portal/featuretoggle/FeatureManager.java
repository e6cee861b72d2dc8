/*
 * Decides whether a feature is on by combining checks. The FeatureEnum must be in the availability
 * list given at construction, FeatureProvider must return a Feature for it, and that Feature's
 * config or override flag must be set. Account queries add the Feature's per-account rule.
 */
package com.meltarix.portal.featuretoggle;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.featuretoggle.features.FeatureProvider;
import com.meltarix.portal.injection.ComponentProvider;

import java.util.List;

public class FeatureManager {

    private List<FeatureEnum> availableFeatures;

    private final FeatureProvider featureProvider;


    public FeatureManager(List<FeatureEnum> availableFeatures, FeatureProvider featureProvider) {
        this.availableFeatures = availableFeatures;
        this.featureProvider = featureProvider;
    }

    private boolean hasFeature(FeatureEnum feature) {
        return availableFeatures.contains(feature);
    }

    public boolean isFeatureEnabled(FeatureEnum featureName) {
        Feature feature = featureProvider.get(featureName);
        // The null check runs first, so isEnabled never receives null. Example: a feature enabled
        // only by override but absent from availableFeatures returns false.
        return feature != null && hasFeature(featureName) && isEnabled(feature);
    }

    public boolean isFeatureEnabledByConfig(FeatureEnum featureName) {
        Feature feature = featureProvider.get(featureName);
        return feature != null && hasFeature(featureName) && feature.isEnabledByConfig();
    }

    public boolean isFeatureEnabledByOverride(FeatureEnum featureName) {
        Feature feature = featureProvider.get(featureName);
        return feature != null && hasFeature(featureName) && feature.isEnabledByOverride();
    }

    public boolean isFeatureActivatedForAccount(long accountId, FeatureEnum featureName) {
        // Looks the account up through the application component's preferences; if that lookup
        // yields null, isValidInput makes the result false.
        return isFeatureActivatedForAccount(ComponentProvider.getApplicationComponent().getPreferences().getAccount(accountId), featureName);
    }

    public boolean isFeatureActivatedForAccount(Account account, FeatureEnum featureName) {
        Feature feature = featureProvider.get(featureName);
        return isValidInput(account, feature) && hasFeature(featureName) && isEnabled(feature)
                && feature.isAvailableForAccount(account);
    }

    private boolean isEnabled(Feature feature) {
        // Either flag is enough, so an override cannot switch off a feature that config enables.
        return feature.isEnabledByConfig() || feature.isEnabledByOverride();
    }

    private boolean isValidInput(Account account, Feature feature) {
        return account != null && feature != null;
    }
}
