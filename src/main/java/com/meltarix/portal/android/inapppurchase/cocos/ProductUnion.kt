/*
 * Pairs a CoCoS product with the Play Store details matched to it.
 */
package com.meltarix.portal.android.inapppurchase.cocos

import com.meltarix.portal.android.inapppurchase.cocos.entities.CocosProduct
import com.meltarix.portal.android.inapppurchase.cocos.entities.PlayStoreDetail

data class ProductUnion(val cocos: CocosProduct, val playStore: PlayStoreDetail)
