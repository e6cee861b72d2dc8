package com.meltarix.portal.android.inapppurchase.cocos

import com.meltarix.portal.android.cocos.CocosRequestExecutor
import com.meltarix.portal.android.inapppurchase.cocos.entities.IapCocosConfigDocument

/**
 * Wrapper class around List<CocosRequestExecutor<IapCocosConfigDocument>>.
 */
data class CocosRequestExecutors(
    val cocosRequestExecutorList: List<CocosRequestExecutor<IapCocosConfigDocument>>
)
