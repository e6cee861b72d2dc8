/*
 * Shows one storage item in a media pager as a thumbnail that switches to an embedded video player
 * when its page is selected. Selection arrives as a sticky EventBus event, delivered on
 * registration in onViewCreated and on every later post. The selected page resolves a download Uri
 * off the main thread and puts a VideoPlayerFragment in its container, while the other pages
 * release and remove their player. Swipe drags pause playback, and the visibility of the player
 * controls drives the toolbar and the description.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.video;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.mediabrowser.DownloadUrlRepository;
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaPreviewBaseFragment;
import com.meltarix.portal.android.onlinestorage.mediabrowser.PreviewFragmentSelectedEvent;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.Result;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;

import javax.inject.Inject;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VideoPreviewFragment extends MediaPreviewBaseFragment implements PlayerControlView.VisibilityListener {

    private ImageView imagePreview;

    private ProgressBar progressBar;
    private FrameLayout videoFrame;

    /**
     * Holds the pending download-Uri lookup; clearing it on pause or deselection disposes the
     * subscription, so a late result starts no player.
     */
    private final CompositeDisposable startVideoDisposable = new CompositeDisposable();

    @Inject
    OnlineStorageAccountManager accountManager;

    @Inject
    DownloadUrlRepository downloadUrlRepository;

    @Inject
    ExceptionHelper exceptionHelper;

    /**
     * Puts the item, the cached preview size and the account id into the argument Bundle, which
     * survives fragment recreation.
     */
    public static VideoPreviewFragment newInstance(Resource item, int cachedPreviewSize, AccountId internalUserId) {
        VideoPreviewFragment videoPreviewFragment = new VideoPreviewFragment();

        Bundle arguments = new Bundle();
        arguments.putParcelable("KEY_ITEM", item);
        arguments.putInt("KEY_CACHED_PREVIEW_SIZE", cachedPreviewSize);
        arguments.putParcelable("KEY_USER_ID", internalUserId);

        videoPreviewFragment.setArguments(arguments);
        return videoPreviewFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Injection runs in onCreate, before onViewCreated registers the event handlers that use
        // the injected repository and helper.
        ComponentProvider.getApplicationComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cloud_fragment_video_preview, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindView(view);

        getMediaDescription().setText(this.getItem().getDescription());
        // The description is shown only when it is non-empty, and later visibility changes check
        // the same condition.
        if (!StringUtils.isEmpty(this.getItem().getDescription())) {
            getMediaDescription().setVisibility(View.VISIBLE);
        } else {
            getMediaDescription().setVisibility(View.GONE);
        }

        loadNetworkThumbnail(imagePreview, R.drawable.cloud_ic_thumb_video);
        // Registering also delivers any sticky PreviewFragmentSelectedEvent at once, so a page
        // created while already selected starts loading straight away.
        EventBus.getDefault().register(this);
    }


    private void bindView(View rootView) {
        imagePreview = rootView.findViewById(R.id.image_preview);
        videoFrame = rootView.findViewById(R.id.exo_container);
        progressBar = rootView.findViewById(R.id.loading_spinner);
        imagePreview.setOnClickListener(view -> onClickBackground());
    }

    private void onClickBackground() {
        toggleToolbar();
    }


    private void showVideoPlayer() {
        // The thumbnail is hidden and the frame and spinner are shown before the Uri is known, and
        // the other pages are told that playback is starting.
        displayPreviewImage(false);
        notifyOtherFragmentsThatVideoPlaybackStarted();
        // The lookup runs on the io scheduler and its Result is handled on the main thread:
        // Success starts the player, and Error hides the spinner and, if the fragment is still
        // attached, passes the exception to ExceptionHelper; an exception thrown in the stream is
        // only reported to crash tracking.
        startVideoDisposable.add(Single.fromCallable(() -> downloadUrlRepository.getDownloadUriForResource(this.getItem()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result instanceof Result.Success) {
                        Uri uri = (Uri) ((Result.Success) result).getData();
                        startVideoPlayer(uri);
                    } else if (result instanceof Result.Error) {
                        Exception error = (Exception) ((Result.Error) result).getError();
                        progressBar.setVisibility(View.GONE);
                        if (isAdded()) {
                            exceptionHelper.handleException(requireActivity(),
                                    requireView(), error, getChildFragmentManager());
                        }
                    }
                }, e -> CrashInfo.submitHandledCrash(e, "Unexpected exception in getDownloadUriForResource()")));
    }

    private void startVideoPlayer(Uri uri) {
        // Skips a null or empty Uri and a finishing activity; commitAllowingStateLoss lets the
        // asynchronous result commit even after state has been saved.
        if (uri != null &&
                !TextUtils.isEmpty(uri.toString()) && getActivity() != null && !getActivity().isFinishing()) {
            // Replacing keeps at most one child in the container, and the tag is the key
            // getPlayerFragment later uses to find it.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.exo_container, VideoPlayerFragment.newInstance(uri), "VideoPlayerFragment")
                    .commitAllowingStateLoss();
        }
    }

    private void notifyOtherFragmentsThatVideoPlaybackStarted() {
        EventBus.getDefault().post(new VideoPlaybackStartedEvent(getItem()));
    }

    private void displayPreviewImage(boolean shouldShowPreviewImage) {
        videoFrame.setVisibility(shouldShowPreviewImage ? View.GONE : View.VISIBLE);
        imagePreview.setVisibility(shouldShowPreviewImage ? View.VISIBLE : View.GONE);
        progressBar.setVisibility(shouldShowPreviewImage ? View.GONE : View.VISIBLE);
    }

    @Subscribe()
    public void onEvent(ViewPagerSwipeEvent viewPagerSwipeEvent) {
        // Only the start of a drag pauses; the settling and idle states leave playback alone.
        if (viewPagerSwipeEvent.getState() == ViewPager.SCROLL_STATE_DRAGGING) {
            VideoPlayerFragment videoPlayerFragment = getPlayerFragment();
            if (videoPlayerFragment != null) {
                videoPlayerFragment.pausePlayback();
            }
        }
    }

    @Subscribe(sticky = true)
    public void onEvent(PreviewFragmentSelectedEvent previewFragmentSelectedEvent) {
        // Each page compares its resource id with the selected one: the matching page starts
        // loading and every other page stops its player.
        if (this.getItem().getResourceId().equals(previewFragmentSelectedEvent.getSelectedResource().getResourceId())) {
            showVideoPlayer();
        } else {
            stopVideoPlayer();
        }
    }

    private void stopVideoPlayer() {
        // Cancels a lookup still in flight first, so a late Uri cannot add a player after the
        // removal.
        startVideoDisposable.clear();
        VideoPlayerFragment videoPlayerFragment = getPlayerFragment();
        // Without a player fragment nothing is torn down, and the thumbnail and frame keep their
        // current visibility.
        if (videoPlayerFragment != null) {
            videoPlayerFragment.releasePlayer();
            getChildFragmentManager().beginTransaction().remove(videoPlayerFragment).commit();
            displayPreviewImage(true);
        }
    }

    private @Nullable VideoPlayerFragment getPlayerFragment() {
        Fragment playerFragment = getChildFragmentManager().findFragmentByTag("VideoPlayerFragment");
        if (playerFragment instanceof VideoPlayerFragment) {
            return (VideoPlayerFragment) playerFragment;
        } else {
            return null;
        }
    }

    @Override
    public void onVisibilityChange(int visibility) {
        // Mirrors the player controls onto the toolbar, and onto the description only when it has
        // text.
        setToolbarVisibility(visibility);
        if (!StringUtils.isEmpty(this.getItem().getDescription())) {
            getMediaDescription().setVisibility(visibility);
        }
    }

    @Override
    protected void toggleToolbar() {
        // A tap on the thumbnail toggles the description together with the toolbar, again only
        // when the description has text.
        super.toggleToolbar();
        if (!StringUtils.isEmpty(this.getItem().getDescription())) {
            toggleView(getMediaDescription());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // clear() instead of dispose() so later loads can still be added
        startVideoDisposable.clear();
    }

    @Override
    public void onDestroyView() {
        // Unregistering together with the view stops events from reaching handlers that use views
        // which no longer exist.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
