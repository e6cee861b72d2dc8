// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal.predicates;

import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.TransactionContext;
import android.accounts.Account;

import java.util.Arrays;

/**
 * Satisfied by rows of the given account.
 */
public final class AccountEq<T> implements Predicate<T>
{
    private final Account account;


    public AccountEq(Account account)
    {
        this.account = account;
    }


    @Override
    public CharSequence selection(TransactionContext transactionContext)
    {
        return "account_name = ? AND account_type = ?";
    }


    @Override
    public Iterable<String> arguments(TransactionContext transactionContext)
    {
        return Arrays.asList(account.name, account.type);
    }
}
