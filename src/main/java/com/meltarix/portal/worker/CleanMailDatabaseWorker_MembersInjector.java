/*
 * Fills the mailDbCompressor field of a CleanMailDatabaseWorker that already exists. injectMembers
 * fetches a compressor from the stored provider on each call and passes it to the static setter.
 * The setter writes the field directly, so that field must stay visible to this package.
 */
package com.meltarix.portal.worker;

import com.meltarix.portal.commands.housekeeping.MailDbCompressor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CleanMailDatabaseWorker_MembersInjector implements MembersInjector<CleanMailDatabaseWorker> {
  private final Provider<MailDbCompressor> mailDbCompressorProvider;

  public CleanMailDatabaseWorker_MembersInjector(Provider<MailDbCompressor> mailDbCompressorProvider) {
    this.mailDbCompressorProvider = mailDbCompressorProvider;
  }

  public static MembersInjector<CleanMailDatabaseWorker> create(
      Provider<MailDbCompressor> mailDbCompressorProvider) {
    return new CleanMailDatabaseWorker_MembersInjector(mailDbCompressorProvider);
  }

  @Override
  public void injectMembers(CleanMailDatabaseWorker instance) {
    injectMailDbCompressor(instance, mailDbCompressorProvider.get());
  }

  public static void injectMailDbCompressor(CleanMailDatabaseWorker instance,
      MailDbCompressor mailDbCompressor) {
    instance.mailDbCompressor = mailDbCompressor;
  }
}
