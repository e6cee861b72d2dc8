package com.meltarix.android.pgp

import android.content.Context
import com.meltarix.android.pgp.di.DaggerPgpInjectionComponent
import com.meltarix.android.pgp.di.PgpComponent
import com.meltarix.android.pgp.di.PgpInjectionComponent
import com.meltarix.android.pgp.di.PgpInjectionModule
import com.meltarix.android.pgp.trinity.rest.PgpDirectoryCommunicator
import com.meltarix.android.pgp.trinity.rest.PgpServiceCommunicator
import com.meltarix.portal.android.mail.tracking.TrackingModule
import io.reactivex.disposables.Disposable

class PgpModule {
    companion object {
        /**
         * Must be set by init before any getter is called, or reading it throws.
         */
        private lateinit var composeInjectionComponent: PgpInjectionComponent

        @JvmStatic
        fun init(context: Context, pgpModulePlugin: PgpModulePlugin) {
            // Reads the tracker from TrackingModule, so tracking must already be set up when init
            // runs.
            composeInjectionComponent = DaggerPgpInjectionComponent
                .builder()
                .pgpInjectionModule(PgpInjectionModule(TrackingModule.trackingComponent.tracker, context, pgpModulePlugin))
                .build()
        }

        @JvmStatic
        fun getPgpInjectionComponent(): PgpInjectionComponent? = composeInjectionComponent

        /**
         * Hands back the same component, typed as PgpComponent.
         */
        fun getPgpComponent(): PgpComponent? = composeInjectionComponent
    }

    /**
     * Supplies trinity communicators and mail decryption to the PGP module
     */
    interface PgpModulePlugin {
        /**
         * @param mailId               unique id of the mail
         * @param onSuccess            callback when the decryption was successful
         * @param onError              callback when the decryption was not successful
         * @param privateKeyPassword   password for private key
         * @return a disposable to cancel the decryption observable
         */
        fun executeDecryptMail(mailId: Long, privateKeyPassword: String,
                               onSuccess: ((id: Long, decryptedMessageBodyPath: String) -> Unit),
                               onError: ((errorCode: Int) -> Unit?)): Disposable?

        /**
         * @param accountId unique user id, account id
         * @return a pgp directory communicator
         */
        fun getDirectoryCommunicator(accountId: Long): PgpDirectoryCommunicator

        /**
         * @param accountId unique user id, account id
         * @return a pgp service communicator
         */
        fun getServiceCommunicator(accountId: Long): PgpServiceCommunicator
    }
}
