/*
 * Creates adapters for the mail, file and news modules at construction and files them into two
 * lists kept by AbstractModulesManager. Mail is always enabled and comes first in
 * orderedEnabledModules. File and then news follow it only when their ConfigHandler flags were on
 * at construction. allModules always holds all three, in mail, file, news order.
 */
package com.meltarix.portal.modules

import android.content.Context
import com.meltarix.portal.android.onlinestorage.modules.FileModule
import com.meltarix.portal.manager.ConfigHandler
import com.meltarix.portal.news.NewsModule
import de.web.mobile.android.mail.R

class ModulesManager(appContext: Context) : AbstractModulesManager() {

    private val mailModule: ModulesAdapter
    private val newsModule: ModulesAdapter
    private val fileModule: ModulesAdapter

    init {
        mailModule = ModulesAdapter(MailModule(), appContext, true, ModuleType.MAIL, appContext.getString(R.string.module_mail_name), R.drawable.ic_tab_mail)
        // Disabled modules are still constructed, so their adapter's init runs onCreate for them
        // too.
        newsModule = ModulesAdapter(NewsModule(), appContext, ConfigHandler.isNewsEnabled(), ModuleType.NEWS_READER, appContext.getString(R.string.module_news_name), R.drawable.ic_tab_news)
        fileModule = ModulesAdapter(FileModule(false), appContext, ConfigHandler.isCloudEnabled(), ModuleType.ONLINE_STORAGE, appContext.getString(R.string.module_cloud_name), R.drawable.ic_tab_cloud)
        orderedEnabledModules.add(mailModule)
        if (fileModule.isEnabled) {
            orderedEnabledModules.add(fileModule)
        }
        if (newsModule.isEnabled) {
            orderedEnabledModules.add(newsModule)
        }
        allModules.addAll(mutableListOf(mailModule, fileModule, newsModule))
    }
}
