/*
 * Builds the receiver URN string sent to the backend when push tokens are registered or removed.
 * getPushUrn picks one of two brand-to-namespace tables by the all-in-one flag, then joins the
 * base, the namespace, the appendix and the token. Both tables map brands 0, 5 and 6 to the same
 * namespace and give an empty namespace for any brand they do not list.
 */
package com.meltarix.portal.android.onlinestorage.push

class CloudPushUrnProvider {

    /**
     * Creates the format of the push token that is needed by the back-end.
     *
     * @return formatted push token
     */
    fun getPushUrn(
        isAllInOne: Boolean,
        brand: Int,
        token: String
    ): String {
        // Example: brand 7 has no entry, so the result is "urn" + "" + ":fcm:" + token, which is
        // "urn:fcm:" followed by the unchanged token.
        return if (isAllInOne) {
            PUSH_URN_ALL_IN_ONE_BASE + getAllInOnePushAppNameSpace(brand) + PUSH_URN_GOOGLE_APPENDIX + token
        } else {
            PUSH_URN_STANDALONE_BASE + getStandalonePushAppNameSpace(brand) + PUSH_URN_GOOGLE_APPENDIX + token
        }
    }

    private fun getAllInOnePushAppNameSpace(brand: Int): String {
        return when (brand) {
            0, 5, 6 ->  ALL_IN_ONE_GMX
            1 ->  ALL_IN_ONE_WEBDE
            2 ->  ALL_IN_ONE_MAILCOM
            3 ->  ALL_IN_ONE_EU
            else -> ""
        }
    }

    private fun getStandalonePushAppNameSpace(brand: Int): String {
        return when (brand) {
            0, 5, 6 ->  STANDALONE_GMX
            1 ->  STANDALONE_WEBDE
            2 ->  STANDALONE_MAILCOM
            3 ->  STANDALONE_EU
            else -> ""
        }
    }

    companion object {
        private const val PUSH_URN_ALL_IN_ONE_BASE = "urn"
        private const val ALL_IN_ONE_GMX = ":gmxmail"
        private const val ALL_IN_ONE_WEBDE = ":webdemail"
        private const val ALL_IN_ONE_MAILCOM = ":mcommail"
        private const val ALL_IN_ONE_EU = ":euemail"

        private const val PUSH_URN_STANDALONE_BASE = "urn"
        private const val STANDALONE_GMX = ":gmxcloud"
        private const val STANDALONE_WEBDE = ":webdecloud"
        private const val STANDALONE_MAILCOM = ":mcomcloud"
        private const val STANDALONE_EU = ":euecloud"

        private const val PUSH_URN_GOOGLE_APPENDIX = ":fcm:"
    }
}
