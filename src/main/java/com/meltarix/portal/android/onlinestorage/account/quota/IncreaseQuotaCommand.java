/*
 * Makes one increaseUserCloudQuota request for an account and turns the outcome into one of three
 * results for the caller. doCommand looks the account up by its uuid through the application
 * component and gives up without any request if none matches. Otherwise it calls the executor,
 * marks the account on a 2xx response, and maps failed responses and the two caught exception
 * types to a recoverable or non-recoverable result.
 */
package com.meltarix.portal.android.onlinestorage.account.quota;

import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.Command;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ServiceUnavailableException;
import com.meltarix.portal.android.onlinestorage.network.QuotaNetworkExecutor;

import okhttp3.ResponseBody;

import retrofit2.Response;

import timber.log.Timber;

public class IncreaseQuotaCommand implements Command<IncreaseQuotaCommand.ExecutionResult> {

    private final String accountUuid;
    private final QuotaNetworkExecutor quotaNetworkExecutor;

    public IncreaseQuotaCommand(String accountUuid, QuotaNetworkExecutor quotaNetworkExecutor) {
        this.accountUuid = accountUuid;
        this.quotaNetworkExecutor = quotaNetworkExecutor;
    }

    @Override
    public ExecutionResult doCommand() {
        Timber.d("Do increaseUserCloudQuota call for accountUuid %s", accountUuid);
        ExecutionResult executionResult;

        // The lookup happens on every run, so the account must still be known when the command
        // runs, not just when it was built.
        OnlineStorageAccount onlineStorageAccount = ComponentProvider.getApplicationComponent()
                .getOnlineStorageAccountManager().getAccount(new AccountId(accountUuid));

        if (onlineStorageAccount != null) {
            try {
                Response<ResponseBody> executionResponse = quotaNetworkExecutor.increaseUserCloudQuota(accountUuid);
                Timber.v("Response: %s", executionResponse.toString());

                // isSuccessful holds only for HTTP codes 200 to 299; for example, a 404 response
                // is not successful and yields RECOVERABLE_FAILURE.
                if (executionResponse.isSuccessful()) {
                    Timber.d("increaseUserCloudQuota call successful for accountUuid %s", accountUuid);
                    // Set only on this path, so the account stays unmarked after any failure.
                    onlineStorageAccount.setIncreaseQuotaCallDone();
                    executionResult = ExecutionResult.SUCCESS;
                } else {
                    Timber.d("increaseUserCloudQuota call NOT successful for accountUuid %s, rescheduling job",
                            accountUuid);
                    executionResult = ExecutionResult.RECOVERABLE_FAILURE;
                }
            } catch (RequestException e) {
                Timber.e(e, "Error doing the increaseUserCloudQuota call");
                executionResult = ExecutionResult.RECOVERABLE_FAILURE;
            } catch (ServiceUnavailableException e) {
                Timber.e(e, "Service is not available for increaseUserCloudQuota call");
                // Unlike RequestException, this failure is final, so no retry is signalled. Any
                // other exception propagates out of doCommand.
                executionResult = ExecutionResult.NON_RECOVEREABLE_FAILURE;
            }
        } else {
            executionResult = ExecutionResult.NON_RECOVEREABLE_FAILURE;
        }

        return executionResult;
    }

    public enum ExecutionResult {
        SUCCESS,
        NON_RECOVEREABLE_FAILURE,
        RECOVERABLE_FAILURE
    }
}
