// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal.views;

import android.accounts.Account;

import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.Table;
import org.dmfs.android.contentpal.View;
import org.dmfs.android.contentpal.predicates.AccountEq;
import org.dmfs.android.contentpal.predicates.AllOf;

/**
 * A {@link View} of the rows of one account.
 */
public final class AccountScoped<T> extends DelegatingView<T>
{
    private final Account account;


    public AccountScoped(Account account, View<T> delegate)
    {
        super(delegate);
        this.account = account;
    }


    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    protected Predicate<? super T> restricted(Predicate<? super T> predicate)
    {
        return new AllOf(predicate, new AccountEq<>(account));
    }


    @Override
    public Table<T> table()
    {
        return new org.dmfs.android.contentpal.tables.AccountScoped<>(account, delegate().table());
    }
}
