/*
 * Builds an Android contacts data row for an Organization by putting its company and title values
 * together in one WorkOrganization row.
 */
package com.meltarix.davsync.syncframework.android.contacts.data.rowdata;

import android.provider.ContactsContract;

import com.meltarix.davsync.syncframework.contracts.contacts.Organization;

import org.dmfs.android.contactspal.data.organization.CompanyData;
import org.dmfs.android.contactspal.data.organization.TitleData;
import org.dmfs.android.contactspal.data.organization.WorkOrganization;
import org.dmfs.android.contentpal.rowdata.DelegatingRowData;
import org.dmfs.jems.iterable.elementary.Seq;

public final class OrganizationRowData extends DelegatingRowData<ContactsContract.Data> {

    public OrganizationRowData(final Organization organization) {
        // The company and title values are passed as one sequence, so they are written into a
        // single organization row rather than two separate ones.
        super(new WorkOrganization(new Seq<>(
                new CompanyData(organization.company()),
                new TitleData(organization.title()))
        ));
    }
}
