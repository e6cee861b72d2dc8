package com.meltarix.portal.android.mail.emig

/**
 * What the emig domains module hands to other modules.
 */
interface EmigDomainsComponent {
    val domainRepo: DomainRepo
}
