package android.databinding.generated.callback;

/**
 * Listener glue for a binding expression bound as a java.lang.Runnable: each run is handed to the
 * binding's _internalCallbackRun with the source id the binding gave this callback.
 */
public final class Runnable implements java.lang.Runnable {
    final Listener mListener;
    final int mSourceId;

    public Runnable(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void run() {
        mListener._internalCallbackRun(mSourceId);
    }

    public interface Listener {
        void _internalCallbackRun(int sourceId);
    }
}
