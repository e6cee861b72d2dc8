package com.meltarix.davsync.syncframework.carddav.contacts.procedures;

import com.meltarix.davsync.syncframework.contracts.contacts.Nickname;

import ezvcard.VCard;

import org.dmfs.jems.procedure.Procedure;

/**
 * A {@link Procedure} to set the nickname of a {@link VCard}.
 */
public final class PutNickname implements Procedure<VCard>
{
    private final Nickname nickname;


    public PutNickname(Nickname nickname)
    {
        this.nickname = nickname;
    }


    @Override
    public void process(VCard target)
    {
        // Replaces any existing nickname instead of adding another one.
        target.setNickname(nickname.nickname());
    }
}
