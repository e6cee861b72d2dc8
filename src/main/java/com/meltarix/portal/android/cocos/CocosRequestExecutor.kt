package com.meltarix.portal.android.cocos

interface CocosRequestExecutor<DOCUMENT> {
    fun executeCocosRequest(callback: CocosCallback<DOCUMENT>)
}
