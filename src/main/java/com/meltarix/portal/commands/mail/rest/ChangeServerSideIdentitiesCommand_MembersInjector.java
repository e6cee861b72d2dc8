/*
 * Sets the single @Inject field of a ChangeServerSideIdentitiesCommand. injectMembers takes an
 * IdentityRepo from its provider and passes it to injectIdentityRepo, which assigns the
 * package-visible field directly. create builds the injector from the provider.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeServerSideIdentitiesCommand_MembersInjector
    implements MembersInjector<ChangeServerSideIdentitiesCommand> {
  private final Provider<IdentityRepo> identityRepoProvider;

  public ChangeServerSideIdentitiesCommand_MembersInjector(
      Provider<IdentityRepo> identityRepoProvider) {
    this.identityRepoProvider = identityRepoProvider;
  }

  public static MembersInjector<ChangeServerSideIdentitiesCommand> create(
      Provider<IdentityRepo> identityRepoProvider) {
    return new ChangeServerSideIdentitiesCommand_MembersInjector(identityRepoProvider);
  }

  @Override
  public void injectMembers(ChangeServerSideIdentitiesCommand instance) {
    injectIdentityRepo(instance, identityRepoProvider.get());
  }

  public static void injectIdentityRepo(
      ChangeServerSideIdentitiesCommand instance, IdentityRepo identityRepo) {
    // Works only because the field is package-private and shares this package.
    instance.identityRepo = identityRepo;
  }
}
