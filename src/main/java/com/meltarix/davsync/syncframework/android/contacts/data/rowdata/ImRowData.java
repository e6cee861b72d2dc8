package com.meltarix.davsync.syncframework.android.contacts.data.rowdata;

import android.provider.ContactsContract;

import com.meltarix.davsync.syncframework.contracts.contacts.Im;

import org.dmfs.android.contactspal.data.Typed;
import org.dmfs.android.contactspal.data.im.ImData;
import org.dmfs.android.contentpal.rowdata.DelegatingRowData;
import org.dmfs.jems.optional.elementary.NullSafe;
import org.dmfs.jems.single.combined.Backed;

/**
 * Converter for {@link Im Ims} to Android {@link ContactsContract.Data data rows}.
 *
 */
public final class ImRowData extends DelegatingRowData<ContactsContract.Data>
{
    /**
     * Create a {@link ImRowData} for the given {@link Im}.
     *
     * @param im
     *         An {@link Im}.
     */
    public ImRowData(Im im)
    {
        // A missing address becomes an empty string, so the IM row is still written with its type
        // and protocol; only the address column falls back.
        super(new Typed(
                im.getType(),
                new ImData(
                        new Backed<>(new NullSafe<>(im.address()), "").value(),
                        im.protocol())
        ));
    }
}
