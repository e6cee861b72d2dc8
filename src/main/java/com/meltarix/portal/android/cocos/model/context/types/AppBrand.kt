/*
 * Lists the app brands the context model knows, plus an UNKNOWN constant.
 */
package com.meltarix.portal.android.cocos.model.context.types

enum class AppBrand {
    GMX,
    WEBDE,
    EUE,
    MAILCOM,
    UNKNOWN
}
