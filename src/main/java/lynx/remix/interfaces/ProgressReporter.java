package lynx.remix.interfaces;

/** The progress of a content transfer. */
public interface ProgressReporter {
    interface UnblockedListener {
        void onUnblocked();
    }

    int getState();

    int getProgressPercent();

    void setOnUnblockedListener(UnblockedListener listener);
}
