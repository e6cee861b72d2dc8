package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Application
import com.meltarix.portal.android.lib.LoginLogicConfig
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.ETagResolution
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.CreateShareOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.FileSearchOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.ListOperation
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInHost
import standin.discovery.MobileContextServer
import standin.oauth2.OAuth2Server
import standin.restfs.RestFsServer

/** The RestFS requests of the online storage and the parsing of their answers into the local resource tree. */
@RunWith(RobolectricTestRunner::class)
class RestFsRequestsTest {
    private val user = "alice@localhost"
    private lateinit var host: StandInHost
    private lateinit var restFs: RestFsServer
    private lateinit var communicator: SmartDriveCommunicator
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val accountId = AccountId("acc-" + System.nanoTime())

    @Before
    fun setUp() {
        // an earlier test's app start may have left the app's plain-http block on (a process-wide switch)
        LoginLogicConfig.setBlockHttp(false)
        val oauth2 = OAuth2Server().addUser(user, "secret")
        restFs = RestFsServer(oauth2)
        host = StandInHost.start().mount(OAuth2Server.PREFIX, oauth2).mount(MobileContextServer.PREFIX, MobileContextServer(oauth2).put("UserIdObfuscation", "{\"baseURI\":\"x\",\"baseURIGooglePlay\":\"x\"}"))
            .mount(RestFsServer.PREFIX, restFs)
        val account = Account(user, "de.web.mobile.android.mail.account")
        val am = AccountManager.get(app)
        shadowOf(am).addAccount(account)
        for (scope in listOf(MobileContextServer.CONTEXT_SCOPE, RestFsServer.SCOPE)) am.setAuthToken(account, scope, token(scope))
        communicator = SmartDriveCommunicator(app, accountId, account, StandInHost.url(MobileContextServer.PREFIX), LinearBackoff(1, 1), OkHttpClient())
        Contract.initBaseUris(app)
    }

    @After
    fun tearDown() = host.close()

    private fun token(scope: String): String {
        val c = URL(StandInHost.url(OAuth2Server.PREFIX + "token")).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString("mailapp:mailapp-secret".toByteArray()))
        c.outputStream.use { it.write("grant_type=password&username=$user&password=secret&scope=$scope".toByteArray()) }
        return Regex("\"access_token\"\\s*:\\s*\"([^\"]+)\"").find(c.inputStream.reader().readText())!!.groupValues[1]
    }

    private fun childNames(container: String): List<String> =
        app.contentResolver.query(Contract.getURI(accountId).buildUpon().appendEncodedPath("container").appendEncodedPath(container).build(),
            null, null, null, "name")!!.use { c -> generateSequence { if (c.moveToNext()) c.getString(c.getColumnIndexOrThrow("name")) else null }.toList() }

    @Test
    fun userInfoGivesTheAliasesAndStoresTheQuotas() {
        restFs.addFile(user, RestFsServer.ROOT, "a.txt", ByteArray(1234))
        val info = communicator.downloadUserInfosAndSystemFolders()
        assertEquals(RestFsServer.ROOT, info.aliases.root)
        assertEquals(RestFsServer.TRASH, SmartDriveCommunicator.getAliases().trash)
        app.contentResolver.query(Contract.getBaseQuotaUri(accountId), null, "quota = ?", arrayOf("CONTENT_SIZE"), null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals(1234L, it.getLong(it.getColumnIndexOrThrow("current")))
        }
    }

    @Test
    fun listingStoresTheChildrenAndRefreshesThemOnlyWhenTheFolderChanged() {
        val docs = restFs.addFolder(user, RestFsServer.ROOT, "Docs")
        restFs.addFile(user, docs, "b.txt", "bee".toByteArray())
        restFs.addFile(user, docs, "a.txt", "a".toByteArray())
        communicator.performOperation(ListOperation(RestFsServer.ROOT, null, ETagResolution.NONE, accountId, app.cacheDir))
        communicator.performOperation(ListOperation(docs, null, ETagResolution.NONE, accountId, app.cacheDir))
        assertEquals(listOf("a.txt", "b.txt"), childNames(docs))
        // the stored ETag goes out as If-None-Match: the server answers 304 and the rows stay
        val unchanged = ListOperation(docs, null, ETagResolution.ETAG_FROM_DB_AS_FALLBACK, accountId, app.cacheDir)
        communicator.performOperation(unchanged)
        assertEquals(304, unchanged.statusCode)
        assertEquals(listOf("a.txt", "b.txt"), childNames(docs))
        restFs.addFile(user, docs, "c.txt", "c".toByteArray())
        communicator.performOperation(ListOperation(docs, null, ETagResolution.ETAG_FROM_DB_AS_FALLBACK, accountId, app.cacheDir))
        assertEquals(listOf("a.txt", "b.txt", "c.txt"), childNames(docs))
    }

    @Test
    fun aShareLinkIsCreatedOnTheServerAndStoredForTheResource() {
        val file = restFs.addFile(user, RestFsServer.ROOT, "report.pdf", ByteArray(3))
        communicator.performOperation(ListOperation(RestFsServer.ROOT, null, ETagResolution.NONE, accountId, app.cacheDir))
        communicator.performOperation(CreateShareOperation(accountId, file, "report"))
        val share = restFs.get(user, file)
        assertEquals("report", share.shareName)
        app.contentResolver.query(Contract.getBaseResourceShareUri(accountId), null, "resource_id = ?", arrayOf(file), null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals(share.shareUri, it.getString(it.getColumnIndexOrThrow("shareUri")))
        }
    }

    @Test
    fun searchFromRootFindsNamesInSubfoldersButNotInTheTrash() {
        communicator.downloadUserInfosAndSystemFolders()
        val docs = restFs.addFolder(user, RestFsServer.ROOT, "Docs")
        restFs.addFile(user, docs, "Invoice-May.pdf", ByteArray(1))
        restFs.addFile(user, RestFsServer.TRASH, "invoice-old.pdf", ByteArray(1))
        restFs.addFile(user, RestFsServer.ROOT, "photo.jpg", ByteArray(1))
        val search = FileSearchOperation(accountId, "invoice")
        communicator.performOperation(search)
        assertEquals(listOf("Invoice-May.pdf"), search.result.map { it.info.name })
        val inDocs = FileSearchOperation(accountId, "photo", docs, true)
        communicator.performOperation(inDocs)
        assertEquals(emptyList<String>(), inDocs.result.map { it.info.name })
    }
}
