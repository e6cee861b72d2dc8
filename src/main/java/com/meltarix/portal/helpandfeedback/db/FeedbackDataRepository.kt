/*
 * Builds the ordered row list for the help and feedback screen from string resources read once at
 * construction and FAQ rows stored through FAQDao. Each public getter first fills section1Info,
 * from the database or from the fallback rows, and then calls generateFeedbackRowInfoList, which
 * reads that field. Because the field is shared mutable state, the list reflects whichever getter
 * ran last. Only getFeedbackItems reads the database, which is why it alone carries the
 * worker-thread mark.
 */
package com.meltarix.portal.helpandfeedback.db

import android.content.Context
import androidx.annotation.WorkerThread
import com.meltarix.portal.helpandfeedback.dao.FAQDao
import com.meltarix.portal.helpandfeedback.ui.FeedbackRowInfo
import de.web.mobile.android.mail.R

class FeedbackDataRepository (context: Context, private val faqDao: FAQDao) {

    /**
     * Reads the same resource as sectionChatTitle, so the forum and chat sections show the same
     * title.
     */
    private val eueForumTitle: String = context.getString(R.string.feedback_feature_section_0_title)
    private val eueForumText: String = context.getString(R.string.feedback_feature_forum_text)
    private val eueForumUrl: String = context.getString(R.string.feedback_link_forum)

    private val sectionChatTitle: String = context.getString(R.string.feedback_feature_section_0_title)
    private val sectionChatText: String = context.getString(R.string.feedback_feature_section_0_text)
    /**
     * Internal rather than private, so other code in the module can read the chat link.
     */
    internal val chatBotUrl: String = context.getString(R.string.feedback_link_chatbot)

    private val section1Title: String = context.getString(R.string.feedback_feature_section_1_title)
    private val section1Footer: String = context.getString(R.string.feedback_feature_section_1_footer)
    private val section1Action: String = context.getString(R.string.feedback_link_faq)
    /**
     * Holds the FAQ rows for the next generated list and stays empty until one of the getters
     * runs.
     */
    private var section1Info: List<FeedbackRowInfo> = emptyList()

    private val section2Title: String = context.getString(R.string.feedback_feature_section_2_title)
    private val section2Text: String = context.getString(R.string.feedback_feature_section_2_text)

    private val section1Fallback1Text: String = context.getString(R.string.feedback_feature_fallback_1_text)
    private val section1Fallback2Text: String = context.getString(R.string.feedback_feature_fallback_2_text)
    private val section1Fallback3Text: String = context.getString(R.string.feedback_feature_fallback_3_text)
    private val section1Fallback4Text: String = context.getString(R.string.feedback_feature_fallback_4_text)
    private val section1Fallback5Text: String = context.getString(R.string.feedback_feature_fallback_5_text)
    private val section1Fallback6Text: String = context.getString(R.string.feedback_feature_fallback_6_text)

    private val section1Fallback1Action: String = context.getString(R.string.feedback_feature_fallback_1_action)
    private val section1Fallback2Action: String = context.getString(R.string.feedback_feature_fallback_2_action)
    private val section1Fallback3Action: String = context.getString(R.string.feedback_feature_fallback_3_action)
    private val section1Fallback4Action: String = context.getString(R.string.feedback_feature_fallback_4_action)
    private val section1Fallback5Action: String = context.getString(R.string.feedback_feature_fallback_5_action)
    private val section1Fallback6Action: String = context.getString(R.string.feedback_feature_fallback_6_action)

    // Fallback FAQ rows, keeping only those with both a text and a link
    private val fallbackElements = listOf(FeedbackRowInfo(section1Fallback1Text, false, FeedBackAction.OpenBlockedJavaScriptActivity(section1Fallback1Action), R.drawable.mail_ic_help_item),
        FeedbackRowInfo(section1Fallback2Text, false, FeedBackAction.OpenBlockedJavaScriptActivity(section1Fallback2Action), R.drawable.mail_ic_help_item),
        FeedbackRowInfo(section1Fallback3Text, false, FeedBackAction.OpenBlockedJavaScriptActivity(section1Fallback3Action), R.drawable.mail_ic_help_item),
        FeedbackRowInfo(section1Fallback4Text, false, FeedBackAction.OpenBlockedJavaScriptActivity(section1Fallback4Action), R.drawable.mail_ic_help_item),
        FeedbackRowInfo(section1Fallback5Text, false, FeedBackAction.OpenBlockedJavaScriptActivity(section1Fallback5Action), R.drawable.mail_ic_help_item),
        FeedbackRowInfo(section1Fallback6Text, false, FeedBackAction.OpenBlockedJavaScriptActivity(section1Fallback6Action), R.drawable.mail_ic_help_item)
    ).filter { it.text.isNotEmpty() && (it.action as FeedBackAction.OpenBlockedJavaScriptActivity).url.isNotEmpty() }

    /**
     * Needs no database access, so unlike getFeedbackItems it carries no worker-thread mark.
     */
    fun getFallbackFeedbackItems(
        isAccountCountryDach: Boolean,
        isEueAccount: Boolean,
        isMailComAccount: Boolean
    ): List<FeedbackRowInfo> {
        // Overwrites any rows an earlier getFeedbackItems call stored, so stale database rows
        // never reach this list.
        section1Info = fallbackElements
        return generateFeedbackRowInfoList(isAccountCountryDach, isEueAccount, isMailComAccount)
    }

    @WorkerThread
    fun getFeedbackItems(
        isAccountCountryDach: Boolean,
        isEueAccount: Boolean,
        isMailComAccount: Boolean
    ): List<FeedbackRowInfo> {
        // Each stored entity becomes a row with the flag set to false, and an entity whose action
        // is null gets a row with no action at all.
        val entries = faqDao.getAll().map {
            FeedbackRowInfo(
                it.title, false,
                if (it.action != null)
                    FeedBackAction.OpenBlockedJavaScriptActivity(it.action)
                else null, R.drawable.mail_ic_help_item
            )
        }
        // An empty table falls back to the filtered defaults, so the FAQ section shows at most six
        // preset rows instead of none.
        section1Info = entries.ifEmpty { fallbackElements }

        return generateFeedbackRowInfoList(isAccountCountryDach, isEueAccount, isMailComAccount)
    }

    /**
     * Row count is the top section (0 or 2), plus the header, the FAQ rows, the footer and 2 more;
     * for example, an EUE account with a forum link and three FAQ rows gives 2 + 1 + 3 + 1 + 2 = 9
     * rows.
     */
    private fun generateFeedbackRowInfoList(
        isAccountCountryDach: Boolean,
        isEueAccount: Boolean,
        isMailComAccount: Boolean
    ): List<FeedbackRowInfo> = buildList {
        // The forum branch wins over chat, but an EUE account with an empty forum link still gets
        // the chat section when isAccountCountryDach or isMailComAccount holds and the chat link
        // is set.
        if (isEueAccount && eueForumUrl.isNotEmpty()) {
            add(FeedbackRowInfo(eueForumTitle, true))
            add(FeedbackRowInfo(eueForumText, false, FeedBackAction.OpenChromeTab(eueForumUrl), R.drawable.mail_ic_customer_forum))
        } else if ((isAccountCountryDach || isMailComAccount) && chatBotUrl.isNotEmpty()) {
            add(FeedbackRowInfo(sectionChatTitle, true))
            add(FeedbackRowInfo(sectionChatText, false, FeedBackAction.OpenChromeTab(chatBotUrl), R.drawable.mail_ic_help_chat))
        }
        // The FAQ section is always added, even when section1Info is empty.
        add(FeedbackRowInfo(section1Title, true))
        addAll(section1Info)
        add(FeedbackRowInfo(section1Footer, false, FeedBackAction.OpenBlockedJavaScriptActivity(section1Action), R.drawable.mail_ic_help_question))

        add(FeedbackRowInfo(section2Title, true))
        add(FeedbackRowInfo(section2Text, false, FeedBackAction.OpenFeedBackEmail, R.drawable.mail_ic_help_feedback))
    }

    /**
     * Clears only the table, and section1Info keeps its rows until a getter runs again.
     */
    fun deleteAllItems() {
        faqDao.deleteAll()
    }
}
