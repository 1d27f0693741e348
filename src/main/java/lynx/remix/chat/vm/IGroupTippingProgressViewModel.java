package lynx.remix.chat.vm;

import rx.Observable;

/**
 * The progress ring of the group tip button: shown while a tip is sent, then its outcome; tapping it after an
 * error retries or dismisses it.
 */
public interface IGroupTippingProgressViewModel extends IViewModel {
    enum ProgressState {
        IN_PROGRESS,
        COMPLETE,
        ERROR
    }

    Observable<ProgressState> getProgressState();

    Observable<Boolean> isShown();

    void tapped();
}
