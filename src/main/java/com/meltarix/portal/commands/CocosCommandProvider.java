/*
 * Builds the download commands for three kinds of remote configuration: the main app config, the
 * onboarding wizard config and the FAQ config. Each getter creates a DefaultCocosRequestExecutor
 * typed to its document class, using a bundle id read from string resources. It then wraps that
 * executor in a command together with the handler that receives the result. All three getters
 * share getConfiguration, which reads the lookup URL and device class from resources and reads the
 * user's pay-mail and ad-free status when the command is built. Only the main config command also
 * receives the app-monitoring proxy and the news-push worker enqueuer.
 */
package com.meltarix.portal.commands;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.meltarix.portal.CocosOnboardingWizardConfigHandler;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.cocos.DefaultCocosRequestExecutor;
import com.meltarix.portal.android.cocos.TypeConstructor;
import com.meltarix.portal.android.cocos.configurationtypes.AppConfigurationType;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.billing.BillingProduct;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.cocosconfig.CocosBucketProvider;
import com.meltarix.portal.cocosconfig.CocosConfigConfiguration;
import com.meltarix.portal.cocosconfig.CocosConfigHandler;
import com.meltarix.portal.cocosconfig.DownloadCocosConfigCommand;
import com.meltarix.portal.cocosconfig.DownloadCocosFAQConfigCommand;
import com.meltarix.portal.cocosconfig.DownloadOnboardingWizardConfigCommand;
import com.meltarix.portal.cocosconfig.MailCocosConfigProvider;
import com.meltarix.portal.cocosconfig.faq.FAQConfigDocument;
import com.meltarix.portal.cocosconfig.faq.FAQConfigHandler;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.cocosconfig.onboardingconfig.OnboardingWizardConfigDocument;
import com.meltarix.portal.helper.VersionCodeProvider;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.worker.NewsPushSubscriptionUpdateWorker;

import dagger.Reusable;

import de.web.mobile.android.mail.R;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import timber.log.Timber;

@Reusable
public class CocosCommandProvider {

    private final Context context;

    private final VersionCodeProvider versionCodeProvider;

    private final CocosConfigHandler cocosConfigHandler;

    private final CocosBucketProvider cocosBucketProvider;

    private final PayMailManager payMailManager;

    private final Preferences preferences;

    private final CocosOnboardingWizardConfigHandler cocosOnboardingWizardConfigHandler;

    private final FAQConfigHandler faqConfigHandler;

    private final MailAppMonProxy mailAppMonProxy;

    private final BillingUserInventory billingUserInventory;

    private final OkHttpClient okHttpClient;

    private final NewsPushSubscriptionUpdateWorker.Enqueuer newsPushSubscriptionUpdateWorkerEnqueuer;

    @Inject
    CocosCommandProvider(
        Context applicationContext,
        CocosConfigHandler configHandler,
        CocosOnboardingWizardConfigHandler cocosOnboardingWizardConfigHandler,
        FAQConfigHandler faqConfigHandler,
        PayMailManager payMailManager,
        Preferences preferences,
        VersionCodeProvider versionCodeProvider,
        CocosBucketProvider cocosBucketProvider,
        MailAppMonProxy mailAppMonProxy,
        BillingUserInventory billingUserInventory,
        OkHttpClient okHttpClient,
        NewsPushSubscriptionUpdateWorker.Enqueuer newsPushSubscriptionUpdateWorkerEnqueuer
    ) {
        context = applicationContext;
        cocosConfigHandler = configHandler;
        this.payMailManager = payMailManager;
        this.preferences = preferences;
        this.versionCodeProvider = versionCodeProvider;
        this.cocosBucketProvider = cocosBucketProvider;
        this.cocosOnboardingWizardConfigHandler = cocosOnboardingWizardConfigHandler;
        this.faqConfigHandler = faqConfigHandler;
        this.mailAppMonProxy = mailAppMonProxy;
        this.billingUserInventory = billingUserInventory;
        this.okHttpClient = okHttpClient;
        this.newsPushSubscriptionUpdateWorkerEnqueuer = newsPushSubscriptionUpdateWorkerEnqueuer;
    }

    /**
     * Each call builds a new executor and command. The request parameters come from
     * getConfiguration at this moment, so a command built earlier keeps the pay-mail and ad-free
     * values read at that earlier time.
     */
    public DownloadCocosConfigCommand getCocosConfigCommand() {
        DefaultCocosRequestExecutor<ConfigDocument> cocosRequestExecutor = new DefaultCocosRequestExecutor<>(
            getConfiguration(context.getString(R.string.configCocosBundleId)),
            TypeConstructor.constructType(ConfigDocument.class),
            false,
            new AppConfigurationType(),
            okHttpClient
        );

        return new DownloadCocosConfigCommand(
            cocosConfigHandler,
            cocosRequestExecutor,
            mailAppMonProxy,
            newsPushSubscriptionUpdateWorkerEnqueuer
        );
    }

    /**
     * Same construction as the main config command, but typed to OnboardingWizardConfigDocument
     * and with the onboarding handler as the destination. It gets neither the app-monitoring proxy
     * nor the worker enqueuer.
     */
    public DownloadOnboardingWizardConfigCommand getOnboardingUIConfigCommand() {
        DefaultCocosRequestExecutor<OnboardingWizardConfigDocument> cocosRequestExecutor = new DefaultCocosRequestExecutor<>(
            getConfiguration(context.getString(R.string.onBoardingWizardCocosBundleId)),
            TypeConstructor.constructType(OnboardingWizardConfigDocument.class),
            false,
            new AppConfigurationType(),
            okHttpClient
        );

        return new DownloadOnboardingWizardConfigCommand(cocosOnboardingWizardConfigHandler, cocosRequestExecutor);
    }

    /**
     * FAQ variant: the executor is typed to FAQConfigDocument, and the command delivers its result
     * to the FAQ handler.
     */
    public DownloadCocosFAQConfigCommand getFAQConfigCommand() {
        DefaultCocosRequestExecutor<FAQConfigDocument> cocosRequestExecutor = new DefaultCocosRequestExecutor<>(
            getConfiguration(context.getString(R.string.mailFaqCocosBundleId)),
            TypeConstructor.constructType(FAQConfigDocument.class),
            false,
            new AppConfigurationType(),
            okHttpClient
        );

        return new DownloadCocosFAQConfigCommand(faqConfigHandler, cocosRequestExecutor);
    }

    /**
     * Combines the shared lookup URL with the given bundle id and a parameter provider. Only the
     * bundle id differs between the three commands.
     */
    private CocosConfigConfiguration getConfiguration(String bundleId) {
        String cocosLookupUrl = context.getString(R.string.cocosLookUpURL);
        String deviceClass = context.getResources().getString(R.string.deviceclass);
        // packageInfo stays null when the lookup of the app's own package fails. The exception is
        // logged and null is passed on to MailCocosConfigProvider instead of the call failing.
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e, "Could not retrieve package info of our app");
        }
        // isPayMailCustomer() and hasProduct(ADFREE) are called here, once for each command built.
        // Their results are passed in as booleans, so a later change of status does not reach a
        // command that already exists.
        MailCocosConfigProvider cocosParameterProvider = new MailCocosConfigProvider(
            deviceClass,
            payMailManager.isPayMailCustomer(),
            billingUserInventory.hasProduct(BillingProduct.ADFREE),
            preferences.getAccounts(),
            packageInfo,
            versionCodeProvider,
            preferences,
            cocosBucketProvider
        );

        return new CocosConfigConfiguration(cocosLookupUrl, bundleId, cocosParameterProvider);
    }
}
