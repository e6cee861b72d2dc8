package com.meltarix.portal.mail.maillist.di

import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.mail.maillist.view.MailListFragment
import com.meltarix.portal.mail.maillist.view.MailListFragmentViewModelFactory
import com.meltarix.portal.mail.maillist.view.spotlight.MailSpotLightOverlay
import com.meltarix.portal.ui.dialog.EmptyFolderConfirmationDialog
import dagger.Component

@Component(modules = [MailListInjectionModule::class])
internal interface MailListInjectionComponent {
    fun inject(trackerHelper: Tracker)

    fun inject(emptyFolderConfirmationDialog: EmptyFolderConfirmationDialog)

    fun inject(mailListFragmentViewModelFactory: MailListFragmentViewModelFactory)

    fun inject(mailListFragment: MailListFragment)

    fun inject(mailSpotlightOverlay: MailSpotLightOverlay)
}
