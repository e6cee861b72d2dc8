/*
 * Exception whose message reports how many mails could not be found.
 */
package com.meltarix.portal.commands.mail.rest

class MailNotFoundException(mailCount: Int) : Exception("$mailCount mails could not be found")
