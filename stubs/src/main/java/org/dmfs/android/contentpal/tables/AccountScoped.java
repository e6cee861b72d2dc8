// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal.tables;

import android.accounts.Account;
import android.content.ContentProviderOperation;

import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.Table;
import org.dmfs.android.contentpal.TransactionContext;
import org.dmfs.android.contentpal.predicates.AccountEq;
import org.dmfs.android.contentpal.predicates.AllOf;

/**
 * A {@link Table} of the rows of one account: inserted rows get the account, updates and deletes only touch rows of
 * the account.
 */
public final class AccountScoped<T> extends DelegatingTable<T>
{
    private final Account account;


    public AccountScoped(Account account, Table<T> delegate)
    {
        super(delegate);
        this.account = account;
    }


    @Override
    protected ContentProviderOperation.Builder withInsertValues(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        return builder.withValue("account_name", account.name).withValue("account_type", account.type);
    }


    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    protected Predicate<? super T> restricted(Predicate<? super T> predicate)
    {
        return new AllOf(predicate, new AccountEq<>(account));
    }
}
