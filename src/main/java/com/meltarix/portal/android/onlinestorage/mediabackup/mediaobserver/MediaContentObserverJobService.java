/*
 * JobService that reacts to media store changes through two content-triggered jobs, told apart by
 * their job ids. The static schedule and stop methods register or cancel a job by id. buildJobInfo
 * picks the trigger URIs and backoff policy for that id. When a job fires, onStartJob hands the
 * work to rxCommandExecutor. The backup job syncs backup folders and then starts MediaUploader.
 * The advertising job first checks read permission and then lets AutoBackupAdvertising record the
 * change and maybe show a notification. Dependencies are filled in by the application component in
 * the constructor, so that component must exist before the system creates this service.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * The two job ids below are fixed constants, not taken from a configured range.
 */
@SuppressLint("SpecifyJobSchedulerIdRange")
public class MediaContentObserverJobService extends JobService {

    /**
     * Each id names one kind of job, and onStartJob branches on it. The two ids must stay distinct
     * from each other and from any other job this app schedules.
     */
    private static final int ADVERTISE_BACKUP_ON_MEDIA_CONTENT_CHANGE_JOB_ID = 456787;
    private static final int DO_BACKUP_ON_MEDIA_CONTENT_CHANGE_JOB_ID = 456788;
    /**
     * Trigger URIs for the backup job only: the general files table plus the external and
     * "phoneStorage" image and video tables. The advertising job watches external images alone.
     */
    private static final Uri[] MEDIA_URIS = new Uri[] {
            MediaStore.Files.getContentUri("external"),
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            MediaStore.Images.Media.getContentUri("phoneStorage"),
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            MediaStore.Video.Media.getContentUri("phoneStorage")
    };


    @Inject
    RxCommandExecutor rxCommandExecutor;

    @Inject
    AutoBackupAdvertising autoBackupAdvertising;

    @Inject
    AndroidPermissions androidPermissions;

    @Inject
    BackupFolderHelperTools backupFolderHelperTools;

    /**
     * Created directly in the constructor rather than injected.
     */
    MediaUploader mediaUploader;

    public MediaContentObserverJobService() {
        // Injection runs here, before onStartJob can run, so every @Inject field is set by the
        // time a job starts.
        ComponentProvider.getApplicationComponent().inject(this);
        mediaUploader = new MediaUploader();
    }

    public static void scheduleMediaBackupJob(Context context) {
        scheduleMediaJob(context, DO_BACKUP_ON_MEDIA_CONTENT_CHANGE_JOB_ID);
        Timber.d("scheduleMediaJob for media backup");
    }

    public static void stopMediaBackupJob(Context context) {
        stopMediaJob(context, DO_BACKUP_ON_MEDIA_CONTENT_CHANGE_JOB_ID);
        Timber.d("stopMediaBackupJob for media backup");
    }

    public static void scheduleMediaBackupAdvertisingJob(Context context) {
        scheduleMediaJob(context, ADVERTISE_BACKUP_ON_MEDIA_CONTENT_CHANGE_JOB_ID);
        Timber.d("scheduleMediaJob for media backup advertising ");
    }

    public static void stopMediaBackupAdvertisingJob(Context context) {
        stopMediaJob(context, ADVERTISE_BACKUP_ON_MEDIA_CONTENT_CHANGE_JOB_ID);
        Timber.d("stopMediaBackupAdvertisingJob for media backup advertising ");

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static void scheduleMediaJob(Context context, int jobId) {
        // Scheduling a job whose id is already scheduled replaces the existing job, so calling
        // this again re-arms the trigger instead of adding a second job.
        JobInfo job = buildJobInfo(context, jobId);

        JobScheduler scheduler = context.getSystemService(JobScheduler.class);
        // A failed schedule is only logged, not thrown, so the caller is not told about it.
        int result = scheduler.schedule(job);
        if (result == JobScheduler.RESULT_SUCCESS) {
            Timber.d("MediaJob schedule successful, jobId=%s", jobId);
        } else {
            Timber.e("MediaJob JobScheduler failed, jobId=%s", jobId);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static void stopMediaJob(Context context, int jobId) {
        JobScheduler scheduler = context.getSystemService(JobScheduler.class);
        // Cancelling an id that is not scheduled has no effect.
        scheduler.cancel(jobId);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static JobInfo buildJobInfo(Context context, int jobId) {

        JobInfo.Builder builder = new JobInfo.Builder(jobId,
                new ComponentName(context.getPackageName(), MediaContentObserverJobService.class.getName()));

        // Any id other than the backup id gets the advertising configuration.
        if (DO_BACKUP_ON_MEDIA_CONTENT_CHANGE_JOB_ID == jobId) {
            for (Uri uri : MEDIA_URIS) {
                // FLAG_NOTIFY_FOR_DESCENDANTS also fires on changes to child URIs, such as a
                // single item's URI under a table.
                builder.addTriggerContentUri(new JobInfo.TriggerContentUri(
                        uri, JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS));
            }
            // Retry delay after jobFinished(..., true): starts at 10000 ms (10 s) and grows
            // linearly, so 10 s, 20 s, 30 s, and so on.
            builder.setBackoffCriteria(10000, JobInfo.BACKOFF_POLICY_LINEAR);
        } else {
            builder.addTriggerContentUri(new JobInfo.TriggerContentUri(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS));
            // 30 s expressed as 30000 ms, growing exponentially on each retry: 30 s, 60 s, 120 s,
            // and so on.
            builder.setBackoffCriteria(TimeUnit.SECONDS.toMillis(30), JobInfo.BACKOFF_POLICY_EXPONENTIAL);
        }

        // Waits 1000 ms after a content change before running, so a burst of changes leads to one
        // run.
        builder.setTriggerContentUpdateDelay(1000);

        return builder.build();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @SuppressLint("MissingPermission")
    public boolean onStartJob(JobParameters jobParameters) {
        Timber.d("media content has been changed with jobId: %s ", jobParameters.getJobId());

        // The job id decides which branch runs; any other id does no work.
        if (jobParameters.getJobId() == DO_BACKUP_ON_MEDIA_CONTENT_CHANGE_JOB_ID) {
            // The work runs through rxCommandExecutor, and onStartJob returns true to tell the
            // system the job is still running until jobFinished is called.
            rxCommandExecutor.execute(() -> {
                try {
                    backupFolderHelperTools.syncBackupFolders();
                    mediaUploader.startMediaBackup(getApplicationContext());
                } finally {
                    // Runs even if the sync or upload throws. It tells the system the job is done
                    // and asks for a reschedule using the linear backoff.
                    jobFinished(jobParameters, true);
                    // A content-triggered job fires once per schedule, so it is scheduled again
                    // here to catch the next media change.
                    scheduleMediaBackupJob(this);
                }
            });
        } else if(jobParameters.getJobId() == ADVERTISE_BACKUP_ON_MEDIA_CONTENT_CHANGE_JOB_ID){
            rxCommandExecutor.execute(() -> {
                try {
                    // Without read permission, the media store is not inspected and only a log
                    // line is written.
                    if(androidPermissions.isReadPermissionGranted()) {
                        // Records the change first, so the notification check that follows sees
                        // the updated state.
                        autoBackupAdvertising.onMediaStoreChange();
                        autoBackupAdvertising.showAdvertisingNotificationIfNeeded();
                    } else{
                        Timber.d("AutoBackupAdvertising is not working because of missing external storage read permission");
                    }
                } catch (Exception ex) {
                    // The exception is reported and then swallowed, so jobFinished below still
                    // runs and no error reaches the executor.
                    CrashInfo.submitHandledCrash(ex, "Exception in AutoBackupAdvertising");

                } finally {
                    // Asks for a reschedule using the exponential backoff.
                    jobFinished(jobParameters, true);
                }
            });
        }

        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // Returning true asks the system to reschedule the job if it is stopped before jobFinished
        // is called.
        return true;
    }
}
