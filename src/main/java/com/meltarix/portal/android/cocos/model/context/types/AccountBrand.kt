/*
 * Lists the account brands the context model knows, plus an UNKNOWN constant.
 */
package com.meltarix.portal.android.cocos.model.context.types

enum class AccountBrand {
    GMXNET,
    GMXCOM,
    WEBDE,
    EUE,
    MAILCOM,
    UNKNOWN
}
