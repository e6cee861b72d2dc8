package com.meltarix.davsync.syncservice

import android.Manifest
import android.accounts.Account
import android.accounts.AccountManager
import android.app.Application
import android.content.ComponentName
import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.ContentValues
import android.content.ISyncAdapter
import android.content.ISyncContext
import android.content.Intent
import android.content.SyncResult
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Looper
import android.os.Process
import android.provider.CalendarContract
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import com.meltarix.davsync.syncframework.android.calendarcontract.attendees.entities.AndroidRowAttendeeData
import com.meltarix.davsync.syncframework.android.calendarcontract.attendees.rowdata.AttendeeRowData
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.AndroidExistingInstanceEditor
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.AndroidNewInstanceEditor
import com.meltarix.davsync.syncframework.contracts.calendars.Event
import com.meltarix.davsync.syncframework.contracts.calendars.Instance
import com.meltarix.davsync.syncframework.contracts.calendars.entities.AttendeeData
import com.meltarix.davsync.syncframework.defaults.StringId
import com.meltarix.davsync.syncframework.model.Id
import com.meltarix.davsync.syncframework.model.OnCommitCallback
import com.meltarix.davsync.syncservice.caldav.CalDavSyncService
import com.meltarix.davsync.syncservice.carddav.CardDavSyncService
import com.meltarix.davsync.syncservice.setup.SyncSetupService
import com.meltarix.davsync.syncservice.utils.AndroidSyncDecorator
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.authorities.EnableAuthorityAsyncTask
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.service.AuthorityConfigHostService
import java.time.Duration
import java.util.function.Predicate
import org.dmfs.android.calendarpal.tables.Calendars
import org.dmfs.android.calendarpal.tables.Events
import org.dmfs.android.contentpal.Operation
import org.dmfs.android.contentpal.OperationsQueue
import org.dmfs.android.contentpal.rowsnapshots.ValuesRowSnapshot
import org.dmfs.android.contentpal.rowsnapshots.VirtualRowSnapshot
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

/**
 * Contacts and calendar sync (davsync): the set-up enables sync of the account, the sync adapter services sync as
 * Android starts them; then a rule of the change sets (changed on the server).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class)
class DavSyncJobTest {

    companion object {
        const val EMAIL = "erika@gmx.net"
        lateinit var host: StandInHost
        lateinit var dav: DavServer

        @JvmStatic @BeforeClass
        fun startHost() {
            // each test gets a DAV server of its own
            host = StandInHost.start().mount("/authority_config/") { dav.handle(it) }
        }

        @JvmStatic @AfterClass
        fun stopHost() = host.close()
    }

    private lateinit var app: Application
    private lateinit var account: Account

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        dav = DavServer(EMAIL)
        dav.authorization = Predicate { it == "Bearer dav-token" }
        Robolectric.setupContentProvider(DeviceProvider.Contacts::class.java, ContactsContract.AUTHORITY)
        Robolectric.setupContentProvider(DeviceProvider.Calendar::class.java, CalendarContract.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        // the mail account as the login stores it: in the preferences and as system account with a token for the
        // scope of the app's DAV authority config (raw/authority_config)
        val preferences = ComponentProvider.getApplicationComponent().preferences
        val mail = com.meltarix.portal.account.Account().apply {
            loginName = EMAIL; email = EMAIL; setEuebrand(AccountBrand.GMXNET.value)
        }
        mail.save(preferences)
        preferences.addNewAccount(mail)
        account = mail.getAndroidAccount(app)
        AccountManager.get(app).setAuthToken(account, "dav", "dav-token")
        // the sync adapter asks the app's authority config service how to sync the account
        val config = Intent("com.meltarix.action.AUTHORITY_CONFIG").setPackage(app.packageName)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(config,
            ComponentName(app, AuthorityConfigHostService::class.java),
            Robolectric.buildService(AuthorityConfigHostService::class.java, config).create().get().onBind(config))
    }

    /** Job: contacts sync: a contact of the address book comes down, the user's rename of it goes up. */
    @Test
    fun syncsContactDownAndLocalChangeUp() {
        dav.putContact("erika.vcf", vcard("Mustermann"))
        enableSync(ContactsContract.AUTHORITY)

        syncContacts()
        val names = names()
        assertEquals(listOf("Erika Mustermann"), names.values.toList())

        // the user renames the contact in the contacts app
        app.contentResolver.update(ContactsContract.Data.CONTENT_URI, ContentValues().apply {
            put(StructuredName.DISPLAY_NAME, "Erika Musterfrau"); put(StructuredName.FAMILY_NAME, "Musterfrau")
        }, "${ContactsContract.Data._ID}=?", arrayOf(names.keys.first().toString()))
        syncContacts()

        val vcard = dav.contacts().values.single().data
        assertTrue(vcard, vcard.contains("N:Musterfrau;Erika"))
    }

    /** Job: calendar sync: an event of the calendar comes down into the device's calendar. */
    @Test
    fun syncsEventDown() {
        dav.putEvent("meeting.ics", "BEGIN:VCALENDAR\r\nVERSION:2.0\r\nPRODID:-//standin//EN\r\nBEGIN:VEVENT\r\n" +
            "UID:meeting-1\r\nDTSTAMP:20261201T100000Z\r\nDTSTART:20261215T100000Z\r\nDTEND:20261215T110000Z\r\n" +
            "SUMMARY:Team meeting\r\nEND:VEVENT\r\nEND:VCALENDAR\r\n")
        enableSync(CalendarContract.AUTHORITY)

        assertClean(sync(CalDavSyncService::class.java, CalendarContract.AUTHORITY))
        app.contentResolver.query(CalendarContract.Events.CONTENT_URI,
            arrayOf(CalendarContract.Events.TITLE, CalendarContract.Events.DTSTART), null, null, null)!!.use { c ->
            assertTrue(c.moveToFirst())
            assertEquals("Team meeting", c.getString(0))
            assertEquals(1_797_328_800_000L, c.getLong(1))
        }
    }

    /** Rule: the chair of an event keeps the chair role on the server when the user edits the event on the device. */
    @Test
    fun chairStaysChairWhenTheEventGoesUp() {
        dav.putEvent("planning.ics", "BEGIN:VCALENDAR\r\nVERSION:2.0\r\nPRODID:-//standin//EN\r\nBEGIN:VEVENT\r\n" +
            "UID:planning-1\r\nDTSTAMP:20261201T100000Z\r\nDTSTART:20261216T100000Z\r\nDTEND:20261216T110000Z\r\n" +
            "SUMMARY:Planning\r\nATTENDEE;ROLE=CHAIR;CN=Max:mailto:max@example.org\r\n" +
            "ATTENDEE;ROLE=REQ-PARTICIPANT:mailto:$EMAIL\r\nEND:VEVENT\r\nEND:VCALENDAR\r\n")
        enableSync(CalendarContract.AUTHORITY)
        assertClean(sync(CalDavSyncService::class.java, CalendarContract.AUTHORITY))

        // the user renames the event in the calendar app
        app.contentResolver.update(CalendarContract.Events.CONTENT_URI,
            ContentValues().apply { put(CalendarContract.Events.TITLE, "Planning 2027") }, null, null)
        assertClean(sync(CalDavSyncService::class.java, CalendarContract.AUTHORITY))

        val ical = dav.events().values.single().data.replace("\r\n ", "")
        assertTrue(ical, ical.contains("SUMMARY:Planning 2027"))
        assertTrue(ical, ical.lines().any { it.startsWith("ATTENDEE;") && it.contains(";ROLE=CHAIR") && it.endsWith(":mailto:max@example.org") })
    }

    /** Rule: an attendee the sync writes to the device as performer reads back from its row as performer. */
    @Test
    fun performerAttendeeReadsBackAsPerformer() {
        val performer = object : AttendeeData {
            override fun email() = "max@example.org"
            override fun name() = "Max"
            override fun role() = AttendeeData.Role.PERFORMER
            override fun participation() = AttendeeData.Participation.REQUIRED
            override fun status() = AttendeeData.Status.ACCEPTED
            override fun attendeeType() = AttendeeData.AttendeeType.INDIVIDUAL
            override fun id(): Id<AttendeeData> = AttendeeData.TYPE.idOf(this)
        }
        val values = AttendeeRowData(performer).updatedBuilder({ -1 },
            ContentProviderOperation.newInsert(CalendarContract.Attendees.CONTENT_URI)).build()
            .resolveValueBackReferences(arrayOf(), 0)
        val row = ValuesRowSnapshot<CalendarContract.Attendees>(null, values.keySet().associateWith { values.getAsString(it) })

        assertEquals(AttendeeData.Role.PERFORMER, AndroidRowAttendeeData(row).role())
    }

    /** Rule: committing an instance, new or existing, reports the instance and its version to the given callback. */
    @Test
    fun instanceCommitReportsToItsCallback() {
        val decorator = AndroidSyncDecorator(account, null)
        val queue = object : OperationsQueue {
            override fun enqueue(batch: Iterable<Operation<*>>) {}
            override fun flush() {}
        }
        val instanceId = StringId(Instance.TYPE, "planning-1")
        val committed = mutableListOf<Pair<Id<Instance>, String>>()
        val callback = OnCommitCallback.OnCommit<Instance> { id, version -> committed.add(id to version) }

        AndroidNewInstanceEditor(decorator, VirtualRowSnapshot(decorator.synced(Events())), queue,
            StringId(Event.TYPE, "/calendars/personal/planning.ics"), instanceId, { false },
            VirtualRowSnapshot(decorator.synced(Calendars()))).commit("1", callback)
        AndroidExistingInstanceEditor(decorator, VirtualRowSnapshot(decorator.synced(Events())), queue, instanceId,
            { false }).commit("2", callback)

        assertEquals(listOf(instanceId to "1", instanceId to "2"), committed)
    }

    /** Rule: a contact whose ETag changed on the server comes down again; one with its old ETag stays as it is. */
    @Test
    fun serverChangeWithNewEtagReachesTheDevice() {
        dav.putContact("erika.vcf", vcard("Mustermann"))
        dav.putContact("max.vcf", vcard("Muster", "Max"))
        enableSync(ContactsContract.AUTHORITY)
        syncContacts()
        assertEquals(setOf("Erika Mustermann", "Max Muster"), names().values.toSet())

        dav.putContact("erika.vcf", vcard("Musterfrau"))
        syncContacts()

        assertEquals(setOf("Erika Musterfrau", "Max Muster"), names().values.toSet())
    }

    /** Rule: a contact deleted on the server goes from the device at the next sync. */
    @Test
    fun serverDeletionReachesTheDevice() {
        dav.putContact("erika.vcf", vcard("Mustermann"))
        dav.putContact("max.vcf", vcard("Muster", "Max"))
        enableSync(ContactsContract.AUTHORITY)
        syncContacts()

        dav.deleteContact("max.vcf")
        syncContacts()

        assertEquals(listOf("Erika Mustermann"), names().values.toList())
    }

    private fun vcard(family: String, given: String = "Erika") = "BEGIN:VCARD\r\nVERSION:3.0\r\nUID:$given-1\r\n" +
        "FN:$given $family\r\nN:$family;$given;;;\r\nEMAIL;TYPE=home:$given@example.org\r\nEND:VCARD\r\n"

    private fun syncContacts() = assertClean(sync(CardDavSyncService::class.java, ContactsContract.AUTHORITY))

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
        await { if (task.status == AsyncTask.Status.FINISHED) true else null }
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
        return await { result }
    }

    private fun <T> await(value: () -> T?): T {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
