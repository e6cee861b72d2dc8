package com.meltarix.portal.trackandtrace.ui.orders;

import java.util.List;

/**
 * A swiped-away shopping list entry that can still be brought back: its order, the mails that were
 * deleted with it and whether the mail was starred.
 */
public interface ShippableUndoable {

    String getGenericOrderId();

    List<String> getMailIds();

    boolean isStarred();
}
