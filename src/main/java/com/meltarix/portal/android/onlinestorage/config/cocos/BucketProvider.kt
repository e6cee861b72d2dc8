package com.meltarix.portal.android.onlinestorage.config.cocos

/**
 * Gives a random value used to place the device in a percentage bucket.
 */
class BucketProvider {
    /**
     * For example, Math.random() of 0.123456 gives 12345 / 1000 = 12.345.
     */
    fun getRandomBucket(): Float {
        // Random value in [0, 100) with at most three decimal places
        return (Math.random() * 100000).toInt() / 1000F
    }
}
