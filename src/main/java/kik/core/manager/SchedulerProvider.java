package kik.core.manager;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * The schedulers a pipeline runs its work on; tests can give an immediate one.
 */
public class SchedulerProvider {

    /** Work on the io scheduler. */
    public static final SchedulerProvider DEFAULT = new SchedulerProvider(Schedulers.io());

    private final Scheduler workScheduler;

    public SchedulerProvider(Scheduler workScheduler) {
        this.workScheduler = workScheduler;
    }

    public <T> Observable.Transformer<T, T> applySchedulers() {
        return observable -> observable.subscribeOn(workScheduler);
    }
}
