package lynx.remix.net.http;

import com.fenterex.events.Promise;

import java.io.IOException;

import kik.core.datatypes.messageExtensions.ContentMessage;
import lynx.remix.interfaces.ProgressReporter;

/**
 * One upload that FileUploadManager runs: its state (STATE_ERROR -1, STATE_UNSTARTED 0, STATE_PAUSED 1,
 * STATE_TRANSCODING 2, STATE_RUNNING 3, STATE_COMPLETE 4), its progress, and a promise that resolves with the
 * uploaded content once it is done.
 */
public abstract class AbstractUploadItem implements ProgressReporter {

    public static final int STATE_ERROR = -1;
    public static final int STATE_UNSTARTED = 0;
    public static final int STATE_PAUSED = 1;
    public static final int STATE_TRANSCODING = 2;
    public static final int STATE_RUNNING = 3;
    public static final int STATE_COMPLETE = 4;

    private volatile int state = STATE_UNSTARTED;
    private volatile int progressPercent;
    private volatile boolean cancelled;
    private volatile UnblockedListener unblockedListener;
    private Promise<ContentMessage> uploadComplete = new Promise<>();

    /**
     * The id of the content being uploaded; the manager tracks items by it.
     */
    public abstract String getId();

    /**
     * Does the upload; called on the manager's thread.
     */
    protected abstract ContentMessage upload() throws IOException;

    /**
     * Runs the upload and settles the promise.
     */
    final void run() {
        if (cancelled) {
            return;
        }
        setState(STATE_RUNNING);
        try {
            ContentMessage done = upload();
            if (cancelled) {
                return;
            }
            progressPercent = 100;
            setState(STATE_COMPLETE);
            uploadComplete.resolve(done);
        } catch (IOException e) {
            setState(STATE_ERROR);
            uploadComplete.fail(e);
        }
    }

    /**
     * Puts a finished or failed item back to the start, for a retry.
     */
    synchronized void reset() {
        cancelled = false;
        progressPercent = 0;
        if (uploadComplete.isDone()) {
            uploadComplete = new Promise<>();
        }
        setState(STATE_UNSTARTED);
    }

    void cancel() {
        cancelled = true;
        uploadComplete.cancel();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public Promise<ContentMessage> getUploadCompleteCallback() {
        return uploadComplete;
    }

    @Override
    public int getState() {
        return state;
    }

    protected void setState(int state) {
        int old = this.state;
        this.state = state;
        UnblockedListener listener = unblockedListener;
        if (old == STATE_PAUSED && state != STATE_PAUSED && listener != null) {
            listener.onUnblocked();
        }
    }

    @Override
    public int getProgressPercent() {
        return progressPercent;
    }

    protected void setProgressPercent(int progressPercent) {
        this.progressPercent = progressPercent;
    }

    @Override
    public void setOnUnblockedListener(UnblockedListener listener) {
        this.unblockedListener = listener;
    }
}
