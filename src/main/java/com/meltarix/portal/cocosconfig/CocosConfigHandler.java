/*
 * Writes a downloaded ConfigDocument into every registered ConfigBlock and then stores the time at
 * which the config should be checked again. Blocks are handled one at a time: each block persists
 * and then runs its post hook. The recheck time is written only after the loop has finished.
 */
package com.meltarix.portal.cocosconfig;

import android.content.SharedPreferences;

import com.meltarix.portal.cocosconfig.network.ConfigDocument;

import dagger.Lazy;
import dagger.Reusable;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

@Reusable
public class CocosConfigHandler {
    public static final String PREFS = "ForceUpdateLibTools.AppSpecificConfig";

    public static final String PREFERENCE_RECHECK_TIME = "recheckConfigTime";

    /**
     * Three hours, or 10,800,000 ms, added to the current wall-clock time to get the stored
     * recheck time.
     */
    protected static final long CONFIG_CHECK_TIMEOUT = TimeUnit.HOURS.toMillis(3L);

    private final Set<ConfigBlock<ConfigDocument>> availableConfigBlocks;

    private final Lazy<SharedPreferences> preferences;

    @Inject
    public CocosConfigHandler(Set<ConfigBlock<ConfigDocument>> configBlocks, Lazy<SharedPreferences> preferences) {
        availableConfigBlocks = configBlocks;
        this.preferences = preferences;
    }

    public void persistCocosConfig(ConfigDocument document) {
        for (ConfigBlock<ConfigDocument> aBlock : availableConfigBlocks) {
            aBlock.persistConfiguration(document);
            Timber.d("Persisted config block: %s", aBlock);
            aBlock.postConfigHook();
        }

        // If any block throws above, this line is not reached and the previous recheck time stays
        // in place.
        preferences.get().edit().putLong(PREFERENCE_RECHECK_TIME, System.currentTimeMillis() + CONFIG_CHECK_TIMEOUT).apply();
    }
}
