/*
 * Renames the account's identities and reports whether that worked. With server-side identities it
 * blocks on the remote rename. It then builds a local fallback identity from the account's stored
 * name, reply-to address and signature, blocks on syncing identities with it, and returns the
 * remote result. Without server-side identities it renames only the local identities and returns
 * true.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.lib.commands.Command;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.mail.compose.identities.Identity;
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;
import com.meltarix.portal.injection.ComponentProvider;

import javax.inject.Inject;

public class ChangeServerSideIdentitiesCommand implements Command<Boolean> {

    @Inject
    IdentityRepo identityRepo;

    private final Account account;
    private final String newName;

    public ChangeServerSideIdentitiesCommand(Account account, String name) {
        ComponentProvider.getApplicationComponent().inject(this);
        this.newName = name;
        this.account = account;
    }

    @Override
    public Boolean doCommand() throws CommandException {

        if (account.hasServerSideIdentities()) {
            // blockingGet holds the calling thread until the remote update finishes. The result is
            // kept and returned only after the sync step below.
            Boolean isSuccess = identityRepo.updateRemoteIdentitiesNameSingle(account.getId(), newName).blockingGet();
            String replyTo;
            // The reply-to address falls back to the login name when the account has no email.
            if (account.getEmail() != null) {
                replyTo = account.getEmail();

            } else {
                replyTo = account.getLoginName();
            }
            Identity identity = Identity.localFallbackIdentity(account.getId(), account.getName(), replyTo, account.getSignature());
            // Runs whatever isSuccess is, so identities are synced even when the remote rename
            // reported failure.
            identityRepo.syncIdentitiesBlocking(account.getId(), identity);
            return isSuccess;
        } else {
            identityRepo.updateLocalIdentitiesNameBlocking(account.getId(), newName);
            return true;
        }

    }
}
