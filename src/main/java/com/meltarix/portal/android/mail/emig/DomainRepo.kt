package com.meltarix.portal.android.mail.emig

import android.content.SharedPreferences
import com.meltarix.portal.android.mail.emig.di.EmigDomainsScope
import com.meltarix.portal.android.mail.emig.network.DomainFetcher
import com.meltarix.portal.android.mail.emig.room.Domain
import com.meltarix.portal.android.mail.emig.room.DomainDao
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

@EmigDomainsScope
class DomainRepo(
    private val sharedPreferences: SharedPreferences,
    private val domainFetcher: DomainFetcher,
    private val domainDao: DomainDao
) {
    /**
     * One day in milliseconds: 24 * 60 * 60 * 1000 = 86400000.
     */
    private val EMIG_CHECK_TIMEOUT = 86400000

    /**
     * Is the domain for this email trusted?
     */
    fun isEmailTrusted(email: String): Boolean {
        val valid =
                email.contains("@")

        if (valid) {
            // Takes the text between the first and second "@", so "a@b@c" yields "b".
            val domain = email.split("@")[1]
            // The refresh runs in the background, so the result below reads what the database held
            // before this check finishes.
            updateTrustStatusForDomain(email, domain)
            return domainDao.isDomainTrusted(domain)
        }

        return false
    }

    private fun updateTrustStatusForDomain(email: String, domain: String) {
        // this is just a fire-and-forget approach.
        // we do not observe the apis response but merely take a look into the db.

        Observable.fromCallable { domainFetcher.checkDomain(email) }
            .observeOn(Schedulers.io())
            .doOnNext { isEmigDomain ->
                Timber.v("Got update for %s - %s", email, isEmigDomain)
                domainDao.insertAll(listOf(Domain(domain, isEmigDomain)))
            }
            .subscribeOn(Schedulers.io())
            .subscribe({}, { error -> Timber.w(error, "Domain check failed for %s", email) })
    }

    /**
     * Bulk updates the database with the top trusted domains once the stored
     * next check time has passed, then schedules the next check a day later.
     */
    fun updateTrustedDomains() {
        // The stored value is the next due time, not the last check. The default of 0 makes the
        // first call always update.
        val last = sharedPreferences.getLong("last_check_time", 0)
        val now = System.currentTimeMillis()

        val updateRequired = now > last

        if (updateRequired) {
            Observable.fromCallable {
                val domains = domainFetcher.fetchTopTrustedDomains()

                val results = domains.map { entry ->
                    Domain(entry.key, entry.value)
                }

                domainDao.insertAll(results)

                // The next due time is written only after the insert has run, so a fetch or insert
                // that throws leaves it unchanged and the next call tries again.
                sharedPreferences.edit()
                    .putLong(
                        "last_check_time",
                        System.currentTimeMillis() + EMIG_CHECK_TIMEOUT
                    ).commit()
            }.subscribeOn(Schedulers.io())
                .subscribe({}, { error -> Timber.w(error, "Updating trusted domains failed") })
        }
    }
}
