package com.meltarix.portal.ads;

import android.view.animation.Animation;

import androidx.annotation.Nullable;

/**
 * How one banner is shown: the network that serves it, the probability that it is shown at all, the
 * animations it comes and goes with and the callback told of its outcome.
 */
public class AdConfiguration {

    @Nullable
    private Network network;
    private float probability;
    @Nullable
    private Animation animationIn;
    @Nullable
    private Animation animationOut;
    @Nullable
    private NetworkCallback callback;

    @Nullable
    public Network getNetwork() {
        return network;
    }

    public void setNetwork(@Nullable Network network) {
        this.network = network;
    }

    public float getProbability() {
        return probability;
    }

    public void setProbability(float probability) {
        this.probability = probability;
    }

    @Nullable
    public Animation getAnimationIn() {
        return animationIn;
    }

    public void setAnimationIn(@Nullable Animation animationIn) {
        this.animationIn = animationIn;
    }

    public boolean hasAnimationIn() {
        return animationIn != null;
    }

    @Nullable
    public Animation getAnimationOut() {
        return animationOut;
    }

    public void setAnimationOut(@Nullable Animation animationOut) {
        this.animationOut = animationOut;
    }

    public boolean hasAnimationOut() {
        return animationOut != null;
    }

    @Nullable
    public NetworkCallback getCallback() {
        return callback;
    }

    public void setCallback(@Nullable NetworkCallback callback) {
        this.callback = callback;
    }
}
