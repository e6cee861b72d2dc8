package com.meltarix.portal.authentication.login.email

/**
 * The domain part of an e-mail address (after the first "@"); empty when there is none.
 */
fun extractDomain(emailAddress: String): String = EmailAddress(emailAddress).domain
