/*
 * Plays one video file in a TextureView through a MediaPlayer that draws onto a Surface wrapped
 * around the view's SurfaceTexture. Binding adapters and setters feed in the file, seek, playing
 * and muted values, and setFile or setPlaying calls prepareVideo. prepareVideo reads the video's
 * dimensions, scales the texture to match, and then either resets the existing player or creates a
 * new one. A player is created only when a surface exists, so onSurfaceTextureAvailable runs
 * preparation again if a file was set earlier. playingSubject tracks the play state and, while the
 * view is attached, drives position reports to the time callback.
 */
package lynx.remix.widget;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import com.fenterex.util.BindingAdapters;
import com.fenterex.util.BindingHelpers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import lynx.remix.R;
import lynx.remix.VideoContentProvider;
import lynx.remix.util.LogUtils;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * TextureView to show an inline video
 */
public class InlineVideoPlayerView extends TextureView implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, TextureView.SurfaceTextureListener {
    /**
     * The current source; setFile(null) clears it, but stopVideo keeps it so a new surface can
     * prepare it again.
     */
    private File file;
    /**
     * Recreated on every surface availability or size change, with the previous wrapper released
     * first; stopVideo releases it and sets it to null.
     */
    private Surface surface;
    /**
     * Stays null until prepareVideo runs while a surface exists; setFile(null) and stopVideo
     * release it and set it back to null.
     */
    private MediaPlayer mediaPlayer;

    /**
     * One retriever shared by every instance, used only to read the video width and height in
     * prepareVideo.
     */
    private static MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    /**
     * Starts false; it becomes true after start() in resume or onPrepared, and false after pause,
     * stop or completion.
     */
    private final BehaviorSubject<Boolean> playingSubject = BehaviorSubject.create(false);
    /**
     * Holds the position-stream subscription, which onAttachedToWindow adds and
     * onDetachedFromWindow clears.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    @BindingAdapter("file")
    public static void bindVideoFile(final InlineVideoPlayerView view, final Observable<File> property) {
        BindingHelpers.bindViewProperty(R.attr.file, view::setFile, view, property, null);
    }

    @BindingAdapter("seek")
    public static void bindVideoSeek(final InlineVideoPlayerView view, final Observable<Integer> property) {
        BindingHelpers.bindIntegerViewProperty(R.attr.seek, view::setSeekTo, view, property);
    }

    @BindingAdapter("playing")
    public static void bindVideoPlaying(final InlineVideoPlayerView view, final Observable<Boolean> property) {
        BindingHelpers.bindViewProperty(R.attr.playing, view::setPlaying, view, property, false);
    }

    @BindingAdapter("muted")
    public static void bindVideoMuted(final InlineVideoPlayerView view, final Observable<Boolean> property) {
        BindingHelpers.bindViewProperty(R.attr.muted, view::setMuted, view, property, false);
    }

    /**
     * defStyleRes is not passed on to super. The listener is registered only outside edit mode, so
     * in layout previews the surface stays null and no player is ever created.
     */
    public InlineVideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);

        if (!isInEditMode()) {
            setSurfaceTextureListener(this);
        }
    }

    /**
     * The shorter constructors chain down to the four-argument one with null attributes and zero
     * style values.
     */
    public InlineVideoPlayerView(Context context) {
        this(context, null);
    }

    public InlineVideoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InlineVideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * May be null, in which case positions are dropped. While the video plays, ticks come from an
     * RxJava interval on a computation thread, so the callback cannot assume it runs on the UI
     * thread.
     */
    private Action1<Integer> timeUpdatedCallback;

    public void setOnTimeUpdatedCallback(final Action1<Integer> callback) {
        timeUpdatedCallback = callback;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Each play-state change maps to a new stream: pausing gives one report of the current
        // position, and playing gives a report every 100 ms, about ten per second.
        subscriptions.add(playingSubject
                .flatMap((isPlaying) -> {
                    // while not playing, emit the current position once
                    if (!isPlaying) {
                        return Observable.just(getCurrentPosition());
                    }

                    final Observable<Long> interval =
                            // while playing, emit the current position every 100ms
                            Observable.interval(100, TimeUnit.MILLISECONDS);

                    return interval
                            .map((x) -> getCurrentPosition())
                            .takeUntil((x) -> !playingSubject.getValue())
                            .onBackpressureLatest();
                })
                .onBackpressureLatest()
                .subscribeOn(Schedulers.computation())
                .subscribe((pos) -> {
                    if (timeUpdatedCallback != null) {
                        timeUpdatedCallback.call(pos);
                    }
                }));
    }

    /**
     * Returns the position in milliseconds, or 0 when there is no player or the player is in a
     * state where the query throws IllegalStateException.
     */
    private int getCurrentPosition() {
        int ret = 0;

        try {
            // A local copy keeps the null check and the call on the same reference even if another
            // thread nulls the field between them.
            final MediaPlayer player = mediaPlayer;
            if (player != null) {
                ret = player.getCurrentPosition();
            }
        } catch (IllegalStateException ise) {
            ret = 0;
        }
        return ret;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // clear() unsubscribes but leaves the CompositeSubscription usable, so a later attach can
        // add a fresh subscription.
        subscriptions.clear();
    }

    /**
     * This assignment to the Action1<Integer> field compiles, so IntegerAction1 is a subtype of
     * it.
     */
    public void setOnTimeUpdatedCallback(final BindingAdapters.IntegerAction1 callback) {
        timeUpdatedCallback = callback;
    }

    private Runnable startedCallback;
    private Runnable readyCallback;
    private Runnable completedCallback;
    /**
     * The requested mute state; it is applied now to any existing player and again in each
     * prepareVideo.
     */
    private boolean muted;
    /**
     * Whether playback is wanted; onPrepared starts the player only when this is true.
     */
    private boolean playing;
    /**
     * Set only when pause actually paused a playing player; resume and stopVideo clear it.
     */
    private boolean paused;

    public void setOnStartedCallback(final Runnable callback) {
        startedCallback = callback;
    }

    public void setOnReadyCallback(final Runnable callback) {
        readyCallback = callback;
    }

    public void setOnCompletedCallback(final Runnable callback) {
        completedCallback = callback;
    }

    /**
     * The flag is stored even when there is no player, so the next prepareVideo can apply it.
     */
    public void setMuted(final boolean muted) {
        this.muted = muted;

        if (mediaPlayer != null) {
            if (muted) {
                mediaPlayer.setVolume(0, 0);
            } else {
                mediaPlayer.setVolume(1, 1);
            }
        }
    }

    public boolean isMuted() {
        return muted;
    }

    /**
     * Does nothing unless the player is actually playing, so pausing before playback starts leaves
     * isStopped true.
     */
    public void pause() {
        if (isPlaying()) {
            if (mediaPlayer != null) {
                mediaPlayer.pause();
                playingSubject.onNext(false);
            }

            paused = true;
        }
    }

    /**
     * Clears paused and starts any existing player, then pushes true so position ticks begin.
     */
    public void resume() {
        paused = false;

        if (mediaPlayer != null) {
            mediaPlayer.start();
            playingSubject.onNext(true);
        }
    }

    /**
     * Ignored when there is no player; the value is passed straight to MediaPlayer.seekTo in
     * milliseconds.
     */
    public void setSeekTo(int val) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(val);
        }
    }

    /**
     * MediaPlayer.isPlaying can throw IllegalStateException in some states, and that case is
     * reported as not playing.
     */
    public boolean isPlaying() {
        try {
            return mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (IllegalStateException ex) {
            return false;
        }
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * True when the view is neither playing nor marked paused, for example before the first start
     * or after completion.
     */
    public boolean isStopped() {
        return !isPlaying() && !isPaused();
    }

    /**
     * With no player, true triggers prepareVideo, and onPrepared then starts playback because the
     * flag is already set. With a player, true resumes it. False always pauses.
     */
    public void setPlaying(boolean playing) {
        if (playing) {
            this.playing = true;
            if (mediaPlayer != null) {
                resume();
            } else {
                prepareVideo();
            }
        } else {
            this.playing = false;
            pause();
        }
    }

    /**
     * A null file releases the player and hides the view, but keeps the surface. A new file goes
     * through prepareVideo, which resets any existing player onto it.
     */
    public void setFile(File file) {
        this.file = file;

        if (file == null) {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }

            setAlpha(0);
        } else {
            prepareVideo();
        }
    }

    /**
     * aspectVideo is always the long side over the short side, so it is at least 1. For a
     * 1080x1080 view and a 1280x720 video, the orientations do not differ, so the sides swap to
     * 720x1280, giving scaledWidth 1920 (1080 x 1.777), scaledHeight 1080 and dx -420. The picture
     * is stretched horizontally and centred, with its left and right edges cropped.
     */
    private void applyVideoTransform(int width, int height) {
        final int viewWidth = getWidth();
        final int viewHeight = getHeight();

        final double aspectVideo = (width > height) ? 1.0 * width / height : 1.0 * height / width;

        // Switch width / height unless view/video orientations differ
        if (!((viewWidth > viewHeight && width < height) || (viewWidth < viewHeight && width > height))) {
            int temp = width;
            width = height;
            height = temp;
        }

        int scaledWidth = viewWidth;
        int scaledHeight = viewHeight;

        // Scale the view to fit the bounding box and maintain its aspect ratio according to the
        // video
        if (width < height) {
            scaledWidth = (int) (viewHeight * aspectVideo);
            scaledHeight = viewHeight;
        } else {
            scaledWidth = viewWidth;
            scaledHeight = (int) (viewWidth * aspectVideo);
        }

        final int dx = (viewWidth - scaledWidth) / 2;
        final int dy = (viewHeight - scaledHeight) / 2;

        final Matrix matrix = new Matrix();
        getTransform(matrix);
        // setScale replaces whatever getTransform loaded, so the matrix holds only this scale
        // followed by the centring translation.
        matrix.setScale((float) scaledWidth / viewWidth, (float) scaledHeight / viewHeight);
        matrix.postTranslate(dx, dy);

        setTransform(matrix);
    }

    /**
     * Runs synchronously on the caller's thread, including the metadata read and prepare(). Any
     * failure, such as missing size metadata making parseInt throw, is logged and swallowed, and
     * the player keeps whatever state it reached.
     */
    private void prepareVideo() {
        final Uri dataUri = VideoContentProvider.getUriFromFile(file);

        if (dataUri == null) {
            return;
        }

        try {
            retriever.setDataSource(getContext(), dataUri);
            final String height = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            final String width = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            final int videoHeight = Integer.parseInt(height);
            final int videoWidth = Integer.parseInt(width);

            // The transform is queued on the view's message queue, so it reads the view size when
            // it runs rather than now.
            post(() -> {
                applyVideoTransform(videoWidth, videoHeight);
            });

            // reset() returns the existing player to idle so it can take a new surface and data
            // source before it is prepared again.
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer.setSurface(surface);
                mediaPlayer.setDataSource(getContext(), dataUri);
                mediaPlayer.prepare();

                if (muted) {
                    mediaPlayer.setVolume(0, 0);
                } else {
                    mediaPlayer.setVolume(1, 1);
                }
            } else {
                // The view is hidden until the first frame renders; onInfo shows it again, or
                // onPrepared does on older API levels.
                setAlpha(0);

                // Without a surface nothing is created here; onSurfaceTextureAvailable calls this
                // method again once a surface exists.
                if (surface != null) {
                    mediaPlayer = new MediaPlayer();

                    mediaPlayer.setDataSource(getContext(), dataUri);
                    mediaPlayer.setSurface(surface);
                    mediaPlayer.setOnPreparedListener(this);
                    mediaPlayer.setOnCompletionListener(this);
                    mediaPlayer.setOnErrorListener(this);
                    mediaPlayer.setOnInfoListener(this);
                    mediaPlayer.prepare();

                    // A new player starts at full volume, so only muting needs to be set.
                    if (muted) {
                        mediaPlayer.setVolume(0, 0);
                    }
                }
            }
        } catch (Throwable ex) {
            LogUtils.logException(ex);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Below KitKat the view is shown as soon as the player is prepared; on later versions it
        // waits for the rendering-start info in onInfo.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            setAlpha(1);
        }

        if (readyCallback != null) {
            readyCallback.run();
        }

        // The ready callback has already run, and the player starts only if playback was
        // requested.
        if (playing) {
            mediaPlayer.start();
            playingSubject.onNext(true);
        }
    }


    /**
     * Tears down the player and the surface and hides the view. It also sets muted to true, so a
     * later preparation starts silent until setMuted(false) is called. The file field is kept.
     */
    protected void stopVideo() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                playingSubject.onNext(false);
            }

            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (surface != null) {
            surface.release();
            surface = null;
        }

        setAlpha(0);
        paused = false;
        muted = true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Pushing false ends the position ticks; paused stays false, so isStopped becomes true.
        playingSubject.onNext(false);
        if (completedCallback != null) {
            completedCallback.run();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false leaves the error unhandled, so MediaPlayer then calls onCompletion.
        return false;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Only the first-frame event is handled: it reveals the view and fires the started
        // callback.
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            setAlpha(1);
            if (startedCallback != null) {
                startedCallback.run();
            }
            return true;
        }

        return false;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (this.surface != null) {
            this.surface.release();
        }

        // If a file was set before any surface existed, the player is created here.
        this.surface = new Surface(surface);

        if (file != null) {
            prepareVideo();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        if (this.surface != null) {
            this.surface.release();
        }

        // A new Surface wraps the resized texture and is handed to the player so drawing
        // continues.
        this.surface = new Surface(surface);

        if (mediaPlayer != null) {
            mediaPlayer.setSurface(this.surface);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture itself once the player
        // and the Surface wrapper are gone.
        stopVideo();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        // do nothing
    }

}
