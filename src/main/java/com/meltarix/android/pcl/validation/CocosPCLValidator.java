/*
 * Decides whether a PCL response may be used: it must not have passed its valid-until time, must
 * have content for the target's language, must carry a supported version and must be active. The
 * checks short-circuit in that order. A ParseException while reading the expiry is logged and the
 * response counts as invalid.
 */
package com.meltarix.android.pcl.validation;

import com.meltarix.android.pcl.model.ActiveState;
import com.meltarix.android.pcl.model.PCLResponseHelper;
import com.meltarix.android.pcl.model.Response;
import com.meltarix.android.pcl.model.Version;

import java.text.ParseException;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class CocosPCLValidator implements PCLValidator {

    /**
     * Only V8 passes; any other or null version fails the check.
     */
    private final List<Version> supportedPclVersions = Collections.singletonList(Version.V8);

    private final CocosPCLValidationTarget pclValidationTarget;
    private final PCLResponseHelper pclResponseHelper;

    public CocosPCLValidator(CocosPCLValidationTarget pclValidationTarget, PCLResponseHelper pclResponseHelper) {
        this.pclValidationTarget = pclValidationTarget;
        this.pclResponseHelper = pclResponseHelper;
    }

    @Override
    public boolean isValid(Response response) {
        try {
            return pclIsNotExpired(response) &&
                    contentIsAvailableForLanguage(response) &&
                    supportedPclVersions.contains(response.getVersion()) &&
                    response.getActiveState() == ActiveState.ACTIVE;
        } catch (ParseException e) {
            Timber.i(e, "Could not parse PCL so it will be invalid");
        }
        return false;
    }

    private boolean pclIsNotExpired(Response response) throws ParseException {
        // Inclusive comparison: a valid-until exactly equal to the current time still passes.
        return pclResponseHelper.getValidUntilAsTimeStamp(response) >= pclValidationTarget.getCurrentTime();
    }

    private boolean contentIsAvailableForLanguage(Response response) {
        // A missing translation for the target language rejects the whole response.
        return pclResponseHelper.findContentForLanguage(response, pclValidationTarget.getLanguage()) != null;
    }
}
