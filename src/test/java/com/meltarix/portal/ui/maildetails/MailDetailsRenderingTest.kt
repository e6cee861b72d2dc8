package com.meltarix.portal.ui.maildetails

import com.meltarix.portal.core.BodyFileHelper
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The mail details rendering decisions: whether a mail is shown as encrypted, which actions its menu offers in
 * which folder, and how a link tapped in the body is handed on.
 */
@RunWith(RobolectricTestRunner::class)
class MailDetailsRenderingTest {

    private val bodies = File(RuntimeEnvironment.getApplication().filesDir, "bodies/7").apply { mkdirs() }

    private fun body(name: String, text: String) = File(bodies, name).apply { writeText(text) }.absolutePath

    @Test
    fun aPgpMailIsEncryptedUnlessItsDownloadedBodyIsPlain() {
        val decider = EncryptedMailDecider(BodyFileHelper())
        val armored = body("1", "-----BEGIN PGP MESSAGE-----\nhQEMA\n-----END PGP MESSAGE-----")
        val plain = body("2", "Hello\n-----BEGIN PGP MESSAGE-----")

        assertTrue(decider.isEncryptedMail("pgp/inline", armored))
        assertTrue(decider.isEncryptedMail("multipart/pgp/mime", "file://$armored"))
        assertFalse(decider.isEncryptedMail("pgp/inline", plain))
        assertTrue(decider.isEncryptedMail("pgp/mime", File(bodies, "not-downloaded").absolutePath))
        assertFalse(decider.isEncryptedMail("text/html", armored))
        assertFalse(decider.isEncryptedMail(null, armored))
    }

    @Test
    fun theMenuOffersWhatTheFolderAndMailAllow() {
        val inbox = MailViewMenuItemHelper(0, false, true, false, true, true)
        assertTrue(inbox.isReplyItemVisible && inbox.isSpamItemVisible && inbox.isPrintMailItemVisible && inbox.isUnsubscribeItemVisible)
        assertFalse(inbox.isNoSpamItemVisible)

        val spam = MailViewMenuItemHelper(5, false, true, false, false, true)
        assertFalse(spam.isReplyItemVisible || spam.isReplyAllItemVisible || spam.isSpamItemVisible || spam.isUnsubscribeItemVisible)
        assertTrue(spam.isNoSpamItemVisible && spam.isForwardItemVisible)

        val outbox = MailViewMenuItemHelper(4, false, true, false, false, true)
        assertFalse(outbox.isMarkAsUnreadVisible || outbox.isMoveItemVisible || outbox.isPrintMailItemVisible || outbox.isFavoriteIconVisible)

        val encryptedWithoutSpamFolder = MailViewMenuItemHelper(0, false, false, true, false, true)
        assertFalse(encryptedWithoutSpamFolder.isPrintMailItemVisible || encryptedWithoutSpamFolder.isSpamItemVisible)

        val ad = MailViewMenuItemHelper(0, true, true, false, true, true)
        assertTrue(ad.isDeleteItemVisible)
        assertFalse(ad.isReplyItemVisible || ad.isForwardItemVisible || ad.isMoveItemVisible || ad.isFavoriteIconVisible)

        val noMail = MailViewMenuItemHelper(0, false, true, false, true, false)
        assertFalse(noMail.isDeleteItemVisible || noMail.isReplyItemVisible || noMail.isUnsubscribeItemVisible)
    }

    @Test
    fun aTappedLinkToALocalBodyOrCacheFileLosesTheStoragePath() {
        val sanitizer = WebViewHitResultUrlSanitizer()
        assertEquals("image001.png", sanitizer.sanitize("file:///data/user/0/app/files/bodies/12/image001.png"))
        assertEquals("logo.gif", sanitizer.sanitize("file:///data/user/0/app/cache/logo.gif"))
        assertEquals("https://localhost/bodies/12/a", sanitizer.sanitize("https://localhost/bodies/12/a"))
    }
}
