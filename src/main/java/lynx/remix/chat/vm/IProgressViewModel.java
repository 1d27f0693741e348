/*
 * Streams progress as Float values together with Boolean flags for showing progress, error,
 * completion and overall visibility.
 */
package lynx.remix.chat.vm;

import rx.Observable;

public interface IProgressViewModel {
    Observable<Boolean> shouldShowProgress();

    Observable<Float> getProgress();

    Observable<Boolean> shouldShowError();

    Observable<Boolean> shouldShowComplete();

    Observable<Boolean> isShown();
}
