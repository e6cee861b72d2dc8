package com.meltarix.android.pgp.di;

import com.meltarix.android.pgp.decrypt.DecryptMailTaskFragment;
import com.meltarix.android.pgp.publicDirectpory.PublicDirectoryUpdater;
import com.meltarix.android.pgp.view.dialogs.EnterPasswordDialogFragment;
import com.meltarix.android.pgp.view.dialogs.PublicKeyImportDialogFragment;
import com.meltarix.android.pgp.view.dialogs.PublicKeysImportDialogFragment;

import dagger.Component;

/**
 * Injects the PGP module's fragments and helpers from PgpInjectionModule.
 */
@Component(modules = PgpInjectionModule.class)
public interface PgpInjectionComponent extends PgpComponent {

    void inject(EnterPasswordDialogFragment enterPasswordDialogFragment);

    void inject(PublicKeyImportDialogFragment publicKeyImportDialogFragment);

    void inject(PublicKeysImportDialogFragment publicKeysImportDialogFragment);

    void inject(PublicDirectoryUpdater publicDirectoryUpdater);

    void inject(DecryptMailTaskFragment decryptMailTaskFragment);
}
