/*
 * Provides the FAQ data access object and the FAQ config block, implementing
 * FAQCocosModuleInterface. The DAO is backed by a Room database stored in the file named by
 * FAQ_DB.
 */
package com.meltarix.portal.injection.modules

import android.content.Context
import androidx.room.Room
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.faq.FAQConfigDocument
import com.meltarix.portal.helpandfeedback.dao.FAQDao
import com.meltarix.portal.helpandfeedback.db.FAQDatabase
import com.meltarix.portal.manager.FAQConfigBlock
import dagger.Module
import dagger.Provides

@Module
class FAQCocosModule : FAQCocosModuleInterface {

    companion object {
        private const val FAQ_DB = "faq.db"
    }

    /**
     * The provider is unscoped, so each injection builds a new FAQDatabase over the same file. The
     * application context keeps the database from holding a shorter-lived context.
     */
    @Provides
    override fun provideFAQDao(context: Context): FAQDao =
        Room.databaseBuilder(context.applicationContext, FAQDatabase::class.java, FAQ_DB)
            .build()
            .faqDao()

    @Provides
    override fun provideFAQConfigBlock(faqConfigBlock: FAQConfigBlock): ConfigBlock<FAQConfigDocument> =
        faqConfigBlock
}
