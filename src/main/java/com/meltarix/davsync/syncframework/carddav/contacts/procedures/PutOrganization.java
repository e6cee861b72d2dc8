/*
 * Sets the company and job title of a vCard from a contact organization.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.procedures;

import android.text.TextUtils;

import com.meltarix.davsync.syncframework.contracts.contacts.Organization;

import ezvcard.VCard;
import ezvcard.property.Title;

import org.dmfs.jems.procedure.Procedure;

/**
 * A {@link Procedure} to set an {@link Organization} of a {@link VCard}.
 */
public final class PutOrganization implements Procedure<VCard>
{
    private final Organization organization;


    public PutOrganization(Organization organization)
    {
        this.organization = organization;
    }


    @Override
    public void process(VCard target)
    {
        // A null or empty company is passed as null rather than as an empty organization value.
        target.setOrganization(
            TextUtils.isEmpty(organization.company()) ? null : organization.company());
        if (!TextUtils.isEmpty(organization.title()))
        {
            // This adds a TITLE alongside any already on the card.
            target.addTitle(organization.title());
        }
        else
        {
            // With no title, every existing TITLE property is removed.
            target.removeProperties(Title.class);
        }
    }
}
