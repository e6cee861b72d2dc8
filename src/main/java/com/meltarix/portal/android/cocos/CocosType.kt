package com.meltarix.portal.android.cocos

import com.fasterxml.jackson.databind.JavaType

/**
 * Wraps the Jackson type used to parse CoCos responses.
 */
class CocosType internal constructor(val javaType: JavaType)
