package com.meltarix.portal.core.store;

import com.meltarix.portal.core.protocol.transfer.TextBody;

/**
 * A plain text body whose text is held in memory and can be shown as it is.
 */
public class PlainTextBody extends TextBody {

    public PlainTextBody(String text) {
        super(text);
    }
}
