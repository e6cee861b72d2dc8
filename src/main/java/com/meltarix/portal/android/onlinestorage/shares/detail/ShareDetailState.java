/*
 * Holds one immutable snapshot of what the share detail screen shows: the resource and its share
 * detail, the share link, an indicator state, two errors, PIN validity, PIN dialog state, a
 * stop-share confirmation event and two flags. Every field is final, so a change is made by
 * copying a state into a Builder, replacing some values with its setters and calling build() to
 * get a new object. The no-argument constructor gives the starting state. The Builder's copy
 * constructor is its only way in, so each new state descends from an earlier one.
 */
package com.meltarix.portal.android.onlinestorage.shares.detail;

import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment.ConfirmationDialogEvent;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ShareDetail;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType;
import com.meltarix.portal.android.onlinestorage.utils.Unique;

public class ShareDetailState {

    private final Resource resource;
    private final ShareDetail shareDetail;
    private final String shareUrl;
    private final ShareDetailActivity.IndicatorState stateIndicator;
    private final Unique<ErrorType> generalError;
    private final Unique<ErrorType> createShareError;
    private final Unique<SharePermissionPinValidity> permissionPinValidity;
    /**
     * Boolean fields are boxed and start as null, meaning not yet set. Reading one into a boolean
     * without a null check throws NullPointerException.
     */
    private final Boolean finishOnSuccess;
    private final Unique<PinDialogState> pinDialogState;
    private final Boolean isSpinnerWritable;
    private final ConfirmationDialogEvent stopShareConfirmationDialogEvent;

    /**
     * Starting state: every field is null except permissionPinValidity, which begins as VALID_PIN
     * wrapped in a Unique. That makes it the only field that is non-null before the first update.
     */
    ShareDetailState() {
        this(null,
                null,
                null,
                null,
                null,
                null,
                new Unique<>(SharePermissionPinValidity.VALID_PIN),
                null,
                null,
                null,
                null);
    }

    /**
     * Private, so instances come only from the no-argument constructor or Builder.build().
     * Arguments are stored as given, with no checks or copies.
     */
    private ShareDetailState(Resource resource,
                             ShareDetail shareDetail,
                             String shareUrl,
                             ShareDetailActivity.IndicatorState stateIndicator,
                             Unique<ErrorType> generalError,
                             Unique<ErrorType> createShareError,
                             Unique<SharePermissionPinValidity> permissionPinValidity,
                             Boolean finishOnSuccess,
                             Unique<PinDialogState> pinDialogState,
                             Boolean isSpinnerWritable,
                             ConfirmationDialogEvent stopShareConfirmationDialogEvent) {
        this.resource = resource;
        this.shareDetail = shareDetail;
        this.shareUrl = shareUrl;
        this.stateIndicator = stateIndicator;
        this.generalError = generalError;
        this.createShareError = createShareError;
        this.permissionPinValidity = permissionPinValidity;
        this.finishOnSuccess = finishOnSuccess;
        this.pinDialogState = pinDialogState;
        this.isSpinnerWritable = isSpinnerWritable;
        this.stopShareConfirmationDialogEvent = stopShareConfirmationDialogEvent;
    }

    public Resource getResource() {
        return resource;
    }

    /**
     * Getters without public are package-private and can be read only by classes in this package.
     * getResource, getIsSpinnerWritable, getPinDialogState and getStopShareConfirmationDialogEvent
     * are public.
     */
    ShareDetail getShareDetail() {
        return shareDetail;
    }

    String getShareUrl() {
        return shareUrl;
    }

    ShareDetailActivity.IndicatorState getStateIndicator() {
        return stateIndicator;
    }

    Unique<ErrorType> getGeneralError() {
        return generalError;
    }

    Unique<ErrorType> getCreateShareError() {
        return createShareError;
    }

    Unique<SharePermissionPinValidity> getPermissionPinValidity() {
        return permissionPinValidity;
    }

    Boolean getFinishOnSuccess() {
        return finishOnSuccess;
    }

    public Boolean getIsSpinnerWritable() {
        return isSpinnerWritable;
    }

    public Unique<PinDialogState> getPinDialogState() {
        return pinDialogState;
    }

    public ConfirmationDialogEvent getStopShareConfirmationDialogEvent() {
        return stopShareConfirmationDialogEvent;
    }

    public static class Builder {
        private Resource resource;
        private ShareDetail shareDetail;
        private String shareUrl;
        private ShareDetailActivity.IndicatorState stateIndicator;
        private Unique<ErrorType> generalError;
        private Unique<ErrorType> createShareError;
        private Unique<SharePermissionPinValidity> permissionPinValidity;
        private Boolean finishOnSuccess;
        private Unique<PinDialogState> pinDialogState;
        private Boolean spinnerWritable;
        private ConfirmationDialogEvent stopShareConfirmationDialogEvent;

        /**
         * Copies all eleven fields from an existing state. Only references are copied, so the new
         * state shares the same Resource, ShareDetail and Unique objects with the old one. To
         * build from scratch, pass new ShareDetailState().
         */
        Builder(ShareDetailState model) {
            resource = model.resource;
            shareDetail = model.shareDetail;
            shareUrl = model.shareUrl;
            stateIndicator = model.stateIndicator;
            generalError = model.generalError;
            createShareError = model.createShareError;
            permissionPinValidity = model.permissionPinValidity;
            finishOnSuccess = model.finishOnSuccess;
            pinDialogState = model.pinDialogState;
            // The state's isSpinnerWritable field is held here as spinnerWritable and written back
            // to isSpinnerWritable in build().
            spinnerWritable = model.isSpinnerWritable;
            stopShareConfirmationDialogEvent = model.stopShareConfirmationDialogEvent;
        }

        /**
         * Each call makes a new state from the builder's current values, and the builder keeps
         * those values. It can therefore be changed and built again without affecting states
         * already returned.
         */
        ShareDetailState build() {
            return new ShareDetailState(resource,
                    shareDetail,
                    shareUrl,
                    stateIndicator,
                    generalError,
                    createShareError,
                    permissionPinValidity,
                    finishOnSuccess,
                    pinDialogState,
                    spinnerWritable,
                    stopShareConfirmationDialogEvent);
        }

        /**
         * Setters store the value, null included, and return this so calls chain. For example, new
         * Builder(state).setShareUrl(url).setStateIndicator(indicator).build() changes only those
         * two fields and keeps the other nine from state.
         */
        public Builder setResource(Resource resource) {
            this.resource = resource;
            return this;
        }

        Builder setShareDetail(ShareDetail shareDetail) {
            this.shareDetail = shareDetail;
            return this;
        }

        Builder setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
            return this;
        }

        Builder setStateIndicator(ShareDetailActivity.IndicatorState stateIndicator) {
            this.stateIndicator = stateIndicator;
            return this;
        }

        Builder setGeneralError(Unique<ErrorType> generalError) {
            this.generalError = generalError;
            return this;
        }

        Builder setCreateShareError(Unique<ErrorType> createShareError) {
            this.createShareError = createShareError;
            return this;
        }

        Builder setPermissionPinValidity(Unique<SharePermissionPinValidity> permissionPinValidity) {
            this.permissionPinValidity = permissionPinValidity;
            return this;
        }

        Builder setFinishOnSuccess(Boolean finishOnSuccess) {
            this.finishOnSuccess = finishOnSuccess;
            return this;
        }

        /**
         * Sets pinDialogState, the value returned by getPinDialogState.
         */
        Builder setShowPinDialog(Unique<PinDialogState> pinDialogState) {
            this.pinDialogState = pinDialogState;
            return this;
        }

        Builder setSpinnerWritable(Boolean spinnerWritable) {
            this.spinnerWritable = spinnerWritable;
            return this;
        }

        Builder setStopShareConfirmationDialogEvent(ConfirmationDialogEvent event) {
            this.stopShareConfirmationDialogEvent = event;
            return this;
        }
    }

}
