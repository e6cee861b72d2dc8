/*
 * Builds the mail compose view model for a saved-state owner, so its state lives in a
 * SavedStateHandle and survives process death. Creating the factory runs the compose module's
 * injector, which fills every lateinit field. The create method then passes those fields, plus new
 * wrappers and the IO scheduler and dispatcher, to ComposeViewModelCompose. Because injection
 * happens in init, every field is set before the framework can call create.
 */
package com.meltarix.portal.android.mail.compose

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.meltarix.android.pgp.controller.key.KeyManagerHelper
import com.meltarix.android.pgp.db.PGPProviderClientHelper
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.mail.compose.attachment.AttachmentHandler
import com.meltarix.portal.android.mail.compose.attachment.AttachmentIntentHelper
import com.meltarix.portal.android.mail.compose.data.ComposeMailData
import com.meltarix.portal.android.mail.compose.draft.ContactLoader
import com.meltarix.portal.android.mail.compose.draft.DraftHandler
import com.meltarix.portal.android.mail.compose.draft.DraftLoader
import com.meltarix.portal.android.mail.compose.draft.MailSender
import com.meltarix.portal.android.mail.compose.draft.QuoteMailLoader
import com.meltarix.portal.android.mail.compose.draft.wrapper.MailToWrapper
import com.meltarix.portal.android.mail.compose.draft.wrapper.ResourceWrapper
import com.meltarix.portal.android.mail.compose.helper.EmailAddressValidator
import com.meltarix.portal.android.mail.compose.helper.FileWrapper
import com.meltarix.portal.android.mail.compose.helper.IdentityFilter
import com.meltarix.portal.android.mail.compose.helper.SavedStateHandlerWrapper
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.android.mail.compose.network.ComposeCommunicatorProvider
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser
import com.meltarix.portal.android.mail.tracking.Tracker

import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers

class ComposeViewModelFactory(
        savedStateRegistryOwner: SavedStateRegistryOwner
) : AbstractSavedStateViewModelFactory(
        savedStateRegistryOwner,
        Bundle().apply {
            /**
             * The framework uses these default arguments to seed the SavedStateHandle when no
             * state was restored, so a new compose screen starts from an empty ComposeMailData
             * under this key; restored state takes precedence.
             */
            putParcelable("state_compose_mail_data", ComposeMailData())
        }
) {

    // The injector in init assigns each lateinit field below; reading one that the component
    // leaves unset throws UninitializedPropertyAccessException.
    lateinit var applicationContext: Context

    lateinit var addressParser: AddressParser

    lateinit var emailAddressValidator: EmailAddressValidator

    lateinit var mailSender: MailSender

    lateinit var quoteMailLoader: QuoteMailLoader

    lateinit var mailDatabase: MailDatabase

    lateinit var resourceWrapper: ResourceWrapper

    lateinit var contactLoader: ContactLoader

    lateinit var attachmentHandler: AttachmentHandler

    lateinit var composeModulePlugin: ComposeModule.ComposeModulePlugin

    lateinit var draftHandler: DraftHandler

    lateinit var attachmentIntentHelper: AttachmentIntentHelper

    lateinit var identityFilter: IdentityFilter

    lateinit var draftLoader: DraftLoader

    lateinit var composeRepo: ComposeRepo

    lateinit var fileWrapper: FileWrapper

    lateinit var tracker: Tracker

    lateinit var pgpProviderClientHelper: PGPProviderClientHelper

    lateinit var keyManagerHelper: KeyManagerHelper

    lateinit var identityRepo: IdentityRepo

    lateinit var iapWrapper: IAPWrapper

    lateinit var validationTimeOutWrapper: ValidationTimeOutWrapper

    lateinit var composeCommunicatorProvider: ComposeCommunicatorProvider

    init {
        // This must run in the constructor, before any call to create, because create reads the
        // lateinit fields directly.
        ComposeModule.composeInjectionComponent.inject(this)
    }

    // Ignores key and modelClass and always builds ComposeViewModelCompose, so the unchecked cast
    // only holds when the requested class is that type or a supertype. The handle is wrapped on
    // each call, and each view model gets a new MailToWrapper while the other dependencies are the
    // same injected instances.
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return ComposeViewModelCompose(
                SavedStateHandlerWrapper(handle),
                Schedulers.io(),
                addressParser,
                emailAddressValidator,
                mailSender,
                quoteMailLoader,
                mailDatabase,
                resourceWrapper,
                contactLoader,
                attachmentHandler,
                composeModulePlugin,
                draftHandler,
                attachmentIntentHelper,
                MailToWrapper(),
                identityFilter,
                draftLoader,
                composeRepo,
                fileWrapper,
                Dispatchers.IO,
                tracker,
                pgpProviderClientHelper,
                keyManagerHelper,
                iapWrapper,
                identityRepo,
                validationTimeOutWrapper,
                composeCommunicatorProvider
        ) as T
    }
}
