package kik.core;

import java.util.concurrent.TimeUnit;

import kik.core.interfaces.IServerClock;
import kik.core.util.TimeUtils;
import rx.Observable;

/**
 * The server's time: the device clock corrected by the offset learnt from the server's timestamps.
 */
public class ServerClock implements IServerClock {

    @Override
    public void adjustClock(long serverTimestamp) {
        TimeUtils.setServerTime(serverTimestamp);
    }

    @Override
    public long currentTimeMillis() {
        return TimeUtils.getServerTimeMillis();
    }

    /**
     * The server time now, then at the start of each following minute.
     */
    @Override
    public Observable<Long> currentTimeEachMinute() {
        long untilNextMinute = 60000L - currentTimeMillis() % 60000L;
        return Observable.interval(untilNextMinute, 60000L, TimeUnit.MILLISECONDS)
                .map(tick -> currentTimeMillis())
                .startWith(Observable.fromCallable(this::currentTimeMillis));
    }
}
