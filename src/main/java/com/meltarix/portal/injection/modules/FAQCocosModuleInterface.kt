/*
 * Lists the two FAQ providers that FAQCocosModule implements. The config-block return type is
 * ConfigBlock<*>, which the implementation narrows to ConfigBlock<FAQConfigDocument>.
 */
package com.meltarix.portal.injection.modules

import android.content.Context
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.helpandfeedback.dao.FAQDao
import com.meltarix.portal.manager.FAQConfigBlock

interface FAQCocosModuleInterface {

    fun provideFAQDao(context: Context): FAQDao

    fun provideFAQConfigBlock(faqConfigBlock: FAQConfigBlock): ConfigBlock<*>
}
