/*
 * Reads the sync details from the intent extras, removes the matching notification and shows a
 * dialog fragment built from those details. If the intent has no extras, the activity finishes at
 * once.
 */
package com.meltarix.davsync.syncservice.ui;

import android.accounts.Account;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;

public class TooManyDeletesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle intentExtras = this.getIntent().getExtras();
        if (intentExtras != null){
            // Bundle getters return 0 or null for missing keys, so absent entries reach the
            // fragment as 0 or null.
            long numSyncDeletes = intentExtras.getLong("numSyncDeletes");
            Account account = intentExtras.getParcelable("account");
            String authority = intentExtras.getString("authority");
            int notificationId = intentExtras.getInt("notificationId");

            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
            // Only a notification posted under tag "dav" with this id is cancelled; a missing id
            // reads as 0.
            notificationManager.cancel("dav", notificationId);

            TooManyDeletesDialogFragment tmdFragment = TooManyDeletesDialogFragment.newInstance(this.getApplicationContext(), numSyncDeletes, account, authority);
            tmdFragment.show(getSupportFragmentManager(), "TooManyDeletesDialogFragment");
        } else {
            // Nothing to show without extras, so the activity closes instead of staying empty.
            this.finish();
        }
    }
}
