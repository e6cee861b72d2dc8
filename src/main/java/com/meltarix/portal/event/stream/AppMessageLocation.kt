/*
 * Screen area a message targets; a subscriber receives only messages whose location equals its
 * own.
 */
package com.meltarix.portal.event.stream

enum class AppMessageLocation {
    ANYWHERE,
    AUTHENTICATION,
    MAIL_LIST,
    MAIL_COMPOSE,
    MAIL_DETAIL,
    MAIL_SENT,
    FOLDER_MANAGEMENT,
    MY_ORDERS
}
