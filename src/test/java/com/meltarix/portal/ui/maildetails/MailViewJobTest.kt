package com.meltarix.portal.ui.maildetails

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.android.pgp.controller.crypto.CryptoManager
import com.meltarix.android.pgp.controller.key.KeyManager
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.ui.attachment.preview.AttachmentGalleryActivity
import com.meltarix.portal.testing.SignedIn.shownTexts
import com.meltarix.portal.testing.AppStatics
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.testing.SystemAccountManager
import com.meltarix.portal.ui.HostActivity
import de.web.mobile.android.mail.R
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWebView
import com.sun.net.httpserver.HttpHandler
import java.util.concurrent.CompletableFuture
import java.util.function.Predicate
import standin.StandInHost
import standin.cocos.CocosServer
import standin.discovery.MobileContextServer
import standin.mailrest.Mailbox
import standin.pgp.PgpServiceServer
import standin.sidcontracts.SmartActionsServer
import standin.media.MediaStoreProvider
import java.io.File

@RunWith(RobolectricTestRunner::class)
// a phone's screen: the attachment list below a short mail lays out the rows that fit on it
@Config(application = LiveMailApplication::class, shadows = [SystemAccountManager::class], qualifiers = "w360dp-h760dp")
class MailViewJobTest {

    private lateinit var host: StandInHost
    private lateinit var servers: SignedIn.Servers

    /** The stand-ins, mounted once the test's app is created (the sign-in fixture needs it). */
    @Before
    fun startHost() {
        host = StandInHost.start()
        servers = SignedIn.mount(host)
    }

    /** The screens the test opened, closed after it (their work ends with the test's app). */
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun stopHost() {
        screens.forEach(AppStatics::closeScreen)
        host.close()
    }

    /** The row of a list that shows [text]. */
    private fun rowShowing(list: RecyclerView, text: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.find { text in shownTexts(it) }

    /** Job: read a mail and its attachments (opened from the mail list: body shown, attachment listed and saved). */
    @Test
    fun openedMailShowsBodyAndSavesItsAttachment() {
        SignedIn.signIn(servers)
        val mailbox = servers.mailbox
        val pdf = "%PDF-1.4 quarterly numbers".toByteArray()
        mailbox.deliver(mailbox.folderOfType(Mailbox.INBOX).id, "bob@example.org", SignedIn.EMAIL, "Quarterly report",
            "Numbers are up this quarter.", System.currentTimeMillis()).addAttachment("report.pdf", "application/pdf", pdf)
        val activity = openMail("Quarterly report")

        // the body is downloaded and shown
        val bodyUrl = SignedIn.await(30_000) { shadowOf(webView(activity)).lastLoadedUrl }
        assertTrue(File(Uri.parse(bodyUrl).path!!).readText().contains("Numbers are up this quarter."))
        // the attachment is listed, and saving it stores the file the server holds
        val attachments = activity.findViewById<RecyclerView>(R.id.attachmentsRecyclerView)
        val row = SignedIn.await { rowShowing(attachments, "report.pdf") }!!
        // the device's media store, which keeps the public Downloads folder
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        row.findViewById<View>(R.id.saveToFileImageButton).performClick()
        val downloads = RuntimeEnvironment.getApplication().contentResolver
        SignedIn.await(30_000) {
            downloads.query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use { rows ->
                generateSequence { if (rows.moveToNext()) rows.getString(rows.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)) else null }
                    .map(::File).find { it.name == "report.pdf" && it.readBytes().contentEquals(pdf) }
            }
        }
    }

    /**
     * Job: open an attachment from its preview, which the server no longer has (the mail was changed elsewhere since it
     * was listed): the download fails and the preview says so.
     */
    @Test
    fun attachmentThatCannotBeDownloadedIsToldInItsPreview() {
        SignedIn.signIn(servers)
        val mail = servers.mailbox.deliver(inbox(), "bob@example.org", SignedIn.EMAIL, "Notes", "See the notes.", System.currentTimeMillis())
        mail.addAttachment("notes.xyz", "application/octet-stream", "some notes".toByteArray())
        val activity = openMail("Notes")
        val row = SignedIn.await(30_000) { rowShowing(activity.findViewById(R.id.attachmentsRecyclerView), "notes.xyz") }
        mail.attachments.clear()

        row.performClick()
        val gallery = Robolectric.buildActivity(AttachmentGalleryActivity::class.java,
            SignedIn.started(activity, AttachmentGalleryActivity::class.java)).setup().also { screens += it }.get()
        SignedIn.await { gallery.findViewById<View>(R.id.attachment_unsupported_button)?.takeIf { it.isShown } }.performClick()
        val message = RuntimeEnvironment.getApplication().getString(R.string.msgAttachmentsCouldNotBeLoaded)
        SignedIn.await(30_000) { message.takeIf { it in shownTexts(gallery.window.decorView) } }
    }

    /** Job: the open mail of a trusted sender shows its seal (the image loaded); a look-alike sender's mail shows none. */
    @Test
    fun trustedSendersOpenMailShowsItsSeal() {
        SignedIn.signIn(servers)
        servers.mailbox.trustedSenders.add("service@bank.example")
        servers.mailbox.deliver(inbox(), "Your Bank <service@bank.example>", SignedIn.EMAIL, "Your statement", "one", System.currentTimeMillis() - 60_000)
        servers.mailbox.deliver(inbox(), "Your Bank <service@bank-example.org>", SignedIn.EMAIL, "Urgent: verify", "two", System.currentTimeMillis())

        val trusted = sealOfPage(openMail("Your statement"), "Your statement")
        SignedIn.await(30_000) { (trusted.drawable as? android.graphics.drawable.BitmapDrawable)?.takeIf { trusted.visibility == View.VISIBLE } }
        assertEquals(View.GONE, sealOfPage(openMail("Urgent: verify"), "Urgent: verify").visibility)
    }

    /** The seal of the pager's page that shows [subject] (the pager lays out the neighbouring mails beside it). */
    private fun sealOfPage(activity: MailViewActivity, subject: String): android.widget.ImageView {
        val pager = activity.findViewById<android.view.ViewGroup>(R.id.mail_view_pager)
        return SignedIn.await(30_000) { (0 until pager.childCount).map { pager.getChildAt(it) }.find { subject in shownTexts(it) } }
            .findViewById(R.id.trusted_seal)
    }

    /** The user opens the app and taps the row of the mail with [subject] in the inbox's list. */
    private fun openMail(subject: String): MailViewActivity {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().also { screens += it }.get()
        val list = host.findViewById<RecyclerView>(com.meltarix.portal.mail.maillist.R.id.mail_list_view)
        SignedIn.await { rowShowing(list, subject) }!!.performClick()
        val intent = SignedIn.started(host, MailViewActivity::class.java)
        return Robolectric.buildActivity(MailViewActivity::class.java, intent).setup().also { screens += it }.get()
    }

    private fun webView(activity: MailViewActivity): WebView = SignedIn.await { find(activity.window.decorView, WebView::class.java) }

    private fun inbox() = servers.mailbox.folderOfType(Mailbox.INBOX).id

    /**
     * Job: read an encrypted mail. PGP is set up; the mail, encrypted for the account's key, asks for the passphrase: a
     * wrong one is refused (asked again, saying so), the right one shows the mail.
     */
    @Test
    fun encryptedMailOpensAfterItsPassphrase() {
        SignedIn.signIn(servers)
        SignedIn.setUpPgp(servers, PgpServiceServer.makeKeyRing(SignedIn.EMAIL, "key secret".toCharArray()))
        val context = RuntimeEnvironment.getApplication()
        val keyManager = KeyManager.fromAccountId(ComponentProvider.getApplicationComponent().preferences.accounts.single().id)
        val mime = File.createTempFile("mail", ".txt", context.cacheDir).apply { writeText("Content-Type: text/plain\r\n\r\nMeet at noon.\r\n") }
        val encrypted = CryptoManager().encrypt(context, mime.absolutePath,
            listOf(keyManager.getValidPublicKeyForEncryption(context, SignedIn.EMAIL)),
            keyManager.getValidSigningKey(context, SignedIn.EMAIL), "key secret".toCharArray(), keyManager)
        servers.mailbox.deliver(inbox(), "bob@example.org", SignedIn.EMAIL, "Secret plans", File(encrypted.result.path!!).readText(),
            System.currentTimeMillis()).pgpType = "pgp/mime"
        val activity = openMail("Secret plans")

        val wrong = SignedIn.enterPassphrase(activity, "not the secret")
        val again = SignedIn.enterPassphrase(activity, "key secret", wrong)
        assertTrue(again.dialog!!.findViewById<View>(com.meltarix.android.pgp.R.id.txt_password_invalid).visibility == View.VISIBLE)

        SignedIn.await(30_000) { shadowOf(webView(activity)).lastLoadDataWithBaseURL?.data?.takeIf { "Meet at noon." in it } }
    }

    /**
     * Job: the sender asked for a read receipt: the mail view asks, the user sends it. The neighbour mail, which also
     * asks for one and whose page the pager keeps ready, is not asked for until its page is shown.
     */
    @Test
    fun requestedReadReceiptIsSent() {
        SignedIn.signIn(servers)
        val now = System.currentTimeMillis()
        val mail = servers.mailbox.deliver(inbox(), "bob@example.org", SignedIn.EMAIL, "Minutes", "Please confirm.", now - 60_000)
        val neighbour = servers.mailbox.deliver(inbox(), "bob@example.org", SignedIn.EMAIL, "Agenda", "Please confirm too.", now)
        mail.readReceiptRequested = true
        neighbour.readReceiptRequested = true
        val activity = openMail("Minutes")

        // both pages show their mails, and one question shows
        SignedIn.await { shownTexts(activity.window.decorView).takeIf { "Minutes" in it && "Agenda" in it } }
        SignedIn.await { ShadowDialog.getShownDialogs().takeIf { it.isNotEmpty() } }
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing })
        SignedIn.tapDialogButton(activity, "AskToSendDispositionConfirmationDialogFragment", DialogInterface.BUTTON_POSITIVE)
        SignedIn.await { mail.readReceipt?.takeIf { it == "sent" } }
        assertEquals(null, neighbour.readReceipt)
    }

    /**
     * Job: unsubscribe from a newsletter (a mail of the newsletter category with an unsubscribe URI): the mail view's
     * menu offers it, and its one-click unsubscribe (RFC 8058) reaches the list's server.
     */
    @Test
    fun newsletterUnsubscribes() {
        val unsubscribed = CompletableFuture<String>()
        host.mount("/newsletterlist/", HttpHandler { exchange ->
            unsubscribed.complete(exchange.requestMethod + " " + String(exchange.requestBody.readAllBytes()))
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        })
        SignedIn.signIn(servers)
        servers.mailbox.deliver(inbox(), "news@example.org", SignedIn.EMAIL, "Weekly digest", "This week's news.", System.currentTimeMillis()).apply {
            category = "newsletter"
            newsletterUnsubscribeUri = StandInHost.url("/newsletterlist/unsubscribe?id=42")
            oneClickUnsubscribe = true
        }
        val activity = openMail("Weekly digest")

        val toolbar = SignedIn.await { find(activity.window.decorView, Toolbar::class.java) }
        SignedIn.await(30_000) { toolbar.menu.findItem(R.id.unsubscribe_newsletter)?.takeIf { it.isVisible } }
        shadowOf(activity).clickMenuItem(R.id.unsubscribe_newsletter)
        assertEquals("POST List-Unsubscribe=One-Click", SignedIn.await { unsubscribed.getNow(null) })
    }

    /** Job: an inline image (a "cid:" part of the body) shows in the mail and opens in the attachment gallery. */
    @Test
    fun inlineImageOpensInTheGallery() {
        SignedIn.signIn(servers)
        val mail = servers.mailbox.deliver(inbox(), "bob@example.org", SignedIn.EMAIL, "Our logo", "", System.currentTimeMillis())
        mail.htmlBody = "<html><body><p>New logo:</p><img src=\"cid:logo@example.org\"></body></html>"
        mail.addAttachment("logo.png", "image/png", byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()), "<logo@example.org>")
        val activity = openMail("Our logo")

        val web = webView(activity)
        val image = SignedIn.await(30_000) {
            shadowOf(web).lastLoadedUrl?.let { File(Uri.parse(it).path!!).readText() }?.let { Regex("src=\"(content://[^\"]+)\"").find(it) }
        }.groupValues[1]
        // the user long-presses the image and picks "open"
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, image))
        web.showContextMenu()
        val items = SignedIn.await { (ShadowDialog.getLatestDialog() as? android.app.AlertDialog)?.listView }
        items.performItemClick(null, (0 until items.adapter.count).first {
            (items.adapter.getItem(it) as MenuItem).itemId == R.id.item_open_inline_image_in_preview }, 0)
        val gallery = Robolectric.buildActivity(AttachmentGalleryActivity::class.java,
            SignedIn.started(activity, AttachmentGalleryActivity::class.java)).setup().also { screens += it }.get()
        // the gallery opens at the inline attachment (its name in the title)
        SignedIn.await { "logo.png".takeIf { it in shownTexts(gallery.window.decorView) } }
    }

    /** Job: the inline image's URI in the shown body gives its type and name through the app's attachment provider. */
    @Test
    fun inlineImageUriGivesTypeAndName() {
        SignedIn.signIn(servers)
        val png = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte())
        val mail = servers.mailbox.deliver(inbox(), "bob@example.org", SignedIn.EMAIL, "Our logo", "", System.currentTimeMillis())
        mail.htmlBody = "<html><body><img src=\"cid:logo@example.org\"></body></html>"
        mail.addAttachment("logo.png", "image/png", png, "<logo@example.org>")
        val web = webView(openMail("Our logo"))

        val image = SignedIn.await(30_000) {
            shadowOf(web).lastLoadedUrl?.let { File(Uri.parse(it).path!!).readText() }?.let { Regex("src=\"(content://[^\"]+)\"").find(it) }
        }.groupValues[1]
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        assertEquals("image/png", resolver.getType(Uri.parse(image)))
        assertEquals("logo.png", resolver.query(Uri.parse(image), null, null, null, null)!!.use {
            it.moveToFirst()
            it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
        })
    }

    /**
     * Job: a contract mail's smart action (smart actions on in the app's config): its header shows the action the
     * contracts service offers for the mail, and a tap opens the action's link.
     */
    @Test
    fun contractMailShowsItsSmartAction() {
        val smartActions = SmartActionsServer(servers.mailbox)
        smartActions.authorization = Predicate { servers.oauth2.userOf(it, MobileContextServer.scopeOf("SIDContracts")) != null }
        host.mount(SmartActionsServer.PREFIX, smartActions).mount("/cocoslookupurl/", CocosServer().publish("app",
            RuntimeEnvironment.getApplication().getString(R.string.configCocosBundleId), """{"smartInbox":{"smartActionsEnabled":true}}"""))
        SignedIn.offMain { ComponentProvider.getApplicationComponent().cocosCommandProvider.cocosConfigCommand.doCommand() }
        SignedIn.signIn(servers)
        servers.mailbox.deliver(inbox(), "service@energy.example.org", SignedIn.EMAIL, "Your power contract",
            "Your contract: https://energy.example.org/contracts/4711", System.currentTimeMillis()).category = "contracts"
        val activity = openMail("Your power contract")

        SignedIn.tap(activity.window.decorView, "Vertrag ansehen")
        val opened = SignedIn.await { shadowOf(activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
        assertEquals("https://energy.example.org/contracts/4711", opened.dataString)
    }

    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }
}
