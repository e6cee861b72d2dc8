// A stand-in for dmfs ContactsPal (org.dmfs.android.contactspal), which Maven Central does not serve; written from the
// app's calls. It works on the ContactsContract provider through the ContentPal stand-in.
package org.dmfs.android.contactspal.data.organization;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.TransactionContext;

/**
 * The company of an organization.
 */
public final class CompanyData implements RowData<ContactsContract.Data>
{
    private final String company;


    public CompanyData(String company)
    {
        this.company = company;
    }


    @Override
    public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        return builder.withValue(ContactsContract.CommonDataKinds.Organization.COMPANY, company);
    }
}
