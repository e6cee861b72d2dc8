package com.meltarix.portal.core.restmail

import android.content.Context
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The quota read from the server decides how much room is left and how large a mail may be; a
 * quota without a maximum size counts as unlimited, and the stored quota reads back per account.
 */
@RunWith(RobolectricTestRunner::class)
class MailAccountQuotaTest {

    private fun quotaJson(maxMailSize: Long, currentSize: Long, maxSize: Long?) = JSONObject(
        """
        {"send": {"maxMailSizeBytes": $maxMailSize},
         "mailBox": {"mail": {"currentMailCount": 10, "maxMailCount": 100},
                     "size": {"currentSizeBytes": $currentSize${if (maxSize != null) ", \"maxSizeBytes\": $maxSize" else ""}}}}
        """.trimIndent()
    )

    @Test
    fun freeSpaceLimitsTheSizeOfAMail() {
        val quota = MailAccountQuota.fromJson(quotaJson(maxMailSize = 500, currentSize = 800, maxSize = 1000))

        assertEquals(200L, quota.freeSpace)
        assertEquals(200L, quota.singleMessageLimit)
        assertEquals(80.0f, quota.mailStorageFullPercentageFormatted!!, 0.0001f)
        // a full mailbox leaves no room
        assertEquals(0L, MailAccountQuota.fromJson(quotaJson(maxMailSize = 500, currentSize = 1200, maxSize = 1000)).singleMessageLimit)
    }

    @Test
    fun noMaximumSizeMeansUnlimited() {
        val quota = MailAccountQuota.fromJson(quotaJson(maxMailSize = 500, currentSize = 800, maxSize = null))

        assertEquals(MailAccountQuota.NO_QUOTA, quota.freeSpace)
        assertEquals(MailAccountQuota.NO_QUOTA, quota.currentSize)
        assertNull(quota.mailStorageFullPercentage)
        assertEquals(500L, quota.singleMessageLimit)
    }

    @Test
    fun storedQuotaReadsBackForItsAccountOnly() {
        val prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("quota_test_${System.nanoTime()}", Context.MODE_PRIVATE)
        val quota = MailAccountQuota(500, 10, 100, 800, 1000)

        quota.writeQuotaToPreferences("account-a", prefs)

        assertEquals(quota, MailAccountQuota("account-a", prefs))
        assertEquals(MailAccountQuota.NO_QUOTA, MailAccountQuota("account-b", prefs).maxSize)
    }
}
