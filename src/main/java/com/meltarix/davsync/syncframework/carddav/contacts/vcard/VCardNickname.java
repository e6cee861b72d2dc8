package com.meltarix.davsync.syncframework.carddav.contacts.vcard;

import android.text.TextUtils;

import com.meltarix.davsync.syncframework.contracts.contacts.Nickname;
import com.meltarix.davsync.syncframework.model.Id;

/**
 * A {@link Nickname} implemented from a  {@link ezvcard.property.Nickname} property.
 */
public final class VCardNickname implements Nickname
{
    private final ezvcard.property.Nickname nickname;


    /**
     * Creates a {@link VCardNickname} from a {@link ezvcard.property.Nickname} property.
     *
     * @param nickname
     *         The nickname.
     */
    public VCardNickname(ezvcard.property.Nickname nickname)
    {
        this.nickname = nickname;
    }


    @Override
    public Id<Nickname> id()
    {
        return Nickname.TYPE.idOf(this);
    }


    @Override
    public String nickname()
    {
        // Multiple nicknames are joined into one comma-separated string; none gives an empty
        // string.
        return TextUtils.join(",", nickname.getValues());
    }
}
