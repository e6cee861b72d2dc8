/*
 * Derives notification group, channel and tag identifiers from an account uuid. The factories
 * reject or skip a null or blank uuid, so every instance holds a non-blank one.
 */
package com.meltarix.portal.android.mail.account.data

class NotificationSettings private constructor(val uuid: String) {

    val groupId: String = "G-$uuid"
    val channelId: String = "C-$uuid"

    fun getChannelIdForScope(scope: String): String {
        require(scope.isNotBlank()) { "Scope can't be empty or blank" }

        // With scope "sync" and uuid "u1", this returns "sync-C-u1".
        return "$scope-$channelId"
    }

    fun getTag(tag: String): String {
        require(tag.isNotBlank()) { "Tag can't be empty or blank" }

        return "$tag-$uuid"
    }

    companion object {
        @JvmStatic
        fun init(uuid: String?): NotificationSettings {
            require(uuid != null && uuid.isNotBlank()) { "uuid can't be null/empty/blank" }

            return NotificationSettings(uuid)
        }

        @JvmStatic
        fun initOrNull(uuid: String?): NotificationSettings? {
            // Returns null here where init would throw.
            if (uuid == null || uuid.isBlank()) {
                return null
            }
            return NotificationSettings(uuid)
        }
    }
}
