/*
 * Builds NotificationCompat builders for mail notifications and derives per-account notification
 * ids. buildBaseNotification either maps the account's NotificationSetting into sound, vibration
 * and LED values and passes them through configureNotificationBuilder to initBuilder, or takes the
 * plain builder from getDefaultBuilder. It then adds icon, colour, priority, category and the
 * unread count. Every builder starts in getDefaultBuilder, with the application context from
 * ComponentProvider and the given channel id, and the class keeps no state between calls.
 */
package com.meltarix.portal.notifications;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.mail.account.data.NotificationSettings;
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava;
import com.meltarix.portal.injection.ComponentProvider;

import dagger.Reusable;

import de.web.mobile.android.mail.R;

import timber.log.Timber;

@Reusable
@SuppressWarnings("checkstyle:magicnumber")
public class BaseNotificationBuilder {

    @SuppressLint("ResourceType")
    public NotificationCompat.Builder buildBaseNotification(Context context, Account account, int unreadMessageCount,
            boolean shouldTakeNotificationSettingsIntoAccount) {

        NotificationSetting notificationSetting = account.getNotificationSetting();
        // The channel id is derived from the account uuid, so the notification is posted to that
        // account's mail channel.
        String channelId = NotificationSettings.init(account.getUuid()).getChannelId();
        final NotificationCompat.Builder builder;
        if (shouldTakeNotificationSettingsIntoAccount) {
            // Each setting the user switched off is passed as null, which initBuilder treats as
            // leave unset; vibrateAndRing is fixed to true so ringtone and vibration are
            // considered.
            builder = configureNotificationBuilder(
                    notificationSetting.shouldRing() ? notificationSetting.getRingtone() : null,
                    notificationSetting.shouldVibrate() ? notificationSetting.getVibration() : null,
                    notificationSetting.isLed() ? notificationSetting.getLedColor() : null, true, channelId);
        } else {
            builder = getDefaultBuilder(channelId);
        }

        builder.setSmallIcon(R.drawable.ic_notification_single);

        builder.setColor(context.getColor(R.color.primary_color));
        Timber.d("your getColor value:%s", context.getColor(R.color.primary_color));

        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        builder.setCategory(NotificationCompat.CATEGORY_EMAIL);
        // The badge number is set only for two or more unread mails; with 0 or 1 it stays unset.
        if (unreadMessageCount > 1) {
            builder.setNumber(unreadMessageCount);
        }
        return builder;
    }

    public NotificationCompat.Builder configureNotificationBuilder(String ringtone, long[] vibrationPattern,
            Integer ledColor, boolean vibrateAndRing, String channelId) {

        return initBuilder(ringtone, vibrationPattern, ledColor, vibrateAndRing, channelId, false);
    }

    NotificationCompat.Builder initBuilder(String ringtone, long[] vibrationPattern, Integer ledColor,
            boolean vibrateAndRing, String channelId, boolean isQuietTime) {

        NotificationCompat.Builder builder = getDefaultBuilder(channelId);

        // In quiet time the bare channel builder is returned with no sound, vibration or lights;
        // configureNotificationBuilder always passes false here.
        if (isQuietTime) {
            return builder;
        }

        if (vibrateAndRing) {
            if (!TextUtils.isEmpty(ringtone)) {
                builder.setSound(Uri.parse(ringtone));
            }
            if (vibrationPattern == null) {
                // A null pattern becomes a one-element array holding only a zero delay, so no
                // vibration pulse is played.
                builder.setVibrate(new long[] { 0L });
            } else {
                builder.setVibrate(vibrationPattern);
            }
        }

        if (ledColor != null) {
            // The LED blinks in the given colour, on for 500 ms and off for 2000 ms.
            builder.setLights(ledColor, 500, 2000);
        }

        return builder;
    }

    NotificationCompat.Builder getDefaultBuilder(String channelId) {
        Context applicationContext = ComponentProvider.getApplicationComponent().getApplicationContext();
        return new NotificationCompat.Builder(applicationContext, channelId);
    }

    /**
     * @param accountNumber from {@link com.meltarix.portal.account.Account}
     * @return id
     */
    public int generateNotificationId(AccountInterfaceJava accountNumber, int id) {
        // Packs account number and id into one int: account 3 with id 7 gives 30007, account 4
        // with the same id gives 40007.
        return accountNumber.getAccountNumber() * 10000 + id;
    }
}
