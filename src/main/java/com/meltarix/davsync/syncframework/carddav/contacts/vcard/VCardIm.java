package com.meltarix.davsync.syncframework.carddav.contacts.vcard;

import com.meltarix.davsync.syncframework.contracts.contacts.Im;
import com.meltarix.davsync.syncframework.model.Id;

import ezvcard.property.Impp;

/**
 * An instant messaging address implemented from a {@link ezvcard.property.Impp} property.
 */
public class VCardIm implements Im
{
    private final Impp impp;
    private final String label;


    /**
     * Creates a {@link VCardIm} instant messaging address.
     *
     * @param impp
     *         The instant messaging address.
     * @param label
     *         The label associated with the address, or an empty string.
     */
    public VCardIm(Impp impp, String label)
    {
        this.impp = impp;
        this.label = label;
    }


    @Override
    public String address()
    {
        return impp.getHandle();
    }


    @Override
    public int protocol()
    {
        // Protocol names are compared case-sensitively; a null protocol throws.
        switch (impp.getProtocol())
        {
            case "aim":
                // An aim address labelled ICQ counts as ICQ.
                return "ICQ".equalsIgnoreCase(label) ? 6 : 0;
            case "msn":
                return 1;
            case "ymsgr":
                return 2;
            case "skype":
                return 3;
            case "icq":
                return 6;
            case "xmpp":
                // the label tells which service uses the xmpp address
                return "GTalk".equalsIgnoreCase(label)
                        ? 5
                        : "AOL".equalsIgnoreCase(label)
                                ? 0
                                : 7;
        }
        // Returned for any protocol not listed.
        return -1;
    }


    @Override
    public Id<Im> id()
    {
        return TYPE.idOf(this);
    }


    @Override
    public int getType()
    {
        // Instant messaging addresses always report type 3.
        return 3;
    }
}
