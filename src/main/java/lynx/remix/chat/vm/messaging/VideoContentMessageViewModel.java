/*
 * Resolves the file to play once per attach and publishes it on videoSource. It tries the file
 * attached to the message first, then the client storage cache, then a download. The player's
 * state lives in subjects: playing, muted, ready and seekPosition. Their combinations decide which
 * of the play, pause, mute and unmute controls show. The player reports back through
 * playbackReady, playbackStarted, playbackComplete and videoTimeUpdated. The last reported
 * position is kept in a plain field and replayed as a seek when the player becomes ready again.
 */
package lynx.remix.chat.vm.messaging;

import com.fenterex.components.CoreComponent;
import com.fenterex.events.PromiseListener;

import java.io.File;

import kik.core.datatypes.ConversationInfoHolder;
import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.ContentMessage;

import lynx.remix.chat.vm.INavigator;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * A video message that plays inline: its file is the one sent from this device, or else the cached or
 * downloaded copy; play, pause, mute and the scrub position are kept here for the bubble's player.
 */
public class VideoContentMessageViewModel extends ContentMessageViewModel implements IVideoContentMessageViewModel {

    /**
     * Content messages from either of these two app ids are the ones this view model handles.
     */
    static final String VIDEO_CAMERA_APP_ID = "com.fenterex.ext.video-camera";
    static final String VIDEO_GALLERY_APP_ID = "com.fenterex.ext.video-gallery";

    /**
     * Has no initial value, so videoSource and shouldShowVideo emit nothing until a file is found.
     */
    private final BehaviorSubject<File> videoSource = BehaviorSubject.create();
    private final BehaviorSubject<Boolean> playing = BehaviorSubject.create(false);
    /**
     * Videos start muted.
     */
    private final BehaviorSubject<Boolean> muted = BehaviorSubject.create(true);
    private final BehaviorSubject<Boolean> ready = BehaviorSubject.create(false);
    /**
     * Starts at 0; it gets a new value only on completion or to restore a saved position.
     */
    private final BehaviorSubject<Integer> seekPosition = BehaviorSubject.create(0);
    /**
     * Last position reported by the player. It is never emitted directly and is only used as the
     * seek target when playback becomes ready again.
     */
    private int currentPosition;

    public static boolean hasSupportFor(ContentMessage message) {
        // A null message, or any other app id, is not handled.
        return message != null
                && (VIDEO_CAMERA_APP_ID.equals(message.getAppId()) || VIDEO_GALLERY_APP_ID.equals(message.getAppId()));
    }

    public VideoContentMessageViewModel(Message message, String conversationJid,
                                        Observable<ConversationInfoHolder> conversationInfo,
                                        Observable<Message> messageUpdates,
                                        Observable<Message> latestMessage,
                                        Observable<IMessageViewModel> previousMessageViewModel,
                                        Observable<Boolean> isScrolling,
                                        Observable<Boolean> isVisible) {
        super(message, conversationJid, conversationInfo, messageUpdates, latestMessage, previousMessageViewModel,
                isScrolling, isVisible);
    }

    @Override
    public void attach(CoreComponent coreComponent, INavigator navigator) {
        super.attach(coreComponent, navigator);
        coreComponent.inject(this);
        loadVideo();
    }

    private void loadVideo() {
        final ContentMessage content = contentItem();
        // Without content there is nothing to resolve, so videoSource never emits.
        if (content == null) {
            return;
        }
        File local = content.getAssociatedFile();
        // A file that is referenced but no longer on disk falls through to the cache.
        if (local != null && local.exists()) {
            videoSource.onNext(local);
            return;
        }
        if (_clientStorage.isVideoCached(content.getId())) {
            videoSource.onNext(_clientStorage.getLocalVideo(content.getId()));
            return;
        }
        // Download path: only a success with a non-null file publishes. A failed or empty download
        // leaves the video hidden.
        _clientStorage.fetchVideo(content, null, _mixpanel).add(new PromiseListener<File>() {
            @Override
            public void succeeded(File result) {
                if (result != null) {
                    videoSource.onNext(result);
                }
            }
        });
    }

    @Override
    public IMessageViewModel.LayoutType layoutType() {
        return IMessageViewModel.LayoutType.Video;
    }

    @Override
    public Observable<File> videoSource() {
        return videoSource.asObservable();
    }

    @Override
    public Observable<Boolean> shouldShowVideo() {
        // A file maps to true; the cache path can publish whatever getLocalVideo returns, and a
        // null there maps to false.
        return videoSource.map(file -> file != null);
    }

    @Override
    public Observable<Integer> seekPosition() {
        return seekPosition.asObservable();
    }

    @Override
    public void videoTimeUpdated(int nPosition) {
        // Only stored here; it turns into a seek the next time playbackReady is called.
        currentPosition = nPosition;
    }

    @Override
    public void playTapped() {
        playing.onNext(true);
    }

    @Override
    public void pauseTapped() {
        playing.onNext(false);
    }

    @Override
    public void muteTapped() {
        muted.onNext(true);
    }

    @Override
    public void unmuteTapped() {
        muted.onNext(false);
    }

    @Override
    public Observable<Boolean> shouldPlayVideo() {
        return playing.distinctUntilChanged();
    }

    @Override
    public Observable<Boolean> shouldMuteVideo() {
        return muted.distinctUntilChanged();
    }

    @Override
    public Observable<Boolean> shouldShowMute() {
        // Shows the mute control only while playing unmuted; playing=true with muted=false gives
        // true.
        return Observable.combineLatest(playing, muted, (isPlaying, isMuted) -> isPlaying && !isMuted).distinctUntilChanged();
    }

    @Override
    public Observable<Boolean> shouldShowUnmute() {
        // Shows unmute while playing and muted, which is the state right after the first play,
        // since videos start muted.
        return Observable.combineLatest(playing, muted, (isPlaying, isMuted) -> isPlaying && isMuted).distinctUntilChanged();
    }

    @Override
    public Observable<Boolean> shouldShowPlay() {
        // Shows play only once the player is ready and not playing; before playbackReady it stays
        // hidden.
        return Observable.combineLatest(playing, ready, (isPlaying, isReady) -> isReady && !isPlaying).distinctUntilChanged();
    }

    @Override
    public Observable<Boolean> shouldShowPause() {
        return playing.distinctUntilChanged();
    }

    @Override
    public void playbackStarted() {
        // Lets playback that the player starts set the same flag a tap would.
        playing.onNext(true);
    }

    @Override
    public void playbackComplete() {
        // Back to the start, ready to play again.
        currentPosition = 0;
        seekPosition.onNext(0);
        playing.onNext(false);
    }

    @Override
    public void playbackReady() {
        ready.onNext(true);
        // A position of 0 is not resent, so a fresh video starts without a seek. After 12000 was
        // reported, the next ready call seeks to 12000.
        if (currentPosition > 0) {
            seekPosition.onNext(currentPosition);
        }
    }
}
