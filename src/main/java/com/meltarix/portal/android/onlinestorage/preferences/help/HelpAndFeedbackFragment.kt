/*
 * Builds a list of help entries in code and wires each entry to an action. After injection in
 * onCreate, onViewCreated calls setPreferences, which creates a themed screen and adds the FAQ
 * category. Outside all-in-one mode it also adds the feature request and feedback mail categories,
 * and it adds a chat bot category when the selected account supports one; only then does it
 * install the screen. Every entry is made by createPreference, whose click listener opens a page,
 * a custom tab or a mail chooser, sends a tracker event and returns true to mark the click
 * handled. The page itself is also tracked on every resume.
 */
package com.meltarix.portal.android.onlinestorage.preferences.help

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.preference.Preference
import androidx.preference.Preference.OnPreferenceClickListener
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.activity.BlockedJsWebViewActivity
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.preferences.feedback.FeedbackMail
import com.meltarix.portal.android.onlinestorage.preferences.feedback.FeedbackMailComposer
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import javax.inject.Inject

class HelpAndFeedbackFragment : PreferenceFragmentCompat() {

    @Inject
    internal lateinit var customTabsLauncher: CustomTabsLauncher
    @Inject
    internal lateinit var faqConfig: FaqConfig
    @Inject
    internal lateinit var feedbackMailComposer: FeedbackMailComposer
    @Inject
    internal lateinit var hostApi: HostApi
    @Inject
    internal lateinit var tracker: Tracker

    /**
     * This is a getter, so each access resolves the theme's preferenceTheme attribute again and
     * returns a new wrapper; preferences and categories created through it take that style.
     */
    private val contextWrapper: ContextThemeWrapper get() {
        val value = TypedValue()
        requireActivity().theme.resolveAttribute(R.attr.preferenceTheme, value, true)
        return ContextThemeWrapper(activity, value.resourceId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onViewCreated and onResume, because both read the injected fields.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built on every view creation, recreation included: the base class keeps no screen
        // built in code.
        setPreferences()
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Empty on purpose: the screen is built in code instead of being inflated from a preference xml.
    }

    override fun onResume() {
        super.onResume()

        // This runs on each resume, so returning from an opened FAQ page or the mail chooser
        // counts the view again.
        tracker.callTracker(TrackerSection.PI_HELP_AND_FEEDBACK)
    }

    private fun setPreferences() {
        val screen = preferenceManager.createPreferenceScreen(contextWrapper)
        addFrequentlyAskedQuestions(faqConfig.getFaqElements(), screen)
        if (!hostApi.isAllInOne) {
            addFeatureRequestLink(screen)
            addFeedbackEmail(screen)
        }

        // This reads hostApi from the application component instead of the injected field, and the
        // check uses the currently selected account.
        if (ChatBotFeature.supportsChatBot(ComponentProvider.getApplicationComponent().hostApi.currentSelectedAccount)) {
            addChatBotLink(screen)
        }
        // The screen is assigned last, so the whole tree is complete before the fragment shows it;
        // each call replaces any earlier screen.
        preferenceScreen = screen
    }

    private fun addFrequentlyAskedQuestions(faqs: List<FaqElement>, screen: PreferenceScreen) {
        val category = createPreferenceCategory(R.string.cloud_faq_category)
        screen.addPreference(category)

        // Entries keep the order of the list from faqConfig. An empty list leaves only the closing
        // other-questions entry in the category.
        for ((index, element) in faqs.withIndex()) {
            category.addPreference(
                    createPreference(element.title!!,
                            element.subtitle,
                            R.drawable.cloud_ic_chat_notes) {
                        // The element's action is passed as the address for the web view activity.
                        // Title and action must be non-null, or the !! throws while building the
                        // entry or on click.
                        startActivity(BlockedJsWebViewActivity.getIntent(requireContext(), element.action!!))
                        // The label carries the one-based position from trackerLabelForIndex.
                        tracker.callTracker(TrackerSection.HELP_AND_FEEDBACK_FAQ_OPEN, trackerLabelForIndex(index))
                        true
                    })
        }
        category.addPreference(
                createPreference(getString(R.string.cloud_faq_other_questions_title),
                        icon = R.drawable.cloud_ic_contact_support) {
                    startActivity(BlockedJsWebViewActivity.getIntent(requireContext(),
                            getString(R.string.cloud_faq_other_questions_action)))
                    tracker.callTracker(TrackerSection.HELP_AND_FEEDBACK_MORE_FAQ_OPEN)
                    true
                })
    }

    /**
     * This converts the zero-based list index to a one-based label: index 0 gives position=1, and
     * index 4 gives position=5.
     */
    private fun trackerLabelForIndex(index: Int): String {
        return "position=" + (index + 1)
    }

    private fun addFeedbackEmail(screen: PreferenceScreen) {
        val feedbackCategory = createPreferenceCategory(R.string.cloud_faq_feedback_category)
        screen.addPreference(feedbackCategory)

        feedbackCategory.addPreference(
                createPreference(getString(R.string.cloud_faq_feedback_title),
                        icon = R.drawable.cloud_ic_feedback) {
                    // The mail is composed on each click, so its content reflects the state at
                    // that moment.
                    val feedbackMail = feedbackMailComposer.compose()
                    tracker.callTracker(TrackerSection.HELP_AND_FEEDBACK_FEEDBACK_MAIL_OPEN)
                    // The chooser lets the user pick a mail app instead of going straight to a
                    // default one.
                    startActivity(
                            Intent.createChooser(
                                    createEmailFeedbackIntent(feedbackMail),
                                    getString(R.string.cloud_feedback_send_email)))
                    true
                })
    }

    private fun createEmailFeedbackIntent(feedbackMail: FeedbackMail): Intent {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "plain/text"
        // EXTRA_EMAIL takes an array of recipients, so the single address is wrapped in one.
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(feedbackMail.toAddress))
        intent.putExtra(Intent.EXTRA_SUBJECT, feedbackMail.subject)
        intent.putExtra(Intent.EXTRA_TEXT, feedbackMail.body)
        return intent
    }

    private fun addFeatureRequestLink(screen: PreferenceScreen) {
        val featureRequestCategory = createPreferenceCategory(R.string.cloud_faq_featurewish_category)
        screen.addPreference(featureRequestCategory)

        featureRequestCategory.addPreference(
                createPreference(getString(R.string.cloud_faq_featurewish_title),
                        icon = R.drawable.cloud_ic_vote) {
                    // This opens the feature request address in a custom tab tied to the hosting
                    // activity.
                    customTabsLauncher.launch(getString(R.string.cloud_faq_featurewish_action), requireActivity())
                    tracker.callTracker(TrackerSection.HELP_AND_FEEDBACK_USERVOICE_OPEN)
                    true
                })
    }

    private fun addChatBotLink(screen: PreferenceScreen) {
        val chatBotCategory = createPreferenceCategory(R.string.cloud_faq_chatbot_category)
        screen.addPreference(chatBotCategory)

        chatBotCategory.addPreference(
                createPreference(getString(R.string.cloud_faq_chatbot_title),
                        icon = R.drawable.cloud_ic_help_chat) {
                    customTabsLauncher.launch(getString(R.string.cloud_faq_chatbot_action), requireActivity())
                    tracker.callTracker(TrackerSection.HELP_AND_FEEDBACK_CHATBOT_CLICKED)
                    true
                })
    }

    /**
     * subtitle defaults to null, which leaves the entry without a summary line; icon is a drawable
     * resource id.
     */
    private fun createPreference(title: String, subtitle: String? = null, @DrawableRes icon: Int, clickListener: OnPreferenceClickListener): Preference {
        return Preference(contextWrapper).apply {
            this.title = title
            summary = subtitle
            onPreferenceClickListener = clickListener
            // AppCompatResources loads the drawable, vector drawables included, from the
            // fragment's own context rather than from the themed wrapper.
            this.icon = AppCompatResources.getDrawable(requireContext(), icon)
        }
    }

    private fun createPreferenceCategory(@StringRes categoryTitle: Int): PreferenceCategory {
        // The title is set from a string resource id, and categories get the preference theme
        // through the wrapper.
        return PreferenceCategory(contextWrapper)
                .apply { this.setTitle(categoryTitle) }
    }

    companion object {
        @JvmStatic
        fun newInstance(): HelpAndFeedbackFragment = HelpAndFeedbackFragment()
    }
}
