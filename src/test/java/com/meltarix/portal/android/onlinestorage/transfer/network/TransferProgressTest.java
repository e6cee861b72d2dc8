package com.meltarix.portal.android.onlinestorage.transfer.network;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** The transfer progress the upload and download transfers publish: at most one step per 250 ms, the end always. */
public class TransferProgressTest {

    /** The transfers' decider on a clock the test moves. */
    private static final class Clocked extends NotificationDecider {
        long now = 1_000;

        @Override
        long getCurrentTimeMillis() {
            return now;
        }
    }

    @Test
    public void progressIsPublishedAtMostEvery250MillisAndTheEndAlways() {
        Clocked decider = new Clocked();
        List<Integer> published = new ArrayList<>();
        int[][] steps = {{0, 5}, {100, 20}, {249, 40}, {250, 45}, {260, 60}, {270, 100}, {600, 99}};
        for (int[] step : steps) {
            decider.now = 1_000 + step[0];
            if (decider.shouldNotify(step[1])) published.add(step[1]);
        }
        // the first step; the one 250 ms after it; the end, though only 20 ms later; the next one 250 ms or more after that
        assertEquals(List.of(5, 45, 100, 99), published);
    }
}
