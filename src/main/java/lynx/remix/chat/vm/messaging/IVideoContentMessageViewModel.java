package lynx.remix.chat.vm.messaging;

import java.io.File;

import rx.Observable;

/**
 * Video Content Message View Model
 */
public interface IVideoContentMessageViewModel extends IContentMessageViewModel{

    /**
     * The video source of the video
     * @return
     */
    Observable<File> videoSource();

    /**
     * Should we show video
     * @return
     */
    Observable<Boolean> shouldShowVideo();
    
    /**
     * Seek to the position
     * Typically caused by scrubbing the video
     * @return
     */
    Observable<Integer> seekPosition();
    
    /**
     * Called when video time updates
     */
    void videoTimeUpdated(int nPosition);
    
    /**
     * Playback screen tapped or video clicked
     */
    void playTapped();
    
    /**
     * Indicates that we should pause playback
     */
    void pauseTapped();
    
    /**
     * Mute tapped
     */
    void muteTapped();
    
    /**
     * Unmute tapped
     */
    void unmuteTapped();
    
    /**
     * should video be playing
     * @return
     */
    Observable<Boolean> shouldPlayVideo();
    
    /**
     * should video be muted
     * @return
     */
    Observable<Boolean> shouldMuteVideo();
    
    /**
     * should show mute button
     * @return
     */
    Observable<Boolean> shouldShowMute();
    
    /**
     * should show unmute button
     * @return
     */
    Observable<Boolean> shouldShowUnmute();
    
    /**
     * should show play button
     * @return
     */
    Observable<Boolean> shouldShowPlay();
    
    /**
     * should show pause button
     * @return
     */
    Observable<Boolean> shouldShowPause();
    
    /*
     * Playback started for video
     */
    void playbackStarted();
    
    /*
     * Playback complete for video
     */
    void playbackComplete();
    
    /*
     * Playback ready for video
     */
    void playbackReady();
}
