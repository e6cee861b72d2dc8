/*
 * Plays one video Uri, on a local SimpleExoPlayer or, while a Cast session exists, on a
 * CastPlayer, keeping whichever is active in player. Call initializePlayer(PlayerView) first,
 * because it stores the view that the private initializer and the Cast listener attach players to.
 * releasePlayer saves the play/pause flag, window and position into fields that the next
 * initialization restores. Media is read through a progressive source backed by the shared video
 * cache, over a local or an OkHttp data source, and the error handler reports back through
 * onError, onRetry and onStop.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.video;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ext.cast.CastPlayer;
import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener;
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.cast.framework.CastContext;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.play.PlayServicesAvailabilityChecker;
import com.meltarix.portal.android.onlinestorage.utils.ui.StyledToast;

import okhttp3.OkHttpClient;

import timber.log.Timber;

public class ExoPlayerWrapper implements ExoPlaybackErrorHandler.ErrorHandlerCallback {

    private final Context context;
    /**
     * Scratch Window that Timeline.getWindow fills in place, reused by the listener and
     * releasePlayer.
     */
    private final Timeline.Window window = new Timeline.Window();
    private final VideoCacheProvider videoCacheProvider;
    private final OkHttpClient okHttpClient;
    private final Uri uri;
    private final Player.EventListener errorEventListener;


    private Player player;
    private PlayerView simpleExoPlayerView;
    private SimpleExoPlayer simpleExoPlayer;
    private CastPlayer castPlayer;
    private DefaultTrackSelector trackSelector;
    /**
     * Applied by each initialization, and overwritten by releasePlayer with the player's current
     * play-when-ready flag.
     */
    private boolean shouldAutoPlay = true;
    /**
     * Set in onTimelineChanged; when true, initialization seeks to the saved window and position
     * and prepares without resetting them.
     */
    private boolean isTimelineStatic;
    private int playerWindow;
    /**
     * Stays C.TIME_UNSET when the saved window was not seekable, which makes the next
     * initialization seek to that window's default position.
     */
    private long playerPosition;



    private final Player.EventListener playerEventListener = new Player.EventListener() {
        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {
            // Static only if the timeline has a window and its last window is not dynamic; an
            // empty timeline counts as not static.
            isTimelineStatic = !timeline.isEmpty()
                    && !timeline.getWindow(timeline.getWindowCount() - 1, window).isDynamic;
        }

        @Override
        public void onTracksChanged(TrackGroupArray ignored, TrackSelectionArray trackSelections) {
            if (trackSelector != null) {
                MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
                if (mappedTrackInfo != null) {
                    // Video and audio are checked separately, so a file whose video and audio
                    // renderers both report unsupported tracks shows two toasts.
                    if (mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_VIDEO) == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
                        showToast(context.getString(R.string.cloud_error_unsupported_video));
                    }
                    if (mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_AUDIO) == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
                        showToast(context.getString(R.string.cloud_error_unsupported_audio));
                    }
                }
            }
        }
    };


    private class CastPlayerSessionAvailabilityListener implements SessionAvailabilityListener {


        @Override
        public void onCastSessionAvailable() {
            // Stops the local player and makes the cast player the active one shown by the view.
            player.stop();
            player = castPlayer;
            simpleExoPlayerView.setPlayer(castPlayer);
        }

        @Override
        public void onCastSessionUnavailable() {
            // The position is read before release, the release and initialize cycle builds a local
            // player again, and that player is then seeked to the saved point.
            long position = player.getCurrentPosition();
            releasePlayer();
            initializePlayer();
            player.seekTo(position);
        }
    }

    ExoPlayerWrapper(Uri uri,
                             Context context,
                             OkHttpClient okHttpClient,
                             VideoCacheProvider videoCacheProvider) {
        this.uri = uri;
        this.context = context;
        this.okHttpClient = okHttpClient;
        this.videoCacheProvider = videoCacheProvider;

        errorEventListener = new  ExoPlaybackErrorHandler(context, this);
    }


    void initializePlayer(PlayerView simpleExoPlayerView) {
        this.simpleExoPlayerView = simpleExoPlayerView;
        initializePlayer();
    }

    private void initializePlayer() {

        // Does nothing while a player exists, so repeated calls without releasePlayer keep the
        // current player.
        if (player == null) {
            trackSelector = new DefaultTrackSelector(context);
            // Cast is optional: without a CastContext, no CastPlayer or session listener is
            // created and playback stays local.
            CastContext castContext = getCastContextOrNull();
            castPlayer = castContext != null ? new CastPlayer(castContext) : null;
            simpleExoPlayer = new SimpleExoPlayer.Builder(context, new DefaultRenderersFactory(context)).setTrackSelector(trackSelector).build();

            if (castPlayer != null) {
                castPlayer.setSessionAvailabilityListener(new CastPlayerSessionAvailabilityListener());
            }

            player = castPlayer != null && castPlayer.isCastSessionAvailable() ? castPlayer : simpleExoPlayer;
            player.addListener(playerEventListener);
            player.addListener(errorEventListener);

            simpleExoPlayerView.setPlayer(player);


            // For a static timeline, window 0 saved at 42000 ms seeks back to 42000 ms, while
            // TIME_UNSET seeks to the default start of window 0.
            if (isTimelineStatic) {
                if (playerPosition == C.TIME_UNSET) {
                    player.seekToDefaultPosition(playerWindow);
                } else {
                    player.seekTo(playerWindow, playerPosition);
                }
            }

            MediaSource mediaSource = createMediaSource(uri);
            // The media is always prepared on the local player; for a static timeline,
            // resetPosition and resetState are false, so the seek above is kept.
            simpleExoPlayer.prepare(mediaSource, !isTimelineStatic, !isTimelineStatic);
            setPlayWhenReady(shouldAutoPlay);
        }

    }

    void releasePlayer() {
        // Detaching the session listener first keeps Cast session changes from acting on a player
        // that is being torn down.
        if (castPlayer != null) {
            castPlayer.setSessionAvailabilityListener(null);
        }

        if (player != null) {
            shouldAutoPlay = player.getPlayWhenReady();
            playerWindow = player.getCurrentWindowIndex();
            // Starts as unset and takes the real position only if the timeline is non-empty and
            // the current window is seekable.
            playerPosition = C.TIME_UNSET;
            Timeline timeline = player.getCurrentTimeline();
            if (!timeline.isEmpty() && timeline.getWindow(playerWindow, window).isSeekable) {
                playerPosition = player.getCurrentPosition();
            }
            player.removeListener(playerEventListener);
            player.removeListener(errorEventListener);
            player.setPlayWhenReady(false);

            // The local player is released even when the cast player is the active one.
            if (simpleExoPlayer != null) {
                simpleExoPlayer.release();
            }
            player = null;
            trackSelector = null;
        }

    }


    void setPlayWhenReady(boolean playWhenReady) {
        if (player != null) {
            player.setPlayWhenReady(playWhenReady);
        }
    }


    /**
     * Throws IllegalStateException for anything but progressive media; bytes flow through the LRU
     * cache, which wraps the data source chosen by the Uri scheme.
     */
    MediaSource createMediaSource(Uri mediaUri) {
        if (!isSupportedContentType(mediaUri)) {
            throw new IllegalStateException("Unsupported type: " + getContentType(mediaUri));
        }

        DataSource.Factory dataSourceFactory = buildDataSourceFactory(mediaUri);
        DataSource.Factory cacheDataSourceFactory = new LruCacheDataSourceFactory(videoCacheProvider, dataSourceFactory);

        return new ProgressiveMediaSource.Factory(cacheDataSourceFactory)
                .createMediaSource(mediaUri);
    }

    private boolean isSupportedContentType(Uri mediaUri) {
        @C.ContentType int contentType = getContentType(mediaUri);
        // Only C.TYPE_OTHER passes, so a last segment such as clip.mp4 is accepted, while
        // playlist.m3u8, inferred as HLS, is rejected.
        return contentType == C.TYPE_OTHER;
    }

    @C.ContentType
    private int getContentType(Uri mediaUri) {
        // A Uri without a path segment has no file name to infer a type from, so it is rejected
        // here.
        if (mediaUri.getLastPathSegment() == null) {
            throw new IllegalStateException("Unsupported type: " + mediaUri);
        }
        String fileName = mediaUri.getLastPathSegment();
        return Util.inferContentType(fileName);
    }

    DataSource.Factory buildDataSourceFactory(Uri mediaUri) {
        String userAgentName = context.getString(R.string.cloud_user_agent_name);
        // File, content or empty schemes use DefaultDataSourceFactory, and any other scheme, such
        // as https, goes through the shared OkHttpClient; both send the same user agent.
        if (isLocalFileUri(mediaUri)) {
            return new DefaultDataSourceFactory(context, userAgentName);
        }
        return new OkHttpDataSourceFactory(okHttpClient, userAgentName);
    }

    private boolean isLocalFileUri(Uri uri) {
        // A missing scheme is treated as a local file path, and content Uris also go through
        // the local data source.
        String scheme = uri.getScheme();
        return TextUtils.isEmpty(scheme) || scheme.equals(ContentResolver.SCHEME_FILE) || scheme.equals(ContentResolver.SCHEME_CONTENT);
    }

    private void showToast(String message) {
        StyledToast.make(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(String errorMessage) {
        showToast(errorMessage);
    }

    @Override
    public void onRetry() {
        simpleExoPlayer.retry();
    }

    @Override
    public void onStop(){
        simpleExoPlayer.stop();
    }

    private CastContext getCastContextOrNull() {
        PlayServicesAvailabilityChecker playServicesAvailabilityChecker = new PlayServicesAvailabilityChecker(context);
        try {
            // Missing Play services, or any exception while getting the shared CastContext, yields
            // null and so local-only playback; the exception is logged as a warning.
            if (playServicesAvailabilityChecker.hasPlayServices()) {
                return CastContext.getSharedInstance(context);
            }
            return null;
        } catch (Exception e) {
            Timber.w(e, "Cast framework unavailable");
            return null;
        }
    }
}
