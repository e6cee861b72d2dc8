package com.meltarix.portal.android.cocos

class CocosException @JvmOverloads constructor(message: String, cause: Throwable? = null) : Exception(message, cause)
