package com.google.android.exoplayer2.ext.cast;

import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.device.DeviceInfo;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.cast.framework.CastContext;

import java.util.Collections;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for the ExoPlayer cast extension (extension-cast 2.14.2), which is not among the served
 * libraries. It keeps the extension's API but never sees a cast session:
 * {@link #isCastSessionAvailable()} is always false, so callers stay on their local player, and
 * every {@link Player} method answers like an idle player with an empty timeline.
 */
public final class CastPlayer extends BasePlayer {

    private final CastContext castContext;
    private final CopyOnWriteArraySet<Object> listeners = new CopyOnWriteArraySet<>();
    @Nullable
    private SessionAvailabilityListener sessionAvailabilityListener;
    private boolean playWhenReady;
    private int repeatMode = Player.REPEAT_MODE_OFF;
    private boolean shuffleModeEnabled;

    public CastPlayer(CastContext castContext) {
        this.castContext = castContext;
    }

    /** Always false: this stand-in cannot connect to a cast device. */
    public boolean isCastSessionAvailable() {
        return false;
    }

    /** Stored only; with no cast session it is never called. */
    public void setSessionAvailabilityListener(@Nullable SessionAvailabilityListener listener) {
        this.sessionAvailabilityListener = listener;
    }

    public CastContext getCastContext() {
        return castContext;
    }

    @Override
    public android.os.Looper getApplicationLooper() {
        return Looper.getMainLooper();
    }

    @Override
    public void addListener(com.google.android.exoplayer2.Player.EventListener arg0) {
        listeners.add(arg0);
    }

    @Override
    public void addListener(com.google.android.exoplayer2.Player.Listener arg0) {
        listeners.add(arg0);
    }

    @Override
    public void removeListener(com.google.android.exoplayer2.Player.EventListener arg0) {
        listeners.remove(arg0);
    }

    @Override
    public void removeListener(com.google.android.exoplayer2.Player.Listener arg0) {
        listeners.remove(arg0);
    }

    @Override
    public void setMediaItems(java.util.List<com.google.android.exoplayer2.MediaItem> arg0, boolean arg1) {
        // No cast session: nothing to do.
    }

    @Override
    public void setMediaItems(java.util.List<com.google.android.exoplayer2.MediaItem> arg0, int arg1, long arg2) {
        // No cast session: nothing to do.
    }

    @Override
    public void addMediaItems(int arg0, java.util.List<com.google.android.exoplayer2.MediaItem> arg1) {
        // No cast session: nothing to do.
    }

    @Override
    public void moveMediaItems(int arg0, int arg1, int arg2) {
        // No cast session: nothing to do.
    }

    @Override
    public void removeMediaItems(int arg0, int arg1) {
        // No cast session: nothing to do.
    }

    @Override
    public com.google.android.exoplayer2.Player.Commands getAvailableCommands() {
        return new Player.Commands.Builder().build();
    }

    @Override
    public void prepare() {
        // No cast session: nothing to do.
    }

    @Override
    public int getPlaybackState() {
        return Player.STATE_IDLE;
    }

    @Override
    public int getPlaybackSuppressionReason() {
        return 0;
    }

    @Override
    public com.google.android.exoplayer2.ExoPlaybackException getPlayerError() {
        return null;
    }

    @Override
    public void setPlayWhenReady(boolean arg0) {
        this.playWhenReady = arg0;
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void setRepeatMode(int arg0) {
        this.repeatMode = arg0;
    }

    @Override
    public int getRepeatMode() {
        return repeatMode;
    }

    @Override
    public void setShuffleModeEnabled(boolean arg0) {
        this.shuffleModeEnabled = arg0;
    }

    @Override
    public boolean getShuffleModeEnabled() {
        return shuffleModeEnabled;
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public void seekTo(int arg0, long arg1) {
        // No cast session: nothing to do.
    }

    @Override
    public void setPlaybackParameters(com.google.android.exoplayer2.PlaybackParameters arg0) {
        // No cast session: nothing to do.
    }

    @Override
    public com.google.android.exoplayer2.PlaybackParameters getPlaybackParameters() {
        return PlaybackParameters.DEFAULT;
    }

    @Override
    public void stop(boolean arg0) {
        // No cast session: nothing to do.
    }

    @Override
    public void release() {
        // No cast session: nothing to do.
    }

    @Override
    public com.google.android.exoplayer2.source.TrackGroupArray getCurrentTrackGroups() {
        return TrackGroupArray.EMPTY;
    }

    @Override
    public com.google.android.exoplayer2.trackselection.TrackSelectionArray getCurrentTrackSelections() {
        return new TrackSelectionArray();
    }

    @Override
    public java.util.List<com.google.android.exoplayer2.metadata.Metadata> getCurrentStaticMetadata() {
        return Collections.emptyList();
    }

    @Override
    public com.google.android.exoplayer2.MediaMetadata getMediaMetadata() {
        return MediaMetadata.EMPTY;
    }

    @Override
    public com.google.android.exoplayer2.Timeline getCurrentTimeline() {
        return Timeline.EMPTY;
    }

    @Override
    public int getCurrentPeriodIndex() {
        return 0;
    }

    @Override
    public int getCurrentWindowIndex() {
        return 0;
    }

    @Override
    public long getDuration() {
        return C.TIME_UNSET;
    }

    @Override
    public long getCurrentPosition() {
        return 0;
    }

    @Override
    public long getBufferedPosition() {
        return 0;
    }

    @Override
    public long getTotalBufferedDuration() {
        return 0;
    }

    @Override
    public boolean isPlayingAd() {
        return false;
    }

    @Override
    public int getCurrentAdGroupIndex() {
        return C.INDEX_UNSET;
    }

    @Override
    public int getCurrentAdIndexInAdGroup() {
        return C.INDEX_UNSET;
    }

    @Override
    public long getContentPosition() {
        return 0;
    }

    @Override
    public long getContentBufferedPosition() {
        return 0;
    }

    @Override
    public com.google.android.exoplayer2.audio.AudioAttributes getAudioAttributes() {
        return AudioAttributes.DEFAULT;
    }

    @Override
    public void setVolume(float arg0) {
        // No cast session: nothing to do.
    }

    @Override
    public float getVolume() {
        return 1f;
    }

    @Override
    public void clearVideoSurface() {
        // No cast session: nothing to do.
    }

    @Override
    public void clearVideoSurface(android.view.Surface arg0) {
        // No cast session: nothing to do.
    }

    @Override
    public void setVideoSurface(android.view.Surface arg0) {
        // No cast session: nothing to do.
    }

    @Override
    public void setVideoSurfaceHolder(android.view.SurfaceHolder arg0) {
        // No cast session: nothing to do.
    }

    @Override
    public void clearVideoSurfaceHolder(android.view.SurfaceHolder arg0) {
        // No cast session: nothing to do.
    }

    @Override
    public void setVideoSurfaceView(android.view.SurfaceView arg0) {
        // No cast session: nothing to do.
    }

    @Override
    public void clearVideoSurfaceView(android.view.SurfaceView arg0) {
        // No cast session: nothing to do.
    }

    @Override
    public void setVideoTextureView(android.view.TextureView arg0) {
        // No cast session: nothing to do.
    }

    @Override
    public void clearVideoTextureView(android.view.TextureView arg0) {
        // No cast session: nothing to do.
    }

    @Override
    public com.google.android.exoplayer2.video.VideoSize getVideoSize() {
        return VideoSize.UNKNOWN;
    }

    @Override
    public java.util.List<com.google.android.exoplayer2.text.Cue> getCurrentCues() {
        return Collections.emptyList();
    }

    @Override
    public com.google.android.exoplayer2.device.DeviceInfo getDeviceInfo() {
        return DeviceInfo.UNKNOWN;
    }

    @Override
    public int getDeviceVolume() {
        return 0;
    }

    @Override
    public boolean isDeviceMuted() {
        return false;
    }

    @Override
    public void setDeviceVolume(int arg0) {
        // No cast session: nothing to do.
    }

    @Override
    public void increaseDeviceVolume() {
        // No cast session: nothing to do.
    }

    @Override
    public void decreaseDeviceVolume() {
        // No cast session: nothing to do.
    }

    @Override
    public void setDeviceMuted(boolean arg0) {
        // No cast session: nothing to do.
    }
}
