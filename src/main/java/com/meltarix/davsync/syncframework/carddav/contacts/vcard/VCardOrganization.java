package com.meltarix.davsync.syncframework.carddav.contacts.vcard;

import com.meltarix.davsync.syncframework.contracts.contacts.Organization;
import com.meltarix.davsync.syncframework.model.Id;

import ezvcard.property.Title;

/**
 * The {@link Organization} entity of a vCard: the first unit of its ORG property and its TITLE, either of which may
 * be missing (an empty string then).
 */
public final class VCardOrganization implements Organization
{
    private final ezvcard.property.Organization organization;
    private final Title title;


    public VCardOrganization(ezvcard.property.Organization organization, Title title)
    {
        this.organization = organization;
        this.title = title;
    }


    @Override
    public String company()
    {
        return organization == null || organization.getValues().isEmpty() ? "" : organization.getValues().get(0);
    }


    @Override
    public String title()
    {
        return title == null || title.getValue() == null ? "" : title.getValue();
    }


    @Override
    public Id<Organization> id()
    {
        return TYPE.idOf(this);
    }
}
