package com.meltarix.davsync.syncframework.carddav.contacts.procedures;

import android.provider.ContactsContract.CommonDataKinds;
import android.text.TextUtils;
import android.util.SparseArray;

import com.meltarix.davsync.syncframework.contracts.contacts.Im;

import ezvcard.VCard;
import ezvcard.property.Impp;
import ezvcard.property.RawProperty;
import ezvcard.property.VCardProperty;

import java.util.HashSet;

import org.dmfs.iterables.decorators.Sieved;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.procedure.Procedure;
import org.dmfs.jems.single.elementary.Collected;

/**
 * A {@link Procedure} to add an {@link Im} to a {@link VCard}.
 */
public final class AddIm implements Procedure<VCard>
{
    private static final SparseArray<String> PROTOCOL_MAP = new SparseArray<>();

    private static final SparseArray<String> LABEL_MAP = new SparseArray<>();

    static
    {
        PROTOCOL_MAP.append(CommonDataKinds.Im.PROTOCOL_AIM, "aim");
        // Google Talk and Jabber both map to the xmpp scheme and are told apart only by the label
        // below.
        PROTOCOL_MAP.append(CommonDataKinds.Im.PROTOCOL_GOOGLE_TALK, "xmpp");
        PROTOCOL_MAP.append(CommonDataKinds.Im.PROTOCOL_ICQ, "icq");
        PROTOCOL_MAP.append(CommonDataKinds.Im.PROTOCOL_JABBER, "xmpp");
        PROTOCOL_MAP.append(CommonDataKinds.Im.PROTOCOL_SKYPE, "skype");
        PROTOCOL_MAP.append(CommonDataKinds.Im.PROTOCOL_YAHOO, "ymsg");
        PROTOCOL_MAP.append(CommonDataKinds.Im.PROTOCOL_MSN, "msn");
        PROTOCOL_MAP.append(CommonDataKinds.Im.PROTOCOL_QQ, "qq");

        LABEL_MAP.append(CommonDataKinds.Im.PROTOCOL_AIM, "AOL");
        LABEL_MAP.append(CommonDataKinds.Im.PROTOCOL_GOOGLE_TALK, "GTALK");
        LABEL_MAP.append(CommonDataKinds.Im.PROTOCOL_ICQ, "ICQ");
        LABEL_MAP.append(CommonDataKinds.Im.PROTOCOL_JABBER, "JABBER");
        LABEL_MAP.append(CommonDataKinds.Im.PROTOCOL_SKYPE, "SKYPE");
        LABEL_MAP.append(CommonDataKinds.Im.PROTOCOL_YAHOO, "YAHOO");
        LABEL_MAP.append(CommonDataKinds.Im.PROTOCOL_MSN, "MSN");
        LABEL_MAP.append(CommonDataKinds.Im.PROTOCOL_QQ, "QQ");
    }

    private final Im im;


    public AddIm(Im im)
    {
        this.im = im;
    }


    @Override
    public void process(VCard target)
    {
        // Both maps share the Android protocol keys; an unmapped protocol, including custom ones,
        // makes protocol null and nothing is added.
        String protocol = PROTOCOL_MAP.get(im.protocol());
        String label = LABEL_MAP.get(im.protocol());
        if (!TextUtils.isEmpty(protocol))
        {
            Impp impp = new Impp(protocol, im.address());
            target.addImpp(impp);

            // Store the service name in an X-ABLabel property that shares the group of the Impp.
            if (!TextUtils.isEmpty(label))
            {
                // The Impp is already added before its group is set; the group only ties it to the
                // X-ABLabel line.
                String group = generateGroup(target);

                impp.setGroup(group);
                RawProperty raw = new RawProperty("X-ABLabel", label);
                raw.setGroup(group);
                target.addProperty(raw);
            }
        }
    }


    /**
     * Generate a group for the items group = "itemX" that is not used in the vCard.
     * Used to properly format vcard if there is a serviceName to go with the im.address.
     *
     * @param target
     *         The {@link VCard} to generate the group for.
     *
     * @return A group name like "itemX" that is not present in the provided vCard.
     */
    private static String generateGroup(VCard target)
    {
        HashSet<String> groups = new Collected<String, HashSet<String>>(HashSet::new, //
                new Sieved<>((group) -> !TextUtils.isEmpty(group), //
                        new Mapped<>(VCardProperty::getGroup, target.getProperties()))).value();
        StringBuilder newGroup = new StringBuilder("item");
        // Starting after the count of distinct groups usually hits a free name first; the loop
        // walks upward past any clash, for example groups item1 and item3 start at item3 and end
        // at item4.
        int counter = groups.size() + 1;
        do
        {
            // Cuts back to the four letters of "item" so each try replaces only the number.
            newGroup.setLength(4);
            newGroup.append(counter);
            counter += 1;
        }
        while (groups.contains(newGroup.toString()));

        return newGroup.toString();
    }
}
