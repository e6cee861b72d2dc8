package com.meltarix.portal.cleaning

/**
 * A registry of the shared preferences that store user related data.
 */
enum class UserDataSharedPrefsRegistry(val preferenceName: String) {
    /**
     * preferenceName is the on-disk file name and must stay unchanged, or existing data would no
     * longer be found.
     */
    MOBSI("AndroidMail.MobSi"),
    REST_PUSH_REGISTRAR("RESTPushRegistrarPrefs")
}
