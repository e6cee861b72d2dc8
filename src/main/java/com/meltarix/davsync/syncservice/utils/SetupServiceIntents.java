/*
 * Turns each authority, as the iteration reaches it, into an explicit intent for a sync setup
 * service, skipping authorities that no service handles. Each iterator() call builds fresh intents
 * and queries the PackageManager. The two shorter constructors take the account type from a string
 * resource.
 */
package com.meltarix.davsync.syncservice.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.meltarix.davsync.R;

import java.util.Arrays;
import java.util.Iterator;

import org.dmfs.iterators.elementary.PresentValues;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.iterator.decorators.Mapped;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.elementary.NullSafe;

public final class SetupServiceIntents implements Iterable<Intent>
{
    private final Context context;
    private final String accountType;
    private final Iterable<String> authorities;

    public SetupServiceIntents(Context context, String ... authorities)
    {
        this(context, context.getString(R.string.account_type), Arrays.asList(authorities));
    }


    public SetupServiceIntents(Context context, Iterable<String> authorities)
    {
        this(context, context.getString(R.string.account_type), authorities);
    }


    public SetupServiceIntents(Context context, String accountType, Iterable<String> authorities)
    {
        // Keeps the application context, so an Activity passed in is not held by this object.
        this.context = context.getApplicationContext();
        this.accountType = accountType;
        this.authorities = authorities;
    }

    @Override
    public Iterator<Intent> iterator()
    {
        // Account type "example" gives category "com.meltarix.category.account.example".
        final String category = "com.meltarix.category.account." + accountType;
        return new PresentValues<>(
                new Mapped<>(
                        new Function<String, Optional<Intent>>() {
                            @Override
                            public Optional<Intent> value(final String authority)
                            {
                                // Action, category, data and type must all match a service's
                                // intent filter; setDataAndType sets both together because setData
                                // and setType each clear the other.
                                final Intent baseIntent = new Intent("com.meltarix.action.SYNC_SETUP")
                                        .addCategory(category)
                                        .setDataAndType(Uri.parse("content://" + authority), "vnd.com.meltarix/vnd.authority");
                                return new org.dmfs.jems.optional.decorators.Mapped<ResolveInfo, Intent>(
                                        new Function<ResolveInfo, Intent>() {

                                            @Override
                                            public Intent value(ResolveInfo info)
                                            {
                                                // setComponent changes baseIntent and returns it;
                                                // the package comes from this context and only the
                                                // class name from the resolved service.
                                                return baseIntent.setComponent(new ComponentName(context, info.serviceInfo.name));
                                            }
                                        },
                                        new NullSafe<>(context.getPackageManager().resolveService(baseIntent, 0)));
                            }
                        },
                        authorities.iterator()
                )
        );
    }

}
