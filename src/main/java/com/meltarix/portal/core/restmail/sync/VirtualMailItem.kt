/*
 * Pairs a mail uid with a flag saying whether it is synced.
 */
package com.meltarix.portal.core.restmail.sync

class VirtualMailItem(val uid: String, val isSynced: Boolean)
