package com.meltarix.portal.commands.ads;

import com.meltarix.portal.android.database.room.dao.InboxAdDao;
import com.meltarix.portal.android.database.room.entities.InboxAdData;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.lib.commands.CompletableCommand;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.util.TimeProvider;

/**
 * Fires the display tracking URLs of an inbox ad at most once per 24 hours, recording when they
 * were last sent.
 */
public class TrackInboxAdDisplayedCommand implements CompletableCommand {

    private final InboxAdDao inboxAdDao;
    private final TimeProvider timeprovider;
    private final Tracker trackerHelper;
    private final String nmaUid;

    /**
     * Constructor.
     * @param inboxAdDao The {@link InboxAdDao} of the inbox.
     * @param timeprovider The {@link TimeProvider}.
     * @param trackerHelper The {@link Tracker}.
     * @param nmaUid The nmaUid of the ad that should be tracked.
     */
    public TrackInboxAdDisplayedCommand(InboxAdDao inboxAdDao, TimeProvider timeprovider, Tracker trackerHelper,
            String nmaUid) {
        this.timeprovider = timeprovider;
        this.trackerHelper = trackerHelper;
        this.nmaUid = nmaUid;
        this.inboxAdDao = inboxAdDao;
    }

    @Override
    public void doCommand() throws CommandException {

        // The lookup blocks on the database, so this command must run on a background thread.
        final InboxAdData inboxAdData = inboxAdDao.getInboxAdByUuidBlocking(nmaUid);

        if (inboxAdData == null) {
            //Ad is not in the db anymore, so nothing to track.
            return;
        }

        // All URLs are fired before lastTracked is saved; if saving fails they will be fired again
        // on the next display.
        if (isTimeoutElapsed(inboxAdData)) {
            for (final String displayTrackingUrl : inboxAdData.getDisplayTrackingUrls()) {
                trackerHelper.trackCustomUrl(displayTrackingUrl);
            }

            //Update lastTracked
            inboxAdData.setLastTracked(timeprovider.getCurrentTimeMillis());
            inboxAdDao.updateBlocking(inboxAdData);
        }
    }

    // Tracks at most once per day
    private boolean isTimeoutElapsed(InboxAdData inboxAdData) {
        // 1000 * 60 * 60 * 24 = 86,400,000 ms, one day; it fits in an int, then is added to the
        // long timestamp. A lastTracked of 0 always counts as elapsed.
        return inboxAdData.getLastTracked() + (1000 * 60 * 60 * 24) < timeprovider
                .getCurrentTimeMillis();
    }

}
