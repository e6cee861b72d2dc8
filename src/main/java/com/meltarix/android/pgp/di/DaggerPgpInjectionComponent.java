/*
 * Wires dependencies from one PgpInjectionModule into the PGP dialogs, the public directory
 * updater and the decrypt task fragment. A caller first gets a Builder, supplies a non-null module
 * and calls build; each public inject method then hands the target to a private helper that
 * assigns fields through that type's members injector. Values come from the module through the
 * static provide methods of the factory classes, which reject null returns. Nothing is cached, so
 * every inject call asks the module again for its tracker, plugin or context.
 */
package com.meltarix.android.pgp.di;

import com.meltarix.android.pgp.decrypt.DecryptMailTaskFragment;
import com.meltarix.android.pgp.decrypt.DecryptMailTaskFragment_MembersInjector;
import com.meltarix.android.pgp.publicDirectpory.PublicDirectoryUpdater;
import com.meltarix.android.pgp.publicDirectpory.PublicDirectoryUpdater_MembersInjector;
import com.meltarix.android.pgp.view.dialogs.EnterPasswordDialogFragment;
import com.meltarix.android.pgp.view.dialogs.EnterPasswordDialogFragment_MembersInjector;
import com.meltarix.android.pgp.view.dialogs.PublicKeyImportDialogFragment;
import com.meltarix.android.pgp.view.dialogs.PublicKeyImportDialogFragment_MembersInjector;
import com.meltarix.android.pgp.view.dialogs.PublicKeysImportDialogFragment;
import com.meltarix.android.pgp.view.dialogs.PublicKeysImportDialogFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerPgpInjectionComponent implements PgpInjectionComponent {
  /**
   * The single source for every injected value; the Builder guarantees it is non-null, and it is
   * shared by all inject calls on this component.
   */
  private final PgpInjectionModule pgpInjectionModule;

  /**
   * Private so that instances come only from Builder.build, which checks the module first.
   */
  private DaggerPgpInjectionComponent(PgpInjectionModule pgpInjectionModuleParam) {
    this.pgpInjectionModule = pgpInjectionModuleParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(EnterPasswordDialogFragment enterPasswordDialogFragment) {
    injectEnterPasswordDialogFragment(enterPasswordDialogFragment);
  }

  @Override
  public void inject(PublicKeyImportDialogFragment publicKeyImportDialogFragment) {
    injectPublicKeyImportDialogFragment(publicKeyImportDialogFragment);
  }

  @Override
  public void inject(PublicKeysImportDialogFragment publicKeysImportDialogFragment) {
    injectPublicKeysImportDialogFragment(publicKeysImportDialogFragment);
  }

  @Override
  public void inject(PublicDirectoryUpdater publicDirectoryUpdater) {
    injectPublicDirectoryUpdater(publicDirectoryUpdater);
  }

  @Override
  public void inject(DecryptMailTaskFragment decryptMailTaskFragment) {
    injectDecryptMailTaskFragment(decryptMailTaskFragment);
  }

  /**
   * Sets only the tracker field; it returns the same instance it was given, and the public inject
   * methods discard that return value.
   */
  private EnterPasswordDialogFragment injectEnterPasswordDialogFragment(
      EnterPasswordDialogFragment instance) {
    EnterPasswordDialogFragment_MembersInjector.injectTrackerHelper(instance, PgpInjectionModule_ProvideTrackerFactory.provideTracker(pgpInjectionModule));
    return instance;
  }

  private PublicKeyImportDialogFragment injectPublicKeyImportDialogFragment(
      PublicKeyImportDialogFragment instance) {
    PublicKeyImportDialogFragment_MembersInjector.injectTrackerHelper(instance, PgpInjectionModule_ProvideTrackerFactory.provideTracker(pgpInjectionModule));
    return instance;
  }

  private PublicKeysImportDialogFragment injectPublicKeysImportDialogFragment(
      PublicKeysImportDialogFragment instance) {
    PublicKeysImportDialogFragment_MembersInjector.injectTrackerHelper(instance, PgpInjectionModule_ProvideTrackerFactory.provideTracker(pgpInjectionModule));
    return instance;
  }

  /**
   * Gets two values from the module, the module plugin and then the context; if either provide
   * method returns null, the factory's check throws and later fields stay unset.
   */
  private PublicDirectoryUpdater injectPublicDirectoryUpdater(PublicDirectoryUpdater instance) {
    PublicDirectoryUpdater_MembersInjector.injectPgpModulePlugin(instance, PgpInjectionModule_ProvideModulePluginFactory.provideModulePlugin(pgpInjectionModule));
    PublicDirectoryUpdater_MembersInjector.injectContext(instance, PgpInjectionModule_ProvideContextFactory.provideContext(pgpInjectionModule));
    return instance;
  }

  /**
   * Sets only the module plugin field, taken fresh from the module on each call.
   */
  private DecryptMailTaskFragment injectDecryptMailTaskFragment(DecryptMailTaskFragment instance) {
    DecryptMailTaskFragment_MembersInjector.injectPgpModulePlugin(instance, PgpInjectionModule_ProvideModulePluginFactory.provideModulePlugin(pgpInjectionModule));
    return instance;
  }

  /**
   * Holds the module until build; calling pgpInjectionModule again replaces the earlier one.
   */
  public static final class Builder {
    private PgpInjectionModule pgpInjectionModule;

    private Builder() {
    }

    public Builder pgpInjectionModule(PgpInjectionModule pgpInjectionModule) {
      // Throws NullPointerException at once on a null module, rather than deferring the failure to
      // build.
      this.pgpInjectionModule = Preconditions.checkNotNull(pgpInjectionModule);
      return this;
    }

    public PgpInjectionComponent build() {
      // Throws IllegalStateException when pgpInjectionModule was never called, so a component
      // cannot exist without a module.
      Preconditions.checkBuilderRequirement(pgpInjectionModule, PgpInjectionModule.class);
      return new DaggerPgpInjectionComponent(pgpInjectionModule);
    }
  }
}
