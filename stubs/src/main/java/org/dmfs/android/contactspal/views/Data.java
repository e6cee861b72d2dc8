// A stand-in for dmfs ContactsPal (org.dmfs.android.contactspal), which Maven Central does not serve; written from the
// app's calls. It works on the ContactsContract provider through the ContentPal stand-in.
package org.dmfs.android.contactspal.views;

import android.content.ContentProviderClient;
import android.provider.ContactsContract;

import org.dmfs.android.contentpal.views.BaseView;

/**
 * The Data of the contacts provider.
 */
public final class Data extends BaseView<ContactsContract.Data>
{
    public Data(ContentProviderClient client)
    {
        super(client, ContactsContract.Data.CONTENT_URI);
    }
}
