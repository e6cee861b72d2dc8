/*
 * Wraps an ez-vcard address property as the sync framework's Address. Each accessor reads the
 * wrapped property on every call, so later edits to that property show through. getType reduces
 * the vCard TYPE parameters to one number.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.vcard;

import com.meltarix.davsync.syncframework.contracts.contacts.Address;
import com.meltarix.davsync.syncframework.model.Id;

import ezvcard.parameter.AddressType;

import java.util.Locale;

/**
 * An {@link Address} implemented from an {@link ezvcard.property.Address} property.
 */
public final class VCardAddress implements Address
{
    private final ezvcard.property.Address addressProperty;


    /**
     * Creates a {@link VCardAddress} from the given {@link ezvcard.property.Address}.
     *
     * @param addressProperty
     *         The {@link ezvcard.property.Address} which contains the address.
     */
    public VCardAddress(ezvcard.property.Address addressProperty)
    {
        // The property is held by reference, not copied.
        this.addressProperty = addressProperty;
    }


    @Override
    public String street()
    {
        // The extended address part is exposed as neighbourhood further down.
        return addressProperty.getStreetAddress();
    }


    @Override
    public String city()
    {
        return addressProperty.getLocality();
    }


    @Override
    public String postalCode()
    {
        return addressProperty.getPostalCode();
    }


    @Override
    public String region()
    {
        return addressProperty.getRegion();
    }


    @Override
    public String country()
    {
        return addressProperty.getCountry();
    }


    @Override
    public String pobox()
    {
        return addressProperty.getPoBox();
    }


    @Override
    public String neighbourhood()
    {
        return addressProperty.getExtendedAddress();
    }


    @Override
    public int getType()
    {
        // Types are checked in their listed order, and the first HOME or WORK wins. For example,
        // [PREF, WORK, HOME] gives 2.
        for (AddressType type : addressProperty.getTypes())
        {
            // Upper-casing with a fixed English locale makes "home" and "Home" match HOME whatever
            // the device locale is.
            switch (type.getValue().toUpperCase(Locale.ENGLISH))
            {
                case "HOME":
                    return 1;
                case "WORK":
                    return 2;
            }
        }
        // Reached when there are no types, or none of them is HOME or WORK.
        return 3;
    }


    @Override
    public Id<Address> id()
    {
        return TYPE.idOf(this);
    }
}
