package com.meltarix.portal.android.cocos

/**
 * Gets exactly one answer per COCOS request: the parsed document or the failure.
 */
interface CocosCallback<DOCUMENT> {
    fun onSuccess(document: DOCUMENT)

    fun onError(e: CocosException)
}
