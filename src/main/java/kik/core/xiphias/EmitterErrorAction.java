/*
 * Adapts an rx Emitter into an Action1 that casts each value it receives to Throwable and passes
 * it to the emitter's onError.
 */
package kik.core.xiphias;

import rx.Emitter;
import rx.functions.Action1;

final class EmitterErrorAction implements Action1 {
    private final Emitter emitter;

    private EmitterErrorAction(Emitter emitter) {
        this.emitter = emitter;
    }

    static Action1 create(Emitter emitter) {
        return new EmitterErrorAction(emitter);
    }

    @Override
    public void call(Object t) {
        emitter.onError((Throwable) t);
    }
}
