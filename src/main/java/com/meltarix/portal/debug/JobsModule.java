/*
 * Supplies a debug drawer panel of buttons that each start a background job, a config download, a
 * screen or a request on demand. The constructor stores the context, a command executor and a
 * command provider, and onCreateView binds every button to a private starter method. Most starters
 * pass the context to a worker's Enqueuer, call enqueueNow and then show a short toast. The config
 * download instead runs a command through the executor. The lifecycle callbacks do nothing, so
 * each tap acts at once and no state is kept between drawer openings.
 */
package com.meltarix.portal.debug;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.meltarix.portal.android.inapppurchase.api.InAppPurchaseApi;
import com.meltarix.portal.android.lib.brand.BrandHelper;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.commands.CocosCommandProvider;
import com.meltarix.portal.pcl.RequestPCLWorker;
import com.meltarix.portal.worker.DownloadFAQConfigWorker;
import com.meltarix.portal.worker.DownloadOnboardingWizardConfigWorker;
import com.meltarix.portal.worker.DownloadTrustedDialogConfigWorker;
import com.meltarix.portal.worker.LocalPCLWorker;
import com.meltarix.portal.worker.StorageQuotaLocalPclWorker;

import de.web.mobile.android.mail.R;

import io.palaima.debugdrawer.base.DebugModule;

public class JobsModule implements DebugModule {

    private final Context context;

    private final RxCommandExecutor rxCommandExecutor;

    private final CocosCommandProvider cocosCommandProvider;

    public JobsModule(final Context context, final RxCommandExecutor rxCommandExecutor,
            final CocosCommandProvider cocosCommandProvider) {
        this.context = context;
        this.rxCommandExecutor = rxCommandExecutor;
        this.cocosCommandProvider = cocosCommandProvider;
    }


    /**
     * Nothing is cached or registered, so this callback and the other drawer callbacks below have
     * no work to do.
     */
    @Override
    public void onStart() {
        // No-op
    }

    @Override
    public void onStop() {
        // No-op
    }

    @Override
    public void onPause() {
        // No-op
    }

    @Override
    public void onResume() {
        // No-op
    }

    @Override
    public void onOpened() {
        // No-op
    }

    @Override
    public void onClosed() {
        // No-op
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View layout =  inflater.inflate(R.layout.debug_module_jobs, container, false);
        final View startBackendPushJob = layout.findViewById(R.id.start_pcl_job);
        startBackendPushJob.setOnClickListener(v -> startPCLJob());

        final View startConfigDownloadJob = layout.findViewById(R.id.start_config_dl_job);
        startConfigDownloadJob.setOnClickListener(v -> startConfigDownload());

        final View startOnboardingWizardConfigDownloadJob = layout.findViewById(R.id.start_onboarding_wizard_config_dl_job);
        startOnboardingWizardConfigDownloadJob.setOnClickListener(v -> startOnboardingWizardConfigDownload());

        final View startLocalPCLJob = layout.findViewById(R.id.start_local_pcl_job);
        startLocalPCLJob.setOnClickListener(v -> startLocalPclJob());

        final View startSmartWizardConfig = layout.findViewById(R.id.start_smart_wizard_config);
        startSmartWizardConfig.setOnClickListener(v -> startSmartInboxWizardConfig());

        final View faqConfig = layout.findViewById(R.id.start_faq_config);
        faqConfig.setOnClickListener(v -> startFaqConfig());

        final View startTrustedDialogConfigDownloadJob = layout.findViewById(R.id.start_trusted_dialog_config);
        startTrustedDialogConfigDownloadJob.setOnClickListener(v -> startTrustedDialogConfig());

        // The brand comes from the package name, so the same build shows or hides the IAP button
        // depending on which package it runs as.
        final int brandId = BrandHelper.detectBrand(context.getPackageName());

        View requestIAPFacadeConfigButton = layout.findViewById(R.id.start_iapfs_request);
        requestIAPFacadeConfigButton.setOnClickListener(v -> startIAPFacadeRequest());
        // The button is visible only when detectBrand returns 0. For any other value it is GONE
        // and takes no layout space, although its click listener is still set.
        requestIAPFacadeConfigButton.setVisibility(brandId == 0 ? View.VISIBLE : View.GONE);

        return layout;
    }

    private void startIAPFacadeRequest() {
        // Passes the application context, which lives as long as the process, instead of the
        // stored context.
        InAppPurchaseApi.INSTANCE.startIAPFacadeRequest(context.getApplicationContext());
    }

    private void startPCLJob() {
        new RequestPCLWorker.Enqueuer(context).enqueueNow();
        Toast.makeText(context, "PCL Job running right now...", Toast.LENGTH_SHORT).show();
    }

    private void startConfigDownload() {
        // Unlike the other buttons, this one runs a command instead of a worker. The lambda goes
        // to the executor, so getCocosConfigCommand is looked up only when the executor runs it.
        // The toast appears as soon as the command is handed off, not when the download ends.
        rxCommandExecutor.execute(() -> cocosCommandProvider.getCocosConfigCommand().doCommand());
        Toast.makeText(context, "Download config job running right now...", Toast.LENGTH_SHORT).show();
    }

    private void startOnboardingWizardConfigDownload() {
        new DownloadOnboardingWizardConfigWorker.Enqueuer(context).enqueueNow();
        Toast.makeText(context, "Download onboarding wizard config job running right now...", Toast.LENGTH_SHORT).show();
    }

    private void startLocalPclJob() {
        new LocalPCLWorker.Enqueuer(context).enqueueNow();
        // One tap starts two jobs: the local PCL worker is enqueued, and the storage quota worker
        // is scheduled through its own Scheduler.
        new StorageQuotaLocalPclWorker.Scheduler(context).scheduleNow();
        Toast.makeText(context, "Local PCL jobs running right now...", Toast.LENGTH_SHORT).show();
    }

    private void startSmartInboxWizardConfig() {
        // Opens a separate debug activity instead of starting a job, so no toast is shown.
        context.startActivity(new Intent(context, DebugSmartInboxWizardConfigActivity.class));
    }

    public void startFaqConfig() {
        new DownloadFAQConfigWorker.Enqueuer(context).enqueueNow();
        Toast.makeText(context, "Download FAQ config job running right now...", Toast.LENGTH_SHORT).show();
    }

    private void startTrustedDialogConfig() {
        // Here the toast is shown before the enqueue, the reverse of the order in the other
        // starters.
        Toast.makeText(context, "Starting Trusted Dialog Config...", Toast.LENGTH_SHORT).show();
        new DownloadTrustedDialogConfigWorker.Enqueuer(context).enqueueNow();
    }
}
