package com.meltarix.portal.helpandfeedback.ui

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.descendants
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.android.mail.compose.ComposeActivityCompose
import com.meltarix.portal.testing.AppStatics
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.testing.SystemAccountManager
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.worker.DownloadFAQConfigWorker
import de.web.mobile.android.mail.R
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import standin.StandInHost
import standin.cocos.CocosServer

@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class, shadows = [SystemAccountManager::class])
class HelpAndFeedbackJobTest {
    private val host = StandInHost.start()
    private val servers = SignedIn.mount(host)
    private val cocos = CocosServer()
    private val app = RuntimeEnvironment.getApplication()
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun mountConfigServer() {
        // frames come as the test's clock moves (the mail list's spinner animates for ever)
        ShadowChoreographer.setPaused(true)
        AppStatics.resumeFrames()
        host.mount("/cocoslookupurl/", cocos)
    }

    @After
    fun tearDown() {
        screens.forEach(AppStatics::closeScreen)
        host.close()
    }

    @Test
    fun faqListComesFromItsServerAndTheFeedbackRowOpensTheFeedbackMail() {
        // Job: help and feedback: the FAQ worker loads the FAQ config from its server, the screen lists it, the feedback row opens the feedback mail.
        cocos.publish("app", app.getString(R.string.mailFaqCocosBundleId),
            """{"questions":[{"title":"How do I log in?","action":"http://localhost:8080/faq/login"},""" +
                """{"title":"Where is my mail?","action":"http://localhost:8080/faq/mail"},{"title":""}]}""")
        // The app's start schedules this worker (MailApplication.scheduleJobs) as periodic work of 7 days with a flex of
        // 5 minutes and a network constraint: WorkManager runs its first period 7 days less the flex after the enqueue
        // (WorkSpec.calculateNextRunTime), which Robolectric's clock and network don't reach in a test. The test runs
        // that week's run of the worker itself.
        val direct = Executor { it.run() }
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            direct, WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> throw UnsupportedOperationException() },
            ForegroundUpdater { _, _, _ -> throw UnsupportedOperationException() })
        val worker = WorkerFactory.getDefaultWorkerFactory()
            .createWorkerWithDefaultFallback(app, DownloadFAQConfigWorker::class.java.name, params) as DownloadFAQConfigWorker
        assertEquals(ListenableWorker.Result.success(), runBlocking { withTimeout(20_000) { worker.doWork() } })

        SignedIn.signIn(servers)
        val hostActivity = open(HostActivity::class.java, null)
        SignedIn.tapInDrawer(hostActivity, app.getString(R.string.help_and_feedback))
        val activity = open(HelpAndFeedbackActivity::class.java, SignedIn.started(hostActivity, HelpAndFeedbackActivity::class.java))
        val list = activity.findViewById<RecyclerView>(R.id.helpAndFeedbackRecyclerView)
        val rows = SignedIn.await { texts(list).takeIf { it.isNotEmpty() } }
        assertEquals(listOf(app.getString(R.string.feedback_feature_section_1_title), "How do I log in?", "Where is my mail?",
            app.getString(R.string.feedback_feature_section_1_footer), app.getString(R.string.feedback_feature_section_2_title),
            app.getString(R.string.feedback_feature_section_2_text)), rows)

        list.children.last().performClick()
        val mail = SignedIn.await { shadowOf(activity).nextStartedActivity }
        assertEquals(ComposeActivityCompose::class.java.name, mail.component?.className)
        assertEquals(listOf(app.getString(R.string.feedback_email_address)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)?.toList())
        assertEquals(app.getString(R.string.feedback_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertFalse(mail.getBooleanExtra("can_encrypt", true))
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(type, intent).also { screens += it }.setup().get()

    private fun texts(list: RecyclerView) = list.descendants.filterIsInstance<TextView>().map { it.text.toString() }.toList()
}
