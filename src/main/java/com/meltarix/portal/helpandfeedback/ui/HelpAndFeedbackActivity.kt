/*
 * Shows the help-and-feedback screen: once injected, it builds a view model, observes its item
 * list and compose events, asks it to load FAQs and logs the opening. Every list change installs a
 * new adapter that calls back into this activity on clicks. A click first passes through chatbot
 * tracking, then goes by action type to a feedback mail, a custom tab or a web view with blocked
 * JavaScript.
 */
package com.meltarix.portal.helpandfeedback.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helpandfeedback.db.FeedBackAction
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.compose.MailFeedbackIntentHelper
import com.meltarix.portal.util.viewmodel.observeEvent
import com.meltarix.portal.webview.BlockedJsWebViewActivity
import de.web.mobile.android.mail.R
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HelpAndFeedbackActivity : AppCompatActivity(),
    HelpAndFeedbackRecyclerViewAdapter.OnClickFeedbackItem {

    /**
     * Lazy because the factory is only injected in onCreate; reading viewModel before injection
     * would hit the uninitialized lateinit factory.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, helpAndFeedbackViewModelFactory)[HelpAndFeedbackViewModel::class.java]
    }

    /**
     * Resolved on first use, so it only works after setContentView has inflated the layout.
     */
    private val feedbackRecyclerView: RecyclerView by lazy { findViewById(R.id.helpAndFeedbackRecyclerView) }

    @Inject
    lateinit var helpAndFeedbackViewModelFactory: HelpAndFeedbackViewModelFactory

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var customTabsLauncher: CustomTabsLauncher

    companion object {
        @JvmStatic
        fun getIntent(context: Context): Intent = Intent(context, HelpAndFeedbackActivity::class.java)
    }

    private fun setUpViewModel() {
        // Each emission builds a fresh adapter rather than updating the old one, so the whole list
        // is rebuilt.
        viewModel.feedbackItemsLiveData.observe(this) { newData ->
            feedbackRecyclerView.adapter = HelpAndFeedbackRecyclerViewAdapter(this, newData)
        }

        // Each compose event is turned into an intent by the helper and started at once.
        viewModel.openComposeLiveData.observeEvent(this) {
            val intent = MailFeedbackIntentHelper().getFeedbackIntent(this, it)
            startActivity(intent)
        }
    }

    @SuppressLint("WebViewApiAvailability")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setUpViewModel and the tracker call, which read injected fields.
        ComponentProvider.getApplicationComponent().inject(this)

        setContentView(R.layout.activity_help_and_feedback)

        val toolbar = findViewById<MaterialToolbar>(R.id.toolbar)
        toolbar.navigationIcon = ContextCompat.getDrawable(toolbar.context, R.drawable.ic_action_close)
        setSupportActionBar(toolbar)

        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.feedback_feature_toolbar)
        }

        // Observers are attached before loadFaqs so the loaded items reach the list.
        setUpViewModel()

        viewModel.loadFaqs()

        // Runs on every onCreate, so a recreated activity logs the opening again.
        tracker.callAccountIndependentTracker(MailTrackerSections.HELP_AND_FEEDBACK_OPEN)
    }

    override fun onClickFeedbackItem(action: FeedBackAction) {
        trackFeedbackItemClick(action)
        // Tracking has already run; action types other than these three are ignored.
        when (action) {
            is FeedBackAction.OpenFeedBackEmail -> {
                viewModel.startComposeFeedbackMail()
            }
            is FeedBackAction.OpenChromeTab -> {
                openInChromeTab(action)
            }
            is FeedBackAction.OpenBlockedJavaScriptActivity -> {
                startActivityWithBlockedJs(action.url)
            }
        }
    }

    private fun openInChromeTab(action: FeedBackAction.OpenChromeTab) {
        // lifecycleScope cancels this launch if the activity is destroyed first; the launcher call
        // runs on the main thread.
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                customTabsLauncher.launch(action.url, this@HelpAndFeedbackActivity)
            }
        }
    }

    private fun trackFeedbackItemClick(action: FeedBackAction) {
        // Only a custom-tab action whose url equals chatbotUrl is tracked; other help links and
        // mail actions are not.
        if ((action is FeedBackAction.OpenChromeTab) && (viewModel.chatbotUrl == action.url)) {
            trackChatbotClick()
        }
    }

    private fun trackChatbotClick() {
        // With no last or default account the chat click is still logged without one; otherwise it
        // goes under that account's id.
        val account = viewModel.getLastOrDefaultAccount()
        if (account == null) {
            tracker.callAccountIndependentTracker(MailTrackerSections.HELP_AND_FEEDBACK_CHAT)
        } else {
            tracker.callTracker(
                account.id,
                MailTrackerSections.HELP_AND_FEEDBACK_CHAT
            )
        }
    }

    private fun startActivityWithBlockedJs(helpLink: String) {
        val intent = BlockedJsWebViewActivity.getIntent(this, helpLink)
        startActivity(intent)
    }
}
