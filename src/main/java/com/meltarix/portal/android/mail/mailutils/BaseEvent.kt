package com.meltarix.portal.android.mail.mailutils

/**
 * An event of an [EventDispatcher]; it is marked consumed once a subscriber took it.
 */
abstract class BaseEvent {
    var consumed: Boolean = false
}
