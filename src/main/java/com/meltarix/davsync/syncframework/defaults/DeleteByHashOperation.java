package com.meltarix.davsync.syncframework.defaults;

import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.TreeEditor;
import com.meltarix.davsync.syncframework.model.TreeOperation;

/**
 * Deletes the entities whose ids have the given hashes from the edited directory.
 */
public final class DeleteByHashOperation<T> implements TreeOperation<T>
{
    private final Iterable<? extends HashId> hashIds;


    public DeleteByHashOperation(Iterable<? extends HashId> hashIds)
    {
        this.hashIds = hashIds;
    }


    @Override
    public void apply(TreeEditor<T> editor)
    {
        for (HashId hashId : hashIds)
        {
            editor.deleteEntity(hashId);
        }
    }
}
