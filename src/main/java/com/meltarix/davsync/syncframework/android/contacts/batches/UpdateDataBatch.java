package com.meltarix.davsync.syncframework.android.contacts.batches;

import android.provider.ContactsContract.Data;

import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.IntegerRowData;
import com.meltarix.davsync.syncframework.android.contacts.data.EntityRowDataFunction;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.android.contentpal.rowdata.Composite;
import org.dmfs.iterables.decorators.DelegatingIterable;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.pair.Pair;
import org.dmfs.jems.pair.elementary.ValuePair;
import org.dmfs.jems.single.combined.Backed;

/**
 * An {@link Iterable} of {@link Put}s that updates a number of {@link Entity}s in android contacts data table.
 * <p>
 * The {@link Data#SYNC2 SYNC2} column is incremented by {@code 1}, versioning starts with {@code 0}.
 */
public final class UpdateDataBatch extends DelegatingIterable<Operation<Data>>
{
    /**
     * Creates a batch of {@link Put}s that updates all {@link Entity}s from {@code changes}. The {@code entityMapper} connects
     * the {@link Entity} with the written {@link RowSnapshot} by
     * the {@link Id}.
     *
     * @param changes
     *         An {@link Iterable} of all {@link Entity entities} to be updated.
     * @param entityMapper
     *         A {@link Function} that maps an {@link Id} onto the {@link RowSnapshot} of the corresponding data row.
     */
    public UpdateDataBatch(Iterable<? extends Entity<?>> changes, Function<? super Id<?>, ? extends RowSnapshot<Data>> entityMapper)
    {
        // The entity mapper is called lazily for each entity while the batch is iterated, so it
        // must be able to resolve every changed id at that time.
        this(new Mapped<Entity<?>, Pair<Entity<?>, RowSnapshot<Data>>>(entity -> new ValuePair<>(entity, entityMapper.value(entity.id())), changes));
    }


    /**
     * Creates a batch of {@link Put}s that updates all {@link Entity}s from {@code changes} using the provided {@link RowSnapshot}s.
     *
     * @param changes
     *         An {@link Iterable} of {@link Pair}s of {@link Entity entities} to be updated and their corresponding {@link RowSnapshot data row}.
     */
    public UpdateDataBatch(Iterable<? extends Pair<? extends Entity<?>, ? extends RowSnapshot<Data>>> changes)
    {
        // The new SYNC2 is the row's current SYNC2 plus one, and a missing SYNC2 counts as 0, so a
        // row without SYNC2 ends up at 1 and a row at 3 ends up at 4. A SYNC2 value that is not an
        // integer makes Integer.parseInt throw.
        super(new Mapped<Pair<? extends Entity<?>, ? extends RowSnapshot<Data>>, Operation<Data>>(
                pair -> new Put<>(
                        pair.right(),
                        new Composite(
                                new IntegerRowData(Data.SYNC2, 1 + new Backed<>(pair.right().values().data(Data.SYNC2, Integer::parseInt), 0).value()),
                                EntityRowDataFunction.INSTANCE.value(pair.left()))),
                changes));
    }
}
