package com.meltarix.davsync.syncframework.android.contacts.data.rowdata;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.Data;

import com.meltarix.davsync.syncframework.contracts.contacts.GroupMembership;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.TransactionContext;

/**
 * The data row of a group membership; the provider finds the group by its source id, which is the group name.
 */
public final class GroupMembershipRowData implements RowData<Data>
{
    private final GroupMembership groupMembership;


    public GroupMembershipRowData(GroupMembership groupMembership)
    {
        this.groupMembership = groupMembership;
    }


    @Override
    public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        return builder.withValue(Data.MIMETYPE, CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE)
                .withValue(CommonDataKinds.GroupMembership.GROUP_SOURCE_ID, groupMembership.groupName());
    }
}
