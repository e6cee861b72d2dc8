/*
 * Base for change sets whose id and tree transformation come from a Single and a Generator passed
 * in by the subclass constructor.
 */
package com.meltarix.davsync.syncframework.defaults;

import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import org.dmfs.jems.generator.Generator;
import org.dmfs.jems.single.Single;

/**
 * An abstract ChangeSet that allows delayed initialization of its fields.
 *
 */
@SuppressWarnings("unused")
public abstract class DelegatingChangeSet<T> implements ChangeSet<T>
{
    private final Single<Id<T>> id;
    private final Generator<TreeTransformation<T>> treeTransformation;


    public DelegatingChangeSet(Single<Id<T>> id, Generator<TreeTransformation<T>> treeTransformation)
    {
        this.id = id;
        this.treeTransformation = treeTransformation;
    }


    @Override
    public final Id<T> id()
    {
        // Evaluates the Single on each call; nothing is stored here.
        return id.value();
    }


    @Override
    public final TreeTransformation<T> treeTransformation()
    {
        // Each call pulls the next value from the generator; this class keeps no earlier result.
        return treeTransformation.next();
    }

}
