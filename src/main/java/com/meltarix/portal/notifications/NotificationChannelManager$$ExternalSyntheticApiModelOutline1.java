/*
 * Declares an empty final class with no fields or methods.
 */
package com.meltarix.portal.notifications;

public final class NotificationChannelManager$$ExternalSyntheticApiModelOutline1 {}
