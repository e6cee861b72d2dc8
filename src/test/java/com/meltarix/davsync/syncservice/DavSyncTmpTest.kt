package com.meltarix.davsync.syncservice

import android.Manifest
import android.accounts.Account
import android.app.Application
import android.content.ComponentName
import android.content.ContentResolver
import android.content.ContentValues
import android.content.ISyncAdapter
import android.content.ISyncContext
import android.content.Intent
import android.content.SyncResult
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Process
import android.provider.CalendarContract
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import com.meltarix.davsync.syncservice.caldav.CalDavSyncService
import com.meltarix.davsync.syncservice.carddav.CardDavSyncService
import com.meltarix.davsync.syncservice.setup.SyncSetupService
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.authorities.EnableAuthorityAsyncTask
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.service.AuthorityConfigHostService
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.testing.SystemAccountManager
import java.util.function.Predicate
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBinder
import standin.StandInHost
import standin.dav.DavServer
import standin.dav.DeviceProvider

@RunWith(RobolectricTestRunner::class)
class DavSyncTmpTest {

    companion object {
        lateinit var host: StandInHost
        lateinit var servers: SignedIn.Servers
        lateinit var dav: DavServer

        @JvmStatic @BeforeClass
        fun startHost() {
            host = StandInHost.start()
            servers = SignedIn.mount(host)
            dav = DavServer(SignedIn.EMAIL)
            // the DAV server takes the access tokens of the scope of the app's authority config (raw/authority_config)
            dav.authorization = Predicate { servers.oauth2.userOf(it, "dav") != null }
            host.mount("/authority_config/", dav)
        }

        @JvmStatic @AfterClass
        fun stopHost() = host.close()
    }

    private lateinit var app: Application
    private lateinit var account: Account

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(DeviceProvider.Contacts::class.java, ContactsContract.AUTHORITY)
        Robolectric.setupContentProvider(DeviceProvider.Calendar::class.java, CalendarContract.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        org.robolectric.shadows.ShadowLog.stream = System.out; timber.log.Timber.plant(timber.log.Timber.DebugTree())
        account = Account(SignedIn.EMAIL, "de.web.mobile.android.mail.ACCOUNT")
        android.accounts.AccountManager.get(app).addAccountExplicitly(account, "", null)
        android.accounts.AccountManager.get(app).setAuthToken(account, "dav", "tok")
        dav.authorization = Predicate { it == "Bearer tok" }
        val config = Intent("com.meltarix.action.AUTHORITY_CONFIG").setPackage(app.packageName)
        val binder = object : AuthorityConfigService.Stub() {
            override fun authorityConfig(principal: String, account: Account) = com.meltarix.davsync.syncservice.setup.ParcelableAuthorityConfig(
                com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory(app).authorityConfigFactory(com.meltarix.portal.android.mail.account.data.AccountBrand.GMXNET).authorityConfig(principal))
        }
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(config, ComponentName(app, "x"), binder)
    }

    /** Job: contacts sync: a contact of the address book comes down, the user's rename of it goes up. */
    @Test
    fun syncsContactDownAndLocalChangeUp() {
        dav.putContact("erika.vcf", "BEGIN:VCARD\r\nVERSION:3.0\r\nUID:erika-1\r\nFN:Erika Mustermann\r\n" +
            "N:Mustermann;Erika;;;\r\nEMAIL;TYPE=home:erika@example.org\r\nEND:VCARD\r\n")
        enableSync(ContactsContract.AUTHORITY)

        assertClean(sync(CardDavSyncService::class.java, ContactsContract.AUTHORITY))
        val names = names()
        assertEquals(listOf("Erika Mustermann"), names.values.toList())

        // the user renames the contact in the contacts app
        app.contentResolver.update(ContactsContract.Data.CONTENT_URI, ContentValues().apply {
            put(StructuredName.DISPLAY_NAME, "Erika Musterfrau"); put(StructuredName.FAMILY_NAME, "Musterfrau")
        }, "${ContactsContract.Data._ID}=?", arrayOf(names.keys.first().toString()))
        dump()
        assertClean(sync(CardDavSyncService::class.java, ContactsContract.AUTHORITY))
        dump()

        val vcard = dav.contacts().values.single().data
        assertTrue(vcard, vcard.contains("Musterfrau"))
    }

    /** Job: calendar sync: an event of the calendar comes down into the device's calendar. */
    @Test
    fun syncsEventDown() {
        dav.putEvent("meeting.ics", "BEGIN:VCALENDAR\r\nVERSION:2.0\r\nPRODID:-//standin//EN\r\nBEGIN:VEVENT\r\n" +
            "UID:meeting-1\r\nDTSTAMP:20261201T100000Z\r\nDTSTART:20261215T100000Z\r\nDTEND:20261215T110000Z\r\n" +
            "SUMMARY:Team meeting\r\nEND:VEVENT\r\nEND:VCALENDAR\r\n")
        enableSync(CalendarContract.AUTHORITY)

        assertClean(sync(CalDavSyncService::class.java, CalendarContract.AUTHORITY))
        app.contentResolver.query(CalendarContract.Events.CONTENT_URI, arrayOf(CalendarContract.Events.TITLE),
            null, null, null)!!.use { c ->
            assertTrue(c.moveToFirst())
            assertEquals("Team meeting", c.getString(0))
        }
    }

    private fun dump() {
        for (u in listOf(ContactsContract.RawContacts.CONTENT_URI, ContactsContract.Data.CONTENT_URI)) {
            app.contentResolver.query(u, null, null, null, null)!!.use { c ->
                while (c.moveToNext()) println((0 until c.columnCount).filter { c.getString(it) != null }.joinToString { c.getColumnName(it) + "=" + c.getString(it) })
            }
        }
    }

    private fun assertClean(result: SyncResult) = assertTrue(result.toString(), !result.hasError())

    private fun names(): Map<Long, String> = app.contentResolver.query(ContactsContract.Data.CONTENT_URI,
        arrayOf(ContactsContract.Data._ID, StructuredName.DISPLAY_NAME), "${ContactsContract.Data.MIMETYPE}=?",
        arrayOf(StructuredName.CONTENT_ITEM_TYPE), null)!!.use { c ->
        generateSequence { if (c.moveToNext()) c.getLong(0) to c.getString(1) else null }.toMap()
    }

    /** The app's set-up (as the account settings start it): binds the sync set-up service and enables sync. */
    private fun enableSync(authority: String) {
        val intent = Intent("com.meltarix.action.SYNC_SETUP")
            .addCategory("com.meltarix.category.account." + account.type)
            .setDataAndType(Uri.parse("content://$authority"), "vnd.com.meltarix/vnd.authority")
            .setComponent(ComponentName(app, SyncSetupService::class.java))
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component,
            Robolectric.buildService(SyncSetupService::class.java, intent).create().get().onBind(intent))
        val task = EnableAuthorityAsyncTask(app) { account }.execute(authority)
        SignedIn.await { if (task.status == AsyncTask.Status.FINISHED) true else null }
        assertTrue(ContentResolver.getSyncAutomatically(account, authority))
    }

    /** Starts a sync as the system's sync manager does: through the service's sync adapter binder. */
    private fun sync(service: Class<out android.app.Service>, authority: String): SyncResult {
        val binder = Robolectric.buildService(service).create().get().onBind(Intent("android.content.SyncAdapter"))
        var result: SyncResult? = null
        ShadowBinder.setCallingUid(Process.SYSTEM_UID)
        ISyncAdapter.Stub.asInterface(binder).startSync(object : ISyncContext.Stub() {
            override fun sendHeartbeat() {}
            override fun onFinished(syncResult: SyncResult) { result = syncResult }
        }, authority, account, Bundle())
        try { return SignedIn.await(60_000) { result } } finally { dav.log().forEach { println(it) } }
    }
}
