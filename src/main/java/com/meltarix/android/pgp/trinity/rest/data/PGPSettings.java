/*
 * Holds two PGP feature flags that Jackson binds from the keys "pgp.is_private_key_safe_active"
 * and "pgp.is_keyring_active"; a key missing from the JSON leaves its flag at false.
 */
package com.meltarix.android.pgp.trinity.rest.data;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PGPSettings {
    @JsonProperty("pgp.is_private_key_safe_active")
    private boolean privateKeySafeActive;

    /**
     * The JSON key says keyring while the field says keyring sync; the annotation fixes the key,
     * so renaming the field or accessors does not change the mapping.
     */
    @JsonProperty("pgp.is_keyring_active")
    private boolean keyringSyncActive;

    public boolean isPrivateKeySafeActive() {
        return privateKeySafeActive;
    }

    public void setPrivateKeySafeActive(boolean privateKeySafeActive) {
        this.privateKeySafeActive = privateKeySafeActive;
    }

    public boolean isKeyringSyncActive() {
        return keyringSyncActive;
    }

    public void setKeyringSyncActive(boolean keyringSyncActive) {
        this.keyringSyncActive = keyringSyncActive;
    }
}
