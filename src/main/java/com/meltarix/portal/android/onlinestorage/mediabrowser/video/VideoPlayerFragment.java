package com.meltarix.portal.android.onlinestorage.mediabrowser.video;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.ui.PlayerView;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

/**
 * Plays one video, local or streamed through the app's OkHttp client with the video cache. The
 * player lives from onStart to onStop; the position is kept by {@link ExoPlayerWrapper} across
 * that cycle.
 */
public class VideoPlayerFragment extends Fragment {

    private static final String ARG_URI = "uri";

    @Inject
    VideoCacheProvider videoCacheProvider;

    @Inject
    OkHttpClient okHttpClient;

    @Nullable
    private ExoPlayerWrapper playerWrapper;
    @Nullable
    private PlayerView playerView;

    public static VideoPlayerFragment newInstance(Uri uri) {
        VideoPlayerFragment fragment = new VideoPlayerFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_URI, uri);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ComponentProvider.getApplicationComponent().inject(this);
        super.onCreate(savedInstanceState);
        Uri uri = requireArguments().getParcelable(ARG_URI);
        if (uri != null) {
            playerWrapper = new ExoPlayerWrapper(uri, requireContext().getApplicationContext(), okHttpClient,
                    videoCacheProvider);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        playerView = new PlayerView(requireContext());
        playerView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return playerView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (playerWrapper != null && playerView != null) {
            playerWrapper.initializePlayer(playerView);
        }
    }

    @Override
    public void onStop() {
        releasePlayer();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        playerView = null;
        super.onDestroyView();
    }

    /** Keeps the player and its position, only stops playing. */
    public void pausePlayback() {
        if (playerWrapper != null) {
            playerWrapper.setPlayWhenReady(false);
        }
    }

    /** Frees the player; onStart builds a new one at the saved position. */
    public void releasePlayer() {
        if (playerWrapper != null) {
            playerWrapper.releasePlayer();
        }
    }
}
