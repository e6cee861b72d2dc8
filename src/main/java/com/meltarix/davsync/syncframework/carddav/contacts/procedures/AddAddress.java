/*
 * Converts one contact address into an ADR property and appends it to the given vCard. process
 * copies each address field into a new ezvcard Address, asks addressType for a TYPE parameter and
 * then adds the property. The instance holds only the address, so it can be applied to any number
 * of cards.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.procedures;

import android.provider.ContactsContract.CommonDataKinds;

import com.meltarix.davsync.syncframework.contracts.contacts.Address;

import ezvcard.VCard;
import ezvcard.parameter.AddressType;

import org.dmfs.jems.procedure.Procedure;

/**
 * A {@link Procedure} to add an {@link Address} to a {@link VCard}.
 */
public final class AddAddress implements Procedure<VCard>
{
    private final Address address;


    public AddAddress(Address address)
    {
        this.address = address;
    }


    @Override
    public void process(VCard target)
    {
        com.meltarix.davsync.syncframework.contracts.contacts.Address androidAddress = address;

        ezvcard.property.Address vcardAddress = new ezvcard.property.Address();
        vcardAddress.setStreetAddress(androidAddress.street());
        vcardAddress.setPoBox(androidAddress.pobox());
        vcardAddress.setPostalCode(androidAddress.postalCode());
        vcardAddress.setRegion(androidAddress.region());
        vcardAddress.setCountry(androidAddress.country());
        vcardAddress.setLocality(androidAddress.city());
        // The neighbourhood goes into the extended-address component, while the city goes into
        // locality on the line above.
        vcardAddress.setExtendedAddress(androidAddress.neighbourhood());

        AddressType addressType = addressType(androidAddress);
        // Only work and home addresses get a TYPE; every other address type is added without one.
        if (addressType != null)
        {
            vcardAddress.getTypes().add(addressType);
        }

        target.addAddress(vcardAddress);
    }


    /**
     * Returns null rather than a default type, which is what makes the TYPE parameter optional in
     * process.
     */
    private static AddressType addressType(com.meltarix.davsync.syncframework.contracts.contacts.Address androidAddress)
    {
        switch (androidAddress.getType())
        {
            case CommonDataKinds.StructuredPostal.TYPE_WORK:
                return AddressType.WORK;

            case CommonDataKinds.StructuredPostal.TYPE_HOME:
                return AddressType.HOME;

            default:
                return null;
        }
    }
}
