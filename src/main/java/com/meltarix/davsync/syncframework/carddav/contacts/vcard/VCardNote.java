package com.meltarix.davsync.syncframework.carddav.contacts.vcard;

import com.meltarix.davsync.syncframework.contracts.contacts.Note;
import com.meltarix.davsync.syncframework.model.Id;

/**
 * A {@link Note} implemented from a {@link ezvcard.property.Note} property.
 */
public final class VCardNote implements Note
{
    private final ezvcard.property.Note note;


    /**
     * Creates a {@link VCardNote} from a {@link ezvcard.property.Note} property.
     *
     * @param note
     *         The {@link ezvcard.property.Note} which contains the note.
     */
    public VCardNote(ezvcard.property.Note note)
    {
        this.note = note;
    }


    @Override
    public Id<Note> id()
    {
        // The id depends on this entity, so editing the note text may yield a different id.
        return Note.TYPE.idOf(this);
    }


    @Override
    public String note()
    {
        return note.getValue();
    }
}
