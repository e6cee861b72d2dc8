package com.meltarix.davsync.syncframework.carddav.contacts.vcard;

import android.provider.ContactsContract.CommonDataKinds;

import com.meltarix.davsync.syncframework.contracts.contacts.Phone;
import com.meltarix.davsync.syncframework.model.Id;

import java.util.List;

import ezvcard.parameter.TelephoneType;
import ezvcard.property.Telephone;

/**
 * A {@link Phone} entity read from a TEL property of a vCard. The TEL types map to the Android phone types the other
 * way round than AddPhone writes them.
 */
public final class VCardPhone implements Phone
{
    private final Telephone telephone;


    public VCardPhone(Telephone telephone)
    {
        this.telephone = telephone;
    }


    @Override
    public String number()
    {
        // a number given as tel: URI has no text
        return telephone.getText() != null ? telephone.getText() : telephone.getUri() != null ? telephone.getUri().getNumber() : null;
    }


    @Override
    public int getType()
    {
        List<TelephoneType> types = telephone.getTypes();
        boolean work = types.contains(TelephoneType.WORK);
        boolean home = types.contains(TelephoneType.HOME);
        if (types.contains(TelephoneType.FAX))
        {
            return work ? CommonDataKinds.Phone.TYPE_FAX_WORK : home ? CommonDataKinds.Phone.TYPE_FAX_HOME : CommonDataKinds.Phone.TYPE_OTHER_FAX;
        }
        if (types.contains(TelephoneType.CELL))
        {
            return work ? CommonDataKinds.Phone.TYPE_WORK_MOBILE : CommonDataKinds.Phone.TYPE_MOBILE;
        }
        if (work)
        {
            return CommonDataKinds.Phone.TYPE_WORK;
        }
        if (home)
        {
            return CommonDataKinds.Phone.TYPE_HOME;
        }
        return CommonDataKinds.Phone.TYPE_OTHER;
    }


    @Override
    public Id<Phone> id()
    {
        return TYPE.idOf(this);
    }
}
