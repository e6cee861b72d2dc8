/*
 * Creates, checks and deletes the Android notification channels and channel groups: one mail
 * channel and group per account, plus shared breaking news and miscellaneous channels, with
 * security channels delegated to SecurityNotificationManager. The constructor fills the injected
 * fields through the application component and then fetches the system NotificationManager, which
 * every method uses. cleanWrongNotificationChannelsAndGroupsIfNecessary deletes the per-account
 * channels once and returns their old settings keyed by account uuid, the shape
 * initAllNotificationChannels reads to rebuild each account's mail channel.
 * initNotificationChannel sets up the channels for a single account.
 */
package com.meltarix.portal.notifications;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection;
import com.meltarix.portal.android.mail.account.data.NotificationSettings;
import com.meltarix.portal.android.mail.tracking.TrackerSection;
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager;
import com.meltarix.portal.injection.ComponentProvider;

import dagger.Reusable;

import de.web.mobile.android.mail.R;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

@Reusable
public class NotificationChannelManager {

    public static final String MISC_NOTIFICATION_CHANNEL_ID = "misc_channel";

    public static final String NEWS_NOTIFICATION_CHANNEL_ID = "breaking_news_channel";

    /**
     * Name of the private SharedPreferences file holding the one-time cleanup flag;
     * CHANNELS_RECREATED is the key inside it.
     */
    public static final String NOTIFICATION_CHANNELS_FIXED_PREFERENCES = "NOTIFICATION_CHANNELS_FIXED";

    public static final String CHANNELS_RECREATED = "FIXED";

    public static final HostTrackerSection MISSING_NOTIFICATION_TRACKING_SECTION = new TrackerSection(
            "event.mailnotification.missing_permission");

    /**
     * Fetched once in the constructor; every create, query and delete below goes through it.
     */
    private final NotificationManager notificationManager;

    @Inject
    Context context;

    @Inject
    Preferences preferences;

    @Inject
    SecurityNotificationManager securityNotificationManager;

    @Inject
    public NotificationChannelManager() {
        // Must run first: injection fills context, which the next line needs to reach the
        // notification service; without it context is null and the constructor throws.
        ComponentProvider.getApplicationComponent().inject(this);
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Creating the notification channels:
     * <p>
     * 1) mail notification channel
     * <p>
     * 2) breaking news channel
     * <p>
     * 3) security notification channel
     * <p>
     * 4) default channel
     */
    public void initNotificationChannel(Account account) {
        // No old channel is passed, so sound, LED colour and vibration come from the account's
        // current NotificationSetting.
        createMailNotificationChannel(account, null);
        createBreakingNewsNotificationChannel();
        securityNotificationManager.createSecurityNotificationChannel(account.getUuid());
        createDefaultNotificationChannel();
    }

    private void createDefaultNotificationChannel() {
        final NotificationChannel notificationChannel = new NotificationChannel(MISC_NOTIFICATION_CHANNEL_ID,
                context.getString(R.string.default_notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT);

        notificationChannel.setDescription(context.getString(R.string.default_notification_channel_description));
        // Built with default importance but lowered to minimum before registration, so this
        // channel shows quietly with no vibration, lights or badge.
        notificationChannel.setImportance(NotificationManager.IMPORTANCE_MIN);
        notificationChannel.enableVibration(false);
        notificationChannel.enableLights(false);
        notificationChannel.setShowBadge(false);

        notificationManager.createNotificationChannel(notificationChannel);
    }

    /**
     * An account missing from rawMap, or mapped to null, gets null from rawMap.get and so fresh
     * settings from its NotificationSetting; news and default channels are created once after the
     * loop.
     */
    public void initAllNotificationChannels(Map<String, NotificationChannel> rawMap) {
        Timber.v("initAllNotificationChannels");
        for (Account account : preferences.getAccounts()) {
            createMailNotificationChannel(account, rawMap.get(account.getUuid()));
            securityNotificationManager.createSecurityNotificationChannel(account.getUuid());
        }
        createBreakingNewsNotificationChannel();
        createDefaultNotificationChannel();
    }

    private void createBreakingNewsNotificationChannel() {
        final NotificationChannel notificationChannel = new NotificationChannel(NEWS_NOTIFICATION_CHANNEL_ID,
                context.getString(R.string.breaking_news_notification_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT);

        notificationChannel.setDescription(context.getString(R.string.breaking_news_notification_channel_descrption));
        // Raised to high importance, with vibration, lights and badge on, so breaking news stands
        // out more than mail.
        notificationChannel.setImportance(NotificationManager.IMPORTANCE_HIGH);
        notificationChannel.enableVibration(true);
        notificationChannel.enableLights(true);
        notificationChannel.setShowBadge(true);

        notificationManager.createNotificationChannel(notificationChannel);
    }

    /**
     * Channel and group ids both come from NotificationSettings for the account uuid, and the
     * group is labelled with the login name. If a channel with this id already exists, Android
     * keeps the user's sound, vibration and importance and refreshes only name and description, so
     * these values apply when the channel is first created.
     */
    private void createMailNotificationChannel(Account account, NotificationChannel oldType) {
        Timber.d("createMailNotificationChannel %s with old settings %s", account, oldType);

        NotificationSetting notificationSetting = account.getNotificationSetting();
        NotificationSettings notificationSettings = NotificationSettings.init(account.getUuid());

        NotificationChannelGroup group = new NotificationChannelGroup(notificationSettings.getGroupId(),
                account.getLoginName());

        final NotificationChannel notificationChannel = new NotificationChannel(notificationSettings.getChannelId(),
                context.getString(R.string.mail_notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT);

        notificationChannel.setDescription(context.getString(R.string.mail_notification_channel_description));
        notificationChannel.setGroup(group.getId());

        // With an old channel every user-visible setting, importance and Do Not Disturb bypass
        // included, is copied so earlier user choices survive the re-creation.
        if (oldType != null) {
            notificationChannel.setSound(oldType.getSound(), oldType.getAudioAttributes());
            notificationChannel.enableLights(oldType.shouldShowLights());
            notificationChannel.setLightColor(oldType.getLightColor());
            notificationChannel.setVibrationPattern(oldType.getVibrationPattern());
            notificationChannel.enableVibration(oldType.shouldVibrate());
            notificationChannel.setShowBadge(oldType.canShowBadge());
            notificationChannel.setBypassDnd(oldType.canBypassDnd());
            notificationChannel.setImportance(oldType.getImportance());
        } else {
            // Without one, the ringtone string is parsed as a Uri and played with notification
            // usage, and the LED colour value is resolved as a colour resource through context.
            AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(
                    AudioAttributes.CONTENT_TYPE_UNKNOWN).setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
            notificationChannel.setSound(Uri.parse(notificationSetting.getRingtone()), audioAttributes);
            notificationChannel.setGroup(group.getId());
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(context.getColor(notificationSetting.getLedColor()));
            notificationChannel.setVibrationPattern(notificationSetting.getVibration());
            notificationChannel.enableVibration(notificationSetting.shouldVibrate());
        }

        // The group is registered before the channel that names it.
        notificationManager.createNotificationChannelGroup(group);
        notificationManager.createNotificationChannel(notificationChannel);
    }

    public boolean isNotificationChannelEnabled(String channelId) {
        // A null or empty id counts as disabled, as does a channel that does not exist or that the
        // user set to importance NONE.
        if (!TextUtils.isEmpty(channelId)) {
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(channelId);
            return notificationChannel != null
                    && notificationChannel.getImportance() != NotificationManager.IMPORTANCE_NONE;
        }
        return false;
    }

    @TargetApi(Build.VERSION_CODES.Q)
    private boolean isNotificationChannelGroupEnabled(String channelGroupId) {
        if (!TextUtils.isEmpty(channelGroupId)) {
            NotificationChannelGroup notificationChannelGroup = notificationManager.getNotificationChannelGroup(
                    channelGroupId);
            return notificationChannelGroup != null && !notificationChannelGroup.isBlocked();
        }
        return false;
    }

    /**
     * starting from android 10 it is possible for user to block notifications for a certain
     * {@link com.meltarix.portal.android.mail.account.data.NotificationSettings#getGroupId()}
     *
     * @return whether {@link com.meltarix.portal.android.mail.account.data.NotificationSettings#getGroupId()}
     *         is accepted by user or not.
     */
    public boolean isNotificationChannelGroupBlocked(String channelGroupId) {
        // Group blocking exists only from Android 10, so older versions always report not blocked;
        // from 10 on, an empty id or a missing group also counts as blocked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return !isNotificationChannelGroupEnabled(channelGroupId);
        } else {
            return false;
        }
    }

    public void removeNotificationChannel(String channelId) {
        notificationManager.deleteNotificationChannel(channelId);
    }

    public void removeNotificationChannelGroup(String channelGroupId) {
        notificationManager.deleteNotificationChannelGroup(channelGroupId);
    }

    /**
     * Deletes the old per-account channels and groups once so they can be re-created.
     *
     * @return the deleted channels by account uuid
     */
    public Map<String, NotificationChannel> cleanWrongNotificationChannelsAndGroupsIfNecessary() {
        HashMap<String, NotificationChannel> oldChannelMap = new HashMap<>();
        Timber.d("cleanWrongNotificationChannelsAndGroupsIfNecessary");
        // Once the flag is true, this method deletes nothing and returns an empty map.
        SharedPreferences notificationChannelsFixedSharedPref = context.getSharedPreferences(
                NOTIFICATION_CHANNELS_FIXED_PREFERENCES,
                Context.MODE_PRIVATE);

        boolean recreatedChannelsFlaggedAsDone =
                notificationChannelsFixedSharedPref.getBoolean(CHANNELS_RECREATED, false);

        // Deletes them only once and marks this as done
        if (!recreatedChannelsFlaggedAsDone) {
            Timber.w("Re-creation of channels necessary! - Deleting old channels");
            for (final Account account : preferences.getAccounts()) {
                Timber.w("Delete old/wrong channel and group for %s", account);
                // The old channel is looked up by the raw account uuid before deletion;
                // getNotificationChannel returns null when none exists, so map values may be null.
                oldChannelMap.put(account.getUuid(), notificationManager.getNotificationChannel(account.getUuid()));
                notificationManager.deleteNotificationChannel(account.getUuid());
                notificationManager.deleteNotificationChannelGroup(account.getUuid());
            }
            // apply writes the flag asynchronously; it is set even when there are no accounts.
            notificationChannelsFixedSharedPref.edit().putBoolean(CHANNELS_RECREATED, true).apply();
        }
        return oldChannelMap;
    }
}
