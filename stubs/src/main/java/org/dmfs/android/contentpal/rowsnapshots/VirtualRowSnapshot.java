// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal.rowsnapshots;

import android.content.ContentProviderOperation;
import android.content.ContentUris;
import android.net.Uri;

import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.RowDataSnapshot;
import org.dmfs.android.contentpal.RowReference;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.Table;
import org.dmfs.android.contentpal.TransactionContext;
import org.dmfs.android.contentpal.predicates.EqArg;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.elementary.Absent;

/**
 * A row of a table that doesn't exist yet: the first operation that writes to it inserts it, later ones update it.
 * Operations of the same batch refer to it by a back reference. It has no values to read.
 */
public final class VirtualRowSnapshot<T> implements RowSnapshot<T>
{
    private final Table<T> table;
    private final Reference reference = new Reference();


    public VirtualRowSnapshot(Table<T> table)
    {
        this.table = table;
    }


    @Override
    public RowReference<T> reference()
    {
        return reference;
    }


    @Override
    public RowDataSnapshot<T> values()
    {
        return new RowDataSnapshot<T>()
        {
            @Override
            public <V> Optional<V> data(String key, Function<String, V> converter)
            {
                return Absent.absent();
            }
        };
    }


    private final class Reference implements RowReference<T>
    {
        private Uri uri;


        @Override
        public ContentProviderOperation.Builder putOperationBuilder(TransactionContext transactionContext)
        {
            if (uri != null)
            {
                return ContentProviderOperation.newUpdate(uri);
            }
            int index = transactionContext.backReference(this);
            if (index >= 0)
            {
                // inserted earlier in this batch: update the row with the id that insert returned
                return table.updateOperation(transactionContext, uri -> uri, new EqArg<>("_id", -1)).withSelectionBackReference(0, index);
            }
            return table.insertOperation(transactionContext, uri -> uri);
        }


        @Override
        public ContentProviderOperation.Builder deleteOperationBuilder(TransactionContext transactionContext)
        {
            if (uri == null)
            {
                throw new IllegalStateException("Can't delete a row that was never inserted");
            }
            return ContentProviderOperation.newDelete(uri);
        }


        @Override
        public ContentProviderOperation.Builder builderWithReferenceData(TransactionContext transactionContext, ContentProviderOperation.Builder builder,
                                                                         String column)
        {
            if (uri != null)
            {
                return builder.withValue(column, ContentUris.parseId(uri));
            }
            int index = transactionContext.backReference(this);
            if (index < 0)
            {
                throw new IllegalStateException("The referred row is not inserted in this batch");
            }
            return builder.withValueBackReference(column, index);
        }


        @Override
        public Predicate<Object> predicate(TransactionContext transactionContext, String column)
        {
            if (uri == null)
            {
                throw new IllegalStateException("The row is not inserted yet");
            }
            return new EqArg<>(column, ContentUris.parseId(uri));
        }


        @Override
        public Object virtualKey()
        {
            return uri == null ? this : null;
        }


        @Override
        public void onInserted(Uri uri)
        {
            this.uri = uri;
        }
    }
}
