/*
 * Declares a singleton with no members, usable as one shared marker value.
 */
package com.meltarix.portal.mail.maillist.ads

object AdLoadFinished
