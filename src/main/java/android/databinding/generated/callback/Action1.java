package android.databinding.generated.callback;

/**
 * Listener glue for a binding expression bound as an rx.functions.Action1: each call is handed to
 * the binding's _internalCallbackCall with the source id the binding gave this callback.
 */
public final class Action1 implements rx.functions.Action1 {
    final Listener mListener;
    final int mSourceId;

    public Action1(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void call(Object callbackArg_0) {
        mListener._internalCallbackCall(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackCall(int sourceId, Object callbackArg_0);
    }
}
