// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal.tables;

import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.TransactionContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the arguments of a {@link Predicate} into the array a content provider takes.
 */
public final class Selections
{
    private Selections()
    {
    }


    public static String[] arguments(Predicate<?> predicate, TransactionContext transactionContext)
    {
        List<String> result = new ArrayList<>();
        for (String argument : predicate.arguments(transactionContext))
        {
            result.add(argument);
        }
        return result.toArray(new String[0]);
    }
}
