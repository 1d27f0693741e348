package lynx.remix.interfaces;

import android.os.Bundle;

import com.fenterex.events.Promise;

/** A screen or dialog whose result its opener waits for. */
public interface FragmentResultPromiser {
    Promise<Bundle> getResultPromise();
}
