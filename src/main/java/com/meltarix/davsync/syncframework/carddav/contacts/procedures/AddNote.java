package com.meltarix.davsync.syncframework.carddav.contacts.procedures;

import com.meltarix.davsync.syncframework.contracts.contacts.Note;

import ezvcard.VCard;

import org.dmfs.jems.procedure.Procedure;

/**
 * A {@link Procedure} to add a {@link com.meltarix.davsync.syncframework.contracts.contacts.Note} to a {@link ezvcard.VCard}.
 */
public final class AddNote implements Procedure<VCard>
{
    private final Note note;


    public AddNote(Note note)
    {
        this.note = note;
    }


    @Override
    public void process(VCard target)
    {
        // Appends a NOTE each time; existing notes are kept.
        target.addNote(note.note());
    }
}
