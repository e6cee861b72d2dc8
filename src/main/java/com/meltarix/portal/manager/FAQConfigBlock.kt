/*
 * Converts the questions of an FAQ configuration document into FAQEntity rows, dropping those with
 * an empty title, and hands the list to FAQDao; a null question list is treated as empty.
 */
package com.meltarix.portal.manager

import android.content.Context
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.faq.FAQConfigDocument
import com.meltarix.portal.helpandfeedback.dao.FAQDao
import com.meltarix.portal.helpandfeedback.entities.FAQEntity
import dagger.Reusable

@Reusable
class FAQConfigBlock(
    val context: Context,
    private val faqDao: FAQDao
) : ConfigBlock<FAQConfigDocument> {
    override fun persistConfiguration(configDocument: FAQConfigDocument) {
        configDocument.questions.orEmpty().filter {
            !StringUtils.isEmpty(it.title)
        }.map {
            // An empty result skips the DAO call entirely.
            FAQEntity(0, it.title!!, it.action)
        }.takeIf { it.isNotEmpty() }
            ?.also { faqDao.updateFaqEntities(it) }
    }

    override fun postConfigHook() {}
}
