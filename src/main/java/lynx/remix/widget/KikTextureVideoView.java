/*
 * Plays a video onto a TextureView surface through a MediaPlayer and sizes itself to the video's
 * aspect ratio. A player is prepared only once both a URI and a surface exist: setVideoURI
 * prepares at once if the surface is already available, otherwise onSurfaceTextureAvailable does
 * it when the texture arrives. After preparing, the player either starts or seeks to a start time,
 * depending on visibility and video type. Destroying the surface texture releases both the player
 * and the surface, and listeners stored earlier are attached to each new player.
 */
package lynx.remix.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

import lynx.remix.util.LogUtils;

public class KikTextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    private MediaPlayer mediaPlayer;
    private Uri videoUri;
    private MediaPlayer.OnCompletionListener completionListener;
    private MediaPlayer.OnErrorListener errorListener;
    private MediaPlayer.OnPreparedListener preparedListener;
    private Surface surface;
    /**
     * Doubles as the visibility flag behind setVisible/isVisible; when false, preparation seeks
     * instead of starting playback.
     */
    private boolean autoPlay = true;
    /**
     * Start offset in milliseconds, used by seekTo after preparation.
     */
    private int startTime = 0;
    private VideoType videoType;

    /**
     * If either dimension is zero or less, onMeasure falls back to the default TextureView
     * measurement.
     */
    private float videoWidth;
    private float videoHeight;

    public KikTextureVideoView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    public KikTextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public KikTextureVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setSurfaceTextureListener(this);
    }

    public void setVideoDimensions(float videoWidth, float videoHeight) {
        this.videoHeight = videoHeight;
        this.videoWidth = videoWidth;
    }

    /**
     * A player set here keeps its existing data source: prepareMediaPlayer neither sets a source
     * nor prepares it, and only attaches the surface and listeners.
     */
    public void setMediaPlayer(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    public void setVideoURI(Uri uri) {
        videoUri = uri;
        // Without a surface the URI is only stored; onSurfaceTextureAvailable prepares playback
        // later.
        if (surface != null) {
            if (mediaPlayer != null) {
                // The old player is released so that prepareMediaPlayer creates a new one for the
                // new URI.
                mediaPlayer.release();
                mediaPlayer = null;
            }
            try {
                prepareMediaPlayer();
            } catch (Throwable t) {
                LogUtils.throwOrLog(t);
            }
        }
    }

    public void setVideoType(VideoType type) {
        videoType = type;
    }

    public void setVisible(boolean visible) {
        autoPlay = visible;
    }

    public boolean isVisible() {
        return autoPlay;
    }

    public void setTimeToStartAt(int time) {
        startTime = time;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        // Stored so that later players get it through the wrapper set in prepareMediaPlayer;
        // setting it directly on a current player replaces that wrapper, which also sets the audio
        // stream and screen-on flag.
        preparedListener = listener;
        if (mediaPlayer != null) {
            mediaPlayer.setOnPreparedListener(listener);
        }
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        completionListener = listener;
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(listener);
        }
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        errorListener = listener;
        if (mediaPlayer != null) {
            mediaPlayer.setOnErrorListener(listener);
        }
    }

    /**
     * Both play methods do nothing and return false when no player exists.
     */
    public boolean play() {
        boolean success = false;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(1f, 1f);
            mediaPlayer.start();
            success = true;
        }
        return success;
    }

    public boolean playMuted() {
        boolean success = false;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(0f, 0f);
            mediaPlayer.start();
            success = true;
        }
        return success;
    }

    public boolean pause() {
        boolean success = false;
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            success = true;
        }
        return success;
    }

    public int getCurrentPosition() {
        if (mediaPlayer != null) {
            return mediaPlayer.getCurrentPosition();
        } else {
            return 0;
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void seekTo(int msec) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(msec);
        }
    }

    public int getDuration() {
        if (mediaPlayer != null) {
            return mediaPlayer.getDuration();
        } else {
            return 0;
        }
    }

    /**
     * Stops only if playing, then resets and releases the player and frees the surface; the player
     * methods then do nothing until a player is set or prepared again.
     */
    public void release() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    private void prepareMediaPlayer() throws IOException {
        // True only for a player created here; a player from setMediaPlayer is neither given a
        // data source nor prepared here.
        boolean needsPrepare = false;
        if (mediaPlayer == null) {
            needsPrepare = true;
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(getContext(), videoUri);
        }
        mediaPlayer.setSurface(surface);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(final MediaPlayer mp) {
                // For GIF playback the audio stream type is left unset.
                if (videoType != VideoType.GIF) {
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                }
                mediaPlayer.setScreenOnWhilePlaying(true);
                if (preparedListener != null) {
                    preparedListener.onPrepared(mediaPlayer);
                }
            }
        });
        if (completionListener != null) {
            mediaPlayer.setOnCompletionListener(completionListener);
        }
        if (errorListener != null) {
            mediaPlayer.setOnErrorListener(errorListener);
        }
        if (needsPrepare) {
            mediaPlayer.prepare();
            // Starts when visible and either the start time is 0 or the type is not VIDEO (GIF,
            // AUTOPLAY_VIDEO or unset); otherwise it only seeks. For example, a visible VIDEO with
            // startTime 5000 seeks to 5000 ms and does not start.
            if (isVisible() && (startTime == 0 || videoType != VideoType.VIDEO)) {
                    play();
            } else {
                seekTo(startTime);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        if (videoWidth > 0 && videoHeight > 0) {
            // Fits the largest box of the video's ratio inside the offered size. For example,
            // 1080x1920 offered for a 16:9 video: 0.5625 < 1.777, so height becomes floor(1080 /
            // 1.777) = 607 and width stays 1080.
            float ratio = videoWidth / videoHeight;
            if ((width / (float) height) > ratio) {
                width = (int) Math.floor(height * ratio);
            } else {
                height = (int) Math.floor(width / ratio);
            }
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture,
                    int width,
                    int height) {
        // Each new texture gets its own Surface, which release() frees when the texture is
        // destroyed.
        surface = new Surface(texture);
        if (videoUri != null) {
            try {
                prepareMediaPlayer();
            } catch (Throwable t) {
                LogUtils.throwOrLog(t);
            }
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        release();
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture,
                    int width,
                    int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }

    public enum VideoType {
        VIDEO, GIF, AUTOPLAY_VIDEO
    }
}
