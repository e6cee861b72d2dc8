package com.meltarix.portal.helpandfeedback.ui

import android.content.Intent
import android.os.Looper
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
import com.meltarix.portal.android.lib.LoginLogicConfig
import com.meltarix.portal.android.mail.compose.ComposeActivityCompose
import com.meltarix.portal.testing.AppStatics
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
import org.robolectric.annotation.Config
import standin.StandInHost
import standin.cocos.CocosServer

@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class)
class HelpAndFeedbackJobTest {
    private val host = StandInHost.start()
    private val cocos = CocosServer()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun mountConfigServer() {
        // the stand-ins speak plain http on this machine
        LoginLogicConfig.setBlockHttp(false)
        // no account yet
        AppStatics.forgetLoadedAccounts()
        host.mount("/cocoslookupurl/", cocos)
    }

    @After
    fun tearDown() = host.close()

    @Test
    fun faqListComesFromItsServerAndTheFeedbackRowOpensTheFeedbackMail() {
        // Job: help and feedback: the FAQ worker loads the FAQ config from its server, the screen lists it, the feedback row opens the feedback mail.
        cocos.publish("app", app.getString(R.string.mailFaqCocosBundleId),
            """{"questions":[{"title":"How do I log in?","action":"http://localhost:8080/faq/login"},""" +
                """{"title":"Where is my mail?","action":"http://localhost:8080/faq/mail"},{"title":""}]}""")
        val direct = Executor { it.run() }
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            direct, WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> throw UnsupportedOperationException() },
            ForegroundUpdater { _, _, _ -> throw UnsupportedOperationException() })
        val worker = WorkerFactory.getDefaultWorkerFactory()
            .createWorkerWithDefaultFallback(app, DownloadFAQConfigWorker::class.java.name, params) as DownloadFAQConfigWorker
        assertEquals(ListenableWorker.Result.success(), runBlocking { withTimeout(20_000) { worker.doWork() } })

        val activity = Robolectric.buildActivity(HelpAndFeedbackActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.helpAndFeedbackRecyclerView)
        val rows = await { texts(list).takeIf { it.isNotEmpty() } }
        assertEquals(listOf(app.getString(R.string.feedback_feature_section_1_title), "How do I log in?", "Where is my mail?",
            app.getString(R.string.feedback_feature_section_1_footer), app.getString(R.string.feedback_feature_section_2_title),
            app.getString(R.string.feedback_feature_section_2_text)), rows)

        list.children.last().performClick()
        val mail = await { shadowOf(activity).nextStartedActivity }
        assertEquals(ComposeActivityCompose::class.java.name, mail.component?.className)
        assertEquals(listOf(app.getString(R.string.feedback_email_address)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)?.toList())
        assertEquals(app.getString(R.string.feedback_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertFalse(mail.getBooleanExtra("can_encrypt", true))
    }

    private fun texts(list: RecyclerView) = list.descendants.filterIsInstance<TextView>().map { it.text.toString() }.toList()

    private fun <T : Any> await(value: () -> T?): T {
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
