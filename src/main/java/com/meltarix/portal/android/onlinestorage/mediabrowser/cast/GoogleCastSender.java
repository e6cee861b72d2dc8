/*
 * Sends one storage resource to a connected Cast receiver and reports Cast session events back
 * through GoogleCastSenderListener. The constructor fetches the shared SessionManager. If that
 * throws, sessionManager stays null, and every public method then does nothing or returns false.
 * resume registers the session listener and pause removes it, so callbacks arrive only between the
 * two calls. castItem builds a MediaInfo with getMediaInfo, wraps it in an autoplaying one-item
 * queue and loads it on the receiver.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.cast;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.google.common.base.Strings;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util.MimeUtils;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ThumbnailUtils;

import timber.log.Timber;

public class GoogleCastSender {

    /**
     * Preload time in seconds, handed to the queue item built in castItem.
     */
    private static final double PRELOAD_TIME_S = 10.0;

    private final GoogleCastSenderListener listener;
    private final SessionManagerListener<Session> sessionManagerListener = new SessionManagerListenerImpl();
    /**
     * Null when CastContext could not be obtained, which is why each method checks it before use.
     */
    private SessionManager sessionManager;

    public GoogleCastSender(Context context, GoogleCastSenderListener listener) {
        // getSharedInstance can throw when Play services cannot provide casting. The exception is
        // logged and swallowed, so the sender is still constructed but stays inactive.
        try {
            sessionManager = CastContext.getSharedInstance(context).getSessionManager();
        } catch (Exception e) {
            Timber.e("Play services is not supporting casting: %s", e.getMessage());
        }
        this.listener = listener;
    }

    public void resume() {
        if (sessionManager != null) {
            sessionManager.addSessionManagerListener(sessionManagerListener);
        }
    }

    public void pause() {
        if (sessionManager != null) {
            sessionManager.removeSessionManagerListener(sessionManagerListener);
        }
    }

    /**
     * Does nothing, and reports nothing, unless a cast session exists and is connected. The loaded
     * queue always holds exactly this one item, starting at index 0, and REPEAT_ALL makes the
     * receiver loop it.
     */
    @SuppressWarnings("ConstantConditions")
    public void castItem(Resource item) {
        if (sessionManager == null) {
            return;
        }
        CastSession castSession = sessionManager.getCurrentCastSession();
        if (castSession != null && castSession.isConnected()) {
            RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
            // Video and audio play this download URI. A null or empty value sends getMediaInfo to
            // the photo branch, which uses the thumbnail URL instead.
            String castUri = item.getDownloadUri();
            Timber.i("IsPlaying: " + remoteMediaClient.isPlaying() + " IsBuffering: " + remoteMediaClient.isBuffering());
            Timber.i("Cast URI: %s", castUri);
            MediaInfo mediaInfo = getMediaInfo(item, castUri);
            MediaQueueItem queueItem = new MediaQueueItem.Builder(mediaInfo)
                    .setAutoplay(true)
                    .setPreloadTime(PRELOAD_TIME_S)
                    .build();
            // Loading a new queue replaces whatever the receiver was playing, and the null
            // argument sends no custom data.
            remoteMediaClient.queueLoad(new MediaQueueItem[]{queueItem}, 0, MediaStatus.REPEAT_MODE_REPEAT_ALL, null);
        }
    }

    /**
     * Chooses by MIME type: video becomes a buffered movie with a poster image, and audio becomes
     * a buffered track with no image. Anything else becomes a photo with no stream whose content
     * URL is the thumbnail. This includes video or audio with an empty castUri. Title and subtitle
     * both carry the item name, and the content type is always the item's own MIME type.
     */
    private MediaInfo getMediaInfo(Resource item, String castUri) {
        MediaInfo mediaInfo;
        String mimeType = item.getMimeType();
        // The 1920-size thumbnail URL is built for every type. It serves as the poster for video
        // and as the content itself for the photo case, and audio ignores it.
        String resourceIdUrl = ThumbnailUtils.buildThumbnailUrl(item, 1920);
        if (MimeUtils.isVideo(mimeType) && !Strings.isNullOrEmpty(castUri)) {
            MediaMetadata videoMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
            videoMetadata.putString(MediaMetadata.KEY_TITLE, item.getName());
            videoMetadata.putString(MediaMetadata.KEY_SUBTITLE, item.getName());
            videoMetadata.addImage(new WebImage(Uri.parse(resourceIdUrl)));
            mediaInfo = new MediaInfo.Builder(item.getDownloadUri())
                    .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                    .setContentType(mimeType)
                    .setMetadata(videoMetadata)
                    .build();
        } else if (MimeUtils.isAudio(mimeType) && !Strings.isNullOrEmpty(castUri)) {
            MediaMetadata music = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MUSIC_TRACK);
            music.putString(MediaMetadata.KEY_TITLE, item.getName());
            music.putString(MediaMetadata.KEY_SUBTITLE, item.getName());
            mediaInfo = new com.google.android.gms.cast.MediaInfo.Builder(item.getDownloadUri())
                    .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                    .setContentType(mimeType)
                    .setMetadata(music)
                    .build();
        } else {
            MediaMetadata image = new MediaMetadata(MediaMetadata.MEDIA_TYPE_PHOTO);
            image.putString(MediaMetadata.KEY_TITLE, item.getName());
            image.putString(MediaMetadata.KEY_SUBTITLE, item.getName());
            image.addImage(new WebImage(Uri.parse(resourceIdUrl)));
            mediaInfo = new MediaInfo.Builder(resourceIdUrl)
                    .setStreamType(MediaInfo.STREAM_TYPE_NONE)
                    .setContentType(mimeType)
                    .setMetadata(image)
                    .build();
        }
        return mediaInfo;
    }

    /**
     * False when Cast is unavailable or no session is current; otherwise it reflects the session's
     * own connection state.
     */
    public boolean isConnected() {
        if (sessionManager == null) {
            return false;
        }
        Session session = sessionManager.getCurrentCastSession();
        return session != null && session.isConnected();
    }

    public interface GoogleCastSenderListener {
        void connected();

        void invalidateMenu();
    }

    /**
     * Only session start and resume reach the listener: a new session triggers a menu refresh and
     * then connected, while a resumed one triggers only the menu refresh. Ending, suspension and
     * failures notify nothing.
     */
    private class SessionManagerListenerImpl implements SessionManagerListener<Session> {
        @Override
        public void onSessionStarted(Session session, String s) {
            listener.invalidateMenu();
            listener.connected();
        }

        @Override
        public void onSessionResumed(Session session, boolean wasSuspended) {
            listener.invalidateMenu();
        }

        @Override
        public void onSessionStarting(Session session) {
            // SessionManagerListener requires all methods to be implemented
        }

        @Override
        public void onSessionStartFailed(Session session, int i) {
            // SessionManagerListener requires all methods to be implemented
        }

        @Override
        public void onSessionEnded(Session session, int i) {
            // SessionManagerListener requires all methods to be implemented
        }

        @Override
        public void onSessionSuspended(Session session, int i) {
            // SessionManagerListener requires all methods to be implemented
        }

        @Override
        public void onSessionResuming(Session session, String s) {
            // SessionManagerListener requires all methods to be implemented
        }

        @Override
        public void onSessionResumeFailed(Session session, int i) {
            // SessionManagerListener requires all methods to be implemented
        }

        @Override
        public void onSessionEnding(Session session) {
            // SessionManagerListener requires all methods to be implemented
        }
    }
}
